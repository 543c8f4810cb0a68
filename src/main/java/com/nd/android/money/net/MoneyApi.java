/*
 * Wraps the money server's JSON-over-HTTP calls: each public method builds a request object, posts
 * it to getBaseUrl() plus a do_90xx path through HttpUtils.postRequest, and returns that call's
 * code. All but uploadLog take a StringBuilder that the call fills with the response. res starts
 * as a string resource id, so a failure while building the body reaches the caller as a message id
 * rather than 0. Several methods read the logged-in user or open book from AppGlobals, which must
 * be set before they are called.
 */
package com.nd.android.money.net;

import com.nd.android.common.HttpUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.NetworkType;
import com.nd.android.money.entity.TBookInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MoneyApi {
	
	/**
	 * Takes USER_ID from AppGlobals.userInfo and catches any Exception, so a missing user yields
	 * error_general instead of propagating.
	 */
	public static int fetchRange(int startno,int endno,StringBuilder strresp)
	{
		int res = R.string.error_general;
		try 
		{
			JSONObject jsonreq = new JSONObject();
			
			jsonreq.put("USER_ID", AppGlobals.userInfo.USER_ID);
			jsonreq.put("PLATFORM", "ANDROID");
			jsonreq.put("START_NO", startno);
			jsonreq.put("END_NO", endno);
			
			String strurl = getBaseUrl() + "do_9054";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		}
		catch (Exception e) {
		}
		return res;
	}
	
	/**
	 * 上传帐簿
	 * @param tbookParams	帐簿信息
	 * @param userInfo	用户信息
	 * @param strresp	响应内容
	 * @return	结果码，0 表示成功
	 */
	public static int uploadBook(TBookInfo tbookParams, String userInfo, StringBuilder strresp)
	{
		int res = R.string.error_general;
		try 
		{
			JSONObject jsonreq = new JSONObject();
			
			
			jsonreq.put("USER_ID", tbookParams.USER_ID);
			jsonreq.put("USER_CODE", tbookParams.USER_NAME);
			jsonreq.put("BOOK_ID", tbookParams.BOOK_ID);
			jsonreq.put("BOOK_NAME", tbookParams.BOOK_NAME);
			jsonreq.put("BOOK_DESC", "");
			
			// An empty string omits USER_INFO; a non-empty one must parse as a JSON object, or the
			// JSONException leaves error_general as the result.
			if (!userInfo.equals(""))
				jsonreq.put("USER_INFO", new JSONObject(userInfo));
			
			String strurl = getBaseUrl() + "do_9015";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}
	
	/**
	 * Wraps one entry with a blank LOG_DT into LOG_LIST for the open book in AppGlobals.bookInfo.
	 * The response goes into a local builder and is dropped, so only the code reaches the caller,
	 * and any exception yields write_log_error.
	 */
	public static int uploadLog(String logtype,String msg)
	{
		int res = R.string.write_log_error;
		try 
		{
			JSONObject jsonreq = new JSONObject();
			JSONObject jsonarray = new JSONObject();
			JSONArray jar = new JSONArray();
			StringBuilder strresp = new StringBuilder();
			
			jsonarray.put("LOG_TYPE", logtype);
			jsonarray.put("LOG_DT", "");
			jsonarray.put("LOG_DESC",msg);
			jar.put(jsonarray);
			
			jsonreq.put("USER_ID", AppGlobals.bookInfo.USER_ID);
			jsonreq.put("BOOK_ID", AppGlobals.bookInfo.BOOK_ID);
			jsonreq.put("LOG_LIST", jar);
			
			String strurl = getBaseUrl() + "do_9020";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		} 
		catch (Exception e) {
		}
		return res;
		
	}
	
	/**
	 * Sends the same APP_ID value that login sends.
	 */
	public static int register(String username, String userpwd, String nickName, String realName,StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jsonreq = new JSONObject();
					
	        jsonreq.put("USER_NAME", username);
	        jsonreq.put("PASS_WORD", userpwd);
	        jsonreq.put("NICK_NAME", nickName);
	        jsonreq.put("REAL_NAME", realName);
	        jsonreq.put("APP_ID", "44");
	        
	        String strurl = getBaseUrl() + "do_9024";
	        
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
	        
		} catch (JSONException e1) {
		}
		return res;
	}
	
	/**
	 * CLIENT_MAX_VER is sent as the string given, with no parsing.
	 */
	public static int checkBookVersion(String userid, String bookid, String clientMaxVer,StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jsonreq = new JSONObject();
			jsonreq.put("USER_ID", userid);
			jsonreq.put("BOOK_ID", bookid);
			jsonreq.put("CLIENT_MAX_VER", clientMaxVer);
			
			String strurl = getBaseUrl() + "do_9050";
		    res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		} catch (JSONException e) {
		}
		return res;
	}
	/**
	 * Sends a fixed ACCOUNT_SPEC_ID together with the client block from buildClientSys.
	 */
	public static int fetchAccountSpec(String userid, String bookid,StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jsonreq = new JSONObject();
	        jsonreq.put("USER_ID", userid);
	        jsonreq.put("BOOK_ID", bookid);
	        jsonreq.put("ACCOUNT_SPEC_ID", Integer.toString(602));
			jsonreq.put("CLIENT_SYS", buildClientSys());
			
			String strurl = getBaseUrl() + "do_9021";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
			
		} catch (JSONException e) {
		}
		return res;
	}
	/**
	 * cliGroups is embedded as-is under CLIENT_GROUPIDS.
	 */
	public static int uploadGroups(String userid, String bookid, JSONArray cliGroups,StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jsonreq = new JSONObject();
			jsonreq.put("USER_ID", userid);
			jsonreq.put("BOOK_ID", bookid);
			jsonreq.put("CLIENT_GROUPIDS", cliGroups);
			
			String strurl = getBaseUrl() + "do_9029";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
			
		} catch (JSONException e) {
		}
		return res;
	}
	
	public static int fetchUserBooks(String userid, StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jsonreq = new JSONObject();
			jsonreq.put("USER_ID", userid);
			
			String strurl = getBaseUrl() + "do_9051";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		} catch (JSONException e) {
		}
		return res;
		
	}
	public static int fetchPlatformInfo(StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jsonreq = new JSONObject();
			jsonreq.put("PLATFORM", "ANDROID");
			
			String strurl = getBaseUrl() + "do_9026";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
			
		} catch (JSONException e) {
		}
		return res;
	}
	
	/**
	 * The URL and request object are built before the try, and the seven parts plus the
	 * buildClientSys block are embedded under fixed keys. With org.json, a null argument removes
	 * its key, so that part is simply absent from the request.
	 */
	public static int syncAll(JSONArray cliOtherinfo, JSONArray cliRecord, JSONArray cliTablecolInfo, JSONArray cliGroupInfo, JSONArray cliSynAccountId, JSONArray cliDownGroups,
			JSONObject pageInfo,StringBuilder strresp)
	{
		int res = R.string.error_general;
		String strurl = getBaseUrl() + "do_9003";
		JSONObject jreq = new JSONObject();
		try {
			jreq.put("CLIENT_OTHER_INFO", cliOtherinfo);
			jreq.put("CLIENT_RECORD", cliRecord);
			jreq.put("CLIENT_TABLE_COL_INFO", cliTablecolInfo);
			jreq.put("CLIENT_GROUP_INFO", cliGroupInfo);
			jreq.put("CLIENT_SYS", buildClientSys());
			jreq.put("CLIENT_SYN_ACCOUNTID", cliSynAccountId);
			jreq.put("CLIENT_DOWN_GROUPS", cliDownGroups);
			jreq.put("PAGE_INFO", pageInfo);
		    res = HttpUtils.postRequest(strurl, jreq.toString(), strresp);
		    
		} catch (JSONException e) {
		}
		return res;
	}
	/**
	 * The money.api.url system property overrides everything; otherwise ntExtranet picks the first
	 * address and every other mode picks the second. Callers append "do_90xx" directly, so an
	 * override must end with a slash.
	 */
	private static String getBaseUrl()
	{
		String strUrl = System.getProperty("money.api.url");
		if (strUrl != null) {
			return strUrl;
		}
		// 按当前网络模式选择服务器地址
		if (AppGlobals.networkMode == NetworkType.ntExtranet)
		{
			strUrl = "http://203.0.113.17:11000/app_root/index.php/money/appserver/";
		}
		else {
			strUrl = "http://api.money.example/app_root/index.php/money/appserver/";
		}
		return strUrl;
	}
	
	/**
	 * SUBJECT_ID is sent as the given string, not converted to a number.
	 */
	public static int submitFeedback(String intSubNative,String userid,String contenttxt, String contactinfo,StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jreq = new JSONObject();
			jreq.put("SUBJECT_ID", intSubNative);
			jreq.put("USER_ID", userid);
			jreq.put("CONTENT", contenttxt);
			jreq.put("CONTACT_INFO", contactinfo);
			
	        String strurl = getBaseUrl() + "do_9030";
	        
			res = HttpUtils.postRequest(strurl, jreq.toString(), strresp);
			
		} catch (JSONException e) {
		}
		return res;
	}
	
	/**
	 * Posts the user id and auth code with the ANDROID platform tag.
	 */
	public static int verifyAuthCode(String userid,String authcode,StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jreq = new JSONObject();
			jreq.put("USER_ID", userid);
			jreq.put("PLATFORM", "ANDROID");
			jreq.put("AUTH_CODE", authcode);
			
	        String strurl = getBaseUrl() + "do_9023";
	        
			res = HttpUtils.postRequest(strurl, jreq.toString(), strresp);
			
		} catch (JSONException e) {
		}
		return res;
	
	}
	
	/**
	 * The id goes under the key ACCOUNTID, with no underscore, unlike the USER_ID/BOOK_ID keys
	 * elsewhere.
	 */
	public static int fetchAccount(String rid,StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jreq = new JSONObject();
			jreq.put("ACCOUNTID", rid);
			
	        String strurl = getBaseUrl() + "do_9027";
	        
			res = HttpUtils.postRequest(strurl, jreq.toString(), strresp);
			
		} catch (JSONException e) {
		}
		return res;
	
	}
	
	/**
	 * Reads USER_ID from AppGlobals.userInfo but catches only JSONException, so the user must be
	 * set before calling.
	 */
	public static int fetchUserProfile(StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jreq = new JSONObject();
			jreq.put("USER_ID", AppGlobals.userInfo.USER_ID);
			jreq.put("PLATFORM", "ANDROID");
			
	        String strurl = getBaseUrl() + "do_9038";
	        
			res = HttpUtils.postRequest(strurl, jreq.toString(), strresp);
			
		} catch (JSONException e) {
		}
		return res;
	
	}
	
	/**
	 * Always returns a non-null object with fixed values; a JSONException is only printed, which
	 * could leave it partly filled.
	 */
	private static JSONObject buildClientSys() {
		JSONObject sys = new JSONObject();
		try {
			sys.put("MACHINE", "HTC");
			sys.put("PLAT_FORM", "ANDROID");
			sys.put("SOFTWARE_VER", "0.1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sys;
	}

	/**
	 * Posts credentials with the same APP_ID value as register and the ANDROID platform tag.
	 */
	public static int login(String username, String userpwd,StringBuilder strresp)
	{
		int res = R.string.error_general;
		try {
			JSONObject jreq = new JSONObject();
			
	        jreq.put("APP_ID", "44");
	        jreq.put("USER_NAME", username);
	        jreq.put("PASS_WORD", userpwd);
			jreq.put("PLATFORM", "ANDROID");
	        
	        String strurl = getBaseUrl() + "do_9025";
	        
			res = HttpUtils.postRequest(strurl, jreq.toString(), strresp);
			
		} catch (JSONException e) {
		}
		return res;
	}
	
	/**
	 * The app id goes under APPID, not the APP_ID key used by login and register.
	 */
	public static int fetchAppInfo(String userid, StringBuilder strresp)
	{
		int res = R.string.error_general;
		
		try {
			JSONObject jsonreq = new JSONObject();
			jsonreq.put("APPID", "44");
			jsonreq.put("USER_ID", userid);
			
			String strurl = getBaseUrl() + "do_9028";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		}
		catch (JSONException e) {
		}
		return res;
	}
	
	/**
	 * Like fetchUserProfile, this depends on AppGlobals.userInfo being set, since only
	 * JSONException is caught.
	 */
	public static int fetchUserStatus(StringBuilder strresp)
	{
		int res = R.string.error_general;
		
		try {
			JSONObject jsonreq = new JSONObject();
			jsonreq.put("USER_ID", AppGlobals.userInfo.USER_ID);
			jsonreq.put("PLATFORM", "ANDROID");
			
			String strurl = getBaseUrl() + "do_9039";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		}
		catch (JSONException e) {
		}
		return res;
	}
	
	/**
	 * Same body as uploadPay (USER_ID and PLATFORM), differing only in the path: do_9056 here,
	 * do_9057 there.
	 */
	public static int getPayStatus(String userid,StringBuilder strresp)
	{
		int res = R.string.error_general;
		
		try {
			JSONObject jsonreq = new JSONObject();
			jsonreq.put("USER_ID", userid);
			jsonreq.put("PLATFORM", "ANDROID");
			
			String strurl = getBaseUrl() + "do_9056";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		}
		catch (JSONException e) {
		}
		return res;
	}
	
	/**
	 * Reads USER_ID from AppGlobals.userInfo, so a user must be logged in first.
	 */
	public static int fetchUserInvites(StringBuilder strresp)
	{
		int res = R.string.error_general;
		
		try {
			JSONObject jsonreq = new JSONObject();
			jsonreq.put("USER_ID", AppGlobals.userInfo.USER_ID);
			jsonreq.put("PLATFORM", "ANDROID");
			
			String strurl = getBaseUrl() + "do_9055";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		}
		catch (JSONException e) {
		}
		return res;
	}
	
	/**
	 * Body identical to getPayStatus; only the endpoint path differs.
	 */
	public static int uploadPay(String userid,StringBuilder strresp)
	{
		int res = R.string.error_general;
		
		try {
			JSONObject jsonreq = new JSONObject();
			jsonreq.put("USER_ID", userid);
			jsonreq.put("PLATFORM", "ANDROID");
			
			String strurl = getBaseUrl() + "do_9057";
			res = HttpUtils.postRequest(strurl, jsonreq.toString(), strresp);
		}
		catch (JSONException e) {
		}
		return res;
	}
}
