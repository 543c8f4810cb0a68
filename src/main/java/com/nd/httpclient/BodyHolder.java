package com.nd.httpclient;

/**
 * 保存请求返回的数据
 */
public final class BodyHolder {
	/**
	 * Stays null when the response body was empty.
	 */
	private byte[] data;

	public final void setData(final byte[] data) {
		this.data = data;
	}
	
	/**
	 * Get body result
	 * 
	 * @return response body
	 */
	public final byte[] getData() {
		return this.data;
	}

}
