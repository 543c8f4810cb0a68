/*
 * Opens EditBudget with no SUBJECT extra when the list footer is tapped, which makes EditBudget
 * start a new budget for the current month.
 */
package com.nd.android.money.view.budget;

import android.content.Intent;
import android.view.View;

final class AddBudgetClickListener
  implements View.OnClickListener
{
  final BudgetList budgetList;

  AddBudgetClickListener(BudgetList paramBudgetList)
  {
    this.budgetList = paramBudgetList;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.budgetList, EditBudget.class);
    this.budgetList.startActivity(localIntent);
  }
}
