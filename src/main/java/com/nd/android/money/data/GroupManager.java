/*
 * Keeps the local SQLite records of groups (accounts with spec 602), their members and their
 * shared deals, and pulls group and friend lists from the server. Each public write method opens a
 * SqliteManager transaction and runs its steps until the first non-zero code. It then closes the
 * transaction in finally, passing true when the work failed. The private helpers saveMember,
 * saveAccountContact and saveDealContacts open no transaction and run inside the caller's. Results
 * are int codes: 0 means success, and other values are string resource ids or codes passed up from
 * the stores or the HTTP layer.
 */
package com.nd.android.money.data;

import android.database.Cursor;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.common.HttpUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.net.MoneyApi;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.common.HomeTab;
import com.nd.android.money.common.NetworkType;
import com.nd.android.money.common.ResultCode;
import com.nd.android.money.dao.AccountContactStore;
import com.nd.android.money.dao.AccountInfoStore;
import com.nd.android.money.dao.ContractInfoStore;
import com.nd.android.money.dao.DealContactStore;
import com.nd.android.money.dao.DealStore;
import com.nd.android.money.dao.TableColInfoDao;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.GroupItem;
import com.nd.android.money.entity.TAccountContact;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TDeal;
import com.nd.android.money.entity.TDealContact;
import com.nd.android.money.entity.TGroupDeal;
import com.nd.android.money.entity.TGroupPersonDeal;
import com.nd.android.money.entity.TGroupPersonInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子管理
 */
public final class GroupManager {
	
	
	///////////////////////////////////////////////////////////////////////
	//// 圈子
	////////////////////////////////////////////////////////////////////////
	
	/**
	 * 创建圈子
	 * @param accountInfo 圈子信息
	 * @return 返回代码
	 */
	public static int createGroup(TAccountInfo accountInfo){
		// The code returned is that of the last step run. It is 0 only when the account insert and
		// the admin membership both succeed; otherwise it is the store's code, or add_group_error
		// when anything throws.
		int result = 0;
		boolean isSuccess = true;
		

		// The account row and the admin's member rows are written in one transaction, so a failed
		// membership save closes the transaction with the failure flag together with the account
		// insert.
		SqliteManager.beginTransaction();
		try{
			// 账目类型，确保为圈子
			accountInfo.ACCOUNT_SPEC_ID = 602;
			// 初始默认为当前日期
			accountInfo.REG_DT = DateUtils.formatNow("yyyy-MM-dd");
			// 保存到sqlite 中
			result = AccountInfoStore.insertAccount(accountInfo);
			if (result == 0){
				// 将管理员加为第一个成员
				TGroupPersonInfo ps = new TGroupPersonInfo();
				// The current user becomes the first member. Passing true to saveMember gives the
				// relation role 1, which loadGroups reads back as the group's admin.
				ps.CONTRACT_ID = AppGlobals.userInfo.USER_ID;
				ps.GROUP_ID = accountInfo.ACCOUNTID;
				ps.CONTRACT_NAME = SyncManager.getDisplayName(); 
				ps.CONTRACT_SEX = AppGlobals.userInfo.USER_SEX;
				ps.CONTRACT_SRC = Integer.toString(2);
				// Reusing REG_DT keeps the admin's join date equal to the group's registration
				// date, so saveMember does not stamp a date of its own.
				ps.JOIN_DT = accountInfo.REG_DT;
				// 本地创建
				result = saveMember(ps, true);
			}
		}catch (Exception ex) { 
			result = R.string.add_group_error;
		}finally{
			// Any non-zero code, including the one set by the catch, marks the transaction as
			// failed.
			if(result != 0){
				isSuccess = false;
			}
			// 结束事务，失败时传入 true
			SqliteManager.endTransaction(!isSuccess);
		}
		
		// The analytics event is sent after the transaction closes, whether creation succeeded or
		// not.
		com.flurry.android.FlurryAgent.onEvent("圈子创建");
		return result;
	}
	
	/**
	 * 修改圈子名
	 * @param accountId 帐户
	 * @param newname  新名称
	 * @return  返回码
	 */
	public static int renameGroup(String accountId, String newname){
		// Starts as the error code. It is replaced by the store's result, or by 0 when no account
		// has that id, so renaming a missing group reports success. An exception leaves this
		// initial error code in place.
		int result = R.string.update_group_error;
		boolean blSuc = true;
		SqliteManager.beginTransaction();
		try{
			TAccountInfo info = AccountInfoStore.loadAccount(accountId);
			if (info != null){
				info.ACCOUNT_NAME = newname;
				result = AccountInfoStore.updateAccount(info);
			} else {
				result = 0;
			}
			if(result != 0){
				blSuc = false;
			}
		}catch(Exception ex){
			blSuc = false;
		}finally{
			SqliteManager.endTransaction(!blSuc);
		}
		
		com.flurry.android.FlurryAgent.onEvent("圈子修改");
		return result;
	}
	
