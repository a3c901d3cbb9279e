package com.telletra.oilv1.endpoints;

/**
 * Values shared by every request the app sends.
 */
public class ApiEndpoints {

    // The app version sent with every request as "version".
    public static final String version = "3.0.0";
}
