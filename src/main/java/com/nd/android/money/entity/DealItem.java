/*
 * Deal row extended with display fields and the labels attached to the deal. buildLabelList reads
 * those labels from SQLite by DEAL_ID into LABEL_LIST, and getLabelIndex then searches that list,
 * so the list must be built before any lookup and rebuilt after the deal's labels change.
 */
package com.nd.android.money.entity;

import android.database.Cursor;

import com.nd.android.money.data.DealQueries;
import com.nd.android.money.db.SqliteManager;

import java.io.Serializable;
import java.util.ArrayList;

public class DealItem extends TDeal implements Serializable {

	private static final long serialVersionUID = -2584212683990826450L;

	public String SUBJECT_IMG_FILE = "";
	public String SUBJECT_NAME = "";
	public String SUBJECT_TYPE = "";
	public int SUBJECT_IMG_RESID = 0;

	public boolean IS_HEADER = false;

	/**
	 * Raw list that holds TLabel objects; getLabelIndex casts each element to TLabel.
	 */
	public ArrayList LABEL_LIST = new ArrayList();

	public DealItem(){
		super();
	}

	public void buildLabelList() {

		// Cleared first so that repeated calls replace the labels instead of appending duplicates.
		LABEL_LIST.clear();

		String dealId = DEAL_ID;
		if (dealId != null) {
			// escape quotes before embedding the id in the SQL literal
			dealId = dealId.replace("'", "''");
		}

		// Each label is a USEFUL_INFO row of type LABEL linked to this deal through DEAL_EXT; its
		// background is the MONEY_DICT entry for the colour stored in OTHER_EXT, or for the fixed
		// fallback value when no colour is stored. Because of the left joins, LABEL_BG is null
		// when no dictionary row matches.
		String qry = new StringBuilder(500).append("SELECT u.OBJ_ID AS _id, u.OBJ_VALUE AS LABEL_NAME, m.val2 AS LABEL_BG ")
				.append("FROM DEAL_EXT D LEFT JOIN USEFUL_INFO U ON U.OBJ_ID=D.VAL ")
				.append(String.format("LEFT JOIN OTHER_EXT O ON (O.OTHER_OBJ_ID=u.OBJ_ID AND O.OTHER_SPEC_ID=%d) ", 61))
				.append(String.format("LEFT JOIN MONEY_DICT M ON (m.table_name = '%s' and M.COL_NAME='%s' AND M.VAL1=ifnull(O.VAL,'%s')) ",
                        "ANDROID", "G_DEF_COLOR", "1001"))
				.append(String.format("WHERE u.OBJ_TYPE='%s' ", "LABEL"))
				.append(String.format(" AND D.DEAL_SPEC_ID IN(%s)", DealQueries.getSpecIdList()))
				.append(String.format("AND D.DEAL_ID='%s' ", dealId)).toString();

		Cursor cur = SqliteManager.query(qry);
		// On an empty result isAfterLast is already true, so the loop adds nothing and the list
		// stays empty.
		cur.moveToFirst();
		int index_LABEL_ID = cur.getColumnIndex("_id");
		int index_LABEL_NAME = cur.getColumnIndex("LABEL_NAME");
		int index_LABEL_BG = cur.getColumnIndex("LABEL_BG");
		while( !cur.isAfterLast())
		{
			TLabel label = new TLabel();
			label.LABEL_ID = cur.getString(index_LABEL_ID);
			label.LABEL_NAME = cur.getString(index_LABEL_NAME);
			label.LABEL_BG = cur.getString(index_LABEL_BG);
			LABEL_LIST.add(label);
			cur.moveToNext();
		}
		cur.close();
	}

	/**
	 * Linear search that returns the position of the first label whose LABEL_ID equals labelId, or
	 * -1 when none matches, including on an empty list or a null labelId.
	 */
	public int getLabelIndex(String labelId){
		int count = LABEL_LIST.size();
		int index = -1;
		TLabel labelItem;
		for(int i=0; i<count; i++){
			labelItem = (TLabel)LABEL_LIST.get(i);
			if (labelItem.LABEL_ID.equals(labelId)){
				index = i;
				break;
			}
		}
		return index;
	}
}
