/*
 * Describes one spending record that can be passed through an Android Parcel. writeToParcel writes
 * six fields in a fixed order, and CREATOR reads them back in that same order into a new record
 * through its setters.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class NdPayRecord implements Parcelable {
	/**
	 * Reads must match writeToParcel's order: serial, app name, product name and time as strings,
	 * then count as an int and the amount as a float; adding or reordering a field means changing
	 * both places.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public NdPayRecord[] newArray(int size) {
			return null;
		}
		
		public NdPayRecord createFromParcel(Parcel source) {
			NdPayRecord record = new NdPayRecord();
			record.setSerial(source.readString());
			record.setAppName(source.readString());
			record.setProductName(source.readString());
			record.setTime(source.readString());
			record.setCount(source.readInt());
			record.setPay91Bean(source.readFloat());
			
			return record;
		}
	};
	
	private String serial; //消费序号
	private String appName; //应用名称
	private String productName;
	private String time; //时间
	private int count;
	private float pay91Bean;
	
	/**
	 * Returns 0 because no special objects such as file descriptors are written.
	 */
	public int describeContents() {
		return 0;
	}
	
	public String getAppName() {
		return appName;
	}

	public int getCount() {
		return count;
	}

	public float getPay91Bean() {
		return pay91Bean;
	}

	public String getProductName() {
		return productName;
	}

	public String getSerial() {
		return serial;
	}

	public String getTime() {
		return time;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPay91Bean(float pay91Bean) {
		this.pay91Bean = pay91Bean;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getSerial());
		dest.writeString(getAppName());
		dest.writeString(getProductName());
		dest.writeString(getTime());
		dest.writeInt(getCount());
		dest.writeFloat(getPay91Bean());
	}
}
