/*
 * Reacts to list-row actions on the account management screen by changing state held on the
 * AccountManage activity. Edit asks before disabling an account, through a dialog builder cached
 * on the activity whose yes and no buttons go to ConfirmDeleteAccountListener and
 * DismissDialogListener, and both read selectedItem back. Move makes the tapped account the
 * default by writing its code into the stored dictionary entry and then reloading that entry.
 * Delete toggles the item's name in the hidden set and refreshes the list. Open and copy do
 * nothing.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.util.Log;

import com.nd.android.common.AlertUtil;
import com.nd.android.money.R;
import com.nd.android.money.dao.MoneyDictDao;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.view.adapter.ItemActionListener;

final class AccountManageCallback implements ItemActionListener {
    final AccountManage manage;

    AccountManageCallback(final AccountManage account){
        super();
        manage=account;
    }

    /* (non-Javadoc)
     * @see com.nd.android.money.view.adapter.ItemActionListener#onItemOpen(com.nd.android.money.entity.DisplayOptions)
     */
    @Override
    public void onItemOpen(DisplayOptions item) {
        //  nothing to do
    }

    /* (non-Javadoc)
     * @see com.nd.android.money.view.adapter.ItemActionListener#onItemEdit(com.nd.android.money.entity.DisplayOptions)
     */
    @Override
    public void onItemEdit(DisplayOptions item) {
        // When itemCount is 2, the request is refused with an alert and no dialog is shown.
        if (manage.itemCount == 2) {
            AlertUtil.showAlert(manage.context, R.string.error_required_one);
            return;
        }

        // selectedItem must be set before show(), because the confirm listener reads it only when
        // yes is pressed.
        manage.selectedItem = item;
        // The builder is created once and reused. Its listeners look up selectedItem at click
        // time, so a reused dialog still acts on the latest item.
        if (manage.dialogBuilder == null) {
            manage.dialogBuilder = new AlertDialog.Builder(manage);
            manage.dialogBuilder. setMessage(R.string.question_account_disable);
            manage.dialogBuilder. setPositiveButton( R.string.general_yes, new ConfirmDeleteAccountListener(this));
            manage.dialogBuilder.setNegativeButton( R.string.general_no, new DismissDialogListener(this));
        }

        manage.dialogBuilder.show();
    }

    /* (non-Javadoc)
     * @see com.nd.android.money.view.adapter.ItemActionListener#onItemCopy(com.nd.android.money.entity.DisplayOptions)
     */
    @Override
    public void onItemCopy(DisplayOptions item) {
        //  nothing to do
    }

    /* (non-Javadoc)
     * @see com.nd.android.money.view.adapter.ItemActionListener#onItemMove(com.nd.android.money.entity.DisplayOptions)
     */
    @Override
    public void onItemMove(DisplayOptions item) {
        manage.defaultAccountId = item.code;
        manage.moneyDict.VAL1 = manage.defaultAccountId;
        Log.d("debug",manage.moneyDict.VAL1);
        // A non-zero result is shown as an alert message. The dictionary is reloaded either way,
        // so the activity always holds what is stored.
        int resultCode = MoneyDictDao.update(manage.moneyDict);
        if( resultCode != 0 )
        {
            AlertUtil.showAlert(manage.context, resultCode);
        }
        manage.moneyDict = DealQueries.loadDefaultAccountDict();
    }

    /* (non-Javadoc)
     * @see com.nd.android.money.view.adapter.ItemActionListener#onItemDelete(com.nd.android.money.entity.DisplayOptions)
     */
    @Override
    public void onItemDelete(DisplayOptions item) {
        String deletedItem = item.name;


        // A name that is already hidden is shown again; otherwise it is hidden. onIndexChanged
        // then rebuilds the list by item.type before the adapter redraws.
        if (manage.hiddenTypes.contains(deletedItem)) {
            manage. hiddenTypes.remove(deletedItem);
        } else {
            manage.hiddenTypes.add(deletedItem);
        }

        manage.onIndexChanged(item.type);
        manage.adapter.notifyDataSetChanged();
    }
}
