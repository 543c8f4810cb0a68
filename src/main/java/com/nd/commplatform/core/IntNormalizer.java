/*
 * normalize returns every input unchanged; case 1 only reassigns 1.
 */
package com.nd.commplatform.core;

public class IntNormalizer {
	public static int normalize(int r) {
		switch(r) {
		case 1:
			r = 1;
			break;
		}
		return r;
	}
}
