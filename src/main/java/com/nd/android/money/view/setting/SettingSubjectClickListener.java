/*
 * Opens the SubjectManage screen from the held Setting activity on click, using plain
 * startActivity, so Setting receives no result code from it.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SettingSubjectClickListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingSubjectClickListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(setting, SubjectManage.class);
        setting.startActivity(intent);
    }
}