	/**
	 * 删除圈子
	 * @param accountId 帐户id
	 * @return  返回码
	 */
	public static int deleteGroup(String accountId){
		// As in renameGroup, a missing account yields 0 and an exception keeps this error code.
		int result = R.string.del_group_error;

		boolean blSuc = true;
		SqliteManager.beginTransaction();
		try{
			TAccountInfo info = AccountInfoStore.loadAccount(accountId);
			if (info != null){
				// Deletion is a state change rather than a row delete. loadGroups and
				// loadAccountIds both skip rows whose STATE is authStateX, so the group leaves
				// local lists while its member and deal rows stay.
				info.STATE = CommonConstants.authStateX;
				result = AccountInfoStore.updateAccount(info);
			}else {
				result = 0;
			}
			if(result != 0){
				blSuc = false;
			}
		}catch(Exception ex){
			blSuc = false;
		}finally{
			SqliteManager.endTransaction(!blSuc);
		}
		
		com.flurry.android.FlurryAgent.onEvent("圈子删除");
		return result;
	}
	
	
	/**
	 * 从服务端获取我的圈子列表
	 * @param items 返回列表
	 * @return 返回代码
	 */
	public static int fetchGroupList(ArrayList<TAccountInfo> items){
		// Only delegates; the list it fills holds server groups not yet stored locally.
		return requestGroupList(items);
	}
	
	/**
	 * 请求服务端圈子列表，过滤掉本地已有的圈子
	 * @param items 返回列表
	 * @return 返回代码
	 */
	private static int requestGroupList(ArrayList<TAccountInfo> items){
		int result = 0;
		// items is emptied before the request, so a failed request or a non-success RESULT leaves
		// it empty. A JSON error part way through may leave the entries parsed so far.
		items.clear();
		StringBuilder resultContent = new StringBuilder();
		// A non-zero transport code from fetchAccountSpec skips parsing and is returned unchanged.
		result = MoneyApi.fetchAccountSpec(AppGlobals.userInfo.USER_ID, "", resultContent);
		try{
			if(result == 0){
				JSONObject jobj = new JSONObject(resultContent.toString());
				String resCode = jobj.getString("RESULT");
				if(resCode.equals(ResultCode.SUCCESS.toString())){
					// Server groups whose ACCOUNTID already belongs to a live local group are
					// dropped; e.g. server ids A, B and C with B stored locally give items A and
					// C.
					ArrayList<String> accounts = loadAccountIds();
					TAccountInfo item;
					JSONArray jsonArray = jobj.getJSONArray("DATA");
					int iSize = jsonArray.length();
					for(int i = 0;i<iSize;i++){
						jobj = jsonArray.getJSONObject(i);
						String accountid = jobj.getString("ACCOUNTID");
						if(!accounts.contains(accountid)){
							item = new TAccountInfo();
							item.LoadFormJson(jobj);
							items.add(item);
						}
					}
				} else {
					result = R.string.get_web_accountlist_error;
				}
			}
		}catch(JSONException ex){ 
			result = R.string.json_error;
		}
		
		return result;
	}
	
	/**
	 * 加载本地圈子列表
	 * @param items 圈子列表
	 * @return 返回代码
	 */
	public static int loadGroups(ArrayList<GroupItem> items){
		int result = 0;

		// BALANCE sums, for each group, the VAL of every deal-contact row of that group's deals
		// whose contact is still a member. Types 303, 304 and 305 are negated and all other types
		// are added; e.g. a type 301 row of 100 and a type 303 row of 30 give 70. total() yields
		// 0.0 on no rows. The LEFT JOIN on role 1 keeps groups without an admin, with null
		// ADMIN_ID and ADMIN_NAME.
		String sql = String.format(
				"SELECT A.ACCOUNTID, ACCOUNT_NAME, REG_DT, AC.CONTRACT_ID AS ADMIN_ID, C.CONTRACT_NAME AS ADMIN_NAME, " +
				" (SELECT total((CASE WHEN DEAL_CONTACT_TYPE IN('%1$d','%2$d','%3$d') THEN -1 ELSE 1 END)*VAL) " +
				" FROM DEAL_CONTACT WHERE DEAL_ID IN (SELECT DEAL_ID FROM DEAL WHERE ACCOUNTID=A.ACCOUNTID) " +
				" AND CONTRACT_ID IN(SELECT CONTRACT_ID FROM ACCOUNT_CONTACT WHERE ACCOUNTID=A.ACCOUNTID)) AS BALANCE " +
				" FROM ACCOUNTINFO A LEFT JOIN ACCOUNT_CONTACT AC ON (A.ACCOUNTID=AC.ACCOUNTID AND ACCOUNT_CONTACT_ROLE='%4$d') " +
				" LEFT JOIN CONTRACTINFO C ON C.CONTRACT_ID=AC.CONTRACT_ID " + 
				" WHERE ACCOUNT_SPEC_ID=%5$d AND STATE!='%6$s' ", 
				303, 304, 305,
				1, 
				602, CommonConstants.authStateX
				);
		Cursor cursor = SqliteManager.query(sql);
		try{
			// A null cursor means the query failed and gives get_group_list_error. An empty cursor
			// gives 0 with items cleared, since isAfterLast is already true after moveToFirst.
			if(cursor != null){
				if(items == null){
					items = new ArrayList<GroupItem>();
				}else{
					items.clear();
				}
				GroupItem item;
				cursor.moveToFirst(); 
				while(!cursor.isAfterLast()){
					item = new GroupItem();
					item.LoadFormCursor(cursor);
					// 查询最后一条信息
					String accountid = item.ACCOUNTID;
					String lastInfoQueryFormat = 
							"SELECT TRUCK AS LAST_ACITVE, CASH_CHANGE AS LAST_CASH_CHANGE, strftime('%1$s',DEAL_DATE) || strftime('%2$s', STATE_DATE) as ADATE " +
							" FROM DEAL WHERE DEAL_TYPE='%3$d' AND ACCOUNTID='%4$s' ORDER BY ADATE DESC LIMIT 1 ";
					// The strftime patterns are passed as format arguments because a literal %Y
					// inside the String.format template would be read as a Java conversion and
					// throw. ADATE joins yyyymmdd with hhmmss into one digit string, so sorting it
					// descending picks the newest type-305 deal of the group.
					sql = String.format(lastInfoQueryFormat, "%Y%m%d", "%H%M%S", 305, escapeSql(accountid));
					Cursor cursor2 = SqliteManager.query(sql);
					try{
						if (cursor2 != null){
							// When the group has no type-305 deal, LAST_ACITVE and
							// LAST_CASH_CHANGE keep the values the item had after LoadFormCursor.
							if (cursor2.getCount() > 0) {
								cursor2.moveToFirst();
								item.LAST_ACITVE = CursorUtil.getString(cursor2,"LAST_ACITVE");
								item.LAST_CASH_CHANGE = CursorUtil.getDouble(cursor2,"LAST_CASH_CHANGE");
							}
						}
					} finally{
						// The inner cursor is closed for every group before the outer loop moves
						// on, so no per-group cursor stays open.
						CursorUtil.close(cursor2);
					}

					items.add(item);
					cursor.moveToNext();
				}
			}else{
				result = R.string.get_group_list_error;
			}
		} finally{
			CursorUtil.close(cursor);
		}
		return result;
	}
	/**
	 * 加载帐户id
	 * @return 本地圈子的帐户id列表
	 */
	private static ArrayList<String> loadAccountIds(){
		// Returns ids of spec-602 groups not marked deleted. The list is empty, never null, when
		// the query fails or finds nothing.
		ArrayList<String> list = new ArrayList<String>();
		String sql = String.format(
				"SELECT ACCOUNTID, ACCOUNT_NAME, REG_DT " +
				" FROM ACCOUNTINFO A WHERE ACCOUNT_SPEC_ID=%d AND STATE!='%s' " , 
				602, CommonConstants.authStateX
				);
		Cursor cursor = SqliteManager.query(sql);
		try{
			if(cursor != null && cursor.getCount() > 0){
				cursor.moveToFirst(); 
				int accountidIndex = cursor.getColumnIndex("ACCOUNTID");
				while(!cursor.isAfterLast()){
					String accountid = cursor.getString(accountidIndex);
					list.add(accountid);
					cursor.moveToNext();
				}
			}
		}finally{
			CursorUtil.close(cursor);
		}
		return list;
	}
	
	
	////////////////////////////////////////////////////////////////////////
	/////////  成员
	//////////////////////////////////////////////////////////////////////
	
