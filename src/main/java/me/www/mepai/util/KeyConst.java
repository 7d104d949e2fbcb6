package me.www.mepai.util;

/**
 * Keys and marks shared by the city screens.
 */
public class KeyConst {
    /** Preference key of the logged-in user's JSON (the same key SharedSaveUtils.USER_LOGIN_INFO). */
    public static final String USER_INFO = SharedSaveUtils.USER_LOGIN_INFO;
    /** Tag put on a list once its last page has come. */
    public static final String WITHOUTDATA = "without_data";
}
