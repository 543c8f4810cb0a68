/*
 * Describes one purchase transaction with seven string fields, including counts and amounts kept
 * as text. It can cross an Android Parcel through writeToParcel and CREATOR.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class TransInfo implements Parcelable {
	/**
	 * Rebuilds a record by reading seven strings in writeToParcel's order: order serial, app name,
	 * time, product name, product count, consum and status. Reading one out of step would put each
	 * later value in the wrong field.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public TransInfo[] newArray(int size) {
			return null;
		}
		
		public TransInfo createFromParcel(Parcel source) {
			TransInfo info = new TransInfo();
			info.setCooOrderSerial(source.readString());
			info.setAppName(source.readString());
			info.setTime(source.readString());
			info.setProductName(source.readString());
			info.setProductCount(source.readString());
			info.setConsum(source.readString());
			info.setStatus(source.readString());
			return info;
		}
	};
	
	private String appName;
	private String consum;
	private String cooOrderSerial;
	/**
	 * Kept as text, not a number, so no parsing or range check happens here.
	 */
	private String productCount;
	private String productName;
	private String status;
	private String time;
	
	public int describeContents() {
		return 0;
	}
	
	public String getAppName() {
		return appName;
	}

	public String getConsum() {
		return consum;
	}

	public String getCooOrderSerial() {
		return cooOrderSerial;
	}

	public String getProductCount() {
		return productCount;
	}

	public String getProductName() {
		return productName;
	}

	public String getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setConsum(String consum) {
		this.consum = consum;
	}

	public void setCooOrderSerial(String cooOrderSerial) {
		this.cooOrderSerial = cooOrderSerial;
	}

	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	/**
	 * Writes in the order CREATOR reads, not the field declaration order; describeContents returns
	 * 0 because only strings are written.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getCooOrderSerial());
		dest.writeString(getAppName());
		dest.writeString(getTime());
		dest.writeString(getProductName());
		dest.writeString(getProductCount());
		dest.writeString(getConsum());
		dest.writeString(getStatus());
	}

}
