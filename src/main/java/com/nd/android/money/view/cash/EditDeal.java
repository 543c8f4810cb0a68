/*
 * Edits one cash deal, either a new one or the one passed in as the "DEAL_ITEM" extra, through a
 * form of amount, subject, date, description, labels, account and shop. onCreate builds the views,
 * loads the account, shop and subject lists, and then fills the form: resetForm handles a new
 * deal, and an existing one is filled from its stored values plus two database lookups. Listener
 * objects built in the constructor each hold this activity, and the static helpers and
 * package-level fields give them access to its state. saveDeal copies the form into the shared
 * deal and writes it through DealQueries, then either finishes or resets the form for another
 * entry.
 */
package com.nd.android.money.view.cash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateSelectListener;
import com.nd.android.common.DateUtils;
import com.nd.android.common.LabelPanel;
import com.nd.android.common.MoneyFormat;
import com.nd.android.common.NumEditText;
import com.nd.android.common.SelectionCallback;
import com.nd.android.common.SelectionPopup;
import com.nd.android.common.ToastUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.data.ShopUtil;
import com.nd.android.money.data.SubjectLabelManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TMoneyDict;
import com.nd.android.money.entity.TUseFulInfo;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.LabelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class EditDeal extends BaseActivity
{

    // Called from the listener classes: asks for confirmation unless the deal is of type 14
    static void showConfirmDialog(EditDeal activity)
    {
        if(!activity.deal.DEAL_TYPE.equals(Integer.toString(14)))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.confirm_del);
            builder.setPositiveButton(R.string.ok, new EditDealDeleteConfirmListener(activity));
            builder.setNegativeButton(R.string.cancel, new EditDealDialogDismissListener(activity));
            builder.show();
        } else
        {
            CursorUtil.showToast(activity, R.string.create_deal_not_allow_del);
        }
    }

    /**
     * Exposes the private selectAccount to other classes of the package; see selectAccount for how
     * an empty id falls back to the default account.
     */
    static void selectAccountById(EditDeal activity, String accountId)
    {
        activity.selectAccount(accountId);
    }

    // Stores the form into the deal; keepAdding resets the form instead of closing it
    static void saveDeal(EditDeal activity, boolean keepAdding)
    {
        // The account index must point into the loaded accounts list; while nothing is selected it
        // stays -1, and the save stops with an error toast.
        if(activity.accountIndex >= 0 && activity.accountIndex < activity.accountCount)
        {
            // The account id before the change is kept because updateDeal receives both the
            // changed deal and the old account id.
            String oldAccountId = activity.deal.ACCOUNTID;
            activity.deal.ACCOUNTID = ((TAccountInfo)activity.accounts.get(activity.accountIndex)).ACCOUNTID;
            activity.deal.CASH_CHANGE = MoneyFormat.parseMoney(activity.amountEdit.getText().toString());
            activity.deal.DEAL_DATE = activity.dateView.getText().toString();
            activity.deal.DEAL_DESC = activity.descEdit.getText().toString();
            activity.deal.LABEL_LIST.trimToSize();
            // Without a valid shop selection the deal is saved with an empty SHOP_ID rather than a
            // stale one.
            if(activity.shopIndex >= 0 && activity.shops != null && activity.shopIndex < activity.shops.size())
                activity.deal.SHOP_ID = ((TUseFulInfo)activity.shops.get(activity.shopIndex)).OBJ_ID;
            else
                activity.deal.SHOP_ID = "";
            int result;
            if(activity.editMode == EditState.esAdd)
            {
                // A new deal is always stored with DEAL_TYPE "2"; in edit mode the type loaded
                // with the deal is kept.
                activity.deal.DEAL_TYPE = Integer.toString(2);
                result = DealQueries.addDeal(activity.deal);
            } else
            {
                result = DealQueries.updateDeal(activity.deal, oldAccountId);
            }
            // Zero from addDeal or updateDeal means success; any other value is handed to the
            // toast.
            if(result == 0)
            {
                // RESULT_OK is set before the branch, so it holds in both the finish and the
                // keep-adding case.
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                if(!keepAdding)
                    activity.finish();
                else
                    activity.resetForm();
            } else
            {
                CursorUtil.showToast(activity, result);
            }
        } else
        {
            ToastUtils.showError(activity, R.string.data_overflow);
        }
    }

    /**
     * Puts the form into add mode with a fresh DealItem, zero amount, empty description and no
     * labels, but keeps the shown date and the last chosen subject. The delete row is hidden
     * because a new deal has nothing to delete.
     */
    final void resetForm()
    {
        deleteRow.setVisibility(View.GONE);
        amountEdit.setText("0");
        descEdit.setText("");
        editMode = EditState.esAdd;
        // applyEditMode runs before deal is replaced, which works because editMode is already
        // esAdd and the && in applyEditMode then never reads deal; on the first call from
        // onCreate, deal is still null.
        applyEditMode();
        deal = new DealItem();
        labelPanel = null;
        titleView.setText(R.string.new_deal);
        // The date is set only when the view is empty, so after save-and-new the previous date
        // stays. The first time it becomes today's date as year-month-day, with 1 added to the
        // zero-based month.
        if(TextUtils.isEmpty(dateView.getText().toString()))
            dateView.setText(String.format("%d-%02d-%02d", new Object[] {
                Integer.valueOf(calendar.get(1)), Integer.valueOf(1 + calendar.get(2)), Integer.valueOf(calendar.get(5))
            }));
        // The "SUBJECT_SUM_ITEM" extra is used only when no subject was picked yet; setSubject
        // must run after deal is replaced, since it writes the subject id into deal.
        if(selectedSubject == null)
            selectedSubject = (SubjectItem)getIntent().getSerializableExtra("SUBJECT_SUM_ITEM");
        if(selectedSubject != null)
            setSubject(selectedSubject.SUBJECT_ID,
                (new StringBuilder(String.valueOf(selectedSubject.UP_SUBJECT_NAME))).append("->").append(selectedSubject.SUBJECT_NAME).toString(),
                selectedSubject.SUBJECT_IMG_FILE);
        refreshLabels();
    }

    /**
     * Selects a shop by id into shopIndex and shows its name. An empty or null id is replaced by
     * VAL1 of the stored default shop; with no default stored, the first shop is shown. If no shop
     * matches the id, shopIndex keeps its earlier value.
     */
    final void selectShop(String s)
    {
        TMoneyDict tmoneydict;
        // An empty id falls back to the stored default shop
        for(; TextUtils.isEmpty(s); s = tmoneydict.VAL1)
        {
            tmoneydict = ShopUtil.loadDefaultShop();
            if(tmoneydict == null)
            {
                shopIndex = 0;
                shopText.setText(((TUseFulInfo)shops.get(0)).OBJ_VALUE);
                return;
            }
        }
        int j = shops.size();
        for(int i = 0; i < j; i++)
        {
            if(s.equals(((TUseFulInfo)shops.get(i)).OBJ_ID))
            {
                shopIndex = i;
                break;
            }
        }
        // For example, on the first call from onCreate with an unknown id, shopIndex is still -1
        // from the constructor, so it becomes 0.
        if(shopIndex < 0 || shopIndex >= j)
            shopIndex = 0;
        String value = ((TUseFulInfo)shops.get(shopIndex)).OBJ_VALUE;
        shopText.setText(value);
    }

    /**
     * Binds the deal's LABEL_LIST to the grid, or an empty list when there is no deal. It shows
     * the hint when there are no labels and sizes labelBox to the rows the labels fill.
     */
    final void refreshLabels()
    {
        if(deal == null)
            labelAdapter.labels = new ArrayList();
        else
            labelAdapter.labels = deal.LABEL_LIST;
        labelAdapter.setDealItem(deal);
        labelGrid.setAdapter(labelAdapter);
        if(labelAdapter.labels.size() <= 0)
            emptyLabelHint.setVisibility(View.VISIBLE);
        else
            emptyLabelHint.setVisibility(View.GONE);
        int i = labelGrid.getCount();
        // Rows use real division before rounding up: with 4 columns in gridDimens[0] and 7 labels,
        // 7/4 = 1.75 gives 2 rows.
        int rows = (int)Math.ceil((double)i / gridDimens[0]);
        // Up to 3 labels get a fixed height of 90. More labels get, per row, the second
        // gridPadding value plus the vertical spacing gridDimens[2], so 2 rows give twice that
        // sum.
        int k = i > 3 ? (gridPadding[1] + gridDimens[2]) * rows : 90;
        ViewGroup.LayoutParams layoutparams = labelBox.getLayoutParams();
        layoutparams.height = k;
        labelBox.setLayoutParams(layoutparams);
        labelAdapter.notifyDataSetChanged();
    }

    private void applyEditMode()
    {
        // An existing type 14 deal cannot change its subject, and its label and save-and-new rows
        // are hidden.
        if(editMode == EditState.esMod && deal.DEAL_TYPE.equals(Integer.toString(14)))
        {
            subjectRow.setOnClickListener(null);
            separatorView.setVisibility(View.GONE);
            labelBox.setVisibility(View.GONE);
            saveAndNewRow.setVisibility(View.GONE);
        }
        // Every call, in either mode, shows the editable amount and description fields and hides
        // their read-only text views.
        amountEdit.setVisibility(View.VISIBLE);
        amountLabel.setVisibility(View.GONE);
        descEdit.setVisibility(View.VISIBLE);
        descLabel.setVisibility(View.GONE);
        popupAnchor.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds subjectList from SubjectLabelManager; onActivityResult calls it again before
     * handing the list to labelPanel.
     */
    private void loadSubjects()
    {
        subjectList = new ArrayList();
        SubjectLabelManager.loadLabels(subjectList);
    }

    /**
     * Fills accounts and returns their names in the same order, so a picker position equals an
     * index into accounts. A non-zero load result is shown as an error and null is returned,
     * leaving accountCount unchanged.
     */
    private String[] loadAccountNames()
    {
        int i = DealQueries.loadAccounts(accounts);
        if(i == 0)
        {
            accountCount = accounts.size();
            String as[] = new String[accountCount];
            for(int k = 0; k < accountCount; k++)
                as[k] = ((TAccountInfo)accounts.get(k)).ACCOUNT_NAME;
            return as;
        }
        ToastUtils.showError(this, i);
        return null;
    }

    /**
     * Same scheme as loadAccountNames, applied to shops and shopCount; onCreate ends the activity
     * when this returns null.
     */
    private String[] loadShopNames()
    {
        int i = ShopUtil.loadShops(shops);
        if(i == 0)
        {
            shopCount = shops.size();
            String as[] = new String[shopCount];
            for(int k = 0; k < shopCount; k++)
                as[k] = ((TUseFulInfo)shops.get(k)).OBJ_VALUE;
            return as;
        }
        ToastUtils.showError(this, i);
        return null;
    }

    /**
     * Checks, in order, for an empty amount, a deal whose SUBJECTS is the empty string, and a
     * negative amount, and shows a toast for the first failure. A zero amount passes.
     */
    final boolean validateInput()
    {
        String s = amountEdit.getText().toString();
        if(s.length() == 0)
        {
            CursorUtil.showToast(this, R.string.please_input_cash);
            return false;
        }
        if("".equals(deal.SUBJECTS))
        {
            CursorUtil.showToast(this, R.string.please_select_subject);
            return false;
        }
        if(MoneyFormat.parseMoney(s) < 0.0D)
        {
            CursorUtil.showToast(this, R.string.wrong_input);
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Same scheme as selectShop, applied to accounts: an empty id is replaced by VAL1 of the
     * default account entry, and with no default the first account is shown. When no account
     * matches, accountIndex keeps its earlier value, and the name is shown only if that index lies
     * inside the list.
     */
    private void selectAccount(String s)
    {
        int i = 0;
        TMoneyDict tmoneydict;
        // An empty id falls back to the stored default account
        for(; TextUtils.isEmpty(s); s = tmoneydict.VAL1)
        {
            tmoneydict = DealQueries.loadDefaultAccountDict();
            if(tmoneydict == null)
            {
                accountText.setText(((TAccountInfo)accounts.get(0)).ACCOUNT_NAME);
                accountIndex = 0;
                return;
            }
        }
        for(; i < accountCount; i++)
        {
            if(s.equals(((TAccountInfo)accounts.get(i)).ACCOUNTID))
            {
                accountIndex = i;
                break;
            }
        }

        if(accountIndex >= 0 && accountIndex < accountCount)
        {
            String s1 = ((TAccountInfo)accounts.get(accountIndex)).ACCOUNT_NAME;
            accountText.setText(s1);
        }
    }

    /**
     * Stores the subject id in the current deal, so deal must not be null here, and shows the
     * given text with the subject's icon. getIdentifier returns 0 when no drawable has the name
     * s2, and 0 leaves the text without a left icon.
     */
    private void setSubject(String s, String s1, String s2)
    {
        deal.SUBJECTS = s;
        subjectName.setText(s1);
        subjectName.setGravity(21);
        int i = getResources().getIdentifier(s2, "drawable", "com.nd.android.money");
        subjectName.setCompoundDrawablesWithIntrinsicBounds(i, 0, 0, 0);
    }

    /**
     * Handles results of screens this activity started, keyed by request code; each branch ignores
     * any result code other than -1, the value of Activity.RESULT_OK.
     */
    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        switch(i)
        {
        case 1001:
            if(j == -1)
            {
                // The chosen subject is kept in selectedSubject so that a later resetForm reuses
                // it. It is shown as parent name, "->", subject name.
                selectedSubject = (SubjectItem)intent.getSerializableExtra("SUBJECT");
                setSubject(selectedSubject.SUBJECT_ID,
                    (new StringBuilder(String.valueOf(selectedSubject.UP_SUBJECT_NAME))).append("->").append(selectedSubject.SUBJECT_NAME).toString(),
                    selectedSubject.SUBJECT_IMG_FILE);
            }
            break;
        case 1030:
            if(j == -1)
            {
                // Reloads the subject list, refills labelPanel with it and the current deal, and
                // shows the panel again over popupAnchor.
                loadSubjects();
                labelPanel.setLabels(subjectList);
                labelPanel.setDeal(deal);
                labelPanel.refresh();
                labelPanel.showAt(popupAnchor);
                labelPanel.setEditClickListener(labelEditClick);
                labelPanel.setDoneClickListener(labelDoneClick);
            }
            break;
        case 1031:
            if(j == -1)
            {
                // The chosen account's id is read before the list is reloaded, and selectAccount
                // then finds it again by id, so the same account stays selected even if reloading
                // changes positions. The picker is refilled with the new names and reopened at
                // accountIndex.
                int k = accountPicker.getSelectedIndex();
                String s = ((TAccountInfo)accounts.get(k)).ACCOUNTID;
                ToastUtils.logIndex(accountIndex);
                accountPicker.dismiss();
                accountNames = loadAccountNames();
                selectAccount(s);
                accountPicker.setSelectionCallback(accountPickListener);
                accountPicker.setItems(accountNames, R.string.insert_account, true, accountIndex, accountPickClick);
                accountPicker.showAt(popupAnchor);
            }
            break;
        case 1032:
            if(j == -1)
            {
                // Same sequence as the account case, applied to shops.
                int l = shopPicker.getSelectedIndex();
                String s1 = ((TUseFulInfo)shops.get(l)).OBJ_ID;
                ToastUtils.logIndex(shopIndex);
                shopPicker.dismiss();
                shopNames = loadShopNames();
                selectShop(s1);
                shopPicker.setSelectionCallback(shopPickListener);
                shopPicker.setItems(shopNames, R.string.insert_shop, true, shopIndex, shopPickClick);
                shopPicker.showAt(popupAnchor);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Views and listeners are wired first; the lists load next because resetForm, selectAccount
     * and selectShop index into them.
     */
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        requestWindowFeature(1);
        setContentView(R.layout.edit_deal);
        saveButton = (Button)findViewById(R.id.btnSave);
        saveButton.setOnClickListener(saveClick);
        cancelButton = (Button)findViewById(R.id.btnBack);
        cancelButton.setOnClickListener(cancelClick);
        titleView = (TextView)findViewById(R.id.tvTitle);
        amountEdit = (NumEditText)findViewById(R.id.etCashChange);
        amountLabel = (TextView)findViewById(R.id.tvCashChange);
        subjectRow = (LinearLayout)findViewById(R.id.btnSubject);
        subjectRow.setOnClickListener(subjectClick);
        subjectName = (TextView)findViewById(R.id.tvSubject);
        dateView = (TextView)findViewById(R.id.tvDate);
        dateView.setOnClickListener(dateClick);
        descEdit = (EditText)findViewById(R.id.etDesc);
        descEdit.setMaxWidth(100);
        descLabel = (TextView)findViewById(R.id.tvDesc);
        descLabel.setMaxWidth(100);
        // gridDimens holds the column count, horizontal spacing and vertical spacing in that
        // order, as applied to labelGrid below; refreshLabels reuses the first and third.
        gridDimens = getResources().getIntArray(R.array.label_grid_size);
        gridPadding = getResources().getIntArray(R.array.label_size);
        labelBox = (LinearLayout)findViewById(R.id.llLabel);
        labelGrid = (GridView)findViewById(R.id.labelGrid);
        labelGrid.setNumColumns(gridDimens[0]);
        labelGrid.setHorizontalSpacing(gridDimens[1]);
        labelGrid.setVerticalSpacing(gridDimens[2]);
        labelBox.setOnClickListener(labelBoxClick);
        labelAdapter = new LabelAdapter(this);
        popupAnchor = (LinearLayout)findViewById(R.id.bottom);
        saveRow = (LinearLayout)findViewById(R.id.btnFinish);
        saveRow.setOnClickListener(saveClick);
        saveAndNewRow = (LinearLayout)findViewById(R.id.btnSaveAndNew);
        saveAndNewRow.setOnClickListener(saveAndNewClick);
        deleteRow = (LinearLayout)findViewById(R.id.btnDel);
        deleteRow.setOnClickListener(deleteClick);
        separatorView = findViewById(R.id.view_line);
        emptyLabelHint = (TextView)findViewById(R.id.tvHasNotlabels);
        calendar = Calendar.getInstance();
        accountText = (TextView)findViewById(R.id.tvAccount);
        accountText.setOnClickListener(accountTextClick);
        shopText = (TextView)findViewById(R.id.tvShop);
        shopText.setOnClickListener(shopTextClick);
        findViewById(R.id.tvFamily).setOnClickListener(shopRowClick);
        loadSubjects();
        accountNames = loadAccountNames();
        shopNames = loadShopNames();
        // Without a shop list the form cannot be filled, so the activity ends here.
        if(shopNames == null)
            finish();
        else
        {
            deal = (DealItem)getIntent().getSerializableExtra("DEAL_ITEM");
            // A new deal gets the default account and shop after resetForm; an existing one is
            // shown in edit mode with its stored values.
            if(deal == null)
            {
                resetForm();
                selectAccount("");
                selectShop("");
            } else
            {
                editMode = EditState.esMod;
                // The label list is built from the deal before refreshLabels binds it to the grid.
                deal.buildLabelList();
                refreshLabels();
                applyEditMode();
                titleView.setText(R.string.edit_deal);
                amountEdit.setText(MoneyFormat.formatDecimal(deal.CASH_CHANGE));
                amountEdit.suppressNextFocus();
                amountLabel.setText(MoneyFormat.formatMoney(deal.CASH_CHANGE));
                // The subject row is read from SUBJECT, with single quotes in the id doubled. With
                // no row, selectedSubject becomes null, and the form still shows the deal's own
                // subject name and icon.
                Cursor cursor = SqliteManager.query((new StringBuilder("select * from SUBJECT where SUBJECT_ID = '")).append(String.valueOf(deal.SUBJECTS).replace("'", "''")).append("'").toString());
                SubjectItem subjectitem;
                if(cursor != null && cursor.getCount() > 0)
                {
                    cursor.moveToFirst();
                    subjectitem = new SubjectItem();
                    subjectitem.LoadFormCursor(cursor);
                } else
                {
                    subjectitem = null;
                }
                CursorUtil.closeCursor(cursor);
                selectedSubject = subjectitem;
                // The parent subject name and the deal's icon file are copied into
                // selectedSubject, so it carries the same fields that resetForm and
                // onActivityResult pass to setSubject.
                String s = SubjectLabelManager.getUpSubjectName(deal.SUBJECTS);
                if(selectedSubject != null)
                {
                    selectedSubject.UP_SUBJECT_NAME = s;
                    selectedSubject.SUBJECT_IMG_FILE = deal.SUBJECT_IMG_FILE;
                }
                setSubject(deal.SUBJECTS, (new StringBuilder(String.valueOf(s))).append("->").append(deal.SUBJECT_NAME).toString(), deal.SUBJECT_IMG_FILE);
                // calendar is set to the deal's date, while dateView shows the stored date string
                // unchanged.
                calendar.setTime(DateUtils.parseDate(deal.DEAL_DATE));
                dateView.setText(deal.DEAL_DATE);
                descEdit.setText(deal.DEAL_DESC);
                descLabel.setText(deal.DEAL_DESC);
                selectAccount(deal.ACCOUNTID);
                String s1 = deal.DEAL_ID;
                StringBuilder stringbuilder = new StringBuilder();
                // The shop id comes from the first deal_ext row for this deal with DEAL_SPEC_ID
                // 150. When there is none, s2 stays null and selectShop falls back to the default
                // shop.
                stringbuilder.append("select val from deal_ext where deal_id ='").append(String.valueOf(s1).replace("'", "''")).append("' and DEAL_SPEC_ID=150");
                String s2 = null;
                Cursor cursor1 = SqliteManager.query(stringbuilder.toString());
                if(cursor1 != null && cursor1.getCount() != 0)
                {
                    cursor1.moveToFirst();
                    s2 = cursor1.getString(0);
                }
                CursorUtil.closeCursor(cursor1);
                selectShop(s2);
            }
        }
    }

    /**
     * Starts both lists empty and both indices at -1, meaning nothing is selected, and creates the
     * listeners, each given this activity.
     */
    public EditDeal()
    {
        accounts = new ArrayList();
        shops = new ArrayList();
        accountIndex = -1;
        shopIndex = -1;
        pendingIndex = -1;
        deleteClick = new EditDealDeleteClickListener(this);
        subjectClick = new EditDealSubjectClickListener(this);
        dateClick = new EditDealDatePickerClickListener(this);
        dateSetListener = new EditDealDateSetCallback(this);
        cancelClick = new EditDealCancelClickListener(this);
        shopPickClick = new EditDealShopPickClickListener(this);
        accountPickClick = new EditDealAccountPickClickListener(this);
        accountTextClick = new EditDealAccountTextClickListener(this);
        accountPickListener = new EditDealAccountPickListener(this);
        shopTextClick = new EditDealPickerClickListener(this);
        shopPickListener = new EditDealPickerCallback(this);
        shopRowClick = new EditDealTagClickListener(this);
        shopPickerListener = new EditDealOptionCallback(this);
        saveClick = new EditDealPrimaryClickListener(this);
        saveAndNewClick = new EditDealSecondaryClickListener(this);
        labelBoxClick = new EditDealSelectorClickListener(this);
        itemClickListener = new EditDealLabelItemClickListener(this);
        labelEditClick = new EditDealRefreshClickListener(this);
        labelDoneClick = new EditDealLabelEditClickListener(this);
    }

    /**
     * Parallel to accounts by position, as returned by loadAccountNames.
     */
    String accountNames[];
    private TextView accountText;
    SelectionPopup accountPicker;
    ArrayList accounts;
    /**
     * Size of accounts as of the last successful load.
     */
    int accountCount;
    private View.OnClickListener accountTextClick;
    SelectionCallback accountPickListener;
    /**
     * Position in accounts of the chosen account, -1 until selectAccount sets it; saveDeal rejects
     * any value outside 0 to accountCount - 1.
     */
    int accountIndex;
    View.OnClickListener accountPickClick;
    private TextView amountLabel;
    NumEditText amountEdit;
    private int gridDimens[];
    int gridPadding[];
    private Button cancelButton;
    private View.OnClickListener cancelClick;
    private TextView descLabel;
    EditText descEdit;
    private LinearLayout saveAndNewRow;
    /**
     * The deal being edited; saveDeal writes the form into it and resetForm replaces it.
     */
    DealItem deal;
    Calendar calendar;
    EditState editMode;
    private LabelAdapter labelAdapter;
    private GridView labelGrid;
    private View.OnClickListener saveAndNewClick;
    DateSelectListener dateSetListener;
    LabelPanel labelPanel;
    AdapterView.OnItemClickListener itemClickListener;
    View.OnClickListener labelEditClick;
    View.OnClickListener labelDoneClick;
    private LinearLayout labelBox;
    private TextView emptyLabelHint;
    private LinearLayout saveRow;
    private View.OnClickListener subjectClick;
    private LinearLayout subjectRow;
    /**
     * Last subject chosen or loaded; resetForm reuses it for the next new deal.
     */
    private SubjectItem selectedSubject;
    private TextView titleView;
    private TextView subjectName;
    private int shopCount;
    private TextView shopText;
    TextView dateView;
    private View.OnClickListener labelBoxClick;
    private LinearLayout deleteRow;
    private View.OnClickListener saveClick;
    private Button saveButton;
    private View.OnClickListener dateClick;
    LinearLayout popupAnchor;
    private View.OnClickListener deleteClick;
    private View separatorView;
    SelectionCallback shopPickListener;
    SelectionPopup shopPicker;
    ArrayList shops;
    View.OnClickListener shopPickClick;
    String shopNames[];
    private View.OnClickListener shopTextClick;
    SelectionCallback shopPickerListener;
    private View.OnClickListener shopRowClick;
    ArrayList subjectList;
    /**
     * Position in shops of the chosen shop, -1 until selectShop sets it; saveDeal stores an empty
     * SHOP_ID while it is out of range.
     */
    int shopIndex;
    int pendingIndex;
    SelectionPopup extraPicker;

}
