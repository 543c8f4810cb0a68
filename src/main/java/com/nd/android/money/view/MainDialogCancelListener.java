package com.nd.android.money.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/** 主窗口对话框关闭监听 */
final class MainDialogCancelListener implements OnClickListener {

    /** 对主窗口的引用 */
    final Main main;

    /**
     * 构造函数
     * @param main 主窗体
     */
    MainDialogCancelListener(Main main) {
        super();

        this.main = main;
    }

    /**
     * 响应对话框关闭监听
     * @param dialog 待关闭的对话框
     * @param id 未用
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // 关闭对话框
        dialog.cancel();
    }

}
