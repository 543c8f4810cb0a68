/*
 * Backup and restore screen. onCreate wires the back, auto-backup and delete buttons to onClick,
 * and fills files through DatabaseBackup.listBackupFiles. The files are shown with a FileAdapter,
 * or an error is shown when listing returns non-zero. Confirmations go through showConfirmDialog,
 * whose OK button runs BackupOperationListener with a mode number (3 for delete), and
 * startRestoreTask runs the restore on LocalRestoreTask, given this activity twice.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.nd.android.common.AlertUtil;
import com.nd.android.money.R;
import com.nd.android.money.data.DatabaseBackup;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.FileAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * 备份/恢复操作界面
 */
public class LocalBackup extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private Button actionButton;
	private ListView backupList;

	FileAdapter adapter;

	ArrayList files = new ArrayList();

	int maxBackups = 7;

	private AdapterView.OnItemClickListener itemClickListener = new BackupItemClickListener(this);

	AlertDialog.Builder dialogBuilder;

	File selectedBackup;

	final void showConfirmDialog(int msgId, int mode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Cancel has a null listener, so it only closes the dialog.
		builder.setTitle(R.string.confirm).setMessage(msgId).setPositiveButton(R.string.ok, new BackupOperationListener(this, mode)).setNegativeButton(R.string.cancel, null);
		builder.show();
	}

	static void startRestoreTask(LocalBackup backup) {
		new LocalRestoreTask(backup, backup).start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mainbar_left: // 退出
				finish();
				break;

			case R.id.backup_delete:
				showConfirmDialog(R.string.recover_confirm_del, 3);
				break;

			case R.id.auto_backup:
				Intent intent2 = new Intent();
				intent2.setClass(this, AutoBackup.class);
				startActivity(intent2);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.sync_backup);

		backButton = (Button) findViewById(R.id.mainbar_left);
		backButton.setOnClickListener(this);
		actionButton = (Button) findViewById(R.id.auto_backup);
		actionButton.setOnClickListener(this);
		backupList = (ListView) findViewById(R.id.backup_list);

		// The same field is reused for the delete button; the auto-backup button keeps the
		// listener it got above.
		actionButton = (Button) findViewById(R.id.backup_delete);
		actionButton.setOnClickListener(this);

		adapter = new FileAdapter(this);
		backupList.setOnItemClickListener(itemClickListener);

		// files is filled in place; a non-zero return is a message id that is shown, and the list
		// is then left without an adapter.
		int result = DatabaseBackup.listBackupFiles(files);
		if (result != 0) {
			AlertUtil.show(this, result);
		} else {
			adapter.setFiles(files);
			backupList.setAdapter(adapter);
		}
	}
}
