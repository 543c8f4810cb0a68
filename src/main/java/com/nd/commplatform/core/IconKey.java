/*
 * Identifies an icon by id and dimension, defaulting to "0" and 1, for use as a HashMap key.
 */
package com.nd.commplatform.core;

public class IconKey {
	private int dimension = 1;

	private String iconId = "0";

	
	public IconKey(){
		
	}
	
	public int getDimension() {
		return dimension;
	}

	public void setDimension(int dimension) {
		this.dimension = dimension;
	}

	public void setIconId(String icontId) {
		this.iconId = icontId;
	}

	public String getIconId() {
		return iconId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else {
			// Equality compares hash codes of the "id_dimension" string, so any object with a
			// matching hashCode counts as equal.
			return hashCode() == o.hashCode();
		}
		
	}

	@Override
	public int hashCode() {
		// Id "42" with dimension 2 hashes the string "42_2".
		StringBuilder buf = new StringBuilder(iconId);
		buf.append('_').append(dimension);
		return buf.toString().hashCode();
	}

    
}
