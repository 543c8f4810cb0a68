/*
 * OK button handler of the registration-success dialog. It reaches Regist through the RegistTask
 * that created it and finishes it with RESULT_OK and its starting Intent, and both dialog
 * arguments are ignored.
 */
package com.nd.android.money.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/** 注册成功对话框确定按钮监听器 */
final class RegistConfirmDialogListener implements OnClickListener {

    /** 对注册任务的引用 */
    final RegistTask task;

    /**
     * 构造函数
     * @param task 注册任务
     */
    RegistConfirmDialogListener(RegistTask task) {
        super();

        // 保存 task 对象的引用
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        task.regist.setResult(Activity.RESULT_OK, task.regist.getIntent());
        task.regist.finish();
    }
}
