/*
 * Bundles one personal-center entry: an id, icon, title, hint text, an Intent and a click
 * listener. All of these are public and are set once by the constructor without checks, so any of
 * them may be null.
 */
package com.nd.commplatform;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class NdCommplatform$PersonalCenterItem{
		public int mId;
		public Drawable mIcon;
		public CharSequence mTitle;
		public CharSequence mTitleHint;
		public Intent mIntent;
		public NdCommplatform$PersonalCenterItem$OnPersonalCenterItemListener mListener;
		public NdCommplatform$PersonalCenterItem(int id, Drawable icon, CharSequence title, CharSequence titleHint, Intent intent, NdCommplatform$PersonalCenterItem$OnPersonalCenterItemListener listener){
			mId = id;
			mIcon = icon;
			mTitle = title;
			mTitleHint = titleHint;
			mIntent = intent;
			mListener = listener;
		}
	}
