package com.nd.android.money.view.setting;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.entity.TextTag;
import com.nd.android.money.view.adapter.ItemActionListener;

/**
 * Item actions for the family member list. The screen keeps its members in memory only; items
 * are built from members in the same order, so an item's position is its member's.
 * Empty and duplicate names are refused by the row before these are called.
 */
final class FamilyActionListener implements ItemActionListener {
    final FamilyManage familyManage;

    FamilyActionListener(FamilyManage familymanage) {
        familyManage = familymanage;
    }

    public final void onItemOpen(DisplayOptions displayoptions) {
        familyManage.beginEdit();
        // With null only the edit state is reset, and nothing is added.
        if (displayoptions != null) {
            TextTag member = new TextTag();
            member.text = displayoptions.name;
            // The new member goes to the end. The list is then rebuilt in view mode, so item
            // positions match members again.
            familyManage.members.add(member);
            CursorUtil.showInfo(familyManage, R.string.info_save_succ);
            familyManage.onIndexChanged(0);
            familyManage.refreshList();
        }
    }

    /**
     * Delete button of a row in delete mode.
     */
    public final void onItemEdit(DisplayOptions displayoptions) {
        // displayoptions must be one of items, because its index is the member's index.
        familyManage.members.remove(familyManage.items.indexOf(displayoptions));
        CursorUtil.showInfo(familyManage, R.string.info_save_succ);
        // The list is rebuilt in delete mode (3), so the screen stays in delete mode after a
        // removal.
        familyManage.onIndexChanged(3);
        familyManage.adapter.notifyDataSetChanged();
    }

    public final void onItemCopy(DisplayOptions displayoptions) {
        ((TextTag) familyManage.members.get(familyManage.items.indexOf(displayoptions))).text = displayoptions.name;
        // The list is rebuilt in rename mode (2).
        familyManage.onIndexChanged(2);
        CursorUtil.showInfo(familyManage, R.string.info_save_succ);
        familyManage.refreshList();
    }

    /**
     * Intentionally empty. Deletion goes through onItemEdit.
     */
    public final void onItemDelete(DisplayOptions displayoptions) {
    }

    /**
     * Intentionally empty. The locked member is not stored.
     */
    public final void onItemMove(DisplayOptions displayoptions) {
    }
}
