/*
 * Callback whose onClick receives the PersonalCenterItem it concerns.
 */
package com.nd.commplatform;

public interface NdCommplatform$PersonalCenterItem$OnPersonalCenterItemListener{
		public void onClick(NdCommplatform$PersonalCenterItem item);
	}