	/**
	 * 添加圈子成员
	 * @param person 成员信息
	 * @return 返回代码
	 */
	public static int addMember(TGroupPersonInfo person){
		int result = 0;
		boolean isSuccess = true;
		
		SqliteManager.beginTransaction();
		try{ 
			// saveMember catches its own exceptions and turns them into err_group_save, so this
			// method needs no catch to set the failure flag.
			result = saveMember(person, false);
			if (result == 0){
				isSuccess = true;
			}else{
				isSuccess = false; 
			} 
		}finally{ 
			// 结束事务
			SqliteManager.endTransaction(!isSuccess);
		}
		
		com.flurry.android.FlurryAgent.onEvent("圈子新增成员");
		return result;
	}
	
	/**
	 * 保存成员到本地
	 * @param person 成员信息
	 * @param isAdmin 是否管理员， true创建账户
	 * @return 返回代码
	 */
	private static int saveMember(TGroupPersonInfo person, boolean isAdmin){
		int result = 0;

		try{
			boolean isNeedInsert = false;//需要插入数据
			// 查看联系人是否存在 
			do{
				// The do/while(false) is a block to break out of. An id already recorded as some
				// contact's UPDATE_CHECK means the contact exists and no insert is made. An empty
				// id always falls through to the insert.
				if (!person.CONTRACT_ID.equals("")){
					// 已记录过
					String sql = "SELECT UPDATE_CHECK FROM CONTRACTINFO "
							+ String.format("WHERE UPDATE_CHECK ='%s' ", escapeSql(person.CONTRACT_ID));
					Cursor cursor = SqliteManager.query(sql);
					boolean isExists = cursor != null && cursor.getCount() > 0;
					CursorUtil.close(cursor);
					if (isExists) { 
						break;
					}
				}
				
				isNeedInsert = true;
			}while(false);
			
			if (isNeedInsert){
				// 活动联系人的类型
				if (!person.CONTRACT_ID.equals("")){
					person.CONTRACT_SRC = Integer.toString(2);
					person.UPDATE_CHECK = person.CONTRACT_ID;
				}
				else{
					person.CONTRACT_SRC = Integer.toString(1);
				}
				person.CONTRACT_TYPE = HomeTab.GROUP.toString();
				result = ContractInfoStore.insertContract(person);
			}
			
			// The membership is created only after the contact step succeeds. If the contact
			// insert fails, its code is returned and nothing else is written.
			if (result == 0) {
				// 加入日期
				if(MoneyFormat.isEmpty(person.JOIN_DT)){
					person.JOIN_DT = DateUtils.formatNow("yyyy-MM-dd");
				}
				// 建立关系
				result = saveAccountContact(person.GROUP_ID, person.CONTRACT_ID, person.JOIN_DT, isAdmin);
				
				// 收费
				if(person.CHARGE_MONEY > 0){
					// 生成活动信息
					TDeal deal = new TDeal();
					// A positive CHARGE_MONEY is booked as a type-301 deal on the group,
					// registered by the current user and dated on the join date. It has one
					// deal-contact row for the new member carrying the formatted amount. Zero or
					// negative amounts create no deal.
					deal.ACCOUNTID = person.GROUP_ID;
					deal.DEAL_TYPE = Integer.toString(301);
					deal.DEAL_DATE = person.JOIN_DT;
					deal.CASH_CHANGE = person.CHARGE_MONEY;
					deal.DEAL_REG_CONTACT_ID = AppGlobals.userInfo.USER_ID;
					
					ArrayList<TDealContact> dealContacts = new ArrayList<TDealContact>();
					TDealContact dc = new TDealContact();
					dc.CONTRACT_ID = person.CONTRACT_ID;
					dc.VAL = MoneyFormat.formatDecimal(person.CHARGE_MONEY);
					dealContacts.add(dc);
					
					// saveDealContacts gives the contact row the deal's id and type, so this row
					// has type 301, which queryMembers counts toward a positive balance.
					result = saveDealContacts(deal, dealContacts);
				}
			} 
		}catch(Exception ex){
			// Any exception, including SQL errors that saveDealContacts lets through, ends here as
			// err_group_save.
			result = R.string.err_group_save;
		} 
		return result;
	}
	
