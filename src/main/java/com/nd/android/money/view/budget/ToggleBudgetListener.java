/*
 * Switches the budget on or off for the edited subject: it flips budgetEnabled, sets the label to
 * set_on or set_off, shows or hides the three detail rows and their dividers, and stores 1 or 0 in
 * HAS_BUDGET.
 */
package com.nd.android.money.view.budget;

import android.view.View;

import com.nd.android.money.R;

final class ToggleBudgetListener
  implements View.OnClickListener
{
  final EditBudget editBudget;

  ToggleBudgetListener(EditBudget paramEditBudget)
  {
    this.editBudget = paramEditBudget;
  }

  public final void onClick(View paramView)
  {
    if (this.editBudget.budgetEnabled.booleanValue()) {
      this.editBudget.budgetEnabled = false;
    } else {
      this.editBudget.budgetEnabled = true;
    }
    EditBudget localEditBudget1 = this.editBudget;
    int i = this.editBudget.budgetEnabled.booleanValue() ? R.string.set_on : R.string.set_off;
    localEditBudget1.budgetToggleText.setText(i);
    int j;
    // 0 and 8 are View.VISIBLE and View.GONE. Gone rows take no space, so the form closes up when
    // the budget is off.
    if (this.editBudget.budgetEnabled.booleanValue())
      j = 0;
    else
      j = 8;
    this.editBudget.detailRow1.setVisibility(j);
    this.editBudget.detailRow2.setVisibility(j);
    this.editBudget.detailRow3.setVisibility(j);
    this.editBudget.detailDivider1.setVisibility(j);
    this.editBudget.detailDivider2.setVisibility(j);
    this.editBudget.detailDivider3.setVisibility(j);
    EditBudget localEditBudget2 = this.editBudget;
    boolean bool = this.editBudget.budgetEnabled.booleanValue();
    int k = 0;
    if (bool)
      k = 1;
    localEditBudget2.subject.HAS_BUDGET = k;
  }
}
