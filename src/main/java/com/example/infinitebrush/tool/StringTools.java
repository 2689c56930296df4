/*
 * Null-safe checks for empty strings and phone number format.
 */
package com.example.infinitebrush.tool;

public class StringTools {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 11位手机号，以1开头
     */
    public static boolean isMobileNO(String mobiles) {
        // Null gives false; "13912345678" matches, "2391234567" does not.
        return mobiles != null && mobiles.matches("1\\d{10}");
    }
}
