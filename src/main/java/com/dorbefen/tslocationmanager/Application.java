package com.dorbefen.tslocationmanager;

/**
 * Holder of the library's hidden strings. Nothing decodes them in this build:
 * both methods give back the text they are given.
 */
public class Application {
    /**
     * Identity: null comes back as null, any other text unchanged.
     */
    public static String EbtEDFwgb(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
