/*
 * Checks user-typed nickname, password and email strings and reports the first problem found as
 * one of the negative status constants, or 0 when the input passes. Each method trims its input
 * first, so surrounding spaces never count toward length, and a null argument throws on that trim.
 */
package com.nd.commplatform.payment;

class InputValidator {
    public static final int MIN_EMAIL_LENGTH = 4;
    public static final int MAX_EMAIL_LENGTH = 70;
    public static final int MIN_PASSWORD_LENGTH = 7;
    public static final int MAX_PASSWORD_LENGTH = 12;
    public static final int MAX_NICKNAME_LENGTH = 10;

    public static final int RESULT_OK = 0;
    public static final int ERROR_EMPTY = -1;
    public static final int ERROR_LENGTH = -2;
    public static final int ERROR_INVALID_CHAR = -3;
    public static final int ERROR_MULTIPLE_AT = -4;
    public static final int ERROR_BAD_START_CHAR = -5;
    public static final int ERROR_BAD_END_CHAR = -6;

    /**
     * Accepts any characters; only the trimmed length, 1 to 10, is checked.
     */
    public static int validateNickname(String nickname) {
        nickname = nickname.trim();
        if (nickname.length() == 0)
            return ERROR_EMPTY;
        if (nickname.length() > MAX_NICKNAME_LENGTH)
            return ERROR_LENGTH;

        return RESULT_OK;
    }

    /**
     * The trimmed length must be 7 to 12 and every character an ASCII letter or digit. For
     * example, "abc1234" gives 0, while "abc 1234" gives ERROR_INVALID_CHAR.
     */
    public static int validatePassword(String password) {
        password = password.trim();
        if (password.length() == 0)
            return ERROR_EMPTY;
        int length = password.length();
        if (length < MIN_PASSWORD_LENGTH || length > MAX_PASSWORD_LENGTH) {
            return ERROR_LENGTH;
        }
        for (int i = 0; i < length; i++) {
            char ch = password.charAt(i);
            if (((ch >= '0') && (ch <= '9')) || ((ch >= 'a') && (ch <= 'z')))
                continue;
            if ((ch >= 'A') && (ch <= 'Z'))
                continue;
            return ERROR_INVALID_CHAR;
        }
        return RESULT_OK;
    }

    public static int validateEmail(String email) {
        email = email.trim();
        if (email.length() == 0)
            return ERROR_EMPTY;
        int atIndex = email.indexOf('@');
        // Without an '@' the value is treated as a plain account name, limited to digits and
        // lower-case letters. Unlike the other branch it is not lower-cased first, so any
        // upper-case letter fails.
        if (atIndex < 0) {
            int length = email.length();
            if (length < MIN_EMAIL_LENGTH || length > MAX_EMAIL_LENGTH) {
                return ERROR_LENGTH;
            }


            for (int i = 0; i < length; i++) {
                char ch = email.charAt(i);
                if (((ch < '0') || (ch > '9')) && ((ch < 'a') || (ch > 'z')))
                    return ERROR_INVALID_CHAR;
            }
        } else {
            // Lower-casing first lets upper-case letters pass the character check below.
            email = email.toLowerCase();
            int length = email.length();
            if (length < MIN_EMAIL_LENGTH || length > MAX_EMAIL_LENGTH) {
                return ERROR_LENGTH;
            }

            for (int i = 0; i < length; i++) {
                char ch = email.charAt(i);
                if (((ch >= '0') && (ch <= '9')) || ((ch >= 'a') && (ch <= 'z')) || (ch == '-') || (ch == '_') || (ch == '@') || (ch == '.')) {
                    continue;
                }


                return ERROR_INVALID_CHAR;
            }

            if (atIndex != email.lastIndexOf('@')) {
                return ERROR_MULTIPLE_AT;
            }
            char first = email.charAt(0);
            char last = email.charAt(email.length() - 1);
            if ((first == '-') || (first == '_') || (first == '@') || (first == '.')) {
                return ERROR_BAD_START_CHAR;
            }
            if ((last == '-') || (last == '_') || (last == '@') || (last == '.')) {
                return ERROR_BAD_END_CHAR;
            }
        }
        return RESULT_OK;
    }
}
