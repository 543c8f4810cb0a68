/*
 * Saves the budget when validate passes: it parses the amount again, writes it to BUDGET_VALUE and
 * calls SubjectManager.saveBudget. A result of 0 sets RESULT_OK and closes the screen. Any other
 * result is shown through showMessage, the same way validate reports its string ids, and the
 * screen stays open.
 */
package com.nd.android.money.view.budget;

import android.app.Activity;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.data.SubjectManager;
import com.nd.android.money.entity.SubjectItem;

final class SaveClickListener
  implements View.OnClickListener
{
  final EditBudget editBudget;

  SaveClickListener(EditBudget paramEditBudget)
  {
    this.editBudget = paramEditBudget;
  }

  public final void onClick(View paramView)
  {
    if (this.editBudget.validate())
    {
      SubjectItem localSubjectItem = this.editBudget.subject;
      double d = MoneyFormat.parseMoney(this.editBudget.budgetValueEdit.getText().toString()
        .trim());
      localSubjectItem.BUDGET_VALUE = d;
      int i = SubjectManager.saveBudget(this.editBudget.subject);
      if (i == 0)
      {
        this.editBudget.setResult(Activity.RESULT_OK);
        this.editBudget.finish();
        return;
      }
      CursorUtil.showMessage(this.editBudget, i);
    }
  }
}
