/*
 * Three values of a user's sex, with NULL first.
 */
package com.nd.commplatform.entry;

public enum NdSex {
	NULL, Male, Female
}
