/*
 * Loads icons for recommended software and reads the recommendation table. loadDrawable answers
 * from a shared cache of soft references keyed by soft id; on a miss it starts an IconLoadThread,
 * which calls loadIcon, fills the cache and notifies an IconHandler that invokes the caller's
 * callback. loadIcon downloads an icon into the app's Icon directory when the file is missing or
 * flagged for update, then decodes it from disk. queryRecommends maps each table row into a
 * SoftInfo by column position, and isPackageInstalled asks the package manager.
 */
package com.nd.rj.common.recommend;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nd.rj.common.db.DbOperations;
import com.nd.rj.common.recommend.dao.SoftDao;
import com.nd.rj.common.recommend.dao.VersionDao;
import com.nd.rj.common.recommend.db.RecommendDbHelper;
import com.nd.rj.common.recommend.model.SoftInfo;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 推荐图标管理类，用于图标的加载、获取
 *
 */
public final class RecommendManager {
    private DbOperations   database;
    
    /**
     * Shared by all instances and rewritten by every loadIcon call; loader threads run at once, so
     * loadIcon rewrites and reads it while holding its lock.
     */
    private static StringBuffer              iconDirPath = new StringBuffer();  // 推荐Icon路径
    /**
     * Values are SoftReferences that the garbage collector may clear under memory pressure; a
     * cleared or null entry simply leads to a reload.
     */
    Map                    drawableCache = Collections.synchronizedMap(new HashMap());                // 图标缓存,防止重复加载
    
    /**
     * 图标管理类初始化<br>
     * 例如：<br>
     * RecommendManager recommendManager = new RecommendManager(this);
     */
    public RecommendManager(Context context) {
        database = RecommendDbHelper.getInstance();
        // Called once during construction; the returned version is not used.
        database.getVersion(context);
    }
    
    /**
     * 加载ICON图标
     * 
     * @param context
     * @param url      图标路径地址
     * @param item     软件信息
     * @return 图标
     */
    public static Drawable loadIcon(Context context, String url, SoftInfo item) {
        // 取httpURL & UrlFilename
        String result = new StringBuilder(String.valueOf(VersionDao.getInstance().loadVersion().baseHost)).append(url).toString();
        // The icon file name is the text after the last "/", e.g. "/img/a/123.png" gives
        // "123.png"; a url without "/" is used whole. The download URL is the stored base host
        // followed by url.
        String filename = url.substring(url.lastIndexOf("/") + 1,url.length());
        String tmpFilename;
        // ensureIconDir empties the buffer and refills it, so the path is read inside the same
        // lock as the rewrite.
        synchronized (iconDirPath) {
            // 初始icon路径
            RecommendUtils.ensureIconDir(context, iconDirPath);
            // 取存储图片文件的完整路径PicFilename
            tmpFilename = iconDirPath + "/" + filename;
        }
        // 判断文件是否存储，直接从本文件中获取
        if(RecommendUtils.fileExists(tmpFilename)){
            // 当是Icon更新的情况下，则判断当前软件是否为新版图标
            if(item.getIcoPathFlag() != 0){
                // 文件从服务器下载保持
                File file = new File(tmpFilename.toString());
                // An existing file with a nonzero icon flag is downloaded again. The flag is reset
                // and saved only on success; a failed download deletes the old file, so the next
                // call takes the missing-file branch with the flag still set.
                if(RecommendUtils.downloadToFile(new StringBuffer(), result, file)){
                	item.setIcoPathFlag(0);
                	SoftDao.getInstance().saveSoft(item);
                }                    
            }            
        }
        else{
            // For a missing file the download result is ignored; if it failed, createFromPath
            // finds nothing to decode and returns null.
            File file = new File(tmpFilename.toString());
            RecommendUtils.downloadToFile(new StringBuffer(), result, file);
        }
        // 返回文件资源目录         
        return BitmapDrawable.createFromPath(tmpFilename);        
    }    
    
    /**
     * 加载ICON图标<br>
     * 例如：<br>
     * RecommendManager recommendManager = new RecommendManager(this);<br>
     * Drawable drawable = recommendManager.loadDrawable(aContext,aRecommendSoftInfo,aCallBack);
     * 
     * @param context 上下文
     * @param item  当前软件信息
     * @param callback  回调
     * 
     * @return 已缓存的图标，未缓存时返回null并在后台加载
     */
    public final Drawable loadDrawable(Context context, SoftInfo item, DrawableCallback callback){
        // A cache hit requires both the key and a live, non-null referent; anything else falls
        // through to a background reload.
        if (drawableCache.containsKey(item.getSoftId())) {
            SoftReference softRef = (SoftReference) drawableCache.get(item.getSoftId());
            Drawable softDrawable = (Drawable) softRef.get();
            if (softDrawable != null) {
                return softDrawable;
            }
        }

        // Each uncached call starts its own thread, even for an item that is already loading, and
        // returns null at once. The Handler is bound to the calling thread's Looper, so the
        // callback runs on this thread.
        Handler handler = new IconHandler(this, callback, item);
        new IconLoadThread(this, context, item, handler).start();
        return null;
    }   
    

