/*
 * Static helpers that connect the local SQLite ledger with the remote money and charge services:
 * login, registration, recharge, account and profile queries, and a table-by-table two-way sync.
 * Each int result is 0 on success; any other value is either a code passed up from the API layer
 * or a string resource ID the caller can show. Sync runs as syncTables → markSynced → syncDownData
 * → pushTable for each table → handleSyncResponse, which merges server rows through
 * applyConflicts, markTableUpdated, applyServerRecords and applyBusinessConflicts. Per-row sync
 * state lives in TABLE_COL_INFO, keyed by table name and UPDATE_CHECK, and per-table version and
 * sync ID live in syn_table_info. Most methods read or write the shared AppGlobals user, book and
 * session fields.
 */
package com.nd.android.money.data;

import android.content.res.Resources;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.nd.android.common.AlertUtil;
import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.net.ChargeApi;
import com.nd.android.money.net.MoneyApi;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.common.DateFormats;
import com.nd.android.money.common.RecordSource;
import com.nd.android.money.common.ResultCode;
import com.nd.android.money.common.SettingKey;
import com.nd.android.money.dao.AccountContactStore;
import com.nd.android.money.dao.AccountInfoStore;
import com.nd.android.money.dao.BudgetLogicStore;
import com.nd.android.money.dao.ContractInfoStore;
import com.nd.android.money.dao.DealContactStore;
import com.nd.android.money.dao.DealExtDao;
import com.nd.android.money.dao.DealStore;
import com.nd.android.money.dao.MoneyDictDao;
import com.nd.android.money.dao.OtherExtDao;
import com.nd.android.money.dao.PinDao;
import com.nd.android.money.dao.SubjectDao;
import com.nd.android.money.dao.SyncTableInfoDao;
import com.nd.android.money.dao.TableColInfoDao;
import com.nd.android.money.dao.UsefulInfoDao;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.IndexRange;
import com.nd.android.money.entity.InviteItemInfo;
import com.nd.android.money.entity.OptionsItem;
import com.nd.android.money.entity.SyncInfo;
import com.nd.android.money.entity.SyncLog;
import com.nd.android.money.entity.TAccountContact;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TBudgetLogic;
import com.nd.android.money.entity.TContractInfo;
import com.nd.android.money.entity.TDeal;
import com.nd.android.money.entity.TDealContact;
import com.nd.android.money.entity.TDealExt;
import com.nd.android.money.entity.TLocalPin;
import com.nd.android.money.entity.TMoneyDict;
import com.nd.android.money.entity.TNDBaseClass;
import com.nd.android.money.entity.TOtherExt;
import com.nd.android.money.entity.TSubject;
import com.nd.android.money.entity.TUseFulInfo;
import com.nd.android.money.entity.TUserScoreInfo;
import com.nd.android.money.entity.TWebBookInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static and works through AppGlobals, SqliteManager and
 * the API classes, so callers need no instance.
 */
public final class SyncManager {
	/**
	 * 充值，获得支付会话ID
	 * @param rechargeMoney 充值金额
	 * @param sessionrId    充值会话ID
	 * @param errorMessage  错误信息
	 * @return  错误代码
	 */
	public static int fetchSessionId(long rechargeMoney, StringBuilder sessionrId, StringBuilder errorMessage){
		// Both output builders are emptied first, so they never carry text from an earlier call;
		// on success only sessionrId is filled, and on failure only errorMessage is.
		int result = 0;
		errorMessage.delete(0, errorMessage.length());
		sessionrId.delete(0, sessionrId.length());
		StringBuilder oMessage = new StringBuilder();
		// The second argument is passed as an empty string. oMessage receives the raw response
		// body, which is parsed only when the call returns 0.
		result = ChargeApi.recharge(rechargeMoney, "", oMessage);
		if(result == 0){
			try {
				JSONObject oJsonObject = new JSONObject(oMessage.toString());
				oJsonObject = oJsonObject.getJSONObject("charge");
				// Expects a body of the form {"charge":{"SessionId":...}}; a missing key throws
				// and the result becomes nd_json_error.
				sessionrId.append(oJsonObject.getString("SessionId"));
			} catch (JSONException e) {
				e.printStackTrace();
				result = R.string.nd_json_error;
	        }	
		}else{
			// On an API failure the raw response text is handed to the caller unparsed, and the
			// API code is returned.
			errorMessage.append(oMessage);
		}
		return result;
	}
	
	/**
	 * 同步各张表数据，上传和下载
	 * @param recordSource 同步类型
	 * @param accountIds 要同步的账本的ID列表
	 * @param handler    异步滚动条控制句柄
	 * @return 错误代码
	 */
	public static int syncTables(RecordSource recordSource, List<String> accountIds, Handler handler) {
		// Runs a full sync in order: bind the book on the server, rename the user's contact row,
		// describe the ten tables, download account data, push and pull each table, then rebuild
		// account balances. The result is 0 or the first failing code, and later steps are skipped
		// once a step fails.
		int result = 0;

		// A book whose SYNED flag is not "1" is uploaded first; markSynced sets the flag, so later
		// runs skip this call.
		if (AppGlobals.bookInfo.SYNED.equals("1") == false) {
			result = markSynced();
		}

		if (result == 0) {
			// Renames the current user's own CONTRACTINFO row to the display name, but only while
			// no TABLE_COL_INFO row shares its UPDATE_CHECK. %1$s is the escaped name and %2$s the
			// user ID.
			String sql = "UPDATE CONTRACTINFO SET CONTRACT_NAME='%1$s' "
										+ " WHERE CONTRACT_ID='%2$s' "
										+ " AND NOT EXISTS(SELECT 1 FROM TABLE_COL_INFO WHERE CONTRACTINFO.UPDATE_CHECK=UPDATE_CHECK) ";
			String displayName = getDisplayName();
			if (displayName != null) {
				// 名称中的单引号需要转义
				displayName = displayName.replace("'", "''");
			}
			sql = String.format(sql, displayName, AppGlobals.userInfo.USER_ID);
			SqliteManager.execute(sql);
			// Each OptionsItem describes one table: name is the SQL table, code is the entity
			// class built by reflection, options is its DAO, desc is the column list sent for
			// upload, and conditions is an SQL fragment starting with AND. The list order is the
			// push order, and the last item's name is read again below to find the previous sync
			// ID.
			ArrayList<OptionsItem> optionsItems = new ArrayList<OptionsItem>();
			OptionsItem optionsItem;//账本信息表
			optionsItem = new OptionsItem();
			optionsItem.name = "ACCOUNTINFO";
			optionsItem.code = TAccountInfo.class.getName();
			optionsItem.options = new AccountInfoStore();
			optionsItem.desc = "ACCOUNT_NAME, ACCOUNT_SPEC_ID, REG_DT, STATE, UPDATE_CHECK, ACCOUNT_DESC";
			// enabled records whether this table has local rows waiting to upload. It also seeds
			// pushTable's cleaned flag, so a table with nothing pending only pulls server pages.
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);
			
			optionsItem = new OptionsItem();
			optionsItem.name = "SUBJECT";
			optionsItem.code = TSubject.class.getName();
			optionsItem.options = new SubjectDao();
			optionsItem.desc = "SUBJECT_NAME, SUBJECT_TYPE, UPDATE_CHECK";
			// Rows with IS_SYSTEM = '1' are never counted as pending and never read as new rows in
			// pushTable.
			optionsItem.conditions = " AND IFNULL(IS_SYSTEM, '')!='1' ";
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);
			
