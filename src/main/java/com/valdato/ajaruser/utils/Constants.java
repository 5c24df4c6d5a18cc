/*
 * Holds shared constants: the API base URL (overridable through the JVM system property
 * api.base.url), full login, register and edit URLs built from it, preference file names, request
 * codes and display lengths.
 */
package com.valdato.ajaruser.utils;

public class Constants {

    /**
     * Read once when the class initialises, so setting the property later has no effect; the
     * fallback ends with a slash so appended paths join correctly.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://service.example/appApi/");

    /**
     * Concatenated at class load, these follow whatever BASE_URL resolved to.
     */
    public static final String LOGIN_URL = BASE_URL + "customer_login",
            REGISTER_URL = BASE_URL + "customer_register";

    public static final String EDIT_URL = BASE_URL + "customer_edit";

    public static final int REQUEST_EXTERNAL_STORAGE = 1035;

    public static final String FILE_USER = "SHARED_PREF_USER",
            FILE_LANGUAGE = "SHARED_PREF_LANGUAGE",
            FILE_SESSION = "SHARED_PREF_SESSION";

    /**
     * All request codes in this class differ, so callbacks can tell results apart.
     */
    public static final int REQUEST_PICK_ALOGO = 1024,
            REQUEST_PICK_CERTIFICATE = 1025,
            PERMISSION_REQUEST_GPS_CODE = 1037;
    public static final int REQUEST_LOCATION_PERMISSION = 1036;
    public static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 4455;
    public static final int REQUEST_THE_GPS = 1203;
    public static final int PERMISSION_REQUEST_INTERNET_CODE = 4505;
    public static final int SPLASH_DISPLAY_LENGTH = 3000;
    public static final int VIDEO_DISPLAY_LENGTH = 54000;

    public static final int REQUEST_CHECK_SETTINGS = 9513;
}
