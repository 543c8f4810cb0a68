/*
 * Fetches recommendation data from the server and stores it in the local database.
 * updateDataFromServer sends the app version as a POST through requestVersion and sendRequest.
 * When that returns 0, it parses the reply, replaces the version row through VersionDao and saves
 * each software entry through SoftDao, with the writes wrapped in beginTransaction and
 * endTransaction on the shared database object. baseUrl is static, so one value is used by every
 * instance.
 */
package com.nd.rj.common.recommend.sync;

import android.content.Context;
import android.util.Log;

import com.nd.resources.ResultCodes;
import com.nd.rj.common.db.DbOperations;
import com.nd.rj.common.http.HttpRequest;
import com.nd.rj.common.http.HttpSender;
import com.nd.rj.common.recommend.RecommendUtils;
import com.nd.rj.common.recommend.dao.SoftDao;
import com.nd.rj.common.recommend.dao.VersionDao;
import com.nd.rj.common.recommend.db.RecommendDbHelper;
import com.nd.rj.common.recommend.model.SoftInfo;
import com.nd.rj.common.recommend.model.VersionInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SyncManager {

    private HttpSender http = null;

    private DbOperations store = null;

    /** Where the recommendation server is; a test points it at this machine. */
    public static String baseUrl = "http://api.recommend.example/";

    public SyncManager(Context context) {
        this.http = HttpRequest.getInstance(context);
        this.store = RecommendDbHelper.getInstance();
    }

    /**
     * Returns 0 for HTTP 200 and the raw response code for any other status. It returns
     * REQUEST_FAILED when the method is not "post" or the call throws. The reply text goes into
     * builder, and for a code other than 200 the builder is passed to RecommendUtils.parseMessage.
     */
    private int sendRequest(JSONObject body, String url, String method, StringBuilder builder) {
        int responseCode = ResultCodes.REQUEST_FAILED;

        try {
            // Only "post" sends anything; any other method leaves responseCode at REQUEST_FAILED.
            if (method.equals("post")) {
                responseCode = this.http.post(baseUrl + url, body, builder);
            }

            if (responseCode != 200) {
                RecommendUtils.parseMessage(builder);
            } else {
                responseCode = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            responseCode = ResultCodes.REQUEST_FAILED;
        }
        return responseCode;
    }

    /**
     * Builds the request body from the given appVersion and fixed values for the other keys.
     * Returns sendRequest's code, or REQUEST_FAILED if building the JSON throws.
     */
    private int requestVersion(int appVersion, StringBuilder builder) {
        int responseCode = ResultCodes.REQUEST_FAILED;

        try {
            JSONObject root = new JSONObject();

            root.put("nAppId", 2001);

            root.put("nAppVersoin", appVersion);

            root.put("nSoftVersoin", 1);

            root.put("nBreakFlag", 0);

            responseCode = sendRequest(root, "uploadversoin", "post", builder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseCode;
    }

    /**
     * 从服务器获取推荐数据并保存到本地数据库
     */
    public final int updateDataFromServer(int appVersion) {

        StringBuilder response = new StringBuilder();

        // A status of 0 means HTTP 200, and response then holds the reply body.
        int statusCode = requestVersion(appVersion, response);

        if (statusCode == 0) {
            try {
                // 获取json数据
                JSONObject json = new JSONObject(response.toString());

                VersionInfo vInfo = new VersionInfo();
                vInfo.appVersion = json.getInt("nAppVersoin");
                // nBaseHost is read as a string even though its key has an n prefix.
                vInfo.baseHost = json.getString("nBaseHost");

                this.store.beginTransaction();

                // 1.保存版本
                VersionDao.getInstance().clearVersion();
                // The table is cleared first because this REPLACE has no key to match, so without
                // the clear, rows would pile up and loadVersion, which reads the first row, could
                // keep returning an older one.
                VersionDao.getInstance().saveVersion(vInfo);

                // 2.获取服务器组件信息数组
                JSONArray jsonArray = json.getJSONArray("arrSoftInfo");

                // Entries are saved one by one, and SoftDao's REPLACE overwrites any stored entry
                // with the same nSoftId.
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject myobject = jsonArray.getJSONObject(j);
                    SoftInfo info = new SoftInfo();

                    info.parseFromJson(myobject);

                    SoftDao.getInstance().saveSoft(info);
                }

                // 成功返回
                return statusCode;
            } catch (Exception e) {
                store.endTransaction(-1);

                Log.e(" updateDataFromSvr(int nAppVersoin) ", "从服务器上同步数据失败。");
                e.printStackTrace();
                // Any exception from parsing or saving ends up here, and the method then returns
                // REQUEST_FAILED.
                statusCode = ResultCodes.REQUEST_FAILED;
                // Exception失败的情况
            } finally {
                // The finally block runs both when the try block returns and after the catch
                // block.
                store.endTransaction(0);
                // 从服务器上同步数据结束
            }
        }
        // else 失败的情况

        return statusCode;
    }
}
