/*
 * Static helpers for syncing, plus some general utilities. The public sync entry points all go
 * through sync, which may ask the user to confirm first, and then through syncWithLoginCheck. That
 * method opens Login when there is no session, stops if the network check fails, and otherwise
 * either starts a SyncTask to check permission or runs the SyncDialog directly. The remaining
 * methods cover string lookup, the backup path, file copying, network prompts, and reading and
 * comparing versions.
 */
package com.nd.android.money.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.Login;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 同步通用方法
 */
public final class SyncHelper {

	/**
	 * 执行同步
	 * 
	 * @param selectedRecords
	 *            - 选中记录
	 * @param direction
	 *            - 同步方向
	 */
	static void runSync(BaseActivity activity, ArrayList selectedRecords,
			SyncDirection direction) {
		// 创建并启动同步任务
		SyncDialog dialog = new SyncDialog(activity);
		dialog.setDirection(direction);
		dialog.setRecords(selectedRecords);

		dialog.start();
	}

	/**
	 * 带登录判断的同步
	 * 
	 * @param selectedRecords
	 *            - 选中的记录
	 * @param direction
	 *            - 同步方向
	 */
	static void syncWithLoginCheck(BaseActivity activity,
			ArrayList selectedRecords, SyncDirection direction) {
		// With no session, no sync runs: Login is opened for result with request code 1009, and
		// the USERNAME extra is added only when a user ID is already stored. When offline,
		// isNetworkAvailable has already shown the network dialog, so nothing more happens here.
		if (!SyncManager.hasSession()) {
			// 需要登录
			Intent i = new Intent(activity, Login.class);

			if (SyncManager.hasUserId())
				i.putExtra("USERNAME", AppGlobals.userInfo.USER_NAME);

			activity.startActivityForResult(i, 1009);
		} else {
			// 判断是否有网络
			if (isNetworkAvailable(activity)) {
				// 检测认证状态
				Boolean needValidate = true;

				// Validation is skipped only when AUTH_STATE is exactly "10A". An empty or
				// different state keeps needValidate true.
				if (!MoneyFormat.isEmpty(AppGlobals.userInfo.AUTH_STATE)
						&& AppGlobals.userInfo.AUTH_STATE
								.equals("10A"))
					needValidate = false;

				// Downloads never run the check. Uploads and two-way syncs that need validation
				// start a SyncTask, which calls runSync only if the server reports that syncing is
				// allowed.
				if (needValidate && direction != SyncDirection.down) {
					// 先检测是否允许同步
					SyncTask task = new SyncTask(activity, activity,
							selectedRecords, direction);

					task.start();
				} else {
					// 执行同步
					runSync(activity, selectedRecords, direction);
				}
			}
		}
	}

