/*
 * Sets up the session around the book and user held in AppGlobals: it opens the configuration and
 * main databases, creates or reopens a book, and reads and writes user and book records. The
 * book's details live in a single MONEY_DICT row with TABLE_NAME SYS and COL_NAME SYN_INFO.
 * loadBookInfo reads that row into AppGlobals.bookInfo and updateBookInfo writes it back, while
 * users are kept in the configuration database's USERINFO table. Int results are 0 on success and
 * otherwise a string resource id, and SQL is built as text from values whose single quotes are
 * doubled first.
 */
package com.nd.android.money.data;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.db.CfgDatabase;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TBookInfo;
import com.nd.android.money.entity.TUserInfo;

import java.util.UUID;

public final class SessionManager {
    private static SessionManager instance=null;

    public static int initDatabase(Context context) {
        // Opens the configuration database first; its first nonzero code is returned and the main
        // file is left unopened.
        int rVal = CfgDatabase.initDatabase(context);
        if (rVal != 0) {
            return rVal;
        }
        return SqliteManager.open2(context, "moneydb.ndm");
    }


    /**
     * Starts a fresh book in the database file dbName: createBook deletes the current database,
     * and the empty book id and name give a fresh random UUID, a cleared server address and a
     * timestamped default name, so the book record is always rewritten.
     */
    public static int openNewBook(Context context, String dbName) {
        return createBook(context, dbName, "", "");
    }


    public static int createBook(Context context, String dbName, String bookId, String bookName) {
        // The current database is deleted before dbName is opened, so the book starts empty; if
        // deletion fails, the getfile_fail resource id is returned.
        if (!SqliteManager.deleteDatabase()) {
            return R.string.getfile_fail;
        }
        int rVal = SqliteManager.open2(context, dbName);
        if (rVal != 0) {
            return rVal;
        }

        // Its boolean result is ignored: without a SYN_INFO row, bookInfo keeps whatever values it
        // already held.
        loadBookInfo(AppGlobals.bookInfo);

        // An empty id means a new local book: it gets a random UUID and the server address is
        // cleared. A given id marks the book as synced ("1"), and in the empty-id case SYNED keeps
        // its loaded value.
        if (bookId.equals("")) {
            bookId = UUID.randomUUID().toString();
            AppGlobals.serverAddress = "";
        }
        else {
            AppGlobals.bookInfo.SYNED = "1";
        }

        if (bookName.equals("")) {
            bookName = "ANDROID" + DateUtils.formatNow("yyyy.MM.dd hh:mm:ss");
        }

        AppGlobals.bookInfo.BOOK_ID = bookId;
        // The names are stored raw here; updateBookInfo escapes BOOK_NAME and USER_NAME.
        AppGlobals.bookInfo.BOOK_NAME=bookName;
        // The book is owned by whoever is in AppGlobals.userInfo at this moment.
        AppGlobals.bookInfo.USER_ID = AppGlobals.userInfo.USER_ID;
        AppGlobals.bookInfo.USER_NAME=AppGlobals.userInfo.USER_NAME;
        SyncManager.loadPin();

        rVal = updateBookInfo(AppGlobals.bookInfo);

        return rVal;
    }


    public static int updateBookInfo(TBookInfo bookInfo) {

        // This is an UPDATE, not an insert, so if the SYS/SYN_INFO row is absent no row changes
        // and nothing is stored.
        String sql = "UPDATE MONEY_DICT SET "
                + String.format("VAL1_DESC  ='%s',", escapeLiteral(bookInfo.BOOK_ID))
                + String.format("VAL2       ='%s',", escapeLiteral(bookInfo.USER_ID))
                + String.format("VAL3       ='%s',", MoneyFormat.escapeSingleQuotes(bookInfo.USER_NAME))
                + String.format("VAL4       ='%s',", MoneyFormat.escapeSingleQuotes(bookInfo.BOOK_NAME))
                + String.format("COMMON_TYPE='%s' ", escapeLiteral(bookInfo.SYNED))
                + String.format(" WHERE TABLE_NAME='%s' AND COL_NAME='%s'  ", "SYS", "SYN_INFO");
        return SqliteManager.execute(sql);
    }


    public static int loadUser(TUserInfo userInfo) {
        // Empty id and name select the user with the latest LAST_LOGIN_DT.
        return queryUser("", "", userInfo);
    }


