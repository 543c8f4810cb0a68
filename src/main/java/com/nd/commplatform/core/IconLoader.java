/*
 * Base for icon fetchers that keep an in-memory index of the icons found in an IconCache folder
 * and queue listeners per icon while a fetch is in flight. setCacheFolder picks the folder, clears
 * both maps and rebuilds the index from disk; until then cacheFolder is null and the index is
 * empty. fetchIconWithCallback serves an icon from disk when its checksum matches and otherwise
 * calls downloadIcon. Subclasses implement the abstract steps and can use updateIcon and
 * notifyCallbacks to store and deliver results.
 */
package com.nd.commplatform.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.entry.NdIcon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class IconLoader {
	/**
	 * Maps each IconKey to its list of waiting listeners; a key's presence marks a fetch already
	 * in progress.
	 */
	private HashMap pendingCallbacks;
	/**
	 * Index of the icons known on disk, keyed by IconKey, holding descriptors without bitmaps.
	 */
	private HashMap iconsByKey;
	private String cacheFolder;
	protected IconLoader() {
		initialize();
	}

	private Bitmap createPlaceholder(Context context) {	
		return null;
	}

	private void loadFromDisk() {
		// Each listed file adds one entry, so for the same id and dimension a later file in
		// directory order replaces an earlier one.
		ArrayList icons = new IconCache(cacheFolder).listIcons();
		if (icons != null) {
			Iterator it = icons.iterator();
			while (it.hasNext()) {
			    NdIcon icon = (NdIcon) it.next();
				IconKey key = new IconKey();
				key.setIconId(icon.getId());
				key.setDimension(icon.getDimension());
				this.iconsByKey.put(key, icon);
			}
		}
	}

	private void loadIconImage(NdIcon icon) {
		String key = this.buildKey(icon);
		icon.setImg(new IconCache(cacheFolder).loadIcon(key));
	}

	private void removeIcon(String key) {
		new IconCache(cacheFolder).deleteIcon(key);
	}

	private void initialize() {
		iconsByKey = new HashMap();
		this.pendingCallbacks = new HashMap();
	}

	protected NdIcon getIcon(IconKey key) {
		return (NdIcon) iconsByKey.get(key);
	}

	void notifyCallbacks(int operationId, IconKey key, int result, NdIcon icon) {

		ArrayList callbacks = (ArrayList) pendingCallbacks.get(key);

		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				CallbackListener callback = (CallbackListener) callbacks.get(i);
				if (callback != null) {
					callback.callback(operationId, result, icon);
				}
			}

			// The entry is removed after delivery, so the next fetch for this key starts a new
			// lookup.
			pendingCallbacks.remove(key);
		}

	}

	abstract void requestIcon(int operationId, NdIcon icon,
			CallbackListener listener);

	abstract void onIconLoaded(IconKey key, int operationId, NdIcon loadedIcon);

	void updateIcon(IconKey key, NdIcon newIcon) {
		NdIcon cachedIcon = (NdIcon) iconsByKey.get(key);

		if (cachedIcon == null) {
			saveBitmap(buildKey(newIcon), newIcon.getImg());

		} else {

			String oldKey = buildKey(cachedIcon);
			String key2 = this.buildKey(newIcon);

			// The checksum is part of the file name, so the old file is deleted first. Otherwise a
			// changed checksum would leave the previous file behind.
			this.removeIcon(oldKey);
			this.saveBitmap(key2, newIcon.getImg());

		}

		NdIcon copyIcon = new NdIcon();
		copyIcon.setId(newIcon.getId());
		copyIcon.setDimension(newIcon.getDimension());
		copyIcon.setCheckSum(newIcon.getCheckSum());
		// Only metadata is kept in the index; the bitmap stays on disk and is loaded on demand.
		copyIcon.setImg(null);
		this.iconsByKey.put(key, copyIcon);
	}

	abstract void downloadIcon(String iconId, int dimension, Context context);

	protected void saveBitmap(String key, Bitmap bitmap) {
		new IconCache(cacheFolder).saveIcon(key, bitmap);
	}

	public boolean fetchIconWithCallback(String icontId, int dimension,
			String checksum, Context context, CallbackListener listener) {

		if (icontId == null) {
			// A null id returns true without queuing the listener.
			return true;
		}

		if (checksum == null) {
			checksum = "";
		}

		IconKey key = new IconKey();
		key.setIconId(icontId);
		key.setDimension(dimension);
		if (pendingCallbacks.containsKey(key)) {
			((ArrayList) pendingCallbacks.get(key)).add(listener);
			// A second request for the same key only joins the queue and returns false.
			return false;
		} else {
			ArrayList callbacks = new ArrayList();
			callbacks.add(listener);
			pendingCallbacks.put(key, callbacks);
			// For this fixed marker checksum, the icon gets its image from createPlaceholder and
			// goes to requestIcon with no disk lookup.
			if ("ffffffffffffffffffffffffffffffff".equals(checksum)) {
				if (listener != null) {
				    NdIcon icon = new NdIcon();
					icon.setCached(true);
					icon.setId(icontId);
					icon.setDimension(dimension);
					icon.setImg(createPlaceholder(context));
					int result = 0;
					requestIcon(result, icon, listener);
				}
				return true;
			}
			NdIcon icon = (NdIcon) iconsByKey.get(key);
			if (icon == null) {
				downloadIcon(icontId, dimension, context);
			} else {
				String cachedChecksum = icon.getCheckSum();
				// An empty request checksum accepts whatever version is cached.
				if ((cachedChecksum != null && cachedChecksum.equals(checksum))
						|| checksum.equals("")) {
				    NdIcon newIcon = new NdIcon();
					newIcon.setId(icontId);
					newIcon.setDimension(dimension);
					newIcon.setCheckSum(icon.getCheckSum());
					loadIconImage(newIcon);
					// If the file could not be decoded, control falls through to a download.
					if (newIcon.getImg() != null) {
						newIcon.setCached(true);

						onIconLoaded(key, 0, newIcon);
						return true;
					}
				}
				downloadIcon(icontId, dimension, context);
			}
		}
		// Returns false whenever a download was started.
		return false;
	}

	abstract String getCacheSubdir();

	protected String buildKey(NdIcon icon) {
		StringBuilder buf = new StringBuilder();
		// Produces "id_dimension_checksum", the same three-part form that IconCache parses back
		// from file names.
		buf.append(icon.getId()).append('_').append(icon.getDimension()).append(
				'_').append(icon.getCheckSum());
		return buf.toString();
	}

	public void setCacheFolder(String name) {
		// A null or unchanged name is ignored, so pending listeners survive repeated calls with
		// the same folder.
		if (name != null && (cacheFolder == null || !cacheFolder.equals(name))) {
			cacheFolder = name;
			iconsByKey.clear();
			pendingCallbacks.clear();
			loadFromDisk();
		}
	}

	protected String getCacheFolder() {
		return cacheFolder;
	}

}
