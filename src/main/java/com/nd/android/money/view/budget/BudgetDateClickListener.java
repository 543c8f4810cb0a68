/*
 * Pops up a date picker anchored at the tapped header, seeded with BudgetList's date and reporting
 * to BudgetList itself, so the pick arrives in onDateSet and reloads the month.
 */
package com.nd.android.money.view.budget;

import android.view.View;

import com.nd.android.common.DatePopupWindow;

final class BudgetDateClickListener
  implements View.OnClickListener
{
  final BudgetList budgetList;

  BudgetDateClickListener(BudgetList paramBudgetList)
  {
    this.budgetList = paramBudgetList;
  }

  public final void onClick(View paramView)
  {
    DatePopupWindow localDatePopupWindow = new DatePopupWindow(this.budgetList, 1, this.budgetList.date, this.budgetList);
    localDatePopupWindow.hideButtons();
    localDatePopupWindow.show(paramView);
  }
}