    private static int queryUser(String userId, String userName, TUserInfo userInfo) {
        int rVal = 0;
        Cursor c1 = null;
        try {
            if (userInfo == null) {
                userInfo = new TUserInfo();
            } else {
                // Resetting first means a query that finds no row leaves userInfo in its Init
                // state, not holding the previous user.
                userInfo.Init();
            }

            StringBuilder s = new StringBuilder();
            s.append("SELECT USER_ID,USER_NAME,USER_PASS,LOGIN_TYPE,ISSAVEACCOUNT as IS_SAVE_PASS,AUTH_TIME FROM USERINFO ");

            if (userId.equals("") && userName.equals("")) {
                s.append(" ORDER BY LAST_LOGIN_DT DESC LIMIT 1 ");
            } else if (!userId.equals("")) {
                // A numeric id is written unquoted, so it compares as a number, not as text.
                s.append(String.format(" WHERE USER_ID=%s ", numberOrTextLiteral(userId)));
            } else if (!userName.equals("")) {
                s.append(String.format(" WHERE USER_NAME='%s' ", escapeLiteral(userName)));
            }

            c1 = CfgDatabase.query(s.toString());

            if (c1 != null && c1.getCount() > 0) {
                c1.moveToFirst();
                userInfo.LoadFormCursor(c1);
            }
            CursorUtil.close(c1);
        } catch (Exception e) {
            rVal = R.string.get_local_user_info_error;
        }
        return rVal;
    }
    private SessionManager(){
        
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            // Created lazily on the first call and reused by every later call.
            instance = new SessionManager();
        }
        return instance;
    }

    public static int openCurrentBook() {
        loadBookInfo(AppGlobals.bookInfo);
        Log.d("debug","open book:id="+AppGlobals.bookInfo.BOOK_ID+",bookname="+AppGlobals.bookInfo.BOOK_NAME);
        // A book with no id becomes the fixed default mobile book, owned by the current user, and
        // is saved back at once.
        if (AppGlobals.bookInfo.BOOK_ID == null || AppGlobals.bookInfo.BOOK_ID.equals("")) {
            AppGlobals.bookInfo.BOOK_ID = "_MOBILE_BOOK";
            AppGlobals.bookInfo.BOOK_NAME = "手机帐薄";
            AppGlobals.bookInfo.USER_ID = AppGlobals.userInfo.USER_ID;
            AppGlobals.bookInfo.USER_NAME = AppGlobals.userInfo.USER_NAME;
            updateBookInfo(AppGlobals.bookInfo);
        }
        // When the book names an owner but no user is loaded, the owner is looked up by id. If
        // none is found, the owner's id and name are copied from the book record.
        if (!AppGlobals.bookInfo.USER_ID.equals("") && AppGlobals.userInfo.USER_ID.equals("")) {
            queryUser(AppGlobals.bookInfo.USER_ID, "", AppGlobals.userInfo);
            if (AppGlobals.userInfo.USER_ID.equals("")) {
                AppGlobals.userInfo.USER_ID = AppGlobals.bookInfo.USER_ID;
                AppGlobals.userInfo.USER_NAME = AppGlobals.bookInfo.USER_NAME;
            }
        }
        SyncManager.loadPin();
        // Always reports success, whatever the lookups or updateBookInfo returned.
        return 0;
    }

    public static int saveUser(TUserInfo userInfo) {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key before inserting, so
        // CREATE_DT is also reset to the current local time. IS_SAVE_PASS is stored as the text
        // "true" or "false".
        String sql = "INSERT OR REPLACE INTO USERINFO(USER_ID, USER_NAME, USER_PASS,  CREATE_DT, LAST_LOGIN_DT, LOGIN_TYPE, ISSAVEACCOUNT, AUTH_TIME)VALUES("
                + String.format(" %s ,", numberOrTextLiteral(userInfo.USER_ID))
                + String.format("'%s',", MoneyFormat.escapeSingleQuotes(userInfo.USER_NAME))
                + String.format("'%s',", MoneyFormat.escapeSingleQuotes(userInfo.USER_PASS))
                + String.format(" %s ,", "datetime(CURRENT_TIMESTAMP,'localtime')")
                + String.format(" %s ,", "datetime(CURRENT_TIMESTAMP,'localtime')")
                + String.format("'%s',", escapeLiteral(userInfo.LOGIN_TYPE))
                + String.format("'%s',", Boolean.toString(userInfo.IS_SAVE_PASS))
                + String.format("'%s' ", escapeLiteral(userInfo.AUTH_TIME))
                + ")";
        return CfgDatabase.execute(sql);
    }

    private static String escapeLiteral(Object value) {
        // Doubles each single quote so the value fits inside a '...' literal; a null becomes the
        // text "null".
        return String.valueOf(value).replace("'", "''");
    }

    private static String numberOrTextLiteral(String value) {
        // For example, "42" and "-7" pass through as they are, while "a'b" becomes 'a''b' and null
        // becomes 'null'.
        if (value != null && value.matches("-?\\d+")) {
            return value;
        }
        return "'" + escapeLiteral(value) + "'";
    }

    private static boolean loadBookInfo(TBookInfo bookInfo) {
        boolean rVal = true;
        Cursor c1 = SqliteManager.query("SELECT VAL1_DESC AS BOOK_ID, VAL2 AS USER_ID, VAL3 AS USER_NAME, VAL4 AS BOOK_NAME,  COMMON_TYPE AS SYNED, UPDATE_CHECK FROM MONEY_DICT "
                + String.format(" WHERE TABLE_NAME='%s' AND COL_NAME='%s' ", "SYS", "SYN_INFO"));
        if (c1 != null && c1.getCount() > 0) {
            // Reset and load happen only when a row exists; otherwise bookInfo is not touched and
            // false is returned.
            bookInfo.Init();
            c1.moveToFirst();
            bookInfo.LoadFormCursor(c1);
        } else {
            rVal = false;
        }
        CursorUtil.close(c1);
        
        return rVal;
    }
}
