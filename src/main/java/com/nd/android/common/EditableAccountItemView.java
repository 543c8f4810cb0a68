/*
 * Shows one named entry (DisplayOptions) as a list row that switches between a display line and an
 * inline edit box. Its clicks and focus changes go to five listener objects that read and change
 * its package-private fields. bind stores the item and copies item.type into mode. The listeners
 * act on mode, update item.type and the other entries, then call adapter.notifyDataSetChanged so
 * each row is bound again. setAdapter, setListener and bind must run before user input, because
 * the listeners use items, adapter, listener and item.
 */
package com.nd.android.common;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.money.entity.DisplayOptions;
import com.nd.android.money.view.adapter.ItemActionListener;
import com.nd.android.money.view.adapter.SelectableEntityAdapter;

import java.util.ArrayList;

public final class EditableAccountItemView extends RelativeLayout {
   ArrayList items;
   DisplayOptions item;
   SelectableEntityAdapter adapter;
   ItemActionListener listener;
   /**
    * Copy of item.type, changed by the listeners together with it.
    */
   int mode = 0;
   private TextView tagView;
   private TextView nameView;
   private TextView subView;
   private Button editButton;
   private Button saveButton;
   private Button cancelButton;
   private LinearLayout detailsLayout;
   private RelativeLayout rowLayout;
   EditText nameEdit;
   Context context;
   private OnClickListener titleClickListener = new EditableAccountPrimaryClickListener(this);
   private OnClickListener confirmClickListener = new EditableAccountDeleteListener(this);
   private OnClickListener saveClickListener = new EditableAccountConfirmListener(this);
   private OnClickListener cancelClickListener = new EditableAccountCancelListener(this);
   /**
    * The name field, once it has gained focus while holding text; set by the focus listener.
    */
   EditText focusedEdit = null;
   private OnFocusChangeListener focusChangeListener = new EditableAccountFocusListener(this);

   public EditableAccountItemView(Context context) {
      super(context);
      this.context = context;
      LayoutInflater.from(context).inflate(R.layout.item_shop_manage, this, true);
      this.nameView = (TextView)this.findViewById(R.id.tvText);
      this.subView = (TextView)this.findViewById(R.id.tvDrag);
      this.tagView = (TextView)this.findViewById(R.id.tvIconDel);
      this.saveButton = (Button)this.findViewById(R.id.btOk);
      this.cancelButton = (Button)this.findViewById(R.id.btCancel);
      this.editButton = (Button)this.findViewById(R.id.btDel);
      this.detailsLayout = (LinearLayout)this.findViewById(R.id.llModify);
      this.rowLayout = (RelativeLayout)this.findViewById(R.id.rlMain);
      this.nameEdit = (EditText)this.findViewById(R.id.etText);
      // Names are limited to eight characters at input time.
      this.nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
      this.nameEdit.setOnFocusChangeListener(this.focusChangeListener);
      this.nameView.setOnClickListener(this.titleClickListener);
      this.tagView.setOnClickListener(this.titleClickListener);
      // editButton runs onItemEdit through EditableAccountDeleteListener, saveButton confirms
      // through EditableAccountConfirmListener, and both the name and the tag icon start the
      // primary action.
      this.editButton.setOnClickListener(this.confirmClickListener);
      this.saveButton.setOnClickListener(this.saveClickListener);
      this.cancelButton.setOnClickListener(this.cancelClickListener);
   }

   public final void setAdapter(SelectableEntityAdapter adapter) {
      this.adapter = adapter;
      this.items = adapter.getEntities();
   }

   public final void bind(DisplayOptions item) {
      this.item = item;
      this.nameView.setText(item.name);
      // The button, tag, sub line and name icon are hidden first, so each case below shows only
      // what its state needs.
      this.editButton.setVisibility(View.GONE);
      this.mode = item.type;
      this.tagView.setVisibility(View.GONE);
      this.subView.setVisibility(View.GONE);
      this.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      switch(item.type) {
      // Type 0 is the plain display row; the locked entry carries icon_default.
      case 0:
         this.detailsLayout.setVisibility(View.GONE);
         this.rowLayout.setVisibility(View.VISIBLE);
         this.subView.setVisibility(View.GONE);
         if(this.item.locked) {
            this.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_default, 0);
	} else {
            this.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_normal, 0);
         }
	 return;
      case 1:
      // Types 1 and 5 are the editing states. A visible item shows the edit box in place of the
      // display row, and the field ends up holding the item's current name.
      case 5:
         if(this.item.hidden) {
            this.rowLayout.setVisibility(View.VISIBLE);
            this.detailsLayout.setVisibility(View.GONE);
	} else {
            this.detailsLayout.setVisibility(View.VISIBLE);
            this.rowLayout.setVisibility(View.GONE);
            this.nameEdit.setVisibility(View.VISIBLE);
            this.nameEdit.setText(this.item.remark);
	}

	this.nameEdit.setText(this.item.name);
	return;
      // Type 2 is a renamable row. The edit icon appears only for items that are not hidden, and
      // the field is preloaded with the name.
      case 2:
         this.rowLayout.setVisibility(View.VISIBLE);
         this.subView.setVisibility(View.GONE);
         this.detailsLayout.setVisibility(View.GONE);
         if(!this.item.hidden) {
            this.tagView.setVisibility(View.VISIBLE);
            this.tagView.setBackgroundResource(R.drawable.icon_add_edit);
	}

	this.nameEdit.setText(this.item.name);
	return;
      case 3:
         this.rowLayout.setVisibility(View.VISIBLE);
         this.detailsLayout.setVisibility(View.GONE);
         if(!this.item.hidden) {
            this.tagView.setVisibility(View.VISIBLE);
            this.tagView.setBackgroundResource(R.drawable.icon_del);
	}
	 return;
      // Type 4 is the deleting state and the only one that shows editButton.
      case 4:
	 this.rowLayout.setVisibility(View.VISIBLE);
	 this.detailsLayout.setVisibility(View.GONE);
	 if(!this.item.hidden) {
            this.tagView.setVisibility(View.VISIBLE);
            this.editButton.setVisibility(View.VISIBLE);
            this.tagView.setBackgroundResource(R.drawable.icon_deleting);
	}
        return;
      // Type 6 marks the row with a Boolean tag, true for hidden items; visible items also show
      // the sub line.
      case 6:
	 if(this.item.hidden) {
            this.setTag(Boolean.valueOf(true));
	} else {
            this.rowLayout.setVisibility(View.VISIBLE);
            this.subView.setVisibility(View.VISIBLE);
            this.detailsLayout.setVisibility(View.GONE);
            this.setTag(Boolean.valueOf(false));
	}
	break;
      default:
	 break;
      }

   }

   public final void setListener(ItemActionListener listener) {
      this.listener = listener;
   }
}
