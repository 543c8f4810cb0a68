/*
 * Holds login credentials and two flags, both false by default; the user name is trimmed when set,
 * and isValid reports whether both credentials are present.
 */
package com.nd.commplatform.entry;

public class NdLoginConfig {
	private boolean mSavePassword = false;
	private boolean mAutoLogin = false;
	private String mPassword = null;
	private String mUserName = null;
	
	public String getPassword() {
		return mPassword;
	}
	
	public String getUserName() {
		return mUserName;
	}

	public boolean isAutoLogin() {
		return mAutoLogin;
	}

	public boolean isSavePassword() {
		return mSavePassword;
	}
	
	/**
	 * Returns false if either value is null or empty; because the name was trimmed, a name of only
	 * spaces also fails, while the password is checked untrimmed.
	 */
	public boolean isValid() {
		if (mUserName == null || mPassword == null || mUserName.equals("") || mPassword.equals("")) {
			return false;
		}
		return true;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.mAutoLogin = autoLogin;
	}
	
	public void setPassword(String mPassword) {
		this.mPassword = mPassword;
	}
	
	public void setSavePassword(boolean savePassword) {
		this.mSavePassword = savePassword;
	}
	
	public void setUserName(String mUserName) {
		if (mUserName != null) {
			mUserName = mUserName.trim();
		}
		
		this.mUserName = mUserName;
	}
}