	/**
	 * 批量保存成员
	 * @param members 成员列表
	 * @return 返回代码
	 */
	public static int saveMembers(ArrayList<TGroupPersonInfo> members){
		int result = 0;
		
		boolean blSuc = true;
		SqliteManager.beginTransaction(); 
		try{ 
			int iSize = members.size();
			TGroupPersonInfo contractInfo;
			// Members are saved in list order and the loop stops at the first non-zero code. That
			// code is returned, and the batch's transaction is closed with the failure flag.
			for(int i=0;i<iSize;i++){
				contractInfo = members.get(i);
				result = saveMember(contractInfo, false); 
				if (result != 0) break;
			}
			if(result == 0){
				blSuc = true;
			}else{
				blSuc = false;
			}
		}finally{
			SqliteManager.endTransaction(!blSuc);
		}

		return result;
	}
	
	/**
	 * 修改成员信息 
	 * @param contact 联系人信息
	 * @return  返回码
	 */
	public static int updateMember(TGroupPersonInfo contact){
		int result = 0;
		
		boolean isSuccess = true;
		SqliteManager.beginTransaction();
		try{
			// The contact row is updated first. The relation row is then located by its group and
			// contract pair through findContactId and updated with the member's ROLE and JOIN_DT.
			result = ContractInfoStore.updateContract(contact);
			if (result == 0) {
				TAccountContact ac = new TAccountContact();
				ac.ACCOUNTID = contact.GROUP_ID;
				ac.CONTRACT_ID = contact.CONTRACT_ID;
				ac.JOIN_DT = contact.JOIN_DT;
				ac.ACCOUNT_CONTACT_ROLE = contact.ROLE;
				ac.ACCOUNT_CONTACT_ID = AccountContactStore.findContactId(ac.ACCOUNTID, ac.CONTRACT_ID); 
				result = AccountContactStore.updateContact(ac);
			}
			if(result == 0){
				isSuccess = true;
			}else{
				isSuccess = false;
			}
		}catch(Exception ex){
			result = R.string.err_group_update;
			isSuccess = false;
		}finally{
			SqliteManager.endTransaction(!isSuccess);
		}
		com.flurry.android.FlurryAgent.onEvent("圈子修改成员");
		return result;
	}
	
	/**
	 * 删除成员
	 * @param accountId 帐户id
	 * @param contractIds 成员id
	 * @return  返回码
	 */
	public static int removeMembers(String accountId, ArrayList<String> contractIds){
		int result = 0;

		boolean blSuc = true;
		SqliteManager.beginTransaction();
		try{
			int i,iSize = contractIds.size();
			String contractId;
			String accountContactId;
			String sql = "";
			for(i=0;i<iSize;i++){
				contractId = contractIds.get(i);
				// The do/while(false) lets the inner break skip ahead. A contract with no relation
				// in this group (null or empty id) is skipped, and result keeps its previous
				// value, which is 0 because the loop stops on any failure.
				do{
					// 查找联系人
					accountContactId = AccountContactStore.findContactId(accountId,contractId);
					if (accountContactId != null) {
						if (!accountContactId.equals("")){
							// 删除联系人
							sql = "DELETE FROM ACCOUNT_CONTACT "
									+ String.format("WHERE ACCOUNT_CONTACT_ID ='%s' ",escapeSql(accountContactId));
							// The relation row is deleted outright, and its id is then marked with
							// state 10D through TableColInfoDao.
							result = SqliteManager.execute(sql);
							if (result == 0) {
								//标记为已删除 
								TableColInfoDao.updateState(accountContactId,"10D","");
							}
							break; // 主动退出 判断
						}
					}
				}
				while(false);
				// The first failed delete stops the loop, and the deletes made before it are
				// closed with the failure flag.
				if (result != 0){
					break;
				}
			}
			// 尝试重置账户状态
			if (result == 0){
				// resetAccountStates runs once, after all removals succeed, inside the same
				// transaction.
				SyncManager.resetAccountStates();
			}
			if(result == 0){
				blSuc = true;
			}else{
				blSuc = false;
			}
		}catch(Exception ex){
			result = R.string.err_group_del_member;
			blSuc = false;
		}finally{ 
			SqliteManager.endTransaction(!blSuc);
		}
		com.flurry.android.FlurryAgent.onEvent("圈子删除成员");
		return result;
	}
	/**
	 * 获取联系人信息名称
	 * @param contractId  联系人id
	 * @return 返回联系人名称
	 */
	public static String getContractName(String contractId){
		// Returns an empty string when no contact has this id or the query fails. With several
		// matches, the first row wins.
		String contractName = "";
		
		String sql = String.format("SELECT CONTRACT_NAME FROM CONTRACTINFO WHERE CONTRACT_ID='%s' ", escapeSql(contractId));
		Cursor cursor = SqliteManager.query(sql);
		try{ 
			if(cursor != null){
				if(cursor.getCount() > 0){
					cursor.moveToFirst(); 
					contractName = CursorUtil.getString(cursor,"CONTRACT_NAME");
				}
			}
		}finally{
			CursorUtil.close(cursor);
		}
		return contractName;
	}
	
