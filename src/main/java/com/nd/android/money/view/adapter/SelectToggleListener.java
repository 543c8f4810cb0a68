/*
 * Click handler for one member's checkbox in PersonListAdapter: in esDel mode it flips that
 * member's CONTRACT_ID in the adapter's selectedContracts and swaps the clicked view's drawable to
 * match, without rebuilding the row. The mode is read at click time, so a click after leaving
 * esDel changes nothing.
 */
package com.nd.android.money.view.adapter;

import android.view.View;

import com.nd.android.money.R;
import com.nd.android.money.common.EditState;

final class SelectToggleListener
  implements View.OnClickListener
{
  final PersonListAdapter adapter;
  private final String contractId;

  SelectToggleListener(PersonListAdapter paramPersonListAdapter, String paramString)
  {
    this.adapter = paramPersonListAdapter;
    this.contractId = paramString;
  }

  public final void onClick(View paramView)
  {
    if (this.adapter.mode == EditState.esDel) {
      int i;
      if (this.adapter.selectedContracts.contains(this.contractId))
      {
        PersonListAdapter localPersonListAdapter1 = this.adapter;
        String str = this.contractId;
        localPersonListAdapter1.selectedContracts.remove(str);
        i = R.drawable.unselected;
      }
      else
      {
        PersonListAdapter localPersonListAdapter2 = this.adapter;
        String str = this.contractId;
        localPersonListAdapter2.selectedContracts.add(str);
        i = R.drawable.selected;
      }
      paramView.setBackgroundResource(i);
    }
  }
}
