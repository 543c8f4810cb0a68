package com.nd.android.money.view.adapter;

import android.widget.TextView;

/**
 * Caches the two text views of an invitation row on the row's tag.
 */
final class InviteViewHolder
{
  public TextView inviteTimeView;
  public TextView endTimeView;
  final InviteListAdapter adapter;

  private InviteViewHolder(InviteListAdapter paramInviteListAdapter)
  {
    this.adapter = paramInviteListAdapter;
  }

  // package-visible entry to the private constructor; the byte argument is unused
  InviteViewHolder(InviteListAdapter paramInviteListAdapter, byte paramByte)
  {
    this(paramInviteListAdapter);
  }
}
