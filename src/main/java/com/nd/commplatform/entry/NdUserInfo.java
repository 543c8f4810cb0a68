/*
 * Holds a user profile; some setters also OR a bit into mask to record which groups of data have
 * been filled in. The mask only gains bits, since setMask never clears any.
 */
package com.nd.commplatform.entry;

public class NdUserInfo {
	/**
	 * Bit flags combined in mask, with values 1, 2 and 4.
	 */
	public final static int MASK_BASE_INFO = 1;
	public final static int MASK_POINT = 1<<1;
	public final static int MASK_EMOTION = 1<<2;

	private String bornDay;
	private String bornMonth;
	private String bornYear;
	private String checkSum;
	private String city;
	private String nickName;
	private String point;
	private String province;
	private String trueName;
	private String emotion;
	private String uin;
	private  NdSex sex;
	private int mask;
	
	public NdUserInfo() {
		mask = 0;
	}


	public String getBornDay() {
		return bornDay;
	}

	public String getBornMonth() {
		return bornMonth;
	}

	public String getBornYear() {
		return bornYear;
	}

	public String getCheckSum() {
		return checkSum;
	}

	public String getCity() {
		return city;
	}	
	
	public String getEmotion() {
		return emotion;
	}
	
	public int getMask() {
		return mask;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPoint() {
		return point;
	}

	public String getProvince() {
		return province;
	}

	public NdSex getSex() {
		return sex;
	}

	public String getTrueName() {
		return trueName;
	}

	public String getUin() {
		return uin;
	}
	public void setBornDay(String bornDay) {
		this.bornDay = bornDay;
	}

	public void setBornMonth(String bornMonth) {
		this.bornMonth = bornMonth;
	}
	
	public void setBornYear(String bornYear) {
		this.bornYear = bornYear;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public void setCity(String city) {
		this.city = city;
	}
	
	public void setEmotion(String emotion) {
		this.emotion = emotion;
		if (emotion != null) {
			setMask(MASK_EMOTION);
		}
	}

	/**
	 * ORs into the current mask instead of replacing it; after setNickName and setPoint succeed,
	 * the mask is 1 | 2 = 3.
	 */
	public void setMask(int mask) {
		this.mask |= mask;
	}

	/**
	 * Only names of 1 to 20 characters are stored and mark base info; other input, including null,
	 * leaves the old name and the mask unchanged.
	 */
	public void setNickName(String nickName) {
		if (nickName != null && nickName.length() > 0 && nickName.length() <= 20) {
			this.nickName = nickName;
			setMask(MASK_BASE_INFO);
		}
	}

	public void setPoint(String point) {
		this.point = point;
		if (point != null) {
			setMask(MASK_POINT);
		}
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSex(NdSex sex) {
		this.sex = sex;
	}

	/**
	 * Names of 2 to 4 characters are stored, and null or empty input sets an empty string. Other
	 * lengths, such as 1 or 5, keep the old value, and no mask bit is set.
	 */
	public void setTrueName(String trueName) {
		if (trueName != null) {
			if (trueName.length() >= 2 && trueName.length() <= 4) {
				this.trueName = trueName;
			}
		}
		if (trueName == null || trueName.length() == 0) {
			this.trueName = "";
		}
	}

	public void setUin(String uin) {
		this.uin = uin;
	}
}
