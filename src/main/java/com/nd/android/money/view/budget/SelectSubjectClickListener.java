/*
 * Starts SelectSubject limited to payout subjects with request code 1001; the chosen item comes
 * back to EditBudget.onActivityResult, which handles only that code.
 */
package com.nd.android.money.view.budget;

import android.content.Intent;
import android.view.View;

import com.nd.android.money.view.cash.SelectSubject;

final class SelectSubjectClickListener
  implements View.OnClickListener
{
  final EditBudget editBudget;

  SelectSubjectClickListener(EditBudget paramEditBudget)
  {
    this.editBudget = paramEditBudget;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.editBudget, SelectSubject.class);
    localIntent.putExtra("SUBJECT_TYPE", "Payout");
    this.editBudget.startActivityForResult(localIntent, 1001);
  }
}