			optionsItem = new OptionsItem();
			optionsItem.name = "BUDGET_LOGIC";
			optionsItem.code = TBudgetLogic.class.getName();
			optionsItem.options = new BudgetLogicStore();
			optionsItem.desc = "FLOWITEM_ID, VAL1, VAL2, VAL3, UPDATE_CHECK";
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);
			
			optionsItem = new OptionsItem();
			optionsItem.name = "USEFUL_INFO";
			optionsItem.code = TUseFulInfo.class.getName();
			optionsItem.options = new UsefulInfoDao();
			optionsItem.desc = "OBJ_TYPE, OBJ_ID, UPDATE_DT, OBJ_VALUE, UPDATE_CHECK";
			// Limits USEFUL_INFO uploads to the LABEL and SHOP object types and leaves out rows
			// whose UPDATE_CHECK is '500001'.
			optionsItem.conditions = String.format(" AND OBJ_TYPE in ('%s','%s') and UPDATE_CHECK!='%s'", 
					"LABEL", 
					"SHOP",
					"500001");
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);
			
			optionsItem = new OptionsItem();
			optionsItem.name = "OTHER_EXT";
			optionsItem.code = TOtherExt.class.getName();
			optionsItem.options = new OtherExtDao();
			optionsItem.desc = "OTHER_SPEC_ID, OTHER_OBJ_TYPE, OTHER_OBJ_ID, VAL, UPDATE_CHECK";
			optionsItem.conditions = " AND IFNULL(ISSYSTEM, '')!='1' ";
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);
			
			optionsItem = new OptionsItem();
			optionsItem.name = "DEAL";
			optionsItem.code = TDeal.class.getName();
			optionsItem.options = new DealStore();
			optionsItem.desc = "ACCOUNTID, DEAL_TYPE, DEAL_DESC, SUBJECTS, CASH_CHANGE, DEAL_DATE, STATE, DEAL_REG_CONTACT_ID, DEAL_CODE, TRUCK, UPDATE_CHECK";
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);
			
			optionsItem = new OptionsItem();
			optionsItem.name = "DEAL_EXT";
			optionsItem.code = TDealExt.class.getName();
			optionsItem.options = new DealExtDao();
			optionsItem.desc = "DEAL_SPEC_ID, DEAL_ID, VAL, UPDATE_CHECK";
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);
			
			optionsItem = new OptionsItem();
			optionsItem.name = "CONTRACTINFO";
			optionsItem.code = TContractInfo.class.getName();
			optionsItem.options = new ContractInfoStore();
			optionsItem.desc = "CONTRACT_ID,CONTRACT_NAME,CONTRACT_TYPE,CONTRACT_SEX,CONTRACT_PHONE,CONTRACT_EMAIL,UPDATE_CHECK,CONTRACT_SRC";
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);
			
			optionsItem = new OptionsItem();
			optionsItem.name = "ACCOUNT_CONTACT";
			optionsItem.code = TAccountContact.class.getName();
			optionsItem.options = new AccountContactStore();
			optionsItem.desc = "ACCOUNT_CONTACT_ID, ACCOUNTID, CONTRACT_ID, UPDATE_CHECK, ACCOUNT_CONTACT_ROLE, JOIN_DT, RELA_TYPE";
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);
			
			optionsItem = new OptionsItem();
			optionsItem.name = "DEAL_CONTACT";
			optionsItem.code = TDealContact.class.getName();
			optionsItem.options = new DealContactStore();
			optionsItem.desc = "DEAL_CONTACT_ID, CONTRACT_ID, DEAL_ID, DEAL_CONTACT_TYPE, VAL, UPDATE_CHECK";
			optionsItem.enabled = hasPendingRows(optionsItem.name, optionsItem.conditions);
			optionsItems.add(optionsItem);

			// A pure upload with nothing pending anywhere returns 0 at once without contacting the
			// server. Every other source, or an upload with pending rows, downloads account data
			// first.
			if (recordSource != RecordSource.RECORD_MOBILE_UPLOAD || anyForceUpdate(optionsItems)) {
				result = syncDownData(AppGlobals.bookInfo.BOOK_ID);
			} else {
				return result;
			}

			if (result != 0) {
				return result;
			}

			try {
				HashMap<String, String> tableVersions = new HashMap<String, String>();
				// Server table versions are fetched only for RECORD_MOBILE. For other sources the
				// map stays empty and only enabled or explicit account IDs decide what syncs.
				if (recordSource == RecordSource.RECORD_MOBILE) {
					fetchTableVersions(tableVersions);
				}

				HashMap<String, String> localSyncVersions = new HashMap<String, String>();
				// Local versions come from syn_table_info; they are compared against the server
				// versions for each table below.
				loadTableVersions(localSyncVersions);
				
				// The three arrays are built once and sent unchanged with every page request of
				// every table.
				JSONArray accountIdsJson = buildAccountIdArray(accountIds);
				JSONArray payContacts = buildAccountIdJson();//所有账本
				JSONArray accountContacts = buildAccountIdJsonArray(accountIds);

				String syncId = "";
				boolean needToSync;
				for (int i = 0, j = optionsItems.size(); i < j; i++) {
					optionsItem = optionsItems.get(i);
					
					// Any explicitly chosen account forces every table to sync. Otherwise a table
					// syncs when it has pending rows, or, for RECORD_MOBILE, when its server
					// version is higher than the local one.
					needToSync = (accountIds.size() > 0);
					if (!needToSync){
						needToSync = optionsItem.enabled;
						if (!needToSync && recordSource == RecordSource.RECORD_MOBILE) {
							String tableVersion = tableVersions.containsKey(optionsItem.name) ? tableVersions.get(optionsItem.name) : "0";
							String localSyncVersion = localSyncVersions.containsKey(optionsItem.name) ? localSyncVersions.get(optionsItem.name) : "0";
							// Missing versions default to "0". For example, a server "12" against
							// a local "9" gives 12 > 9, so the table is pulled even with no local
							// changes.
							needToSync = (Integer.parseInt(tableVersion) > Integer.parseInt(localSyncVersion));
						}
					}
					if (needToSync) {
						String oldSyncId;
						// Each push sends the previous sync ID as OLD_SID, so the IDs form a
						// chain. The first table continues from the SID that handleSyncResponse
						// saved for the last table in an earlier run.
						if (i == 0) {
							oldSyncId = "";
							String flag = optionsItems.get(optionsItems.size() - 1).name;
							Cursor cursor = SqliteManager.query("SELECT UPDATE_STATE FROM syn_table_info " + String.format(" WHERE TABLE_NAME='%s' ", flag));
							if (cursor != null && cursor.getCount() > 0) {
								cursor.moveToFirst();
								oldSyncId = CursorUtil.getString(cursor, "UPDATE_STATE");
							}
							CursorUtil.closeCursor(cursor);
						} else {
							// Tables skipped in this loop leave syncId unchanged, so the next
							// pushed table chains to the last one actually pushed, or to "" if
							// none has been pushed yet.
							oldSyncId = syncId;
						}

						// A fresh random ID is sent as SID for every table pushed; pushTable
						// reuses it for all of that table's pages.
						syncId = UUID.randomUUID().toString();
						result = pushTable(recordSource.toString(), oldSyncId, syncId, optionsItem, 
								accountIdsJson, payContacts, accountContacts);
						if (result != 0) {
							break;
						}
					}

					// Progress message 258 carries the count of tables handled so far (i + 1) and
					// is sent for skipped tables as well. A failing table breaks out before its
					// message is sent.
					Message oHandlerMessage = new Message();// 通知初始化窗口，累计值
					oHandlerMessage.what = 258;
					oHandlerMessage.arg1 = i + 1;
					handler.sendMessage(oHandlerMessage);
				}
				
				// After a clean pass, account states are reset and each account's local balance is
				// recomputed, then compared with the server's. The loop stops at the first account
				// that fails.
				if (result == 0) {
					resetAccountStates();
					ArrayList<TAccountInfo> accounts = new ArrayList<TAccountInfo>();
					result = DealQueries.loadAccounts(accounts);
					if(result == 0){
						for (int i = 0, j = accounts.size(); i < j; i++) {
							String gxtbID = accounts.get(i).ACCOUNTID;
							// The local balance must be updated before syncAccountBalance, because
							// that method subtracts the stored local BALANCE from the server's
							// value.
							result = AccountInfoStore.updateAccountBalance(gxtbID);
							if(result != 0){
								break;
							}
							
							result = syncAccountBalance(gxtbID);
							if(result != 0){
								break;
							}
						}						
					}
				} else if (result == 500) {
					result = R.string.info_no_data;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = R.string.info_parse_error;
			} catch (Exception e) {
				result = R.string.info_no_data;
			} finally {
				optionsItems.clear();
			}
		}
		return result;
	}
	
	/**
	 * 加载网站同步时间信息
	 * @param syncInfo 网站同步时间信息
	 * @return 错误代码
	 */
	public static int loadSyncInfo(SyncInfo syncInfo) {
		// Fills syncInfo from the first DATA entry, then appends one SyncLog per SYNC_LIST item.
		// Items are appended to synList without clearing it first.
		int result = 0;
		
		StringBuilder builder = new StringBuilder();
        result = MoneyApi.fetchUserStatus(builder);
        try {
        	if(result == 0){
	            JSONObject oJsonObject = new JSONObject(builder.toString());
		        if(oJsonObject.getString("RESULT").equals(ResultCode.SUCCESS.toString())){
		            JSONArray dataArray = oJsonObject.getJSONArray("DATA");
		            // Only DATA[0] is used; an empty DATA array throws and yields
		            // info_parse_error.
		            syncInfo.LoadFormJson(dataArray.getJSONObject(0));

		            dataArray = dataArray.getJSONObject(0).getJSONArray("SYNC_LIST");
		            for (int i = 0, j = dataArray.length(); i < j; i++) {
		            	SyncLog synLog = new SyncLog();
		            	JSONObject jsonObject = dataArray.getJSONObject(i);
		            	synLog.PLATFORM = jsonObject.getString("PLATFORM");
		            	synLog.SYNC_TIME = jsonObject.getString("SYNC_TIME");
		            	syncInfo.synList.add(synLog);
					}
		        }else{
		        	result = R.string.info_server_error_message;
		        }
        	}
        } catch (JSONException e) {
            e.printStackTrace();
            result = R.string.info_parse_error;
        }
        
		return result;
	}

	/**
	 * 处理上传数据的返回信息
	 * @param optionsItem    表选项信息
	 * @param jsonData       JSON 数据表信息
	 * @param indexRange     上次下传编号码信息
	 * @return 错误代码
	 * @throws JSONException 返回信息不是合法的JSON或缺少操作结果
	 */
	private static int handleSyncResponse(OptionsItem optionsItem, String jsonData, IndexRange indexRange) throws JSONException {
		// Parses one page response from syncAll. A reported failure returns before any local
		// change. Otherwise four merge steps run in order, each only if the last returned 0. On
		// success the table's server version and sync ID are stored, and indexRange is filled for
		// the next page. JSON errors in the OPERATE_RESULT part propagate to the caller instead of
		// being caught here.
		int result = 0;

		JSONObject jsonObject = new JSONObject(jsonData);
		//处理操作结果
		JSONArray operateArray = jsonObject.getJSONArray("OPERATE_RESULT");
		// Only the first operate result is checked; an empty OPERATE_RESULT array counts as
		// success.
		if(operateArray.length() > 0){
			JSONObject operateResult = operateArray.getJSONObject(0);
        	String sysMessage = operateResult.getString("RESULT");
        	if(sysMessage.equals(ResultCode.FAILURE.toString())){
        		sysMessage = operateResult.getString("TYPE");
        		// Failure type "1001" gets one of two messages depending on whether the local book
        		// is already marked synced. Every other failure type maps to info_no_data.
        		if(sysMessage.equals("1001")){
        			if(AppGlobals.bookInfo.SYNED.equals("1")){
        				result = R.string.info_book_already_synced;
        			}else{
        				result = R.string.info_sync_need_upload;	
        			}
        		}else{
        			result = R.string.info_no_data;
        		}
        		return result;
        	}
		}

		// From here on, any exception, including missing JSON arrays, becomes
		// syn_receive_dispose_error, and the raw response is uploaded as a log tagged with the
		// user name.
		try {
        	//处理冲突表
        	JSONArray jsonArray = jsonObject.getJSONArray("CONFLICT_RECORDS");
        	JSONArray tableColInfo = jsonObject.getJSONArray("CONFLICT_TABLE_COL_INFOS_ON_SERVER");
        	// Order: server versions of conflicting rows first, then col info for rows the server
        	// accepted, then new server rows, then business conflicts. A step that fails leaves
        	// the later steps unrun.
        	result = applyConflicts(optionsItem, jsonArray, tableColInfo);
        	if(result == 0){
        		//处理服务器已更新的列信息
	        	tableColInfo = jsonObject.getJSONArray("UPDATED_TABLE_COL_INFOS_ON_SERVER");
        		result = markTableUpdated(optionsItem.name, tableColInfo);
        	}
        	if(result == 0){
        		//处理服务器中新增数据及冲突列
	        	jsonArray = jsonObject.getJSONArray("NEW_RECORDS_ON_SERVER");
	        	tableColInfo = jsonObject.getJSONArray("NEW_TABLE_COL_INFOS_ON_SERVER");
	        	result = applyServerRecords(optionsItem, jsonArray, tableColInfo);
        	}
        	if(result == 0){
        		//处理业务冲突表
	        	jsonArray = jsonObject.getJSONArray("BUSINESS_CONFLICT_RECORD_ON_SERVER");
	        	tableColInfo = jsonObject.getJSONArray("BUSINESS_CONFLICT_TABLE_COL_INFOS_ON_SERVER");
        		result = applyBusinessConflicts(optionsItem, jsonArray, tableColInfo);
        	}
        	//返回其他表的分页下标
        	JSONObject otherInfo = jsonObject.getJSONArray("SERVER_OTHER_INFO").getJSONObject(0);
        	JSONObject pageInfo = jsonObject.getJSONObject("PAGE_INFO");
        	if(result == 0){
        		StringBuilder sqlbBuilder = new StringBuilder(100);
        		// Writes this table's SERVER_MAX_VERSION as TABLE_VERSION and the page's SID as
        		// UPDATE_STATE. syncTables later reads that UPDATE_STATE as the old sync ID for
        		// the chain.
        		sqlbBuilder.append("INSERT OR REPLACE INTO syn_table_info(TABLE_NAME, TABLE_VERSION, UPDATE_STATE) ");
        		String sql = String.format(" VALUES('%s','%s','%s') ", 
        				escapeLiteral(optionsItem.name), 
        				escapeLiteral(otherInfo.getString("SERVER_MAX_VERSION")), 
        				escapeLiteral(pageInfo.getString("SID")));
        		sqlbBuilder.append(sql);
        		result = SqliteManager.execute(sqlbBuilder.toString());
        	}
        	// END becomes the last index already returned and OVER becomes the end marker.
        	// pushTable treats OVER equal to CommonConstants.stepCount as "server has no more
        	// pages".
        	if(pageInfo != null){
        		String startIndex = pageInfo.getString("END");
        		indexRange.startIndex = Integer.parseInt(startIndex);
        		startIndex = pageInfo.getString("OVER");
        		indexRange.endIndex = Integer.parseInt(startIndex);
        	}else{
        		indexRange.endIndex = CommonConstants.stepCount;
        	}
		} catch (Exception e) {
			e.printStackTrace();
			result = R.string.syn_receive_dispose_error;
			MoneyApi.uploadLog("ANDROID_SYN_ERROR_" + AppGlobals.userInfo.USER_NAME, jsonData);
		}

        return result;
	}

	/**
	 * 针对客户端的冲突记录,服务端没有改变，用服务器的版本替换本地的版本
	 * @param optionsItem 选项控件
	 * @param conflictRecords 冲突记录信息
	 * @param tableColInfo 冲突列信息
	 * @return 错误代码
	 * @throws ClassNotFoundException 数据类没找到
	 * @throws IllegalAccessException 数据类非法访问
	 * @throws InstantiationException 实例化数据类出错
	 * @throws JSONException JSON转换出错
	 */
	private static int applyConflicts(OptionsItem optionsItem, JSONArray conflictRecords, JSONArray tableColInfo) throws ClassNotFoundException, IllegalAccessException, InstantiationException, JSONException {
		// Walks the server's col info for conflicting rows. A mapped "10X" state deletes the local
		// row; any other state overwrites or inserts the matching server record. Each entry's
		// mapped state and COL_VERSION are then saved. An entry with no matching record still has
		// its col info saved, and the walk stops at the first non-zero result.
		int result = 0;
		
		String updateCheck, orgUpdateState, updateState, colVersion;
		JSONObject jsonObject;
		JSONObject record;
		for (int i = 0, j = tableColInfo.length(); i < j; i++) {
			jsonObject = tableColInfo.getJSONObject(i);
			updateCheck = jsonObject.getString("UPDATE_CHECK");
			orgUpdateState = jsonObject.getString("UPDATE_STATE");
			updateState = mapUpdateState(orgUpdateState);
			
			// mapUpdateState turns an incoming "10D" into "10X", so those entries delete the local
			// row instead of loading a record.
			if(updateState.equals("10X")){
				result = deleteRecord(optionsItem.name, updateCheck);
			}else {
				// Records and col info are matched by UPDATE_CHECK, not by position, so the two
				// arrays may be in different orders.
				record = findRecordByCheck(conflictRecords, updateCheck);
				if(record != null){
					result = applyRecord(optionsItem, record);
				}
			}

			// The col info is saved only after the row change succeeds, so a failed write leaves
			// the old TABLE_COL_INFO state in place.
			if (result == 0){
				colVersion = jsonObject.getString("COL_VERSION");
				result = TableColInfoDao.saveColInfo(optionsItem.name, updateCheck, updateState, colVersion);
			}
			
			if(result != 0){
				break;
			}
		}
		
		return result;
	}

	private static JSONObject findRecordByCheck(JSONArray records, String updateCheck)
			throws JSONException {
		JSONObject jsonObject;
		// Linear scan that returns the first record whose UPDATE_CHECK equals the given value, or
		// null. A record without UPDATE_CHECK throws JSONException.
		for (int i = 0, j = records.length(); i < j; i++) {
			jsonObject = records.getJSONObject(i);
			if(updateCheck.equals(jsonObject.getString("UPDATE_CHECK"))){
				return jsonObject;
			}
		}

		return null;
	}

	private static int applyRecord(OptionsItem optionsItem, JSONObject jsonObject)
			throws ClassNotFoundException, IllegalAccessException, InstantiationException, JSONException {
		// Upserts one server record: an existing row with the same UPDATE_CHECK is updated through
		// the table's DAO, otherwise the record is inserted. The DAO's result code is returned.
		int result = 0;
		
		String updateCheck = jsonObject.getString("UPDATE_CHECK");
		// Existence is checked before the entity is built, using the UPDATE_CHECK value from the
		// JSON.
		boolean hadRow = recordExists(optionsItem.name, updateCheck);
		TNDBaseClass tableObject;
    	// optionsItem.code must name a TNDBaseClass subclass with a public no-argument
    	// constructor; otherwise a reflection exception reaches handleSyncResponse's catch.
    	tableObject = (TNDBaseClass) Class.forName(optionsItem.code).newInstance();
    	tableObject.RECORDSOURCE = "1";
    	tableObject.LoadFormJson(jsonObject);
    	if(hadRow){
    		result = optionsItem.options.update(tableObject);
    	}else{
    		result = optionsItem.options.insert(tableObject);
    	}
		return result;
	}
	
	/**
	 * 自动补充客户端业务层面的冲突，使之达到一致性
	 * @param optionsItem 选项控件
	 * @param conflictRecords 冲突记录信息
	 * @param tableColInfo 冲突列信息
	 * @return 错误代码
	 * @throws ClassNotFoundException 数据类没找到
	 * @throws IllegalAccessException 数据类非法访问
	 * @throws InstantiationException 实例化数据类出错
	 * @throws JSONException JSON转换出错
	 */
	private static int applyBusinessConflicts(OptionsItem optionsItem, JSONArray conflictRecords,
			JSONArray tableColInfo) throws ClassNotFoundException, IllegalAccessException, InstantiationException, JSONException {
		// For each business-conflict entry, loads the matching server record, tags it with the
		// client's UPDATE_CHECK and always updates the local row. This step has no delete or
		// insert branch. The mapped state and COL_VERSION are then saved, stopping at the first
		// failure.
		int result = 0;

		String updateCheck, orgUpdateState, updateState, colVersion;
		JSONObject jsonObject;
		JSONObject record;
		TNDBaseClass tableObject;
		String clientUpdateCheck;
		for (int i = 0, j = tableColInfo.length(); i < j; i++) {
			jsonObject = tableColInfo.getJSONObject(i);
			orgUpdateState = jsonObject.getString("UPDATE_STATE");
			updateCheck = jsonObject.getString("UPDATE_CHECK");
			clientUpdateCheck = jsonObject.getString("CLIENT_UPDATE_CHECK");
			updateState = mapUpdateState(orgUpdateState);
			// The record is matched by the server's UPDATE_CHECK, while CLIENT_UPDATE_CHECK is
			// carried on the entity for the DAO's update.
			record = findRecordByCheck(conflictRecords, updateCheck);
			
			tableObject = (TNDBaseClass) Class.forName(optionsItem.code).newInstance();
			tableObject.LoadFormJson(record);
			tableObject.RECORDSOURCE = "1";
			// Set after LoadFormJson, so values from the JSON cannot overwrite the client key or
			// the source mark.
			tableObject.CLIENT_UPDATE_CHECK = clientUpdateCheck;
			result = optionsItem.options.update(tableObject);

			if (result == 0){
				colVersion = jsonObject.getString("COL_VERSION");
				result = TableColInfoDao.saveColInfo(optionsItem.name, updateCheck, updateState, colVersion);
			}
			
			if(result != 0){
				break;
			}
		}
		
		return result;
	}

	/**
	 * 对表中的数据上行
	 * @param syncType       同步的类型：手机，网站上传，网站下载
	 * @param oldSyncId      原同步值
	 * @param syncId         新同步值
	 * @param optionsItem    选项控件
	 * @param accountIdsJson 选择的账本信息
	 * @param payContacts    结算用户信息
	 * @param accountContacts 收支对象信息
	 * @return 错误代码
	 * @throws JSONException JSON转换出错
	 */
	private static int pushTable(String syncType, String oldSyncId, String syncId, OptionsItem optionsItem, JSONArray accountIdsJson, JSONArray payContacts, JSONArray accountContacts) throws JSONException {
		// Exchanges one table with the server in pages inside a single transaction. Each pass
		// sends up to 10 local items and the next server page start, then merges the reply. The
		// loop ends when local rows are used up and the server reports its last page, or on any
		// error. On success the current time is stored as the last sync time.
		int result = 0;
		int endIndex = -1;
		// cleaned: 本地待上传的数据已全部读取; serverOver: 服务器数据已全部返回
		boolean canRun = true, cleaned = !optionsItem.enabled, serverOver = false;
		String firstUpdateCheck = "";
		StringBuilder sqlBuilder = new StringBuilder();

		// endTransaction in the finally block runs even when handleSyncResponse throws, so the
		// transaction never stays open.
		SqliteManager.beginTransaction();
		try {
			while(canRun){
				JSONArray colInfor = new JSONArray();
				JSONArray recordData = new JSONArray();
				// Read inside the loop, so each page request carries the version stored at that
				// pass.
				String tableVersion = SyncTableInfoDao.getTableVersion(optionsItem.name);
				Cursor cursor;//只有那些不在数据更新表中的行是新增数据，可能被上传
				if(!cleaned){
					//不能一次读完
					sqlBuilder.delete(0, sqlBuilder.length());
					sqlBuilder.append("SELECT UPDATE_CHECK,UPDATE_STATE,COL_VERSION FROM TABLE_COL_INFO ");
					sqlBuilder.append(" WHERE TABLE_NAME='%s' AND UPDATE_STATE='%s' limit %d ");
					cursor = SqliteManager.query(String.format(sqlBuilder.toString(), optionsItem.name, "10D", 10));
					int rowCount = cursor.getCount();
					if(rowCount > 0){
						CursorUtil.fillArray(cursor, colInfor);
					}
					CursorUtil.closeCursor(cursor);
					
					//继续读取更新数据
					int remainCount = 10 - rowCount;
					if (remainCount > 0) {
						sqlBuilder.delete(0, sqlBuilder.length());
						sqlBuilder.append("SELECT UPDATE_CHECK,UPDATE_STATE,COL_VERSION FROM TABLE_COL_INFO ");
						sqlBuilder.append(" WHERE TABLE_NAME='%s' AND UPDATE_STATE='%s' limit %d ");
						Cursor updateCursor = SqliteManager.query(String.format(sqlBuilder.toString(), optionsItem.name, "10U", remainCount));
						sqlBuilder.delete(0, sqlBuilder.length());
						// Fetches the record columns (desc) for the same "10U" UPDATE_CHECK set
						// with the same limit, so recordData and colInfor describe the same rows.
						sqlBuilder.append("SELECT %s FROM %s WHERE UPDATE_CHECK IN(SELECT UPDATE_CHECK FROM TABLE_COL_INFO ");
						sqlBuilder.append(" WHERE TABLE_NAME='%s' AND UPDATE_STATE='%s' limit %d) ");
						Cursor updateOtherCursor = SqliteManager.query(String.format(sqlBuilder.toString(), optionsItem.desc, optionsItem.name, optionsItem.name, "10U", remainCount));
						int updateRowCount = updateCursor.getCount();
						if (updateRowCount > 0) {
							CursorUtil.fillArray(updateCursor, colInfor);
							CursorUtil.fillArray(updateOtherCursor, recordData);
						}
						CursorUtil.closeCursor(updateCursor);
						CursorUtil.closeCursor(updateOtherCursor);

						// Recomputed from both counts. When the first two queries fill all 10
						// slots, new rows are not read this pass and cleaned stays false.
						remainCount = 10 - updateRowCount - rowCount;
						if (remainCount > 0) {
							sqlBuilder.delete(0, sqlBuilder.length());
							// New rows are those with no TABLE_COL_INFO entry for this table,
							// filtered by the table's extra conditions.
							sqlBuilder.append("SELECT %s FROM %s WHERE UPDATE_CHECK NOT IN(SELECT UPDATE_CHECK FROM TABLE_COL_INFO ");
							sqlBuilder.append(" WHERE TABLE_NAME='%s') ");
							if (!optionsItem.conditions.equals("")) {
								sqlBuilder.append(optionsItem.conditions);
							}
							sqlBuilder.append(" limit %d ");
							cursor = SqliteManager.query(String.format(sqlBuilder.toString(), optionsItem.desc, optionsItem.name, optionsItem.name, remainCount));
							int newRowCount = cursor.getCount();
							if (newRowCount > 0) {
								CursorUtil.fillArray(cursor, recordData);
							}

							// A short read means no new rows remain. For example, 3 slots but 1
							// row found sets cleaned, and later passes skip the local reads.
							if (newRowCount < remainCount) {
								cleaned = true;
							}
							CursorUtil.closeCursor(cursor);
						}
					}
				}
				
				// The first pass asks from index 0; later passes ask from one past the last index
				// the server returned. For example, END 9 gives START 10. An END of 0 keeps the
				// start at 0.
				int beginIndex = 0;
				if(endIndex > 0){
					beginIndex = endIndex + 1;
				}
				// Remembers the first uploaded row. If a later batch starts with that same row,
				// the loop stops with info_server_first_row_same instead of sending the same rows
				// forever.
				if (recordData.length() > 0) {
					if (firstUpdateCheck.equals("")) {
						firstUpdateCheck = recordData.getString(0);
					} else if (firstUpdateCheck.equals(recordData.getString(0))) {
						canRun = false;
						result = R.string.info_server_first_row_same;
						break;
					}
				}
				
				// Page request: OLD_SID and SID chain the sync IDs, and START and SIZE page the
				// server's rows. The options entry names the table, user, book, sync type and
				// local version.
				JSONObject object = new JSONObject();
				object.put("OLD_SID", oldSyncId);
				object.put("SID", syncId);
				object.put("START", Integer.toString(beginIndex));
				object.put("SIZE", Integer.toString(10));
				String userId = AppGlobals.bookInfo.USER_ID;
				String bookId = AppGlobals.bookInfo.BOOK_ID;
				String tableName = optionsItem.name;
				JSONObject option = new JSONObject();
				JSONArray optionsInfo = new JSONArray();
				option.put("TABLE_NAME", tableName);
				option.put("USER_ID", userId);
				option.put("BOOK_ID", bookId);
				option.put("SYNC_TYPE", syncType);
				option.put("CLIENT_MAX_VERSION", tableVersion);
				optionsInfo.put(option);
				
				StringBuilder builder = new StringBuilder();
				// Account filters are sent on every page; the reply body goes into builder.
				result = MoneyApi.syncAll(optionsInfo, recordData, colInfor, accountIdsJson, payContacts, accountContacts, object, builder);

				if(result == 0){
					IndexRange indexRange = new IndexRange();
					result = handleSyncResponse(optionsItem, builder.toString(), indexRange);
					if(result != 0){
						break;
					}
					// The server is done when OVER equals stepCount. endIndex keeps END for the
					// next pass's START.
					serverOver = indexRange.endIndex == CommonConstants.stepCount;
					endIndex = indexRange.startIndex; 
				}else{
					// A failed API call ends the loop and its code is returned. Any work from
					// earlier passes is still inside the transaction that finally closes.
					canRun = false;
				}

				// Both conditions are needed: a table can still have local rows to send after the
				// server's pages run out, and the reverse.
				if(serverOver && cleaned){
					canRun = false;
				}
			}
		} finally {
			// The flag passed is true whenever result is non-zero, so a failed exchange can be
			// told apart from a clean one when the transaction ends.
			SqliteManager.endTransaction(result != 0);
		}
		
		// The SYS/last_synctime dictionary row is updated if present, or created, with the current
		// time in DATE_TIME format.
		if(result == 0){
			//生成同步时间
			String syncTime = DateUtils.formatNow(DateFormats.DATE_TIME);
			
			//合并到字典表中
			TMoneyDict oMoneyDict = MoneyDictDao.find("SYS", 
														"last_synctime", 
														SettingKey.last_synctime.toString());
			if(oMoneyDict != null){
				oMoneyDict.VAL1_DESC = syncTime;
				MoneyDictDao.update(oMoneyDict);
			}else{
				oMoneyDict = new TMoneyDict();
				oMoneyDict.TABLE_NAME = "SYS";
				oMoneyDict.COL_NAME = "last_synctime";
				oMoneyDict.VAL1 = SettingKey.last_synctime.toString();
				oMoneyDict.VAL1_DESC = syncTime;
				MoneyDictDao.insert(oMoneyDict);
			}		
		}
		
		return result;
	}
	
	/**
	 * 注册用户
	 * @param userName 用户名
	 * @param userPass 用户密码
	 * @param contact  接入点信息
	 * @param bookId   账本编号
	 * @param errorMessage  错误信息
	 * @return 错误代码
	 */
	public static int registerUser(String userName, String userPass, String contact, String bookId, StringBuilder errorMessage) {
		// Registers a user and, on success with data, stores the returned USER_ID and USER_NAME in
		// AppGlobals.userInfo. Server failures return info_register_failed with the server's DESC;
		// parse errors return info_parse_error with its text.
		int result = 0;//错误信息
		
		// Records an analytics event before the call and another only on success.
		com.flurry.android.FlurryAgent.onEvent("程序注册");
		StringBuilder builder = new StringBuilder();
		errorMessage.delete(0, errorMessage.length());
		result = MoneyApi.register(userName, userPass, contact, bookId, builder);
        if(result == 0){
			try {
				JSONObject oJsonObject = new JSONObject(builder.toString());
				String sysMessage = oJsonObject.getString("RESULT");
				if(sysMessage.equals(ResultCode.SUCCESS.toString())){
					JSONArray dataArray = oJsonObject.getJSONArray("DATA");
					if(dataArray.length() > 0){
						oJsonObject = dataArray.getJSONObject(0);
						// An empty DATA array leaves the globals untouched but still returns 0.
						AppGlobals.userInfo.USER_ID = oJsonObject.getString("USER_ID");
						AppGlobals.userInfo.USER_NAME = oJsonObject.getString("USER_NAME");
					}
				}else{
					
					result = R.string.info_register_failed;
					errorMessage.append(oJsonObject.getString("DESC"));
				}
			} catch (JSONException e) {
				// Any partial message is discarded and replaced with the localized parse-error
				// text.
				errorMessage.delete(0, errorMessage.length());
				Resources oRes = SqliteManager.appContext.getResources();
				errorMessage.append(oRes.getString(R.string.info_parse_error));
				result = R.string.info_parse_error;
	        }
        }
        if(result == 0){
        	com.flurry.android.FlurryAgent.onEvent("程序注册成功");
        }

        return result;
	}

    /**
     * 在线登录，获得登录信息
     * @param userName 用户名
     * @param userPass 用户密码
     * @param savePass 是否保存密码
     * @param errorMessage 返回的错误信息
     * @return 错误代码
     */
    public static int loginOnline(String userName, String userPass, boolean savePass, StringBuilder errorMessage){
    	// Logs in, fills AppGlobals.userInfo, session, auth and version fields, rebinds the local
    	// book to this user if needed, and saves the user. The result is SessionManager.saveUser's
    	// code on success.
    	int result = 0;
    	// A book already synced under another non-empty user name is refused before any network
    	// call, so one local book cannot be taken over by a second account.
    	if(AppGlobals.bookInfo.SYNED.equals("1"))
    	{
    		if(!AppGlobals.bookInfo.USER_NAME.equals("") && !AppGlobals.bookInfo.USER_NAME.equals(userName))
    		{
    			errorMessage.delete(0, errorMessage.length());
    			Resources oRes = SqliteManager.appContext.getResources(); 
    			errorMessage.append(oRes.getString(R.string.info_become_switch_user));
    			return R.string.info_become_switch_user;
    		}
    	}
   		StringBuilder oMessage = new StringBuilder(); 
   		result = MoneyApi.login(userName, userPass, oMessage);
   		if(result == 0){
			try {
				JSONObject oJsonObject = new JSONObject(oMessage.toString());
				String sysMessage = oJsonObject.getString("RESULT");
				if(sysMessage.equals(ResultCode.SUCCESS.toString())){
					JSONArray oJsonArray = oJsonObject.getJSONArray("DATA");
					oJsonObject = oJsonArray.getJSONObject(0);
					// The returned SID is kept as AppGlobals.serverAddress; hasSession tests this
					// value.
					AppGlobals.serverAddress = oJsonObject.getString("SID");
					AppGlobals.userInfo.USER_ID = oJsonObject.getString("USER_ID");
					AppGlobals.userInfo.USER_NAME = userName;
					
					oJsonObject = oJsonObject.getJSONObject("USER_INFO");
					AppGlobals.userInfo.USER_REAL_NAME = oJsonObject.getString("realname");
					AppGlobals.userInfo.USER_NICK_NAME = oJsonObject.getString("nickname");
					AppGlobals.userInfo.USER_PHONE = oJsonObject.getString("mobile");
					AppGlobals.userInfo.USER_EMAIL = oJsonObject.getString("email");
					// Sex code "2" is stored as one label; any other value, including a missing or
					// empty one, gets the other label.
					if("2".equals(oJsonObject.getString("sex"))){
						AppGlobals.userInfo.USER_SEX = "男";
					}
					else{
						AppGlobals.userInfo.USER_SEX = "女";
					}
					
					oJsonObject = oJsonArray.getJSONObject(0);
					JSONObject oAuthJsonObject = oJsonObject.getJSONObject("AUTH_INFO");
					AppGlobals.userInfo.AUTH_STATE = oAuthJsonObject.getString("STATE");
					AppGlobals.userInfo.AUTH_TIME = oAuthJsonObject.getString("END_TIME");
					
					// VERSION.VER and VERSION.DOWN_URL are copied into lastSyncTime and deviceId,
					// the same fields that fetchLatestVersion sets.
					oJsonObject = oJsonObject.getJSONObject("VERSION");
					AppGlobals.lastSyncTime = oJsonObject.getString("VER");
					AppGlobals.deviceId = oJsonObject.getString("DOWN_URL");
					
					// When the user changes, the book's user, BOOK_ID (user ID + "_MOBILE_BOOK")
					// and user name are replaced and saved before the user record.
					if(!AppGlobals.bookInfo.USER_ID.equals(AppGlobals.userInfo.USER_ID)){
				        AppGlobals.bookInfo.USER_ID = AppGlobals.userInfo.USER_ID;
						AppGlobals.bookInfo.BOOK_ID = AppGlobals.userInfo.USER_ID + "_MOBILE_BOOK";
						AppGlobals.bookInfo.USER_NAME = userName;
						SessionManager.getInstance();
						SessionManager.updateBookInfo(AppGlobals.bookInfo);						
					}
					
					// The password and the save flag are stored on the global user, then the whole
					// user is persisted.
					AppGlobals.userInfo.USER_PASS = userPass;
					AppGlobals.userInfo.IS_SAVE_PASS = savePass;
					SessionManager.getInstance();
					result = SessionManager.saveUser(AppGlobals.userInfo);
				}
				else{
					errorMessage.delete(0, errorMessage.length());
					errorMessage.append(oJsonObject.getString("DESC"));
					result = R.string.info_login_failed;
				}
			} catch (JSONException e) {
				errorMessage.delete(0, errorMessage.length());
				Resources oRes = SqliteManager.appContext.getResources(); 
				errorMessage.append(oRes.getString(R.string.info_parse_error));
				result = R.string.info_parse_error;
	        }
		}   		
	    if(result == 0){
			com.flurry.android.FlurryAgent.onEvent("程序在线登录");
		}
   		return result;
	}
	
	/**
	 * 同步成功后，标识对应表的数据不需要更新了
	 * @param tableName   要标识状态的表名称
	 * @param colInfo     数据更新信息集合
	 * @return  错误代码
	 * @throws JSONException   JSON格式转换错误
	 */
	private static int markTableUpdated(String tableName, JSONArray colInfo) throws JSONException {
		// Saves the mapped state and COL_VERSION for every entry. saveColInfo results are not
		// checked, and the method always returns 0, so callers always go on to the next step.
		int count = colInfo.length();
		JSONObject jsonObject;
		String orgUpdateState, updateState, updateCheck, colVersion;
		for (int i = 0; i < count; i++) {
			jsonObject = colInfo.getJSONObject(i);
			
			orgUpdateState = jsonObject.getString("UPDATE_STATE");
			updateCheck = jsonObject.getString("UPDATE_CHECK");
			updateState = mapUpdateState(orgUpdateState);
			colVersion = jsonObject.getString("COL_VERSION");
			TableColInfoDao.saveColInfo(tableName, updateCheck, updateState, colVersion);
		}
		return 0;
	}

	public static int fetchLatestVersion(StringBuilder lastSyncTime, StringBuilder deviceId){
		// Empties both builders, then fills them with DATA[0].VER and DOWN_URL and mirrors those
		// values into AppGlobals.
		StringBuilder builder = new StringBuilder();
		int result = 0;
		deviceId.delete(0, deviceId.length());
		lastSyncTime.delete(0, lastSyncTime.length());
		result = MoneyApi.fetchPlatformInfo(builder);
		try {
			if(result == 0){
				JSONObject oJsonObject = new JSONObject(builder.toString());
				String sysMessage = oJsonObject.getString("RESULT");
				if(sysMessage.equals(ResultCode.SUCCESS.toString())){
					JSONArray dataArray = oJsonObject.getJSONArray("DATA");
					if(dataArray.length() > 0){
						oJsonObject = dataArray.getJSONObject(0);
						lastSyncTime.append(oJsonObject.getString("VER"));
						deviceId.append(oJsonObject.getString("DOWN_URL"));
						AppGlobals.lastSyncTime = oJsonObject.getString("VER");
						AppGlobals.deviceId = oJsonObject.getString("DOWN_URL");
					}
				}else{
					result = R.string.info_query_message_info_failed;
				}
			}
		} catch (JSONException e) {
			result = R.string.info_parse_error;
        }
		// The analytics event is recorded whatever the result.
		com.flurry.android.FlurryAgent.onEvent("获取版本号");
		return result;
	}
	
	public static int queryUserScore(String resultJson, TUserScoreInfo userScoreInfo){
		// Loads DATA[0] into userScoreInfo. A non-success RESULT gives
		// info_query_money_interval_failed, and the analytics event is recorded either way.
		int result = 0;
		
		StringBuilder builder = new StringBuilder();
		result = MoneyApi.fetchAppInfo(resultJson, builder);
		if(result == 0){
			try {
				JSONObject oJsonObject = new JSONObject(builder.toString());
				String sysMessage = oJsonObject.getString("RESULT");
				if(sysMessage.equals(ResultCode.SUCCESS.toString())){
					JSONArray dataArray = oJsonObject.getJSONArray("DATA");
					if(dataArray.length() > 0){
						TUserScoreInfo scoreInfo = userScoreInfo == null ? new TUserScoreInfo() : userScoreInfo;
						scoreInfo.LoadFormJson(dataArray.getJSONObject(0));
					}
				}else{
					result = R.string.info_query_money_interval_failed;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = R.string.info_parse_error;
	        }
		}
		
		com.flurry.android.FlurryAgent.onEvent("设置金币积分查询");
		return result;
	}
	
	public static int queryWebBooks(ArrayList<TWebBookInfo> list){
		// Appends one TWebBookInfo per DATA entry for the logged-in user. list is not cleared, so
		// entries from earlier calls stay.
		int result = 0;
		
		StringBuilder builder = new StringBuilder();
		result = MoneyApi.fetchUserBooks(AppGlobals.userInfo.USER_ID, builder);
		try {
			if(result == 0){
				JSONObject oJsonObject = new JSONObject(builder.toString());
				String sysMessage = oJsonObject.getString("RESULT");
				if(sysMessage.equals(ResultCode.SUCCESS.toString())){
					JSONArray dataArray = oJsonObject.getJSONArray("DATA");
					for (int i = 0, j = dataArray.length(); i < j; i++) {
						oJsonObject = dataArray.getJSONObject(i);
						TWebBookInfo foo = new TWebBookInfo();
						foo.LoadFormJson(oJsonObject);
						list.add(foo);
					}
				}else{
					result = R.string.info_not_upload_book;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = R.string.info_parse_error;
        } catch (Exception e) {
        	result = R.string.info_not_upload_book;
        }
		
		return result;
	}
	
	/**
	 * 查询服务器上所有表的更新状态
	 * @param tableVersions 每个表的最大版本集合
	 * @return 错误代码
	 * @throws JSONException JSON转换错误
	 */
	private static int fetchTableVersions(HashMap<String, String> tableVersions) throws JSONException{
		// Fills tableVersions with TABLE_NAME → COL_VERSION from the server. On failure the map
		// stays partly or fully empty, and syncTables then treats missing server versions as "0".
		int result = 0;
		StringBuilder builder = new StringBuilder();
		// An empty list sends only the local ACCOUNTINFO rows with ACCOUNT_SPEC_ID 602 and a state
		// other than authStateX.
		JSONArray accountIds = buildAccountIdArray(new ArrayList<String>());
        result = MoneyApi.uploadGroups(AppGlobals.userInfo.USER_ID, AppGlobals.bookInfo.BOOK_ID, accountIds, builder);
        try {
        	if(result == 0){
	            JSONObject oJsonObject = new JSONObject(builder.toString());
	            if(oJsonObject.getString("RESULT").equals(ResultCode.SUCCESS.toString())){
		            JSONArray oJsonArray = oJsonObject.getJSONArray("DATA");
		            JSONObject oneJsonObject;
		            String tableName, tableVersion; 
		            for (int i = 0, j = oJsonArray.length(); i < j; i++) {
		            	oneJsonObject = oJsonArray.getJSONObject(i);
		            	tableName = oneJsonObject.getString("TABLE_NAME");
		            	tableVersion = oneJsonObject.getString("COL_VERSION");
		            	tableVersions.put(tableName, tableVersion);
					}
		        }else{
		        	result = R.string.info_get_books_status_failed;
		        }
        	}
        } catch (JSONException e) {
            e.printStackTrace();
            result = R.string.info_parse_error;
        }
		return result;
	}
	
	public static int checkServerStatus(){
		// Returns 0 only when the profile call succeeds and RESULT equals success; otherwise the
		// API code, sync_log_error or info_parse_error.
		int result = 0;
		
		StringBuilder builder = new StringBuilder();
        result = MoneyApi.fetchUserProfile(builder);
        if(result == 0){
	        try {
	            JSONObject oJsonObject = new JSONObject(builder.toString());
	            if(oJsonObject.getString("RESULT").equals(ResultCode.SUCCESS.toString())){
	            	result = 0;
		        }else{
		        	result = R.string.sync_log_error;
		        }
	        } catch (JSONException e) {
	            e.printStackTrace();
	            result = R.string.info_parse_error;
	        }
        }
		return result;
	}

    
    /**
     * 向服务器提交建议
     * @param title      建议标题
     * @param info    建议内容
     * @param contact  联系方式
     * @return 错误代码
     */
    public static int submitSuggestion(String title, String info, String contact){
    	// Starts from info_submit_thanks and moves to 0 only on a success RESULT. An API failure
    	// returns that code, and a parse error returns info_parse_error.
    	int result = R.string.info_submit_thanks;
		
		StringBuilder builder = new StringBuilder();
        int submitResult = MoneyApi.submitFeedback(Integer.toString(663), title, info, contact, builder);
        if(submitResult == 0){
	        try {
	            JSONObject oJsonObject = new JSONObject(builder.toString());
	            String sysMessage = oJsonObject.getString("RESULT");
		        if(sysMessage.equals(ResultCode.SUCCESS.toString())){
		        	// Any other RESULT keeps info_submit_thanks as the return value, and non-JSON
		        	// exceptions below are dropped with that value kept.
		        	result = 0;
		        }
	        } catch (JSONException e) {
	            e.printStackTrace();
	            result = R.string.info_parse_error;
	        } catch (Exception e) {
	        }
        }else{
        	result = submitResult;
        }
    	com.flurry.android.FlurryAgent.onEvent("提交建议");
        return result;
    }

    /**
	 * 加密数据
	 * @param resultJson 要加密的内容
	 * @return 加密后的信息
	 */
	public static String rsaEncrypt(String resultJson){
		// The modulus can be replaced through the money.rsa.modulus system property; otherwise the
		// built-in hex value is used. Both strings go to CursorUtil.rsaTransform with exponent
		// "10001".
		String Modulus = System.getProperty("money.rsa.modulus", "B0A96CCD02F4F193B6401E0A53ACE0838C75B4A5171DEBAF8FACB1244065AA777F07C3CB598A5ACA334F1B41194DD9D7D1BAE377DBCE6C10AFC7342330BD03F9");
		String Use = "10001";
		return CursorUtil.rsaTransform(resultJson, Modulus, Use);
	}
	
	public static ArrayList<InviteItemInfo> queryInvitations(int index,int size){

		// Returns one InviteItemInfo per DATA entry with INVITE_TIME and END_TIME. Any API, RESULT
		// or parse failure yields an empty list rather than null.
		ArrayList<InviteItemInfo> list = new ArrayList<InviteItemInfo>();
		StringBuilder builder = new StringBuilder();
		String user_id=AppGlobals.userInfo.USER_ID;
		int m = MoneyApi.fetchRange(index, size, builder);
		if (m == 0) {
			try {
				JSONObject oJsonObject = new JSONObject(builder.toString());
				String sysMessage = oJsonObject.getString("RESULT");
				if (sysMessage.equals(ResultCode.SUCCESS.toString())) {
					JSONArray dataArray = oJsonObject.getJSONArray("DATA");
					for (int i = 0; i < dataArray.length(); i++) {
						InviteItemInfo invi = new InviteItemInfo();
						JSONObject Jdata = dataArray.optJSONObject(i);
						invi.INVITE_TIME = Jdata.optString("INVITE_TIME");
						invi.END_TIME = Jdata.optString("END_TIME");
						list.add(invi);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return list;

	}

	/**
    获取认证邀请码JSON数据
     * @return 返回null为请求或解析出错。否则为服务器返回的JSON
     */
    public static JSONObject fetchRawJson(){
    	// Returns the parsed body whatever its RESULT value. null is returned only when the API
    	// call fails or the body is not valid JSON.
    	StringBuilder builder = new StringBuilder();
    	JSONObject oJsonObject = null;
		String user_id = AppGlobals.userInfo.USER_ID;
		int m = MoneyApi.fetchUserInvites(builder);
		if (m == 0) {
			try {
				oJsonObject = new JSONObject(builder.toString());
				oJsonObject.getString("RESULT").equals(ResultCode.SUCCESS.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return oJsonObject;
    }
    
    public static int updateAuthState(String code){
    	// On success with data, copies AUTH_STATE and END_TIME into the global user and persists
    	// it. The save result is not folded into the return value.
    	int result = 0;
		StringBuilder builder = new StringBuilder();
        result = MoneyApi.verifyAuthCode(AppGlobals.userInfo.USER_ID, code, builder);
        if(result == 0){
	        try {
	            JSONObject oJsonObject = new JSONObject(builder.toString());
	            String sysMessage = oJsonObject.getString("RESULT");
		        if(sysMessage.equals(ResultCode.SUCCESS.toString())){
		        	JSONArray dataArray = oJsonObject.getJSONArray("DATA");
		        	if(dataArray.length() > 0){
		        		oJsonObject = dataArray.getJSONObject(0);
		        		AppGlobals.userInfo.AUTH_STATE = oJsonObject.getString("AUTH_STATE");
		        		AppGlobals.userInfo.AUTH_TIME = oJsonObject.getString("END_TIME");
						SessionManager.getInstance();
		        		SessionManager.saveUser(AppGlobals.userInfo);
		        	}
		        }else{
		        	result = R.string.info_auth_failed;
		        }
	        } catch (JSONException e) {
	            e.printStackTrace();
	            result = R.string.info_parse_error;
	        }
        }
    	return result;
    }
    
    /**
     * 根据表名删除一行
     * @param tableName    表名
     * @param updateCheck  数据更新信息
     * @return 错误代码
     */
	private static int deleteRecord(String tableName, String updateCheck) {
		// The table name is inserted as it is; only the UPDATE_CHECK value is escaped.
		String sqlString = String.format("DELETE FROM %s WHERE UPDATE_CHECK='%s' ", tableName, escapeLiteral(updateCheck));
		return SqliteManager.execute(sqlString);
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 * @param value 原始值
	 * @return 转义后的值
	 */
	private static String escapeLiteral(String value) {
		// Doubles single quotes so the value can sit inside '...'. For example, O'Neil becomes
		// O''Neil. null is returned as null, which String.format prints as "null".
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 加载本地每张表的最大版本值
	 * @param tableVersions 本地每个表的最大版本集合
	 * @return 错误代码
	 */
	private static int loadTableVersions(HashMap<String, String> tableVersions) {
		// Maps every SYN_TABLE_INFO row to TABLE_NAME → TABLE_VERSION. A null cursor leaves the
		// map empty, and the method always returns 0.
		int result = 0;
		Cursor cursor = SqliteManager.query("SELECT TABLE_NAME, TABLE_VERSION FROM SYN_TABLE_INFO");
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				String tableName;
				String tableVersion;
				while (!cursor.isAfterLast()) {
					tableName = CursorUtil.getString(cursor, "TABLE_NAME");
					tableVersion = CursorUtil.getString(cursor, "TABLE_VERSION");
					tableVersions.put(tableName, tableVersion);
					cursor.moveToNext();
				}
			}
		}
		
		CursorUtil.closeCursor(cursor);
		return result;
	}

	/**
	 * 根据账本集合生成对应的json版
	 * @param accountIds 账本集合
	 * @return 所有账本的json
	 * @throws JSONException 
	 */
	private static JSONArray buildAccountIdJsonArray(List<String> accountIds)
			throws JSONException {
		// One {"ACCOUNTID": id} object per given ID, in list order; an empty list gives an empty
		// array.
		JSONArray accountIdsJson =new JSONArray();
		int count = accountIds.size();
		JSONObject jsonObject;
		for(int i =0; i<count; i++){
			jsonObject = new JSONObject();
			jsonObject.put("ACCOUNTID", accountIds.get(i));
			accountIdsJson.put(jsonObject);
		}
		return accountIdsJson;
	}

	/**
	 * 生成本地所有账本的json
	 * @return 所有账本的json
	 * @throws JSONException json生成错误
	 */
	private static JSONArray buildAccountIdJson() throws JSONException {
		// Lists every local account from DealQueries.loadAccounts; if loading fails the array is
		// empty rather than an error being raised.
		JSONArray accountIdsJson = new JSONArray();
		ArrayList<TAccountInfo> accounts = new ArrayList<TAccountInfo>();
		if (DealQueries.loadAccounts(accounts) == 0) {
			int count = accounts.size();
			JSONObject jsonObject;
			for (int i = 0; i < count; i++) {
				jsonObject = new JSONObject();
				jsonObject.put("ACCOUNTID", accounts.get(i).ACCOUNTID);
				accountIdsJson.put(jsonObject);
			}
		}
		return accountIdsJson;
	}

	/**
	 * 构造要现在的账本条件
	 * @param accountIds 要限定的账本集合
	 * @return 所有账本的json
	 * @throws JSONException json生成错误
	 */
	private static JSONArray buildAccountIdArray(List<String> accountIds)
			throws JSONException {
		// Starts with the local spec-602 accounts not in authStateX, then appends the given IDs.
		// An ID present in both is sent twice.
		JSONArray accountIdsJson =new JSONArray();
		String sqlString = String.format("SELECT ACCOUNTID FROM ACCOUNTINFO WHERE ACCOUNT_SPEC_ID=%d AND STATE!='%s'", 
				602, 
				CommonConstants.authStateX);
		Cursor cursor = SqliteManager.query(sqlString);
		try{
			// The cursor is closed in finally, so a JSONException while building still releases
			// it.
			CursorUtil.fillArray(cursor, accountIdsJson);
			int count = accountIds.size();
			JSONObject jsonObject;
			for(int i =0; i<count; i++){
				jsonObject = new JSONObject();
				jsonObject.put("ACCOUNTID", accountIds.get(i));
				accountIdsJson.put(jsonObject);
			}		
		}finally{
			CursorUtil.closeCursor(cursor);
		}
		return accountIdsJson;
	}

	/**
	 * 是否有Session值
	 * @return true or false
	 */
	public static boolean hasSession(){
		// True once loginOnline has stored a non-empty SID.
		return !MoneyFormat.isEmpty(AppGlobals.serverAddress);
	}
	
	/**
	 * 是否有登录用户
	 * @return true or false
	 */
	public static boolean hasUserId(){
		// Tests the book's owner, not the session, so it stays true offline after a login has
		// bound the book.
		return !MoneyFormat.isEmpty(AppGlobals.bookInfo.USER_ID);
	}

	/**
	 * 指定行是否已经存在
	 * @param tableName   要操作的表
	 * @param updateCheck 数据更新信息
	 * @return true or false
	 */
	private static boolean recordExists(String tableName, String updateCheck) {
		// Counts rows with the given UPDATE_CHECK; a null cursor counts as absent. applyRecord and
		// syncDownData use it to choose update or insert.
		boolean result = true;
		String columnName = "UPDATE_CHECK";
		String sqlString = String.format("SELECT %s FROM %s WHERE %s='%s'", 
				columnName, 
				tableName, 
				columnName, 
				escapeLiteral(updateCheck));
		Cursor cursor = SqliteManager.query(sqlString);
		if (cursor != null) {
			result = cursor.getCount() > 0;
			CursorUtil.closeCursor(cursor);
		} 
		else{
			result = false;
		}
		return result;
	}
	
	/**
	 * 合并服务器新增数据的操作
	 * @param optionsItem   要操作的表信息
	 * @param serverRecords 已经在服务器新增的记录
	 * @param colInfors     每列的更新信息
	 * @return 错误代码
	 * @throws ClassNotFoundException 未发现类
	 * @throws IllegalAccessException 类访问异常
	 * @throws InstantiationException 类实例化出错
	 * @throws JSONException JSON转换出错
	 */
	private static int applyServerRecords(OptionsItem optionsItem, JSONArray serverRecords, JSONArray colInfors)
			throws ClassNotFoundException, IllegalAccessException, InstantiationException, JSONException {
		// Same walk as applyConflicts, applied to rows the server added: "10X" entries delete the
		// local row, others upsert the matching record, and the col info is saved after each
		// success.
		int result = 0;

		String orgUpdateState, updateState, updateCheck, colVersion;
		JSONObject jsonObject;
		JSONObject record;
		for (int i = 0, j = colInfors.length(); i < j; i++) {
			jsonObject = colInfors.getJSONObject(i);
			orgUpdateState = jsonObject.getString("UPDATE_STATE");
			updateCheck = jsonObject.getString("UPDATE_CHECK");
			updateState = mapUpdateState(orgUpdateState);
			
			if(updateState.equals("10X")){
				result = deleteRecord(optionsItem.name, updateCheck);
			}else {
				record = findRecordByCheck(serverRecords, updateCheck);
				if(record != null){
					result = applyRecord(optionsItem, record);
				}
			}

			if(result == 0){
				colVersion = jsonObject.getString("COL_VERSION");
				result = TableColInfoDao.saveColInfo(optionsItem.name, updateCheck, updateState, colVersion);
			}
			
			if(result != 0){
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * 上传记录的状态到服务器
	 * @param updateState  记录的状态
	 * @return 状态标志
	 */
	private static String mapUpdateState(String updateState) {
		// Maps only two codes: "10U" → "10A" and "10D" → "10X". Every other value passes through
		// unchanged, and a null value throws.
		if(updateState.equals("10U")){
			updateState = "10A";
		}else if(updateState.equals("10D")){
			updateState = "10X";
		}
		return updateState;
	}

	/**
	 * 重置所有本地收支对象的状态
	 */
	public static void resetAccountStates() {
		// First, spec-602 accounts in authStateX for both STATE and BUSINESS_TYPE that have an
		// ACCOUNT_CONTACT row for the book's user go back to authStateA with an empty
		// BUSINESS_TYPE.
		StringBuilder sqlBuilder = new StringBuilder();

		String sql;
		sqlBuilder.append("UPDATE ACCOUNTINFO SET STATE='%1$s', BUSINESS_TYPE='' WHERE STATE='%2$s' ");
		sqlBuilder.append("AND ACCOUNT_SPEC_ID=%3$d AND BUSINESS_TYPE='%2$s' ");
		sqlBuilder.append(" AND EXISTS(SELECT 1 FROM ACCOUNT_CONTACT A WHERE ACCOUNTINFO.ACCOUNTID=ACCOUNTID AND CONTRACT_ID = '%4$s'); ");
		
		sql = String.format(sqlBuilder.toString(), 
				CommonConstants.authStateA, 
				CommonConstants.authStateX, 
				602, 
				AppGlobals.bookInfo.USER_ID);
		SqliteManager.execute(sql);
		
		sqlBuilder.delete(0, sqlBuilder.length());
		// Second, spec-602 accounts in authStateA with no such contact row are set to authStateX
		// in both columns. The two statements share the same positional arguments.
		sqlBuilder.append("UPDATE ACCOUNTINFO SET STATE='%2$s', BUSINESS_TYPE='%2$s' WHERE STATE='%1$s' ");
		sqlBuilder.append(" AND ACCOUNT_SPEC_ID=%3$d  ");
		sqlBuilder.append("  AND NOT EXISTS(SELECT 1 FROM ACCOUNT_CONTACT A WHERE ACCOUNTINFO.ACCOUNTID=ACCOUNTID AND CONTRACT_ID=%4$s );");
		
		sql = String.format(sqlBuilder.toString(),
				CommonConstants.authStateA, 
				CommonConstants.authStateX, 
				602, 
				AppGlobals.bookInfo.USER_ID);
		SqliteManager.execute(sql);

		
	}

	/**
	 * 判断表中是否有未提交到服务器的数据
	 * @param tableName     要判断的表名
	 * @param conditions    条件信息
	 * @return true or false
	 */
	private static boolean hasPendingRows(String tableName, String conditions){
		// Counts TABLE_COL_INFO rows for the table in "10U" or "10D", plus table rows with no
		// TABLE_COL_INFO entry that match conditions, and returns whether the sum is above zero.
		// For example, 2 + 3 = 5 gives true. conditions must be non-null.
		boolean result = true;
		
		String sql;
		StringBuilder sqlBuilder = new StringBuilder();
		sqlBuilder.append("select sum(x.cnt) as cnt from (");
		sqlBuilder.append("select count(*) as cnt from TABLE_COL_INFO ");
		sqlBuilder.append(" where table_name='%s' AND UPDATE_STATE IN('%s','%s') ");

		sqlBuilder.append(" union all ");
		
		sqlBuilder.append(" select count(*) as cnt from %s ");
		sqlBuilder.append(" where update_check not in(select update_check from table_col_info where table_name='%s') ");
		// conditions begins with " AND ", so it extends the NOT IN clause of the second count
		// only.
		if(!conditions.equals("")){
			sqlBuilder.append(conditions);
		}
		sqlBuilder.append(" ) as x ");

		sql = String.format(sqlBuilder.toString(), 
				tableName, 
				"10U", 
				"10D", 
				tableName, 
				tableName);
		Cursor cursor = SqliteManager.query(sql);
		// A null or empty cursor means no pending rows. The count for USEFUL_INFO is also written
		// to the debug log.
		if(cursor != null && cursor.getCount() > 0){
			cursor.moveToFirst();
			result = CursorUtil.getInt(cursor, "cnt") > 0;
			if (tableName.equals("USEFUL_INFO")) {
				AlertUtil.logDebug(CursorUtil.getInt(cursor, "cnt"));
			}
		}else{
			result = false;
		}
		CursorUtil.closeCursor(cursor);
		
		return result;
	}

	/**
	 * 是否有任意一个表需要强制同步
	 * @param optionsItems 所有要同步的表信息
	 * @return true or false
	 */
	private static boolean anyForceUpdate(ArrayList<OptionsItem> optionsItems) {
		// Returns on the first enabled item; an empty list gives false.
		boolean result = false;
		OptionsItem optionsItem;
		for(int i=0, j = optionsItems.size(); i<j; i++){
			optionsItem = optionsItems.get(i);
			result = optionsItem.enabled;
			if(result){
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * 同步单个记录的余额信息
	 * @param accountId 账本编号
	 * @return 错误代码
	 */
	private static int syncAccountBalance(String accountId){
		// Stores in BUSINESS_MONEY the server balance minus the local BALANCE. For example, a
		// server 150.00 and a local 120.00 give 30.000000 through %f. When the local account is
		// not found, nothing is written and 0 is returned.
		int result = 0;
		StringBuilder oMessage = new StringBuilder();
		result = MoneyApi.fetchAccount(accountId, oMessage);
		if(result == 0){
			try {
				JSONObject oJsonObject = new JSONObject(oMessage.toString());
				String sysMessage = oJsonObject.getString("RESULT");
				if(sysMessage.equals(ResultCode.SUCCESS.toString())){
					JSONArray oJsonArray = oJsonObject.getJSONArray("DATA");
					if(oJsonArray.length() > 0){
						oJsonObject = oJsonArray.getJSONObject(0);
						double fooMoney = MoneyFormat.parseMoney(oJsonObject.getString("BALANCE"));
						Cursor cursor = DealQueries.queryAccountCursor(accountId);
						if(cursor.getCount() > 0){
							cursor.moveToFirst();
							// Subtracts the stored local BALANCE, which syncTables refreshes just
							// before this call.
							fooMoney = fooMoney - CursorUtil.getDouble(cursor, "BALANCE");
							CursorUtil.closeCursor(cursor);
							String sql = String.format("UPDATE ACCOUNTINFO SET BUSINESS_MONEY=%f WHERE ACCOUNTID='%s' ", fooMoney, escapeLiteral(accountId));
							result = SqliteManager.execute(sql);
						}
					}
				}
				else{
					result = R.string.info_get_remote_failed;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = R.string.info_parse_error;
	        }
		}
		
		return result;
	}
	
	/**
	 * 设置显示的用户名
	 * @return 用户名
	 */
	public static String getDisplayName(){
    	// Prefers a non-empty real name. If the real name is an empty string, a non-empty nickname
    	// is used. Otherwise, including a null real name, the login user name is used.
    	String result = AppGlobals.userInfo.USER_NAME;
		if(AppGlobals.userInfo.USER_REAL_NAME != null){
    		if(!AppGlobals.userInfo.USER_REAL_NAME.equals("")){
    			result = AppGlobals.userInfo.USER_REAL_NAME;
    		}
    		else{
    			if(!AppGlobals.userInfo.USER_NICK_NAME.equals("")){
    				result = AppGlobals.userInfo.USER_NICK_NAME;
    			}
    		}
    	}
    	return result;
    }
	
	/**
	 * 下载远程数据，包括账本信息和梳理状态信息
	 * @param bookId 账本编号
	 * @return  错误代码
	 */
	private static int syncDownData(String bookId){
		// Downloads account records newer than the local ACCOUNTINFO version and upserts them by
		// UPDATE_CHECK. It then saves every returned TABLE_COL_INFO entry for any table, storing
		// its UPDATE_STATE as sent without mapUpdateState.
		int result = 0;//错误代码
		
		String tableVersion;//上次更新时间
		StringBuilder builder = new StringBuilder();

		tableVersion = SyncTableInfoDao.getTableVersion("ACCOUNTINFO");
		JSONObject tableRecords;
		result = MoneyApi.checkBookVersion(AppGlobals.userInfo.USER_ID, bookId, tableVersion, builder);
		
        try {
	        if(result == 0){
	            JSONObject jsonObject = new JSONObject(builder.toString());
	            String sysMessage = jsonObject.getString("RESULT");
		        if(sysMessage.equals(ResultCode.SUCCESS.toString())){
		        	tableRecords = jsonObject.getJSONObject("DATA");
		        	
		        	JSONArray recordArray = tableRecords.getJSONArray("ACCOUNTINFO");
		        	JSONObject foo;
		        	TAccountInfo tableinfo;
		        	for (int i = 0, j = recordArray.length(); i < j; i++) {
		        		foo = recordArray.getJSONObject(i);
		        		tableinfo = new TAccountInfo();
		        		tableinfo.LoadFormJson(foo);
		        		// The check is keyed on UPDATE_CHECK, so re-downloading the same account
		        		// updates it instead of adding a duplicate.
		        		if(recordExists("ACCOUNTINFO", tableinfo.UPDATE_CHECK)){
		        			AccountInfoStore.updateAccount(tableinfo);
		        		}else{
		        			AccountInfoStore.insertAccount(tableinfo);
		        		}
					}		        	
		        	
		        	recordArray = tableRecords.getJSONArray("TABLE_COL_INFO");
		        	String tableName, updateCheck, updateState, colVersion;
		        	for (int i = 0, j = recordArray.length(); i < j; i++) {
		        		foo = recordArray.getJSONObject(i);
		        		
		        		tableName = foo.getString("TABLE_NAME");
		        		updateCheck = foo.getString("UPDATE_CHECK");
		        		colVersion = foo.getString("COL_VERSION");
		        		updateState = foo.getString("UPDATE_STATE");
		        		// Errors from the DAO calls here are not checked; only JSON and other
		        		// exceptions change the result.
		        		TableColInfoDao.saveColInfo(tableName, updateCheck, updateState, colVersion);
					}
		        }else{
		        	result = R.string.info_not_upload_book;
		        }
	        }
        } catch (JSONException e) {
            e.printStackTrace();
            result = R.string.info_parse_error;
        } catch (Exception e) {
        	result = R.string.info_not_upload_book;
        }
		
		return result;
	}
	
	/**
	 * 判断是否存在账本信息
	 * @return true or false
	 */
	public static boolean hasLocalAccount(){
		// Takes the first row of the account query and copies its ID, name, currency, BALANCE
		// (into totalIncome) and BUSINESS_MONEY (into totalExpense) into AppGlobals. Returns
		// false, with the globals untouched, when there is no row.
		boolean result = false;
		
		Cursor cursor = DealQueries.queryAccountCursor("");
		if(cursor != null){
			try{
				if(cursor.getCount() > 0){
					cursor.moveToFirst();
					AppGlobals.userAccount = CursorUtil.getString(cursor, "ACCOUNTID");
					AppGlobals.accountName = CursorUtil.getString(cursor, "ACCOUNT_NAME");
					AppGlobals.moneyType = CursorUtil.getString(cursor, "MONEY_TYPE");
					AppGlobals.moneyTypeSign = CursorUtil.getString(cursor, "MONEY_TYPE_SIGN");
					AppGlobals.totalIncome = CursorUtil.getDouble(cursor, "BALANCE");
					AppGlobals.totalExpense = CursorUtil.getDouble(cursor, "BUSINESS_MONEY");

					result = true;
				}
			}finally{
				CursorUtil.closeCursor(cursor); 
			}
		}
		return result;
	}
	
	public static void loadPin(){
		// With no stored PIN, all three global PIN fields are set to empty strings, never to null.
		TLocalPin oLocalPin = PinDao.loadPin();
		if(oLocalPin == null){
			AppGlobals.localPin.PIN_STATE = "";
			AppGlobals.localPin.PIN = "";
			AppGlobals.localPin.HINT = "";
		} else{
			AppGlobals.localPin.PIN_STATE = oLocalPin.PIN_STATE;
			AppGlobals.localPin.PIN = oLocalPin.PIN;
			AppGlobals.localPin.HINT = oLocalPin.HINT;	
		}
	}

	/**
	 * 将当前账本标识为已同步
	 * @return 错误代码
	 */
	private static int markSynced(){
		// Uploads the current book. On success it marks the book synced, binds it to the logged-in
		// user and persists it, so syncTables calls this only once per book.
		StringBuilder builder = new StringBuilder();
		int result = MoneyApi.uploadBook(AppGlobals.bookInfo, "", builder);
		if(result == 0){
			try {
				JSONObject oJsonObject = new JSONObject(builder.toString());
				if(oJsonObject.getString("RESULT").equals(ResultCode.SUCCESS.toString())){
					AppGlobals.bookInfo.SYNED = "1";
					AppGlobals.bookInfo.USER_ID = AppGlobals.userInfo.USER_ID;
					SessionManager.getInstance();
					SessionManager.updateBookInfo(AppGlobals.bookInfo);
				}else{
					result = R.string.reg_user_book_error;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = R.string.info_parse_error;
			}
		}
		return result;
	}
	
}
