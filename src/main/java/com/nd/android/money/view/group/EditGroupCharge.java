/*
 * A charge or return form built on GroupDealEditor, which owns the shared views; this class
 * supplies the member list through a ChargeMemberAdapter. onCreate reads the deal type and creates
 * the adapter. It passes the adapter, its item list, an amount watcher and the member-picker
 * listeners to setUp. Only then does it attach click listeners to the inherited views. The
 * overridden hooks addMember, splitAmount and setDisplayMode each forward to the adapter.
 */
package com.nd.android.money.view.group;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.nd.android.money.R;
import com.nd.android.money.common.AccountType;

/**
 * Adds or edits a charge (301) or a return (303), as "DEAL_TYPE" says, of the group "GROUP_ID"
 * (the deal "DEAL_ID" when given) for the chosen members: one amount split evenly (AA) or an
 * amount typed for each (AB).
 */
public class EditGroupCharge extends GroupDealEditor
{
    /**
     * 301 for a charge and 303 for a return; read once in onCreate, with 301 as the default.
     */
    int dealType;

    /**
     * Created in onCreate; the hook methods below dereference it, so they must not run before
     * then.
     */
    ChargeMemberAdapter memberAdapter;

    private View.OnClickListener dateClickListener = new EditGroupChargeDateClickListener(this);
    private View.OnClickListener typeClickListener = new ChargeTypeToggleListener(this);
    private View.OnClickListener memberClickListener = new ChargeMemberPickerOpenListener(this);
    private View.OnClickListener saveClickListener = new ChargeSaveListener(this);
    private View.OnClickListener cancelClickListener = new ChargeCancelListener(this);
    private View.OnClickListener deleteClickListener = new ChargeDeleteClickListener(this);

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

    /**
     * Package-visible wrapper around the inherited toggleType.
     */
    final void toggleChargeType (AccountType type)
    {
        toggleType(type);
    }

    /**
     * Nothing is deleted here; only the positive button's ChargeDeleteConfirmListener acts on the
     * deal.
     */
    final void confirmDelete ()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.confirm_delete_deal);
        builder.setPositiveButton(R.string.button_ok, new ChargeDeleteConfirmListener(this));
        builder.setNegativeButton(R.string.button_cancel, new ChargeDialogNoOpListener(this));
        builder.show();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_group_charge);

        dealType = getIntent().getIntExtra("DEAL_TYPE", 301);
        memberAdapter = new ChargeMemberAdapter(this);
        // setUp receives the adapter together with that adapter's own items list, so both refer to
        // the same list.
        setUp(memberAdapter, memberAdapter.items, new ChargeAmountWatcher(this),
                new ChargeMemberPickerConfirmListener(this), new ChargeDialogNoOpListener(this));
        // Only 301 gets the charge title; any other value, 303 included, gets the return title.
        titleView.setText(dealType == 301 ? R.string.add_group_charge : R.string.add_group_return);

        // These views are inherited from the base class; listeners are attached only after setUp
        // has run.
        dateView.setOnClickListener(dateClickListener);
        typeButton.setOnClickListener(typeClickListener);
        memberButton.setOnClickListener(memberClickListener);
        saveButton.setOnClickListener(saveClickListener);
        cancelButton.setOnClickListener(cancelClickListener);
        deleteButton.setOnClickListener(deleteClickListener);
    }
}
