package com.umeng.xp.common;

/**
 * Stand-in for the settings of the app-exchange ad service, which can't be had here: the display
 * switches that the app sets. The stand-in shows no ads, so nothing reads them.
 */
public final class ExchangeConstants {
	public static boolean full_screen = true;
	public static boolean ONLY_CHINESE = true;
	public static boolean handler_auto_expand = false;
	public static boolean handler_left = false;
	public static String text_color = null;

	private ExchangeConstants() {
	}
}
