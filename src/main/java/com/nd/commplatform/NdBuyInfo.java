/*
 * Holds one purchase request (order serial, product id, name, price, original price, count and
 * description) and carries it between Android components as a Parcelable. NdCommplatform.ndPay
 * reads it through the getters, checks the price and count limits, and puts it into an Intent
 * extra. writeToParcel and CREATOR must keep the same field order.
 */
package com.nd.commplatform;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * (单)购买信息
 * 
 * 
 */
public class NdBuyInfo implements Parcelable {

	/**
	 * 订单号
	 * */
	private String serial;

	/**
	 * 商品ID
	 * */
	private String productId;

	/**
	 * 商品名称
	 * */
	private String productName;

	/**
	 * 商品价格
	 * */
	private float productPrice;

	/**
	 * 商品原价格
	 * */
	private float productOrginalPrice;

	/**
	 * 此次购买的商品数量。取值范围[1，MAX_COUNT]。
	 * */
	private int count;

	/**
	 * 商品描述信息
	 * */
	private String desription;

	/**
	 * Accepts every instance; the limits (count in 1..MAX_COUNT, prices at least 0.01, total at
	 * most MAX_PRICE) are checked in NdCommplatform.ndPay, not here.
	 */
	public boolean isValid() {
		return true;
	}

	/**
	 * 获取订单号
	 * 
	 * @return 订单号
	 * */
	public String getSerial() {
		return serial;
	}

	/**
	 * 设置订单号。
	 * 
	 * @param serial
	 *            订单号，字符串。
	 * */
	public void setSerial(String serial) {
		this.serial = serial;
	}

	/**
	 * 获取商品ID
	 * 
	 * @return 商品ID
	 * */
	public String getProductId() {
		return productId;
	}

	/**
	 * 设置商品ID。
	 * 
	 * @param productId
	 *            商品ID，字符串。
	 * */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * 获取商品名称
	 * 
	 * @return 商品名称
	 * */
	public String getProductName() {
		return productName;
	}

	/**
	 * 设置商品名称。
	 * 
	 * @param productName
	 *            商品名称，字符串。
	 * */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * 获取商品价格
	 * 
	 * @return 商品价格
	 * */
	public float getProductPrice() {
		return productPrice;
	}

	/**
	 * 设置商品价格。
	 * 
	 * @param productPrice
	 *            商品价格，浮点数。
	 * */
	public void setProductPrice(float productPrice) {
		this.productPrice = productPrice;
	}

	/**
	 * 获取商品原始价格
	 * 
	 * @return 商品原始价格
	 * */
	public float getProductOrginalPrice() {
		return productOrginalPrice;
	}

	/**
	 * 设置商品原始价格。
	 * 
	 * @param productOrginalPrice
	 *            商品原始价格，浮点数。
	 * */
	public void setProductOrginalPrice(float productOrginalPrice) {
		this.productOrginalPrice = productOrginalPrice;
	}

	/**
	 * 获取此次购买的商品数量
	 * 
	 * @return 商品数量
	 * */
	public int getCount() {
		return count;
	}

	/**
	 * 设置商品数量
	 * 
	 * @param count
	 *            商品数量，正整数
	 * */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 获取商品描述信息
	 * 
	 * @return 商品描述信息
	 * 
	 * */
	public String getDesription() {
		return desription;
	}

	/**
	 * 设置商品描述信息。
	 * 
	 * @param desription
	 *            商品描述信息。
	 * */
	public void setDesription(String desription) {
		this.desription = desription;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the seven fields in a fixed order: three strings, two floats, an int, then a string.
	 * createFromParcel reads them back in exactly this order, so adding, removing or reordering a
	 * field here needs the same change there, or later values are read from the wrong positions.
	 * Null strings pass through writeString and readString as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getSerial());
		dest.writeString(getProductId());
		dest.writeString(getProductName());
		dest.writeFloat(getProductPrice());
		dest.writeFloat(getProductOrginalPrice());
		dest.writeInt(getCount());
		dest.writeString(getDesription());
	}

	/**
	 * Rebuilds an NdBuyInfo through its setters, consuming values in the order writeToParcel wrote
	 * them.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public NdBuyInfo createFromParcel(Parcel in) {
			NdBuyInfo buyInfo = new NdBuyInfo();
			buyInfo.setSerial(in.readString());
			buyInfo.setProductId(in.readString());
			buyInfo.setProductName(in.readString());
			buyInfo.setProductPrice(in.readFloat());
			buyInfo.setProductOrginalPrice(in.readFloat());
			buyInfo.setCount(in.readInt());
			buyInfo.setDesription(in.readString());
			return buyInfo;
		}

		@Override
		public NdBuyInfo[] newArray(int size) {
			// Returns an array of nulls of the requested size for the framework to fill.
			return new NdBuyInfo[size];
		}
	};
}
