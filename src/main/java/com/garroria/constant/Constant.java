package com.garroria.constant;

/**
 * The app server's addresses. The system property "parking.server" (a base URL ending in '/')
 * points them at another server, such as the local replacement that runs and tests use;
 * "parking.server1" points the second one elsewhere.
 */
public class Constant {
    /** The server the app ships with. */
    private static final String SERVER = "https://api.example/client_new/easily_app/";

    public static String base_url = System.getProperty("parking.server", SERVER);

    public static String base_url1 = System.getProperty("parking.server1", base_url);

    /** This build's version code; the server's update answer is compared with it. */
    public static final int VERSION_CODE = 1;
}