	/**
	 * 建立圈子与成员的关系
	 */
	private static int saveAccountContact(String accountid,String userid,String joinDt,boolean isAdmin){
		int result = 0; 
		
		TAccountContact ac = new TAccountContact();
		ac.ACCOUNTID = accountid;
		ac.CONTRACT_ID = userid;
		// 参与者角色
		if (isAdmin){
			ac.ACCOUNT_CONTACT_ROLE = Integer.toString(1);
		}else{
			ac.ACCOUNT_CONTACT_ROLE = Integer.toString(2);
		}
		// 加入日期 
		ac.JOIN_DT = joinDt; 
		result = AccountContactStore.insertContact(ac);
		return result;
	}
	/**
	 * 获取服务器好友列表
	 * @param sessionId  令牌id
	 * @param userId     用户id
	 * @param friends  联系人列表
	 * @return 返回代码
	 */
	public static int fetchFriends(String sessionId, String userId, ArrayList<TGroupPersonInfo> friends){
		int result = 0;
		StringBuilder resultContent = new StringBuilder();
		
		// 数据请求   
		String writeUrl = AppGlobals.networkMode == NetworkType.ntExtranet ? "http://203.0.113.19/uaps/"
				: "http://userauth.example/";
		// 测试时由系统属性指向本机的替代服务
		writeUrl = System.getProperty("money.friends.url", writeUrl);
		// With userId u1 and sessionId s1, the path part is friend/u1?sid=s1. It is appended to
		// the base chosen by network mode, or to the one taken from the money.friends.url system
		// property.
		String urlParams = String.format("%s/%s?sid=%s", "friend", userId,sessionId);
		String urlString=writeUrl+urlParams;
		result = HttpUtils.getRequest(urlString, resultContent);
		// An HTTP result of 404 becomes err_disconnect. Other non-zero codes are returned as they
		// are and skip parsing.
		if (result == 0) {
		}
		else if (result == 404){
			result = R.string.err_disconnect;
		}
		
		if (result == 0){
			try{
				// 解析数据到好友列表
				JSONObject jobj = new JSONObject(resultContent.toString());
				// A response without a data array yields 0 and adds nothing. friends is appended
				// to, not cleared, so repeated calls accumulate entries.
				if (jobj.has("data")){
					JSONArray jsonArray = jobj.getJSONArray("data");
					int i=0,iSize = jsonArray.length();
					for(i=0;i<iSize;i++){
						jobj = jsonArray.getJSONObject(i);
						TGroupPersonInfo person = new TGroupPersonInfo();
						// 创建成员
						person.CONTRACT_ID = jobj.getString("fid");
						person.CONTRACT_SRC = Integer.toString(2);
						person.UPDATE_CHECK = person.CONTRACT_ID;
						String name = jobj.getString("realname");
						// The name falls back from realname to nickname to username, taking the
						// first non-empty one. All three keys must be present, because getString
						// throws on a missing key and the call then returns json_error.
						if (name.equals("")){
							name = jobj.getString("nickname");
						}
						if (name.equals("")){
							name = jobj.getString("username");
						}
						person.CONTRACT_NAME = name;

						jobj.getString("sex");
						// A sex value of 2 maps to 女; any other value maps to 男.
						person.CONTRACT_SEX = (jobj.getString("sex").equals("2")?"女":"男");

						friends.add(person);
					}
				}
			}catch(JSONException ex){
				// A JSON error after some friends were added leaves those entries in the list.
				result = R.string.json_error;
			}catch(Exception ex){
				result = R.string.get_user_friends_error;
			}
		}
		return result;
	}
	/**
	 * 批量建立成员与圈子的关系
	 * @param accountId 帐户id
	 * @param userids 成员id列表
	 * @return  返回码
	 */
	public static int addMembers(String accountId, ArrayList<String> userids){
		int result = 0;
		
		boolean blSuc = true;
		SqliteManager.beginTransaction();
		try{
			int i,iSize = userids.size();
			String contractId;
			// Only relation rows are written, with today's join date and the member role, stopping
			// at the first failure. No contact row is created here, so queryMembers, which starts
			// from CONTRACTINFO, lists only ids that already have one.
			for(i=0;i<iSize;i++){
				contractId = userids.get(i);
				// 建立关系
				result = saveAccountContact(accountId, contractId, DateUtils.formatNow("yyyy-MM-dd"), false);
				if (result != 0){
					break;
				}
			}
			if(result == 0){
				blSuc = true;
			}else{
				blSuc = false;
			}
		}finally{ 
			// 结束事务
			SqliteManager.endTransaction(!blSuc);
		}

		return result;
	}
	
