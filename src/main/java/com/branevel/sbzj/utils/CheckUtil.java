/*
 * Checks whether a text is an 11-digit mobile number.
 */
package com.branevel.sbzj.utils;

import java.util.regex.Pattern;

public class CheckUtil {

    /** Mainland mobile numbers: 11 digits, starting 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Null gives false. 13812345678 matches, while 12812345678 or a number with spaces doesn't.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
