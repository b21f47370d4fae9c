/*
 * Holds static text checks built on a whole-input regex match, plus a helper that joins a list of
 * strings with a separator.
 */
package com.telravo.util;

import java.util.List;
import java.util.regex.Pattern;

public final class CommonUtil {

    public static boolean isMatch(String regex, CharSequence input) {
        // Null or empty input is rejected before the regex runs. Pattern.matches must match the
        // whole input, so "\\d{4}$" accepts exactly four digits.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /**
     * 校验手机号是否合法
     */
    public static boolean isMobileSimple(CharSequence input) {
        // Accepts exactly 11 digits, the first of which is 1.
        return isMatch("^[1]\\d{10}$", input);
    }

    /**
     * 检验验证码是否合法
     */
    public static boolean isSMSCode(CharSequence input) {
        return isMatch("\\d{4}$", input);
    }

    /**
     * 检验支付密码
     */
    public static boolean isPayPassword(CharSequence input) {
        return isMatch("\\d{6}$", input);
    }

    /**
     * list拼接成string
     *
     * @param list      要拼接的list
     * @param separator 分隔符
     * @return 拼接好的String
     */
    public static String listJoinToStr(List<String> list, String separator) {
        // A null or empty list gives null, not an empty string, and a single element is returned
        // as is, without a separator.
        if (list == null || list.size() == 0) {
            return null;
        } else if (list.size() == 1) {
            return list.get(0);
        } else {
            StringBuilder sb = new StringBuilder();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                sb.append(list.get(i));
                // The separator goes only between elements, so ["a","b","c"] with "," gives
                // "a,b,c".
                if (i != size - 1) {
                    sb.append(separator);
                }
            }
            return sb.toString();
        }
    }
}
