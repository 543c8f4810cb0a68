/*
 * Extension value attached to any object, identified by object type and id and typed by
 * OTHER_SPEC_ID; DealItem joins these rows to pick a label colour.
 */
package com.nd.android.money.entity;

public class TOtherExt extends TNDBaseClass {
	public String OTHER_EXT_ID = "";//核心ID 
	public String OTHER_OBJ_TYPE = "";//附加类型
	public String OTHER_OBJ_ID = "";//附加项目ID 
	public int OTHER_SPEC_ID;//扩展类型ID 
	public String VAL = "";//值


	public TOtherExt(){
		this.UPDATE_CHECK = "";
	}
	
}
