package com.dalrevex.panoramic;

import com.dalrevex.panoramic.tools.RuleCheckUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 输入校验：不通过时异常的message就是给用户的提示 */
public class RuleCheckUtilsTest {

    interface Check {
        void run() throws Exception;
    }

    /** 校验通过返回null，否则返回异常的message */
    private static String messageOf(Check check) {
        try {
            check.run();
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Test
    public void checkEmpty() {
        assertEquals("请输入手机号", messageOf(() -> RuleCheckUtils.checkEmpty("", "请输入手机号")));
        assertEquals("请先登录", messageOf(() -> RuleCheckUtils.checkEmpty(null, "请先登录")));
        assertNull(messageOf(() -> RuleCheckUtils.checkEmpty("1", "请先登录")));
    }

    @Test
    public void checkPhoneRegexAndCheckPhone() {
        assertNull(messageOf(() -> RuleCheckUtils.checkPhoneRegex("13800138000")));
        assertEquals("请输入正确的手机号", messageOf(() -> RuleCheckUtils.checkPhoneRegex("1380013800")));
        assertEquals("请输入正确的手机号", messageOf(() -> RuleCheckUtils.checkPhoneRegex("23800138000")));
        assertNull(messageOf(() -> RuleCheckUtils.checkPhone("19912345678")));
        assertEquals("请输入正确的手机号", messageOf(() -> RuleCheckUtils.checkPhone("010-12345678")));
    }

    @Test
    public void checkIsEqual() {
        assertNull(messageOf(() -> RuleCheckUtils.checkIsEqual("abc123", "abc123")));
        assertEquals("两次输入的密码不一致", messageOf(() -> RuleCheckUtils.checkIsEqual("abc123", "abc124")));
    }
}
