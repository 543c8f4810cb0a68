/*
 * A single name form serves both creating and renaming a group. onCreate reads GROUP_ID into
 * groupId and sets the title, plus the prefilled name when renaming. saveGroup trims and checks
 * the name. It then calls GroupManager's create or rename depending on groupId. It closes with
 * RESULT_OK only when the call returns 0. groupId and nameEdit are package-visible for the
 * separate listener classes.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.view.BaseActivity;

/**
 * Creates a group, or renames the one passed in as "GROUP_ID" with its "GROUP_NAME".
 */
public class EditGroup extends BaseActivity
{
    private TextView titleView;
    EditText nameEdit;

    private Button saveButton;
    private Button cancelButton;

    /**
     * Null means create mode; set once in onCreate and read by saveGroup to choose between create
     * and rename.
     */
    String groupId;

    /**
     * 保存按钮 点击时
     */
    private View.OnClickListener saveClickListener = new EditGroupSaveClickListener(this);

    /**
     * 取消按钮 点击时
     */
    private View.OnClickListener cancelClickListener = new EditGroupCancelClickListener(this);

    /**
     * Without a group id a new group is created, otherwise the group is renamed; a non-zero code
     * is shown and the screen stays open.
     */
    final void saveGroup ()
    {
        String name = nameEdit.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces counts as empty.
        if (MoneyFormat.isEmpty(name))
        {
            CursorUtil.showToast(this, R.string.no_group_name);
            return;
        }

        int code;
        if (groupId == null)
        {
            // A new group is passed as a TAccountInfo that carries only the name.
            TAccountInfo info = new TAccountInfo();
            info.ACCOUNT_NAME = name;
            code = GroupManager.createGroup(info);
        }
        else
            code = GroupManager.renameGroup(groupId, name);

        // Both GroupManager calls return 0 on success and otherwise a string resource id, which is
        // toasted while the screen stays open.
        if (code == 0)
        {
            setResult(Activity.RESULT_OK);
            finish();
        }
        else
            CursorUtil.showToast(this, code);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to come before setContentView and throws
        // otherwise.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_group);

        titleView = (TextView)findViewById(R.id.title_text);
        nameEdit = (EditText)findViewById(R.id.name_edit);

        saveButton = (Button)findViewById(R.id.confirm_button);
        saveButton.setOnClickListener(saveClickListener);

        cancelButton = (Button)findViewById(R.id.exit_button);
        cancelButton.setOnClickListener(cancelClickListener);

        groupId = getIntent().getStringExtra("GROUP_ID");
        if (groupId == null)
            titleView.setText(R.string.create_group);
        else
        {
            titleView.setText(R.string.edit_group_title);
            // Renaming shows the name the caller passed; a missing GROUP_NAME leaves the field
            // empty.
            nameEdit.setText(getIntent().getStringExtra("GROUP_NAME"));
        }
    }
}
