/*
 * Shows one account entry (DisplayOptions) as a list row with its name, formatted balance and
 * icons, and routes its clicks to three listener objects that read and change this view's
 * package-private fields. bind stores the item and copies item.type into mode, which the listeners
 * use to choose their action. The listeners then update item.type and call
 * adapter.notifyDataSetChanged to redraw. setAdapter, setListener and bind must all run before the
 * row handles clicks, because the listeners dereference items, adapter, listener and item.
 */
package com.nd.android.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.view.adapter.ItemActionListener;
import com.nd.android.money.view.adapter.SelectableEntityAdapter;

import java.util.ArrayList;

public final class AccountItemView extends RelativeLayout {
   /**
    * Copy of the bound item's type; the listeners change it together with item.type.
    */
   int mode = 0;
   DisplayOptions item;
   /**
    * Entries from the adapter's getEntities, scanned by the listeners to reset other rows.
    */
   ArrayList items;
   SelectableEntityAdapter adapter;
   ItemActionListener listener;
   private TextView checkView;
   private TextView nameView;
   private TextView tagView;
   private TextView defaultView;
   private TextView noteView;
   private TextView balanceView;
   private Button actionButton;
   private RelativeLayout detailLayout;
   Context context;
   private OnClickListener selectClickListener = new SelectClickListener(this);
   private OnClickListener actionClickListener = new AccountItemActionListener(this);
   private OnClickListener editClickListener = new AccountItemEditListener(this);

   public AccountItemView(Context context) {
      super(context);
      this.context = context;
      LayoutInflater.from(context).inflate(R.layout.item_account_manage, this, true);
      this.nameView = (TextView)this.findViewById(R.id.tvText);
      this.checkView = (TextView)this.findViewById(R.id.tvDrag);
      this.noteView = (TextView)this.findViewById(R.id.tvType);
      this.balanceView = (TextView)this.findViewById(R.id.tvBalance);
      this.tagView = (TextView)this.findViewById(R.id.tvIconDel);
      this.defaultView = (TextView)this.findViewById(R.id.tvDivider);
      this.actionButton = (Button)this.findViewById(R.id.btDel);
      this.detailLayout = (RelativeLayout)this.findViewById(R.id.rlIcon);
      // The button runs onItemEdit, the check icon handles default selection, and a tap anywhere
      // on the main area runs the mode-based action.
      this.actionButton.setOnClickListener(this.editClickListener);
      this.checkView.setOnClickListener(this.selectClickListener);
      this.findViewById(R.id.llMain).setOnClickListener(this.actionClickListener);
   }

   public final void setAdapter(SelectableEntityAdapter adapter) {
      this.adapter = adapter;
      this.items = adapter.getEntities();
   }

   public final void bind(DisplayOptions item) {
      this.item = item;
      this.nameView.setText(item.name);
      this.nameView.setTextColor(R.color.grey);
      this.balanceView.setText(MoneyFormat.formatAmount(item.amount));
      if(this.item.visible) {
         this.defaultView.setVisibility(View.VISIBLE);
      } else {
         this.defaultView.setVisibility(View.GONE);
      }

      // A deleted item is drawn as a plain row with only its name and balance and is tagged true;
      // the other branch tags false.
      if(item.deleted) {
         this.setTag(Boolean.valueOf(true));
         this.balanceView.setTextColor(-16777216);
         this.setBackgroundResource(R.drawable.selector_group);
         this.detailLayout.setVisibility(View.GONE);
         this.noteView.setVisibility(View.GONE);
         this.checkView.setVisibility(View.GONE);
         this.actionButton.setVisibility(View.GONE);
      } else {
         // Zero counts as non-negative, so an amount of 0.0 gets the same balance colour as a
         // positive one.
         if(item.amount >= 0.0D) {
            this.balanceView.setTextColor(-9527283);
         } else {
            this.balanceView.setTextColor(-3460602);
         }

         // Every view this branch may show is reset first, because bind can run again on the same
         // row for an item in another state.
         this.setTag(Boolean.valueOf(false));
         this.setBackgroundResource(0);
         this.noteView.setVisibility(View.VISIBLE);
         this.detailLayout.setVisibility(View.VISIBLE);
         this.noteView.setText(item.tag);
         this.actionButton.setVisibility(View.GONE);
         this.nameView.setTextColor(-16777216);
         this.tagView.setVisibility(View.GONE);
         this.checkView.setVisibility(View.VISIBLE);
         // The locked item carries icon_default; the others carry icon_normal.
         if(item.locked) {
            this.checkView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_default, 0);
         } else {
            this.checkView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_normal, 0);
         }

         // Only types 2, 3, 4 and 6 add icons; any other value keeps the reset state. Type 4 also
         // shows the action button, so an item in the deleting state offers onItemEdit. Hidden
         // items get no extra icon for types 3, 4 and 6.
         this.mode = item.type;
         switch(item.type) {
         case 2:
            if(item.locked) {
               this.checkView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_default, 0);
            } else {
               this.checkView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_normal, 0);
            }

            this.tagView.setVisibility(View.VISIBLE);
            if(!this.item.hidden) {
               this.tagView.setBackgroundResource(R.drawable.icon_add_edit);
            }
            break;
         case 3:
            if(!item.hidden) {
               this.tagView.setVisibility(View.VISIBLE);
               this.tagView.setBackgroundResource(R.drawable.icon_del);
            }
            break;
         case 4:
            if(!this.item.hidden) {
               this.tagView.setVisibility(View.VISIBLE);
               this.actionButton.setVisibility(View.VISIBLE);
               this.tagView.setBackgroundResource(R.drawable.icon_deleting);
            }
            break;
         case 6:
            if(!this.item.hidden) {
               this.checkView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.movelist, 0);
            }
            break;
	default:
		break;
         }
      }

   }

   public final void setListener(ItemActionListener listener) {
      this.listener = listener;
   }
}
