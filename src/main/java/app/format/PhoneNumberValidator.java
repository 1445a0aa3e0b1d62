/*
 * Accepts only whole strings of 7 to 18 digits, hyphens, or ASCII or full-width parentheses.
 */
package app.format;

import java.util.regex.Pattern;

/**
 * 手机号码验证
 */

public class PhoneNumberValidator {
    /**
     * 验证手机号码
     */
    public static boolean isPhoneNumber(String value) {
        String regex = "[0-9-()（）]{7,18}";
        return Pattern.compile(regex).matcher(value).matches();
    }
}
