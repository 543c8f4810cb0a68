/*
 * Base for the app's table records, holding update-check, state and record-source fields and
 * filling a subclass's public fields by reflection. LoadFormCursor maps cursor columns and
 * LoadFormJson maps JSON keys onto fields of the same name, converting by field type, and
 * LoadFromJson parses a string and hands it to LoadFormJson. Each loader skips missing or empty
 * values, so those fields keep their defaults, and returns false after a caught failure.
 */
package com.nd.android.money.entity;

import android.database.Cursor;

import com.nd.android.common.MoneyFormat;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class TNDBaseClass{
	public String UPDATE_CHECK = "";//用于辨认同步对象更新，修改更新或认为更新，此值用于判断同步前后更新结果
	public String STATE = "";
	public String RECORDSOURCE = "0";//数据来源	
	public String CLIENT_UPDATE_CHECK = "";//客户端临时变量

	public String ExportToJson(){
    	return "";		
	}
	
	
	public boolean LoadFormCursor(Cursor cursor){
    	try{
    		int index;
    	    // getFields returns public fields including inherited ones such as STATE, so a
    	    // subclass only needs public fields named exactly like the columns or keys.
    	    Field[] field = this.getClass().getFields();
    	       
    	    int fieldCount = field.length;
    	    String fieldName;
    	    Class<?> fieldType;
    	    String fieldValue;
    	    
    	    for(int i=0;i<fieldCount;i++){
    	        fieldType = field[i].getType();
    	        fieldName = field[i].getName();
    	        
    	        index = cursor.getColumnIndex(fieldName);
    	        if (index < 0) continue;
    	        
    	        fieldValue = cursor.getString(index);

                // Null or empty columns are skipped and the field keeps its declared default; for
                // example a NULL DEAL_DATE leaves "1900-01-01".
                if (fieldValue == null || fieldValue.equals("")){
                    continue;
                }

    	        if (fieldType.equals(double.class)){
                    field[i].setDouble(this, cursor.getDouble(index));
    	        }
    	        else if (fieldType.equals(int.class)){
                    field[i].setInt(this, cursor.getInt(index));
    	        }
                else if (fieldType.equals(boolean.class)){
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so "1"
                    // or "yes" become false.
                    field[i].setBoolean(this, Boolean.parseBoolean( fieldValue));
                }
    	        else{
    	    	    field[i].set(this, fieldValue);
    	        }
    		}
    		// Reached only after every field was processed; after a caught reflection error,
    		// fields set before it keep their new values and false is returned.
    		return true;
    	}
    	catch(IllegalArgumentException e){
    		e.printStackTrace();
    	}
    	catch(IllegalAccessException e){
    		e.printStackTrace();
    	} 
    	
    	return false;
	}	
	
	public boolean LoadFormJson(JSONObject jobj){
    	try{
    	    Field[] field = this.getClass().getFields();
    	    
    	    String tempValue;

            int fieldCount = field.length;
            for(int i=0;i<fieldCount;i++){
    	        Class<?> fieldType = field[i].getType();
    	        String fieldName = field[i].getName();

                if (!jobj.has(fieldName)) continue;
    	        tempValue = jobj.getString(fieldName);

    	        // The text "null" is skipped as well, because getString renders a JSON null value
    	        // as that text.
    	        if (tempValue == null || tempValue.equals("null") || tempValue.equals("")) 
    	        	continue;
    	        
    	        if (fieldType.equals(double.class)){
                    field[i].setDouble(this, MoneyFormat.parseMoney(tempValue));
    	        }
    	        else if (fieldType.equals(int.class)){
                	// A non-numeric value throws NumberFormatException, which is an
                	// IllegalArgumentException, so it is caught below and the method returns
                	// false.
                	field[i].setInt(this, Integer.parseInt(tempValue));
    	        }
    	        else{
    	    	    field[i].set(this, tempValue);
    	        }
    		}
    		return true;
    	}
    	catch(IllegalArgumentException e){
    		e.printStackTrace();
    	}
    	catch(IllegalAccessException e){
    		e.printStackTrace();
    	} 
    	catch(JSONException e){
    		e.printStackTrace();
    	}
    	
    	return false;		
	}
	
	/**
	 * Text that is not valid JSON is caught here and returns false without touching any field.
	 */
	public boolean LoadFromJson(String str){
		try{
			return this.LoadFormJson(new JSONObject(str));
		}
		catch(JSONException e){
			e.printStackTrace();
		}
		return false;
	}

}
