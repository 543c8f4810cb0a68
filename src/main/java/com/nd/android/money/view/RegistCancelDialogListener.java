/*
 * When the registration-success dialog is cancelled, such as with the back key, finishes Regist
 * with RESULT_OK and its starting Intent. This is the same outcome as pressing OK.
 */
package com.nd.android.money.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class RegistCancelDialogListener implements OnCancelListener {

    /** 对注册任务的引用 */
    final RegistTask task;

    /**
     * 构造函数
     * @param task 注册任务
     */
    RegistCancelDialogListener(RegistTask task) {
        super();

        // 保存 task 对象的引用
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.regist.setResult(Activity.RESULT_OK, task.regist.getIntent());
        task.regist.finish();
    }
}