    /**
     * 查询系统推荐软件列表
     * 
     * @param typeName 按照软件类型查询 空：则为全部记录
     * @return 推荐系统列表信息
     */
    public final ArrayList queryRecommends(String typeName){
        // Rows with nOptFlag 2 are excluded, and rows are sorted by nSoftSort descending. A null
        // or empty typeName returns every type; otherwise single quotes are doubled, e.g. O'Neil
        // becomes 'O''Neil'.
        StringBuffer sqlCmd = new StringBuffer();
        sqlCmd.append("select * from software_recommend where ");
        sqlCmd.append(" nOptFlag != 2 ");
        // 增加按照分类加载数据
        if(typeName != null && !"".equals(typeName)){
        	sqlCmd.append(" and sTypeName = " );
        	sqlCmd.append("'" + typeName.replace("'", "''") + "'");
        }
        sqlCmd.append(" order by nSoftSort desc");
        
        Cursor cursor = null;
        ArrayList aList = new ArrayList();
        try {
            cursor = database.query(sqlCmd.toString());
            // A null cursor or zero rows gives an empty list, never null.
            if (cursor != null && cursor.getCount() > 0) {
                //添加到数组中
                while (cursor.moveToNext()) {
                    // 取记录
                    SoftInfo recommend = new SoftInfo();
                    // The 27 columns are read by position from select *, so this order must match
                    // the column order of software_recommend exactly.
                    int columnIndex = 0;
                    recommend.setSoftId(cursor.getInt(columnIndex++));
                    recommend.setAppVersion(cursor.getInt(columnIndex++));
                    recommend.setAppId(cursor.getInt(columnIndex++));
                    recommend.setAppName(cursor.getString(columnIndex++));
                    recommend.setSoftVersion(cursor.getInt(columnIndex++));
                    recommend.setTypeName(cursor.getString(columnIndex++));
                    recommend.setTypeSort(cursor.getInt(columnIndex++));
                    recommend.setSoftIdVersion(cursor.getInt(columnIndex++));
                    recommend.setSoftSort(cursor.getInt(columnIndex++));
                    recommend.setOptFlag(cursor.getInt(columnIndex++));
                    recommend.setPreviewPathFlag(cursor.getInt(columnIndex++));
                    recommend.setPreviewPathFlagTime(cursor.getInt(columnIndex++));
                    recommend.setIcoPathFlag(cursor.getInt(columnIndex++));
                    recommend.setIcoPathFlagTime(cursor.getInt(columnIndex++));
                    recommend.setShelves(cursor.getString(columnIndex++));
                    recommend.setSoftInfoId(cursor.getInt(columnIndex++));
                    recommend.setSoftVersionName(cursor.getString(columnIndex++));
                    recommend.setSoftName(cursor.getString(columnIndex++));
                    recommend.setCompany(cursor.getString(columnIndex++));
                    recommend.setPreviewPath(cursor.getString(columnIndex++));
                    recommend.setPackageName(cursor.getString(columnIndex++));
                    recommend.setIcoPath(cursor.getString(columnIndex++));
                    recommend.setDescribe(cursor.getString(columnIndex++));
                    recommend.setLicense(cursor.getString(columnIndex++));
                    recommend.setSoftUrl(cursor.getString(columnIndex++));
                    recommend.setRating(cursor.getFloat(columnIndex++));
                    recommend.setSoftInfoVersion(cursor.getInt(columnIndex++));
                    aList.add(recommend);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null)
                 cursor.close();
        }
        return aList;
    }   

    /**
     * 检测是否安装了某个指定包名的软件
     *  
     * @param packageName 软件包名
     * @return 如果安装返回true,反之false
     */
    @SuppressWarnings("deprecation")
	public static boolean isPackageInstalled(Context context, String packageName){
        // The uninstalled-packages flag also matches packages removed while keeping their data, so
        // such packages count as installed.
        boolean bRet = true;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            bRet = false;
        }
        
        return bRet;
    }
}
