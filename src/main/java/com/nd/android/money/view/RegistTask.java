/*
 * Background registration. doWork encrypts the password, registers the account, then logs in with
 * the same credentials. onResult reports failures, and onSuccess shows a success dialog whose OK
 * and cancel paths both finish Regist with RESULT_OK. errorMessage is shared by both server calls
 * and read in onResult.
 */
package com.nd.android.money.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.SyncManager;

/** 使用后台进程完成注册任务 */
final class RegistTask extends BackgroundTask {

    /** 对注册窗口的引用 */
    final Regist regist;

    /** 执行注册操作时发生的错误信息 */
    private StringBuilder errorMessage;

    /**
     * 建立注册任务
     *
     * @param regist 注册窗口
     * @param parent 注册窗口
     */
    public RegistTask(Regist regist, Activity parent) {
        super(parent, R.string.regist_wait_please);

        // 保存新建窗口
        this.regist = regist;
        this.errorMessage = new StringBuilder();
    }

    @Override
    public int doWork() {

        // 密码进行加密处理
        regist.passwordText = SyncManager.rsaEncrypt(regist.passwordText);

        int state = SyncManager.registerUser(regist.userNameText,
                regist.passwordText, regist.contactText, "", errorMessage);

        // 成功注册用户后进行登录
        if (state == 0) {
            // Login runs only after registration returns 0; otherwise the registration state is
            // returned as the result.
            state = SyncManager.loginOnline(regist.userNameText,
                    regist.passwordText, false, errorMessage);
        }

        return state;
    }

    /**
     * Same priority as in LoginTask: the network error notice, then any server text in
     * errorMessage, then message as a string resource if its text is nonempty.
     */
    @Override
    public void onResult(int message) {

        // 通知网络连接失败
        if (message == R.string.http_error) {
            SyncHelper.showNetworkError(activity);
        }

        // 通知注册失败
        else if (!MoneyFormat.isEmpty(errorMessage.toString())) {
            CursorUtil.showMessage(activity, errorMessage.toString());
        } else if (!MoneyFormat.isEmpty(activity.getString(message))) {
            CursorUtil.showMessage(activity, message);
        }
    }

    @Override
    public void onSuccess() {
        super.onSuccess();

        // 创建对话框的监听器
        RegistConfirmDialogListener confirm = new RegistConfirmDialogListener(this);
        RegistCancelDialogListener cancel = new RegistCancelDialogListener(this);

        // 显示注册成功对话框
        AlertDialog.Builder dialog = new AlertDialog.Builder(regist);
        dialog.setTitle(R.string.regist_success);
        // The user name is formatted into the message here, before resetForm runs, so the text is
        // fixed before the form is cleared.
        dialog.setMessage(String.format(regist.getString(R.string.active_password_protect),
                regist.userNameText));

        dialog.setPositiveButton(regist.getString(R.string.ok), confirm);

        // 清空已输入内容
        Regist.resetForm(regist);

        // Cancelling the dialog goes through RegistCancelDialogListener and ends Regist with the
        // same result as OK.
        dialog.setOnCancelListener(cancel);

        // 显示对话框
        dialog.show();
    }

    /**
     * Only delegates to BackgroundTask.start.
     */
    @Override
    public void start() {
        super.start();
    }
}
