/*
 * Static helpers: typed reads of Cursor columns by name, conversion of cursor rows into JSON
 * objects, two-decimal rounding, RSA public-key encryption to Base64, toasts, EditText input
 * filters and opening a link through a view intent. The short methods at the end only forward to
 * these; setEditable inverts its flag before calling setInputBlocked.
 */
package com.nd.android.common;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.util.encoders.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CursorUtil
{
	public static double roundToTwoDecimals(double paramDouble)
	{
		// Rounding mode 4 is half-up, applied to the exact binary value of the double. So 1.125
		// gives 1.13, while 1.005, stored slightly below itself, gives 1.0.
		return new BigDecimal(paramDouble).setScale(2, 4).doubleValue();
	}

	public static int getIntByColumn(Cursor paramCursor, String paramString)
	{
		// The name must be one of the cursor's columns, since getColumnIndex returns -1 otherwise;
		// the same holds for the other getters.
		return paramCursor.getInt(paramCursor.getColumnIndex(paramString));
	}

	// Encrypts the text with the key given as hex modulus and exponent; returns "" on failure
	public static String rsaTransform(String paramString1, String paramString2, String paramString3)
	{
		// The second argument is the modulus and the third the exponent, both in hex. A non-hex
		// string throws NumberFormatException here, outside the try.
		BigInteger localBigInteger1 = new BigInteger(paramString2, 16);
		BigInteger localBigInteger2 = new BigInteger(paramString3, 16);
		RSAKeyParameters keyParameters = new RSAKeyParameters(false, localBigInteger1, localBigInteger2);
		String str = "";
		try
		{
			// PKCS#1 v1.5 padding with a public key (the false flag). Input longer than the
			// modulus size minus 11 bytes, which is 117 for a 1024-bit key, makes processBlock
			// throw, and the result stays empty.
			AsymmetricBlockCipher cipher = new PKCS1Encoding(new RSAEngine());
			cipher.init(true, keyParameters);
			// The text is encoded in the platform default charset and sent as one block, so the
			// Base64 output has a fixed length per key size: 172 characters for a 128-byte
			// modulus.
			byte[] arrayOfByte2 = cipher.processBlock(paramString1.getBytes(), 0, paramString1.getBytes().length);
			byte[] arrayOfByte3 = Base64.encode(arrayOfByte2);
			str = new String(arrayOfByte3);
		}
		catch (InvalidCipherTextException cipherException)
		{
			cipherException.printStackTrace();
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return str;
	}

	public static void showToastRes(Context paramContext, int paramInt)
	{
		try
		{
			Toast.makeText(paramContext, paramContext.getResources().getString(paramInt), Toast.LENGTH_SHORT).show();
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}

	public static void showToast(Context paramContext, String paramString)
	{
		// Unlike showToastRes, exceptions here reach the caller.
		Toast.makeText(paramContext, paramString, Toast.LENGTH_SHORT).show();
	}

	public static void closeCursor(Cursor paramCursor)
	{
		if (paramCursor != null)
			paramCursor.close();
	}

	public static void cursorToJson(Cursor paramCursor, JSONArray paramJSONArray)
		throws JSONException
	{
		// Appends one object per row to the given array and keeps what it already holds; every
		// value is read as a string under its column name. A null or empty cursor adds nothing.
		// The cursor is left past its last row and still open.
		if ((paramCursor != null) && (paramCursor.getCount() > 0))
		{
			paramCursor.moveToFirst();
			while (!paramCursor.isAfterLast())
			{
				JSONObject localJSONObject = new JSONObject();
				int i = paramCursor.getColumnCount();
				for (int j = 0; j < i; j++)
				{
					String str1 = paramCursor.getColumnName(j);
					String str2 = paramCursor.getString(j);
					// Backslashes are doubled before quotes are escaped, so the backslash put in
					// front of a quote is not doubled again: a\b becomes a\\b and it's becomes
					// it\'s.
					if (str2.indexOf("\\") >= 0)
						str2 = str2.replaceAll("\\\\", "\\\\\\\\");
					if (str2.indexOf("'") >= 0)
						str2 = str2.replaceAll("'", "\\\\'");
					localJSONObject.put(str1, str2);
				}
				paramJSONArray.put(localJSONObject);
				paramCursor.moveToNext();
			}
		}
	}

	public static void setInputBlocked(EditText paramEditText, Boolean paramBoolean)
	{
		// Each call replaces any filters the field already had with the single chosen one.
		if (paramBoolean.booleanValue())
			paramEditText.setFilters(new InputFilter[] { new RejectAllFilter() });
		else
			paramEditText.setFilters(new InputFilter[] { new DeleteOnlyFilter() });
	}

	public static String getStringByColumn(Cursor paramCursor, String paramString)
	{
		return paramCursor.getString(paramCursor.getColumnIndex(paramString));
	}

	public static void openUrl(Context paramContext, String paramString)
	{
		Uri localUri = Uri.parse(paramString);
		// startActivity throws when no activity handles the link, and nothing here catches it.
		Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
		paramContext.startActivity(localIntent);
	}

	public static double getDoubleByColumn(Cursor paramCursor, String paramString)
	{
		return paramCursor.getDouble(paramCursor.getColumnIndex(paramString));
	}

	public static float getFloatByColumn(Cursor paramCursor, String paramString)
	{
		return paramCursor.getFloat(paramCursor.getColumnIndex(paramString));
	}

	public static void close(Cursor paramCursor) { closeCursor(paramCursor); }
	public static String getString(Cursor paramCursor, String paramString) { return getStringByColumn(paramCursor, paramString); }
	public static String getStringByName(Cursor paramCursor, String paramString) { return getStringByColumn(paramCursor, paramString); }
	public static int getInt(Cursor paramCursor, String paramString) { return getIntByColumn(paramCursor, paramString); }
	public static float getFloat(Cursor paramCursor, String paramString) { return getFloatByColumn(paramCursor, paramString); }
	public static double getDouble(Cursor paramCursor, String paramString) { return getDoubleByColumn(paramCursor, paramString); }
	public static double getDoubleByName(Cursor paramCursor, String paramString) { return getDoubleByColumn(paramCursor, paramString); }
	public static void fillArray(Cursor paramCursor, JSONArray paramJSONArray) throws JSONException { cursorToJson(paramCursor, paramJSONArray); }
	public static double round(double paramDouble) { return roundToTwoDecimals(paramDouble); }
	public static double roundAmount(double paramDouble) { return roundToTwoDecimals(paramDouble); }
	public static double roundValue(double paramDouble) { return roundToTwoDecimals(paramDouble); }
	public static void setEditable(EditText paramEditText, Boolean paramBoolean) { setInputBlocked(paramEditText, !paramBoolean); }
	public static void showMessage(Context paramContext, int paramInt) { showToastRes(paramContext, paramInt); }
	public static void showMessage(Context paramContext, String paramString) { showToast(paramContext, paramString); }
	public static void showTextMessage(Context paramContext, String paramString) { showToast(paramContext, paramString); }
	public static void showInfo(Context paramContext, int paramInt) { showToastRes(paramContext, paramInt); }
	public static void showError(Context paramContext, int paramInt) { showToastRes(paramContext, paramInt); }
	public static void showToast(Context paramContext, int paramInt) { showToastRes(paramContext, paramInt); }
}
