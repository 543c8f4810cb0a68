/*
 * Opens a date picker at the end-date label, seeded with EditBudget's endDate and reporting back
 * to EditBudget.onDateSet, which updates the end month.
 */
package com.nd.android.money.view.budget;

import android.view.View;

import com.nd.android.common.DatePopupWindow;

final class EditDateClickListener
  implements View.OnClickListener
{
  final EditBudget editBudget;

  EditDateClickListener(EditBudget paramEditBudget)
  {
    this.editBudget = paramEditBudget;
  }

  public final void onClick(View paramView)
  {
    DatePopupWindow localDatePopupWindow = new DatePopupWindow(this.editBudget, 1, this.editBudget.endDate, this.editBudget);
    localDatePopupWindow.hideButtons();
    localDatePopupWindow.show(paramView);
  }
}
