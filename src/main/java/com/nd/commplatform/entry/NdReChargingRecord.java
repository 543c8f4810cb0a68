/*
 * Describes one recharge record that travels through an Android Parcel, written by writeToParcel
 * and rebuilt by CREATOR.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class NdReChargingRecord implements Parcelable {
	/**
	 * Reads serial, time and type as strings, then the amount as a float, matching the write
	 * order; a mismatch would shift every later field.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public NdReChargingRecord[] newArray(int size) {
			return null;
		}
		
		public NdReChargingRecord createFromParcel(Parcel source) {
			NdReChargingRecord record = new NdReChargingRecord();
			record.setSerial(source.readString());
			record.setTime(source.readString());
			record.setType(source.readString());
			record.setBeanAmount(source.readFloat());
			return record;
		}
	};
	
	private String serial; //充值流水号
	private float beanAmount; //充值91币
	private String time; // 充值时间
	private String type; //支付类型

	public int describeContents() {
		return 0;
	}

	public float getBeanAmount() {
		return beanAmount;
	}

	public String getSerial() {
		return serial;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public void setBeanAmount(float beanAmount) {
		this.beanAmount = beanAmount;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The amount field is declared second but written last, so CREATOR must follow this write
	 * order, not the field order.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getSerial());
		dest.writeString(getTime());
		dest.writeString(getType());
		dest.writeFloat(getBeanAmount());
		
	}
}