	/**
	 * 查询圈子成员列表
	 * @param accountId 帐户id
	 * @return 成员游标
	 */
	public static Cursor queryMembers(String accountId){
		// Lists group-type contacts that have a relation in this group; the WHERE check on
		// AC.CONTRACT_ID drops contacts the left join left unmatched. BALANCE adds VAL for types
		// 301 and 302, subtracts it for 303 to 305, ignores other types and rounds to two places;
		// e.g. a 301 row of 100 and a 304 row of 30.5 give 69.50. Members without deal rows get
		// 0.00.
		String sql = String.format(
				"SELECT C.CONTRACT_ID, C.CONTRACT_NAME, C.CONTRACT_SRC, " +
				" ifnull(DC.BALANCE, 0.00) as BALANCE,AC.ACCOUNT_CONTACT_ROLE AS ROLE " +
				" FROM CONTRACTINFO C LEFT JOIN (SELECT ACCOUNTID,CONTRACT_ID,ACCOUNT_CONTACT_ROLE,JOIN_DT " +
				" FROM ACCOUNT_CONTACT WHERE ACCOUNTID='%s') AS AC ON AC.CONTRACT_ID=C.CONTRACT_ID " +
				" LEFT JOIN (SELECT CONTRACT_ID,  " +
				" ROUND(IFNULL(total(CASE WHEN DEAL_CONTACT_TYPE IN('%d','%d') THEN VAL " +
				" WHEN DEAL_CONTACT_TYPE IN('%d','%d','%d') THEN -VAL ELSE 0 END),0),2) AS BALANCE " +
				" FROM DEAL_CONTACT D WHERE DEAL_ID IN(SELECT DEAL_ID FROM DEAL WHERE ACCOUNTID='%s') GROUP BY CONTRACT_ID) AS DC " +
				" ON DC.CONTRACT_ID=C.CONTRACT_ID WHERE C.CONTRACT_TYPE='%s' AND AC.CONTRACT_ID=C.CONTRACT_ID " +
				" ORDER BY ROLE ASC ",
				escapeSql(accountId), 
				301, 302, 303, 
				304, 305, escapeSql(accountId),
				HomeTab.GROUP.toString()
				);
		// The caller owns the returned cursor and must close it. It may be null, as the other
		// readers here allow.
		return SqliteManager.query(sql); 
	}
	
	/**
	 * 删除活动
	 * @param dealIds  活动id列表
	 * @return 返回代码
	 */
	public static int deleteDeals(ArrayList<String> dealIds){
		int result = 0;

		boolean blSuc = true;
		SqliteManager.beginTransaction();
		try{
			int iSize = dealIds.size();
			String dealId = "";
			String sql = "";
			String whereContractInfo = "";
			for(int i=0;i<iSize;i++){
				dealId = dealIds.get(i);
				// Each deal row is removed by DealStore. Its deal-contact rows are then deleted by
				// DEAL_ID and marked 10D using the same WHERE clause. The first non-zero code
				// stops the loop.
				result = DealStore.deleteDeal(dealId);
				if (result == 0){
					whereContractInfo = String.format("WHERE DEAL_ID ='%s' ",escapeSql(dealId));
					// 清除活动关系
					sql = "DELETE FROM DEAL_CONTACT "  
							+ whereContractInfo;
					result = SqliteManager.execute(sql);
					if (result == 0) {
						//标记为已删除
						TableColInfoDao.updateStateByQuery("DEAL_CONTACT","10D",whereContractInfo);
					}
				}
				if (result != 0){
					break;
				}
			}
			if(result == 0){
				blSuc = true;
			}else{
				blSuc = false;
			}
		}catch(Exception ex){
			result = R.string.del_group_deal_error;
			blSuc = false;
		}finally{
			SqliteManager.endTransaction(!blSuc);
		}
		com.flurry.android.FlurryAgent.onEvent("圈子删除活动");
		return result;
	}

	
	
	////////////////////////////////////////////////////////////////////////
	////////////////    活动
	////////////////////////////////////////////////////////////////////////
	
	
	/**
	 * 保存活动
	 * @param dealInfo 活动信息
	 * @param items  活动联系人
	 * @return  返回代码
	 */
	private static int saveDealContacts(TDeal dealInfo, ArrayList<TDealContact> items){
		int result = 0;
		do{
			// 新增
			result = DealStore.insertDeal(dealInfo);
			if (result != 0){
				break;
			}
			
			// 抛出sql 异常，让调用者来处理
			int i,iSize = items.size();
			for(i=0;i<iSize;i++){
				// 将联系人与活动关联
				TDealContact itemContact = items.get(i);
				// 新增联系人信息到本地表
				itemContact.DEAL_ID = dealInfo.DEAL_ID;
				itemContact.DEAL_CONTACT_TYPE = dealInfo.DEAL_TYPE;
				result = DealContactStore.insertDealContact(itemContact);
				if (result != 0){
					break;
				}
			}
		}while(false);
		return result;
	}

