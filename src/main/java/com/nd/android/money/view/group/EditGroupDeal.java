/*
 * A shared-payout form on GroupDealEditor that differs from the charge form by a truck text field
 * and a DealMemberAdapter. onCreate looks up truckEdit and builds the adapter. It passes the
 * adapter with its items and listeners to setUp, titles the screen by the inherited editState and
 * disables the truck field in view mode. showDeal copies a deal's TRUCK into that field. The other
 * hooks forward list work to the adapter.
 */
package com.nd.android.money.view.group;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.nd.android.money.R;
import com.nd.android.money.common.AccountType;
import com.nd.android.money.common.EditState;
import com.nd.android.money.entity.TGroupDeal;

/**
 * Adds or edits a shared payout (305) of the group "GROUP_ID" (the deal "DEAL_ID" when given),
 * split among the chosen members: evenly (AA) or by the amount typed for each (AB).
 */
public class EditGroupDeal extends GroupDealEditor
{
    /**
     * Holds the deal's TRUCK text and is disabled in view mode.
     */
    EditText truckEdit;

    /**
     * Created in onCreate before setUp; the hook methods below dereference it.
     */
    DealMemberAdapter memberAdapter;

    private View.OnClickListener dateClickListener = new DealDateClickListener(this);
    private View.OnClickListener typeClickListener = new DealTypeToggleListener(this);
    private View.OnClickListener memberClickListener = new DealMemberPickerOpenListener(this);
    private View.OnClickListener saveClickListener = new DealSaveListener(this);
    private View.OnClickListener cancelClickListener = new DealCancelListener(this);
    private View.OnClickListener deleteClickListener = new DealDeleteClickListener(this);

    @Override
    final void addMember (String key, String name, double amount)
    {
        memberAdapter.addItem(key, name, amount);
    }

    @Override
    final void splitAmount (double amount)
    {
        memberAdapter.splitAmount(amount);
    }

    @Override
    final void setDisplayMode (AccountType type)
    {
        memberAdapter.setDisplayMode(type);
    }

    @Override
    final void showDeal (TGroupDeal deal)
    {
        // Of the deal, this override shows only the truck text.
        truckEdit.setText(deal.TRUCK);
    }

    /**
     * Package-visible wrapper around the inherited toggleType.
     */
    final void toggleDealType (AccountType type)
    {
        toggleType(type);
    }

    /**
     * Only the positive button's DealDeleteConfirmListener acts on the deal; the negative button
     * gets a separate listener.
     */
    final void confirmDelete ()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.confirm_delete_deal);
        builder.setPositiveButton(R.string.button_ok, new DealDeleteConfirmListener(this));
        builder.setNegativeButton(R.string.button_cancel, new DealDialogNoOpListener(this));
        builder.show();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_group_deal);

        // Looked up before setUp, so truckEdit is ready for showDeal.
        truckEdit = (EditText)findViewById(R.id.truck_edit);
        memberAdapter = new DealMemberAdapter(this);
        setUp(memberAdapter, memberAdapter.items, new DealAmountWatcher(this),
                new DealMemberPickerConfirmListener(this), new DealDialogNoOpListener(this));
        // esAdd gets the add title; esMod and esView both get the edit title.
        titleView.setText(editState == EditState.esAdd ? R.string.add_group_deal : R.string.edit_group_deal_title);
        // Here only the truck field is disabled in view mode.
        if (editState == EditState.esView)
            truckEdit.setEnabled(false);

        dateView.setOnClickListener(dateClickListener);
        typeButton.setOnClickListener(typeClickListener);
        memberButton.setOnClickListener(memberClickListener);
        saveButton.setOnClickListener(saveClickListener);
        cancelButton.setOnClickListener(cancelClickListener);
        deleteButton.setOnClickListener(deleteClickListener);
    }
}
