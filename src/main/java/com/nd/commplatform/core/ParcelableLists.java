/*
 * Bundles three untyped lists so they can travel in a Parcel. writeToParcel writes them in a fixed
 * order that ParcelableListsCreator reads back in the same order.
 */
package com.nd.commplatform.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelableLists implements Parcelable {

	private ArrayList primaryItems = new ArrayList();
	private ArrayList secondaryItems = new ArrayList();
	private List extraItems = new ArrayList();

	public ArrayList getPrimaryItems() {
		return primaryItems;
	}

	public void setPrimaryItems(ArrayList primaryItems) {
		this.primaryItems = primaryItems;
	}

	public void setExtraItems(List extraItems) {
		this.extraItems = extraItems;
	}
	public List getExtraItems() {
		return extraItems;
	}

	public void setSecondaryItems(ArrayList secondaryItems) {
		this.secondaryItems = secondaryItems;
	}

	@SuppressWarnings("unchecked")
	public ArrayList getSecondaryItems() {

		return secondaryItems;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The write order (primary, secondary, extra) must match the read order in
		// ParcelableListsCreator, or lists come back swapped.
		dest.writeList(primaryItems);
		dest.writeList(secondaryItems);
		dest.writeList(extraItems);

	}

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator CREATOR = new ParcelableListsCreator();

}