	/**
	 * 新增活动
	 * @param dealInfo 活动信息
	 * @param items   成员id与金额
	 * @return 返回代码
	 */
	public static int addDeal(TDeal dealInfo, HashMap<String, String> items){
		int result = 0;
		
		boolean isSuccess = true;
		SqliteManager.beginTransaction();
		try{
			// The current user is recorded as the deal's registrar, overriding any value the
			// caller set.
			dealInfo.DEAL_REG_CONTACT_ID = AppGlobals.userInfo.USER_ID;
			// 新增
			result = DealStore.insertDeal(dealInfo);
			if (result == 0) 
			{
				String contractId;
				String value;
				Iterator<String> keyIterator = items.keySet().iterator();
				// One TDealContact is reused for all rows. DEAL_CONTACT_ID and UPDATE_CHECK are
				// blanked before each insert so no id from the previous row carries over. Rows are
				// inserted in HashMap key order, which is unspecified.
				TDealContact itemContact = new TDealContact();
				itemContact.DEAL_ID = dealInfo.DEAL_ID;
				itemContact.DEAL_CONTACT_TYPE = dealInfo.DEAL_TYPE;
				while(keyIterator.hasNext()){
					contractId = keyIterator.next().toString();
					itemContact.DEAL_CONTACT_ID = "";
					itemContact.UPDATE_CHECK = "";
					itemContact.CONTRACT_ID = contractId;
					value = items.get(contractId);
					itemContact.VAL = value;
					// 新增联系人信息到本地表 
					result = DealContactStore.insertDealContact(itemContact);
					if (result != 0){
						break;
					}
				}
			}
			if(result == 0){
				isSuccess = true;
			}else{
				isSuccess = false; 
			} 
		}catch(Exception ex){
			result = R.string.add_group_deal_error;
			isSuccess = false;
		}finally{
			SqliteManager.endTransaction(!isSuccess);
		}
		
		com.flurry.android.FlurryAgent.onEvent("圈子记账");
		return result;
	}
	
	/**
	 * Fills items with contract id mapped to deal-contact id for one deal, adding to what is
	 * already there; a later row for the same contract overwrites an earlier one. Always returns
	 * 0, even when the query fails.
	 */
	private static int loadDealContacts(String dealId, HashMap<String, String> items ){
		String sql = String.format("SELECT CONTRACT_ID, DEAL_CONTACT_ID FROM DEAL_CONTACT WHERE DEAL_ID='%s' ", escapeSql(dealId));
		Cursor cursor = SqliteManager.query(sql);
		if (cursor != null)
		{
			if(cursor.getCount() > 0){ 
				cursor.moveToFirst();
				String contractId;
				String dealContactId;
				while(!cursor.isAfterLast()){ 
					contractId = CursorUtil.getString(cursor,"CONTRACT_ID");
					dealContactId = CursorUtil.getString(cursor,"DEAL_CONTACT_ID");
					items.put(contractId, dealContactId);
					cursor.moveToNext();
				}
			}
		}
		CursorUtil.close(cursor);
		return 0;
	}
	
	/**
	 * 更新活动
	 * @param dealInfo 活动信息
	 * @param items   成员id与金额
	 * @return 返回代码
	 */
	public static int updateDeal(TDeal dealInfo, HashMap<String, String> items){
		int result = 0;
		
		boolean blSuc = true;
		SqliteManager.beginTransaction();
		try{
			do{
				// The deal row is updated first; a failure there skips all contact work.
				result = DealStore.updateDeal(dealInfo);
				if (result != 0) break;
				String contractId;
				String value;
				String sql = "";
 
				Iterator<String> keyIterator = items.keySet().iterator();
				TDealContact itemContact = new TDealContact();
				itemContact.DEAL_ID = dealInfo.DEAL_ID;
				itemContact.DEAL_CONTACT_TYPE = dealInfo.DEAL_TYPE;
				HashMap<String,String> dealContacts = new HashMap<String, String>();
				String dealContactId;
				// 已有的活动联系人
				loadDealContacts(dealInfo.DEAL_ID, dealContacts);
				while(keyIterator.hasNext()){
					contractId = keyIterator.next().toString();
					itemContact.CONTRACT_ID = contractId;
					value = items.get(contractId);
					itemContact.VAL = value;
					// 找出已记录过的
					dealContactId = null;
					// The row is looked up again for each contract. A non-empty id found here
					// means update; anything else means insert with blank id fields.
					sql = "SELECT DEAL_CONTACT_ID FROM DEAL_CONTACT "
							+ String.format("WHERE DEAL_ID ='%s' ", escapeSql(dealInfo.DEAL_ID))
							+ String.format("AND CONTRACT_ID='%s' ", escapeSql(itemContact.CONTRACT_ID));
					Cursor cursor = SqliteManager.query(sql);
					if (cursor != null && cursor.getCount() > 0){
						cursor.moveToFirst();
						dealContactId = CursorUtil.getString(cursor, "DEAL_CONTACT_ID");
					}
					CursorUtil.close(cursor);
					if(dealContactId != null && !dealContactId.equals("")){
						dealContacts.remove(itemContact.CONTRACT_ID); 
						itemContact.DEAL_CONTACT_ID = dealContactId;  
						// 更新联系人信息到本地表 
						result = DealContactStore.updateDealContact(itemContact); 
					}else{
						// 新增关联
						itemContact.UPDATE_CHECK = "";
						itemContact.DEAL_CONTACT_ID = "";
						result = DealContactStore.insertDealContact(itemContact); 
					}
					if(result != 0){
						break;
					}
				}

				if(result == 0){
					// 删除
					Iterator<String> keyOldIterator = dealContacts.keySet().iterator(); 
					while(keyOldIterator.hasNext()){
						contractId = keyOldIterator.next().toString();
						dealContactId = dealContacts.get(contractId);
						// 清除关联
						sql = "DELETE FROM DEAL_CONTACT "
								+ String.format("WHERE DEAL_CONTACT_ID ='%s' ",
										escapeSql(dealContactId));
						result = SqliteManager.execute(sql);
						if (result == 0) {
							//标记为已删除 
							TableColInfoDao.updateState(dealContactId,"10D","");
						}
						if(result != 0){
							break;
						}
					}
				}
			}while(false);
			if(result == 0){
				blSuc = true;
			}else{
				blSuc = false;
			}
		}catch(Exception ex){
			result = R.string.update_group_deal_error;
			blSuc = false;
		}finally{
			SqliteManager.endTransaction(!blSuc);
		}

		com.flurry.android.FlurryAgent.onEvent("圈子修改活动");
		return result;
	}
	 
