/*
 * Background thread that looks for a newer app version when a network is connected. It reads the
 * installed version name and asks SyncManager for the latest version and download URL. It shows
 * NDMoney's upgrade dialog only if the server version is higher than both the installed one and
 * the last version already offered. That last version is stored in shared preferences before the
 * dialog is shown.
 */
package com.nd.android.money.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.SyncManager;

	final class NDMoneyUpgradeChecker extends Thread {
        final NDMoney money;

		NDMoneyUpgradeChecker(NDMoney money) {
			this.money = money;
		}

		@Override
		public void run() {

            ConnectivityManager cm = (ConnectivityManager) money.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // The network counts as connected only if an active network exists, reports available
            // and is in the CONNECTED state; a null info means none.
            boolean isConnected = info != null && info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED;

            // 如果网络已连接
            if (isConnected) {
                String version = SyncHelper.getVersionName(money);
                // A null installed version name stops the check before any server request.
                if (version != null) {
                    StringBuilder buf = new StringBuilder();
                    StringBuilder downloadUrl = new StringBuilder();
                    // 尝试获取服务器版本
                    int state = SyncManager.fetchLatestVersion(buf, downloadUrl);
                    String latestVersion = buf.toString();

                    // 如果获取到版本号
                    if (state == 0) {
                        // Versions are compared part by part as numbers, so "1.10" sorts after "1.9".
                        if (SyncHelper.compareVersions(latestVersion, version) > 0) {
                            // 远程服务器上的版本更高，需要更新

                            SharedPreferences prefs = money.getSharedPreferences(
                                    "NomeyrefsFile", Context.MODE_PRIVATE);
                            // With nothing stored, the default "0" is compared, so on first run a
                            // server "2.1" compares positive and is offered.
                            if (SyncHelper.compareVersions(latestVersion, prefs.getString("upgrade_ver", "0")) > 0) {
                                // 避免多次弹出相同版本的升级提示
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("upgrade_ver", latestVersion);
                                // The new version is recorded before the dialog is shown, so later
                                // checks compare against it even if the dialog is dismissed.
                                editor.commit();

                                // 显示升级提示对话框
                                NDMoney.showUpgradeDialog(money, downloadUrl.toString(), latestVersion);
                            }
                        }
                    }
                }
            }
        }

	}
