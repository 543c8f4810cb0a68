/*
 * Opens EditBudget for the tapped row, passing that row's SubjectItem from the BudgetList adapter
 * as the SUBJECT extra. EditBudget reads it back in onCreate and edits that budget with the
 * subject locked.
 */
package com.nd.android.money.view.budget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.entity.SubjectItem;

final class BudgetItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BudgetList budgetList;

  BudgetItemClickListener(BudgetList paramBudgetList)
  {
    this.budgetList = paramBudgetList;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong)
  {
    SubjectItem localSubjectItem = (SubjectItem)this.budgetList.adapter.getItem(position);
    Intent localIntent = new Intent(this.budgetList, EditBudget.class);
    localIntent.putExtra("SUBJECT", localSubjectItem);
    this.budgetList.startActivity(localIntent);
  }
}