	/**
	 * 同步
	 * 
	 * @param selectedRecords
	 *            - 选中记录
	 * @param needconfirm
	 *            - 是否需要确认对话框
	 * @param direction
	 *            - 同步方向
	 */
	private static void sync(BaseActivity activity,
			ArrayList selectedRecords, boolean needconfirm,
			SyncDirection direction) {
		// The dialog appears only when confirmation is requested and the current book's SYNED flag
		// is not "1". Confirming runs syncWithLoginCheck through SyncConfirmListener; cancelling
		// does nothing.
		if (needconfirm && !"1".equals(AppGlobals.bookInfo.SYNED)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.synch_tip_title)
					.setMessage(R.string.synch_tip_content).setPositiveButton(
							R.string.ok,
							new SyncConfirmListener(activity, selectedRecords,
									direction)).setNegativeButton(
							R.string.cancel, new NoOpClickListener())
					.show();
		} else {
			// 带登录判断的同步
			syncWithLoginCheck(activity, selectedRecords, direction);
		}
	}

	/**
	 * 同步账目
	 */
	public static void syncAccount(BaseActivity activity) {
		// 记录Flurry同步事件
		com.flurry.android.FlurryAgent.onEvent("账户同步");

		// 执行同步
		sync(activity, new ArrayList(), false,
				SyncDirection.upanddown);
	}

	/**
	 * 下载记录
	 * 
	 * @param grecords
	 *            - 选中的记录
	 */
	public static void downloadAccount(BaseActivity activity,
			ArrayList grecords) {
		// The records are passed on as given. A non-empty list is logged as a group download, and
		// a null or empty list as an account download.
		sync(activity, grecords, false, SyncDirection.down);

		// 记录Flurry下载事件
		if (grecords != null && grecords.size() > 0) {
			com.flurry.android.FlurryAgent.onEvent("圈子下载");
		} else {
			com.flurry.android.FlurryAgent.onEvent("账户下载");
		}
	}

	/**
	 * 需确认的账户同步
	 */
	public static void syncAccountQuiet(BaseActivity activity) {
		// This is the only entry point that asks for confirmation; the others pass false.
		sync(activity, new ArrayList(), true,
				SyncDirection.upanddown);

		// 记录Flurry同步事件
		com.flurry.android.FlurryAgent.onEvent("账户同步");
	}

	/**
	 * 上传账目
	 */
	public static void uploadAccount(BaseActivity activity) {
		sync(activity, new ArrayList(), false,
				SyncDirection.up);

		// 记录Flurry同步事件
		com.flurry.android.FlurryAgent.onEvent("账户同步");
	}

	/**
	 * 从资源表中获得文本
	 */
	public static String getStringById(int resId) {
		String result = null;

		// Returns null if the lookup throws, for example for an unknown resource ID or a null
		// SqliteManager.appContext.
		try {
			Resources rs = SqliteManager.appContext.getResources();

			result = rs.getString(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 获取备份目录
	 * 
	 * @return 备份目录，无外部存储时为null
	 */
	public static String getBackupDir() {
		String backupDir = null;

		String externalStorageState = Environment.getExternalStorageState();

		// Without mounted external storage, backupDir stays null, the block below is skipped, and
		// null is returned.
		if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
			File external = Environment.getExternalStorageDirectory();
			backupDir = external.toString();
			backupDir += "/";
		}

		if (TextUtils.isEmpty(backupDir) == false) {
			backupDir += ".91Money/backup/";
			String bookId = AppGlobals.bookInfo.BOOK_ID;
			// An empty BOOK_ID falls back to the folder name "gesture". Example: storage root R
			// and book id 5 give R/.91Money/backup/5/.
			if (TextUtils.isEmpty(bookId)) {
				bookId = "gesture";
			}

			backupDir += bookId + "/";
		}

		return backupDir;
	}

	/**
	 * 复制文件
	 * 
	 * @param src
	 *            - 源文件
	 * @param dst
	 *            - 目标文件
	 * @return 成功返回0，失败返回错误提示资源ID
	 */
	public static int copyFile(File src, File dst) {
		int nResult = 0;

		// 判断源文件是否存在并且可读
		if (src.canRead() && src.isFile() && src.exists()) {
			// 目标文件路径
			String strDstDir = dst.getParent();

			// A destination with no parent path skips directory creation. A missing parent that
			// mkdirs cannot create returns make_dir_fail before the copy.
			if (!TextUtils.isEmpty(strDstDir)) {
				File dstParent = new File(strDstDir);

				// 如果目标文件不存在父目录创建父目录
				if (!dstParent.exists() && !dstParent.mkdirs()) {
					nResult = R.string.make_dir_fail;
					return nResult;
				}
			}

			// 如果目标文件不存在创建目标文件
			if (!dst.exists()) {
				try {
					dst.createNewFile();
				} catch (IOException ex) {
					nResult = R.string.make_bakeup_fail;
					return nResult;
				}
			}

			// Copies in 1 KB chunks, writing only the nRead bytes of each read so the last partial
			// chunk is not padded. Any exception while opening, reading or writing returns
			// bakup_fail.
			try {
				// 复制文件
				FileInputStream inStream = new FileInputStream(src);
				FileOutputStream outStream = new FileOutputStream(dst);

				byte[] bBuffer = new byte[1024];
				int nRead;

				while ((nRead = inStream.read(bBuffer)) != -1) {
					outStream.write(bBuffer, 0, nRead);
				}

				inStream.close();
				outStream.close();
			} catch (Exception e) {
				nResult = R.string.bakup_fail;
			}
		} else {
			nResult = R.string.bakup_read_fail;
		}

		return nResult;
	}

	/**
	 * 提示用户进行网络设置
	 */
	public static void showNetworkError(Context context) {
		// The dialog has two buttons: one opens network settings through NetworkSettingsListener,
		// the other cancels.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);

		dialog.setTitle(R.string.setting_network).setMessage(
				R.string.please_enable_network);
		dialog.setPositiveButton(R.string.setting_network,
				new NetworkSettingsListener(context)).setNeutralButton(
				R.string.cancel, new CancelClickListener()).create();

		dialog.show();
	}

	/**
	 * 检查网络，如果失败提示用户
	 * 
	 * @return 有网络返回 true；反之 false
	 */
	public static Boolean isNetworkAvailable(Context context) {
		// Online means an active network that is available and in state CONNECTED; a null active
		// network counts as offline. When offline, this method shows the error dialog itself.
		Boolean isOnline = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();

		if ((ni != null) && (ni.isAvailable())) {
			isOnline = ni.getState() == NetworkInfo.State.CONNECTED;
		}

		if (!isOnline) {
			showNetworkError(context);
		}

		return isOnline;
	}

	/**
	 * 获取版本名称
	 * 
	 * @return 版本名称，获取失败时为空字符串
	 */
	public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		String version = "";

		try {
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);

			version = pinfo.versionName;

			// A null or empty versionName gives "", and so does a lookup failure, because version
			// starts as "".
			if (version == null || version.length() <= 0) {
				return "";
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * 比较两个版本号：按点分段，各段作为数字比较，所以"1.10"比"1.9"新
	 * 
	 * @return 大于0时a较新，等于0时相同，小于0时b较新
	 */
	public static int compareVersions(String a, String b) {
		// Segments are compared in pairs, and a missing segment counts as "0", so "1.2" equals
		// "1.2.0". Numeric segments compare as longs, so "1.10" against "1.9" is positive because
		// 10 > 9. If either segment is not a number, both compare as strings. Only the sign of the
		// result matters, since string comparison can return values other than -1 and 1.
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String x = i < pa.length ? pa[i].trim() : "0";
			String y = i < pb.length ? pb[i].trim() : "0";
			int c;
			try {
				c = Long.valueOf(x).compareTo(Long.valueOf(y));
			} catch (NumberFormatException e) {
				c = x.compareTo(y);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	/**
	 * 设置空列表时显示的文本提示
	 * 
	 * @param listView
	 *            要设置空视图的列表
	 * @param strResId
	 *            提示文本资源ID
	 */
	public static void setEmptyText(Context context, ListView listView,
			int strResId) {
		// The hint is added to the list's parent, which must be a ViewGroup, and starts as GONE.
		// ListView itself shows it while the adapter is empty.
		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		tv.setGravity(Gravity.CENTER);
		tv.setText(strResId);
		tv.setVisibility(View.GONE);

		((ViewGroup) listView.getParent()).addView(tv);

		listView.setEmptyView(tv);
	}
}
