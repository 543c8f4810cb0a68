/*
 * Declares no attribute IDs, so no code can reference one through this class.
 */
package com.zentetec.umenglib;

public final class R$attr {
  }
