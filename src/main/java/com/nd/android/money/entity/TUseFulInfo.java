/*
 * Generic typed value keyed by object type and id; DealItem reads rows of type LABEL as label
 * names.
 */
package com.nd.android.money.entity;

public class TUseFulInfo extends TNDBaseClass {
	public String OBJ_TYPE  = "";
	public String OBJ_ID  = "" ;
	public String UPDATE_DT  = "1900-01-01";//最后一次上传的时间
	public String OBJ_VALUE  = "";// 值
}
