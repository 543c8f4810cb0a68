/*
 * Static helpers that turn amounts into display strings and parse them back, plus small string
 * helpers for escaping and emptiness checks.
 */
package com.nd.android.common;

import java.text.DecimalFormat;

@SuppressWarnings({ "unused" })
public final class MoneyFormat
{

	public static String formatMoney(double money) {
		// The pattern groups thousands and always shows two decimals with the default locale's
		// symbols, e.g. 0.5 gives "0.50".
		DecimalFormat moneyFormat = new DecimalFormat("#,##0.00");
		final StringBuilder sb = new StringBuilder();
		final String moneyDisplay = moneyFormat.format(money);
		// The result is the money type sign followed by the grouped amount, e.g. 1234.5 gives the
		// sign then "1,234.50".
		return sb.append(com.nd.android.money.common.AppGlobals.moneyTypeSign).append(moneyDisplay).toString();
	}
	
	public static String escapeUnicode(String input) { 
		StringBuilder b = new StringBuilder(); 
		char[] cutf16;	
		cutf16 = input.toCharArray();
		for (char cutf : cutf16) {
			if (cutf > 0x80) {
				b.append("\\u"); b.append(String.format("%04x", (int) cutf));
			} else {
				b.append(cutf);
			}
		}
		return b.toString(); 
	}
	
	public static String formatAmount(double money) {
		DecimalFormat moneyFormat = new DecimalFormat("#,##0.00");
		return moneyFormat.format(money);
	}
	
	public static String escapeSingleQuotes(String value) {
		if (value.indexOf("'") >= 0) {
			// Each single quote is doubled, e.g. O'Brien becomes O''Brien.
			return value.replaceAll("'", "''");
		} else {
			return value;
		}
	}
	
	public static String formatDecimal(double amount) {
		final int decimalPlaces = 2;
        final double tenToPower = Math.pow(10, decimalPlaces);
        // 10 to the power 2 rounds to 100, whose "100" minus its first digit gives "00", so the
        // pattern is "0.00" and 3.14159 formats as "3.14".
        final String formatString = "0." +
                Long.toString(Math.round(tenToPower)).substring(1);
        return new DecimalFormat(formatString).format(amount);
	}
	
	public static boolean isEmpty(String value) {
		// Only null or an exact empty string counts; " " is not empty.
		return (value == null) || value.equals("");
	}
	
	public static double parseMoney(String money) {
		// These partial inputs return 0. Otherwise commas are stripped before parsing, e.g.
		// "1,234.5" parses as 1234.5. Non-numeric text throws NumberFormatException, and money
		// must not be null.
		if (money.equals("") || money.equals(".") || money.equals("-")) {
			return 0;
		} else {
			return CursorUtil.round(Double.parseDouble(money.replace(",", "")));
		}
	}
}
