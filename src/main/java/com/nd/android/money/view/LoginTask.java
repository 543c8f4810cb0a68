/*
 * Runs the login as a BackgroundTask. doWork calls Login.doLogin and, on a 0 response, updates the
 * sync state. onResult reports failures, and onSuccess returns RESULT_OK with LOGIN_TYPE 1004 to
 * whoever started Login. errorMessage is filled during doWork and read in onResult, so server text
 * can be shown in place of the resource message.
 */
package com.nd.android.money.view;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;
import com.nd.android.money.common.SyncHelper;

/** 执行登录任务 */
final class LoginTask extends BackgroundTask {

    /** 登录窗口 */
    final Login login;

    /** 执行登录任务时所发生的错误信息 */
    private StringBuilder errorMessage;

    /**
     * 创建用来进行多线程作业的类
     *
     * @param login  登录窗口
     * @param parent 父窗口
     */
    public LoginTask(Login login, Activity parent) {
        super(parent, R.string.login_wait_please);

        // 初始化类
        this.errorMessage = new StringBuilder();
        this.login = login;
    }

    @Override
    public int doWork() {
        // doLogin writes any server text into errorMessage, and its return value becomes the
        // task's result code unchanged.
        int rsp = Login.doLogin(login, errorMessage);

        if (rsp == 0) {
            // 登录成功后的处理
            Login.updateSyncState(login);
        }

        return rsp;
    }

    /**
     * The order is: network error notice first, then any text in errorMessage, and only then
     * message treated as a string resource id, shown if it resolves to nonempty text.
     */
    @Override
    public void onResult(int message) {

        // 通知网络连接失败
        if (message == R.string.http_error) {
            SyncHelper.showNetworkError(activity);
        }

        // 通知登录失败
        else if (!MoneyFormat.isEmpty(errorMessage.toString())) {
            // 显示登录时提示用户的错误信息
            CursorUtil.showMessage(activity, errorMessage.toString());
        } else if (!MoneyFormat.isEmpty(activity.getString(message))) {
            // 显示错误信息
            CursorUtil.showMessage(activity, message);
        }
    }

    @Override
    public void onSuccess() {
        super.onSuccess();

        // 登录成功，返回上一层
        Intent done = login.getIntent();
        // The extra goes on the Intent that started Login, so the caller reads LOGIN_TYPE 1004
        // from the returned data.
        done.putExtra("LOGIN_TYPE", 1004);
        login.setResult(Activity.RESULT_OK, done);
        login.finish();
    }

}
