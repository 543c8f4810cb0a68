/*
 * Rebuilds ParcelableLists from a Parcel by reading the three lists in the order writeToParcel
 * wrote them.
 */
package com.nd.commplatform.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

class ParcelableListsCreator implements Parcelable.Creator {
    @SuppressWarnings("unchecked")
    public ParcelableLists readFromParcel(Parcel source) {
        ParcelableLists result = new ParcelableLists();
        // The class loader of ParcelableLists resolves the classes of list elements during
        // unmarshalling.
        result.setPrimaryItems(source.readArrayList(ParcelableLists.class
                .getClassLoader()));
        result.setSecondaryItems(source.readArrayList(ParcelableLists.class
                .getClassLoader()));
        result.setExtraItems((List) source.readArrayList(ParcelableLists.class.getClassLoader()));
        return result;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // The untyped Creator method forwards to the typed reader.
        return readFromParcel(source);
    }

    public ParcelableLists[] createArray(int size) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
