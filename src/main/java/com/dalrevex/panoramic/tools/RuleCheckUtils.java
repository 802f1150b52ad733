/*
 * Each check returns normally on valid input and otherwise throws a plain Exception whose message
 * is the text meant for the user.
 */
package com.dalrevex.panoramic.tools;

/**
 * 输入校验，不通过时抛出带提示语的异常
 */
public class RuleCheckUtils {

    public static void checkEmpty(String value, String message) throws Exception {
        if (value == null || value.isEmpty()) {
            throw new Exception(message);
        }
    }

    /** 手机号校验 */
    public static void checkPhoneRegex(String phone) throws Exception {
        // Accepts exactly 11 digits: a 1, then one digit from 3 to 9, then nine more digits; a
        // second digit of 0, 1 or 2 fails.
        if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) {
            throw new Exception("请输入正确的手机号");
        }
    }

    public static void checkPhone(String phone) throws Exception {
        checkPhoneRegex(phone);
    }

    /** 两次密码是否一致 */
    public static void checkIsEqual(String pwd, String confirm) throws Exception {
        // A null first password always fails, even when the confirmation is null too.
        if (pwd == null || !pwd.equals(confirm)) {
            throw new Exception("两次输入的密码不一致");
        }
    }
}
