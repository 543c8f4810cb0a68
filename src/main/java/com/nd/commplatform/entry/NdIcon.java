/*
 * Carries an icon's bitmap, id, checksum, size class and cached flag. A new instance starts at the
 * small size with cached set to true, and setDimension keeps the size within the four size
 * constants.
 */
package com.nd.commplatform.entry;

import android.graphics.Bitmap;

public class NdIcon {
	public final static int ICON_DIMENSION_TINY = 0;
	public final static int ICON_DIMENSION_SMALL = 1;
	public final static int ICON_DIMENSION_MIDDLE = 2;
	public final static int ICON_DIMENSION_BIG = 3;
	public final static String CHECKSUM_null = "ffffffffffffffffffffffffffffffff";
	
	private Bitmap img;
	private String iconId;
	private String checkSum;
	private int dimension;
	private boolean cached;
	
	public NdIcon() {
		dimension = ICON_DIMENSION_SMALL;
		cached = true;
	}

	public String getCheckSum() {
		return checkSum;
	}

	public int getDimension() {
		return dimension;
	}

	public String getId() {
		return iconId;
	}

	public Bitmap getImg() {
		return img;
	}

	public boolean isCached() {
		return cached;
	}

	public void setCached(boolean cached) {
		this.cached = cached;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	/**
	 * Values other than the four size constants are ignored and the previous dimension stays; for
	 * example, setDimension(7) on a new icon leaves it at ICON_DIMENSION_SMALL (1).
	 */
	public void setDimension(int dimension) {
		switch (dimension) {
		case ICON_DIMENSION_BIG:
		case ICON_DIMENSION_SMALL:
		case ICON_DIMENSION_MIDDLE:
		case ICON_DIMENSION_TINY:
			this.dimension = dimension;
			break;
		default:
			break;
		}
	}

	public void setId(String id) {
		this.iconId = id;
	}

	public void setImg(Bitmap img) {
		this.img = img;
	}
}
