/*
 * Builds the statistics request URL for RequestManager. It reads channel data from the
 * NdChannelId.xml asset, chooses the base URL, then appends fixed query fields, device and build
 * details, the app version code and an MD5 signature derived from the device ID. A null result
 * means no channel ID was found, and the caller then sends nothing.
 */
package com.nd.stat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.codec.binary.Hex;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public final class ChannelUrlBuilder
{
	/** Where the statistics server is; a test points it at this machine. */
	public static String statUrl = "http://stats.example/GetResourceData.aspx";

	/**
	 * Returns 0 when the package manager cannot find this app's own package.
	 */
	private static int getVersionCode(Context context)
	{
		int versionCode = 0;
		String pk = context.getPackageName();
		try
		{
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(pk, 0);

			versionCode = packageInfo.versionCode;

		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		return versionCode;
	}

	/**
	 * Example: channel "a1", no debug URL and pid 0 give
	 * statUrl?mt=4&sys=...&qt=601&ver=...&chl=a1&..., with pid left out because it is 0.
	 */
	public static String buildStatUrl(int pid, Context context)
	{
		StringBuffer url = new StringBuffer();
		String[] chlIds = readChannelInfo(context);
		if (chlIds == null || chlIds[0] == null)
			return null;
		else
		{
			// A non-blank debugurl from the asset replaces statUrl as the base; a blank or missing
			// one falls back to it.
			if (chlIds != null && chlIds.length == 2 && chlIds[1] != null
					&& !chlIds[1].trim().equals("".trim()))
				url.append(chlIds[1] + "?");
			else
				url.append(statUrl + "?");
			url.append("mt=4");

			url.append("&sys=" + android.os.Build.VERSION.SDK);

			url.append("&qt=601");
			if (pid != 0)
			{
				url.append("&pid=" + pid);
			}

			url.append("&ver=" + getVersionCode(context));

			url.append("&chl=" + chlIds[0]);
			// Model and release strings are URI-encoded; the channel ID and device ID are appended
			// as read.
			url.append("&sbxh=" + android.net.Uri.encode(android.os.Build.MODEL));
			url.append("&gjbb=" + android.net.Uri.encode(android.os.Build.VERSION.RELEASE));
			url.append("&mobilekey=" + getDeviceId2(context));

			url.append("&sign=" + md5Signature(context));

		}

		return url.toString();
	}

	/**
	 * Joins only the text-node children of the first pTagName element; it throws a
	 * NullPointerException when no such element exists, which callers catch per element.
	 */
	private static StringBuffer getTagText(Element pEle, String pTagName)
	{
		NodeList nList = pEle.getElementsByTagName(pTagName).item(0).getChildNodes();
		StringBuffer sText = new StringBuffer();
		int nSize = nList.getLength();
		for (int i = 0; i < nSize; ++i)
		{
			Node node = nList.item(i);
			if (node instanceof Text)
			{
				sText.append(((Text)node).getNodeValue());
			}
		}
		return sText;
	}

	private static String getDeviceId2(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();

	}

	/**
	 * Hashes the device ID followed by a fixed suffix with MD5 and returns the 16-byte digest as
	 * 32 lowercase hex characters; a null device ID is hashed as the text "null", and an empty
	 * string is returned if hashing fails.
	 */
	private static String md5Signature(Context context)
	{
		String Output = "".trim();
		String phoneSequence = getDeviceId2(context);

		String Input = new StringBuilder(String.valueOf(phoneSequence))
				.append("SIGN_SALT").toString();
		try
		{
			MessageDigest digest = MessageDigest
					.getInstance("MD5");
			byte inputBytes[] = Input.getBytes("utf-8");
			digest.update(inputBytes, 0, inputBytes.length);
			byte digestBytes[] = digest.digest();
			if (digestBytes != null)
			{
				Output = Hex.encodeHexString(digestBytes);
			}
		}
		catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
		}
		catch (NoSuchAlgorithmException e2)
		{
			e2.printStackTrace();
		}

		return Output;

	}

	/**
	 * Returns a two-slot array, channel ID then debug URL, either of which stays null when the
	 * asset is missing, unparsable or lacks the tag.
	 */
	private static String[] readChannelInfo(Context context)
	{
		String[] chlIds = new String[2];
		try
		{
			AssetManager am = context.getAssets();
			InputStream inStream = am.open("NdChannelId.xml");
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document doc = docBuilder.parse(inStream);
			Element root = doc.getDocumentElement();
			NodeList nList = root.getElementsByTagName("NdData");

			if (nList == null || nList.getLength() <= 0)
			{
				return chlIds;
			}

			// Every NdData element is visited, so with several of them the last one that has a chl
			// tag wins; elements without it are skipped.
			for (int i = 0; i < nList.getLength(); ++i)
			{
				Element pEle = (Element) nList.item(i);
				try
				{
					StringBuffer sChl = getTagText(pEle, "chl");
					if (sChl != null)
					{
						chlIds[0] = sChl.toString();
					}
					continue;
				}
				catch (Exception e)
				{
					continue;
				}
			}

			for (int i = 0; i < nList.getLength(); ++i)
			{
				Element pEle = (Element) nList.item(i);
				try
				{
					StringBuffer sChl = getTagText(pEle, "debugurl");
					if (sChl != null)
					{
						chlIds[1] = sChl.toString();
					}
					continue;
				}
				catch (Exception e)
				{
					continue;
				}
			}

		}
		catch (IOException e1)
		{
		}
		catch (ParserConfigurationException e2)
		{
		}
		catch (SAXException e3)
		{
		}
		return chlIds;
	}

}
