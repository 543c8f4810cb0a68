/*
 * Static helpers for device details and input checks. Screen size comes from the application
 * context's display metrics, model and OS release from Build, and IMEI and IMSI from
 * TelephonyManager. The email, username and password checks each reject null, blank and
 * out-of-range lengths first, and isValidPassword builds on the three contains helpers.
 * readCsvFile turns a text file into one comma-split array per line.
 */
package com.nd.commplatform.core.platform;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DeviceUtil {
    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getImei(Context context) {
        TelephonyManager t = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return t.getDeviceId();
    }

    public static String getImsi(Context context) {
        TelephonyManager t = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return t.getSubscriberId();
    }

    public static boolean isValidEmail(String email) {
        if (email != null && !email.trim().equals("".trim()) && email.length() >= 4 && email.length() <= 70) {
            int index1 = email.indexOf('@');
            int index2 = email.lastIndexOf('@');
            if (index1 != -1) {
                if (email.charAt(0) != '@') {
                    if (email.charAt(email.length() - 1) != '@') {
                        if (index1 == index2) {
                            for (int i = 0; i < email.length(); i++) {
                                char c = email.charAt(i);
                                if (c >= 'A') {
                                    if (c <= 'Z')
                                        return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static boolean isValidUsername(String username) {
        // Each character must be a digit or a lowercase a to z, within a length of 4 to 70: abc1
        // passes, while Abcd and ab_c fail.
        if (username != null && !username.trim().equals("".trim()) && username.length() >= 4 && username.length() <= 70) {
            for (int i = 0; i < username.length(); i++) {
                char c = username.charAt(i);
                if (Character.isDigit(c)) {
                    if (Pattern.matches("[\u4e00-\u9fa5]", String.valueOf(c)))
                        return false;
                } else {
                    // only lowercase letters besides digits
                    if (c < 'a' || c > 'z')
                        return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isValidPassword(String pwd) {
        // Needs 7 to 12 characters, nothing in the U+4E00 to U+9FA5 range, no space and no symbol:
        // abc1234 passes, while abc!234 and abc 1234 fail.
        if (pwd != null && !pwd.trim().equals("".trim()) && pwd.length() >= 7 && pwd.length() <= 12 && !containsChinese(pwd) && !containsSpace(pwd) && !containsSpecialChar(pwd))
            return true;
        else {
            return false;
        }
    }

    public static boolean containsSpecialChar(String pwd) {
        // Any character that is neither a digit nor a letter under Character's Unicode rules
        // counts, so spaces and punctuation do; an empty string returns false and null throws
        // NullPointerException.
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (!Character.isDigit(c))
                if (!Character.isLetter(c))
                    return true;
        }
        return false;
    }

    public static boolean containsSpace(String str){
        if(str != null){
            // Only the ASCII space is checked, so a tab returns false; null also returns false.
            if(str.indexOf(" ")!= -1){
                return true;
            }
        }
        return false;
    }

    public static boolean containsChinese(String str) {
        // Null or blank input returns false without scanning; otherwise each character is matched
        // on its own against the U+4E00 to U+9FA5 range.
        if (str != null && !str.trim().equals("".trim()))
            for (int i = 0; i < str.length(); i++) {
                String subStr = str.substring(i, i + 1);
                if (Pattern.matches("[\u4e00-\u9fa5]", subStr)) {
                    return true;
                }
            }
        return false;
    }

    public static List readCsvFile(String path) {
        List<String[]> strList = new ArrayList();
        try {
            FileInputStream fi = new FileInputStream(path);
            // Decodes the bytes with the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(fi));
            while (true) {
                String line = reader.readLine();
                if (line == null)
                    break;
                // String.split drops trailing empty fields, so the line a,b,, yields two entries,
                // and an empty line yields one empty string.
                String[] strs = line.split(",");
                strList.add(strs);
            }
        } catch (IOException e) {
            // An IOException, including a missing file, is printed, and the rows read so far are
            // returned, so callers get a possibly empty list rather than an exception.
            e.printStackTrace();
        }
        return strList;
    }
}
