/*
 * Closes the EditBudget screen without saving and without setting a result.
 */
package com.nd.android.money.view.budget;

import android.view.View;

final class CancelClickListener
  implements View.OnClickListener
{
  final EditBudget editBudget;

  CancelClickListener(EditBudget paramEditBudget)
  {
    this.editBudget = paramEditBudget;
  }

  public final void onClick(View paramView)
  {
    this.editBudget.finish();
  }
}
