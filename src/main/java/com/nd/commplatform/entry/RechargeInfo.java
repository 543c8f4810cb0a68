/*
 * Describes one recharge order with channel, order serial, status, amount and time, all held as
 * strings, and can be sent through an Android Parcel.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeInfo implements Parcelable {
	/**
	 * Reads time, order serial, channel, amount and status in that order, matching writeToParcel;
	 * this differs from the field declaration order, so both methods must change together.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public RechargeInfo[] newArray(int size) {
			return null;
		}
		
		public RechargeInfo createFromParcel(Parcel source) {
			RechargeInfo info = new RechargeInfo();
			info.setTime(source.readString());
			info.setCooOrderSerial(source.readString());
			info.setChannel(source.readString());
			info.setRechargeVirtualAmount(source.readString());
			info.setRechargeStutas(source.readString());
			return info;
		}
	};
	private String channel; //渠道
	private String cooOrderSerial; //充值订单号
	private String rechargeStutas; //充值状态
	private String rechargeVirtualAmount; //充值数量
	private String time; //充值时间
	
	/**
	 * Returns 0 because only strings are written, with no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}
	
	public String getChannel() {
		return channel;
	}

	public String getCooOrderSerial() {
		return cooOrderSerial;
	}

	public String getRechargeStutas() {
		return rechargeStutas;
	}

	public String getRechargeVirtualAmount() {
		return rechargeVirtualAmount;
	}

	public String getTime() {
		return time;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCooOrderSerial(String cooOrderSerial) {
		this.cooOrderSerial = cooOrderSerial;
	}

	public void setRechargeStutas(String rechargeStutas) {
		this.rechargeStutas = rechargeStutas;
	}

	public void setRechargeVirtualAmount(String rechargeVirtualAmount) {
		this.rechargeVirtualAmount = rechargeVirtualAmount;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Writes the five strings in the same sequence CREATOR reads them; a null field is written and
	 * read back as null by Parcel's string methods.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getTime());
		dest.writeString(getCooOrderSerial());
		dest.writeString(getChannel());
		dest.writeString(getRechargeVirtualAmount());
		dest.writeString(getRechargeStutas());
	}

}