	/**
	 * 加载活动 
	 * @param accountId  帐户id
	 * @param items  活动列表
	 * @return  返回码
	 */
	public static int loadDeals(String accountId, ArrayList<TGroupDeal> items){
		int result = 0;
		
		// The group's deals come newest first, by DEAL_DATE and then STATE_DATE. The type name is
		// joined from MONEY_DICT entries whose COL_NAME is DEAL_TYPE and is null when no entry
		// matches.
		String sql = String.format(
				"SELECT DEAL_ID, TRUCK, DEAL_DATE, CASH_CHANGE, DEAL_REG_CONTACT_ID, " +
				" DEAL_TYPE, DEAL_DESC, MD.VAL1_DESC AS DEAL_TYPE_NAME " +
				" FROM DEAL D LEFT JOIN MONEY_DICT MD on (D.DEAL_TYPE = MD.VAL1 AND MD.COL_NAME='%s') " +
				" WHERE ACCOUNTID='%s' ORDER BY D.DEAL_DATE DESC, D.STATE_DATE DESC ",
				"DEAL_TYPE", escapeSql(accountId)
				);
		Cursor cursor = SqliteManager.query(sql);
		try{
			// A null cursor gives get_group_deal_list_error. Otherwise items is cleared and
			// refilled, and stays empty when the group has no deals.
			if(cursor != null){
				if(items == null){
					items = new ArrayList<TGroupDeal>();
				}else{
					items.clear();
				}
				TGroupDeal item;
				cursor.moveToFirst();
				while(!cursor.isAfterLast()){
					item = new TGroupDeal();
					item.LoadFormCursor(cursor);
					items.add(item);
					cursor.moveToNext();
				}
			}else{
				result = R.string.get_group_deal_list_error;
			}
		} finally{
			CursorUtil.close(cursor);
		}
		com.flurry.android.FlurryAgent.onEvent("圈子交易列表");
		return result;
	}
	/**
	 * 加载活动
	 * @param dealId  活动id
	 * @param dealInfo  活动信息
	 * @param dealContactInfos  联系人
	 * @return  返回码
	 */
	public static int loadDeal(String dealId,TGroupDeal dealInfo,ArrayList<TGroupPersonDeal> dealContactInfos){
		int result = 0;
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT D.DEAL_ID,D.DEAL_DATE,D.TRUCK,D.DEAL_CODE,D.DEAL_TYPE,D.DEAL_DESC, MD.VAL1_DESC AS DEAL_TYPE_NAME, ");
		sql.append(" D.DEAL_REG_CONTACT_ID, D.CASH_CHANGE, C.CONTRACT_NAME AS DEAL_REG_CONTRACT_NAME ");
		sql.append(" from DEAL D LEFT JOIN MONEY_DICT MD on (D.DEAL_TYPE = MD.VAL1 AND MD.COL_NAME='%s') ");
		sql.append(" LEFT JOIN CONTRACTINFO C ON C.CONTRACT_ID=D.DEAL_REG_CONTACT_ID ");
		sql.append(" WHERE D.DEAL_ID='%s' ");
		
		// The template's %s placeholders are filled only here. The registrar's name comes from
		// CONTRACTINFO and is null when that contact is missing. dealInfo is left untouched when
		// no deal has this id.
		Cursor cursor = SqliteManager.query(String.format(sql.toString(), "DEAL_TYPE", escapeSql(dealId)));
		try{
			if(cursor != null){
				if(cursor.getCount() > 0){
					cursor.moveToFirst();
					dealInfo.LoadFormCursor(cursor);
				}
			}
		} finally{
			CursorUtil.close(cursor);
		}
		
		// The builder is emptied and reused; this second query fills in its values while
		// appending.
		sql.delete(0, sql.length());
		sql.append("SELECT D.CONTRACT_ID, D.VAL AS CASH_CHANGE ");
		// The localized gui_others text is escaped because it is inlined as a SQL literal, and it
		// names deal contacts that have no CONTRACTINFO row. VAL is aliased CASH_CHANGE for
		// TGroupPersonDeal.
		sql.append(String.format(", IFNULL(C.CONTRACT_NAME,'%s') AS CONTRACT_NAME", escapeSql(SqliteManager.appContext.getString(R.string.gui_others))));
		sql.append(" FROM DEAL_CONTACT D LEFT JOIN CONTRACTINFO C ON C.CONTRACT_ID=D.CONTRACT_ID ");
		sql.append(String.format(" WHERE D.DEAL_ID='%s' ", escapeSql(dealId)));
		
		cursor = SqliteManager.query(sql.toString());
		try{
			if(cursor != null){
				if(cursor.getCount() > 0){
					TGroupPersonDeal personDealInfo;
					cursor.moveToFirst();
					while(!cursor.isAfterLast()){
						personDealInfo = new TGroupPersonDeal();
						personDealInfo.LoadFormCursor(cursor);
						dealContactInfos.add(personDealInfo);
						cursor.moveToNext();
					}
				}
			}
		} finally{
			CursorUtil.close(cursor);
		}
		
		// Always 0: a missing deal or a failed query shows only as an unfilled dealInfo and no
		// added contacts.
		return result;
	}
	
	/**
	 * 转义 SQL 字符串常量中的单引号
	 * @param value 原始值
	 * @return 转义后的值
	 */
	private static String escapeSql(String value){
		// Doubling single quotes lets a value sit inside a '...' SQL literal; e.g. it's becomes
		// it''s. null stays null, and String.format then writes the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
