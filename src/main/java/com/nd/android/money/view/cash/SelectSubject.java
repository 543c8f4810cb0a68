/*
 * Lets the user pick a subject from one of three lists, recent, payout and income, switched by
 * three tab views. loadSubjects fills all three lists and chooses the tab shown first; showTab
 * binds the chosen list to the single shared adapter and marks that tab active. onSelected, from
 * the SubjectCallback interface, receives a pick; a SubjectItem goes back in the "SUBJECT" extra
 * of the starting intent with RESULT_OK, and the screen closes.
 */
package com.nd.android.money.view.cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.DealType;
import com.nd.android.money.data.SubjectLabelManager;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.SubjectCallback;
import com.nd.android.money.view.adapter.SubjectGroupAdapter;

import java.util.ArrayList;

public class SelectSubject extends BaseActivity
    implements SubjectCallback
{

    /**
     * The active tab gets its "down" background and is disabled so it cannot be chosen again,
     * while the other two get normal backgrounds and are enabled. Any type other than these three
     * changes nothing.
     */
    private void showTab(DealType dealtype)
    {
        if(dealtype == DealType.RECENT)
        {
            subjectAdapter.setSubjects(recentSubjects);
            subjectList.setAdapter(subjectAdapter);
            recentTab.setBackgroundResource(R.drawable.btn_subject_left_down);
            payoutTab.setBackgroundResource(R.drawable.btn_subject_center_normal);
            incomeTab.setBackgroundResource(R.drawable.btn_subject_right_normal);
            recentTab.setEnabled(false);
            payoutTab.setEnabled(true);
            incomeTab.setEnabled(true);
        } else
        if(dealtype == DealType.INCOME)
        {
            subjectAdapter.setSubjects(incomeSubjects);
            subjectList.setAdapter(subjectAdapter);
            recentTab.setBackgroundResource(R.drawable.btn_subject_left_normal);
            payoutTab.setBackgroundResource(R.drawable.btn_subject_center_normal);
            incomeTab.setBackgroundResource(R.drawable.btn_subject_right_down);
            recentTab.setEnabled(true);
            payoutTab.setEnabled(true);
            incomeTab.setEnabled(false);
        } else
        if(dealtype == DealType.PAYOUT)
        {
            subjectAdapter.setSubjects(payoutSubjects);
            subjectList.setAdapter(subjectAdapter);
            recentTab.setBackgroundResource(R.drawable.btn_subject_left_normal);
            payoutTab.setBackgroundResource(R.drawable.btn_subject_center_down);
            incomeTab.setBackgroundResource(R.drawable.btn_subject_right_normal);
            recentTab.setEnabled(true);
            payoutTab.setEnabled(false);
            incomeTab.setEnabled(true);
        }
    }

    // Called from the tab listener class
    static void switchTab(SelectSubject activity, DealType dealtype)
    {
        activity.showTab(dealtype);
    }

    /**
     * All three lists are reloaded on each call, so a return from request 1026 shows fresh data.
     * Without a "Payout" SUBJECT_TYPE, the recent tab opens when it has entries and the payout tab
     * when it is empty.
     */
    private void loadSubjects()
    {
        recentSubjects = SubjectLabelManager.loadRecentSubjects();
        payoutSubjects = SubjectLabelManager.loadSubjectsByType("Payout");
        incomeSubjects = SubjectLabelManager.loadSubjectsByType("Income");
        subjectType = intent.getStringExtra("SUBJECT_TYPE");
        if(!MoneyFormat.isEmpty(subjectType) && subjectType.equals("Payout"))
        {
            // Only payout subjects may be picked, so the tabs are hidden
            showTab(DealType.PAYOUT);
            tabBar.setVisibility(View.GONE);
        } else
        if(recentSubjects.size() > 0)
        {
            showTab(DealType.RECENT);
        } else
        {
            showTab(DealType.PAYOUT);
        }
    }

    @Override
    public final void onSelected(Object obj)
    {
        // Objects other than SubjectItem are ignored, and the screen stays open.
        if(obj instanceof SubjectItem)
        {
            // The result reuses the intent that started this activity, so its other extras, such
            // as SUBJECT_TYPE, go back with it.
            intent.putExtra("SUBJECT", (SubjectItem)obj);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent1)
    {
        super.onActivityResult(i, j, intent1);
        // Only request 1026 with a -1 result, the value of RESULT_OK, reloads the lists.
        switch(i)
        {
        case 1026:
            if(j == -1)
                loadSubjects();
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // intent must be set before loadSubjects, which reads SUBJECT_TYPE from it.
        intent = getIntent();
        requestWindowFeature(1);
        setContentView(R.layout.select_subject);
        recentTab = (RelativeLayout)findViewById(R.id.btnRecent);
        // Each tab carries its DealType as its tag, and all three share tabClick.
        recentTab.setTag(DealType.RECENT);
        recentTab.setOnClickListener(tabClick);
        payoutTab = (RelativeLayout)findViewById(R.id.btnPayout);
        payoutTab.setTag(DealType.PAYOUT);
        payoutTab.setOnClickListener(tabClick);
        incomeTab = (RelativeLayout)findViewById(R.id.btnIncome);
        incomeTab.setTag(DealType.INCOME);
        incomeTab.setOnClickListener(tabClick);
        backButton = (Button)findViewById(R.id.btnBack);
        backButton.setOnClickListener(backClick);
        addButton = (Button)findViewById(R.id.btnAddSubject);
        addButton.setOnClickListener(addClick);
        tabBar = (LinearLayout)findViewById(R.id.llBotton);
        subjectList = (ListView)findViewById(R.id.lvSubject);
        subjectList.setDivider(null);
        subjectAdapter = new SubjectGroupAdapter(this, this);
        loadSubjects();
    }

    /**
     * These listeners are created with this activity during construction, before onCreate attaches
     * them to views.
     */
    private View.OnClickListener backClick = new SelectSubjectBackClickListener(this);
    private View.OnClickListener addClick = new SelectSubjectAddClickListener(this);
    private View.OnClickListener tabClick = new SelectSubjectTabClickListener(this);
    private Button backButton;
    private Button addButton;
    private LinearLayout tabBar;
    private ListView subjectList;
    private RelativeLayout recentTab;
    private RelativeLayout payoutTab;
    private RelativeLayout incomeTab;
    private ArrayList recentSubjects;
    private ArrayList incomeSubjects;
    private ArrayList payoutSubjects;
    private SubjectGroupAdapter subjectAdapter;
    private Intent intent;
    /**
     * Value of the SUBJECT_TYPE extra, or null when absent; set again on each loadSubjects.
     */
    String subjectType;
}
