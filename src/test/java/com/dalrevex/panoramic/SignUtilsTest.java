package com.dalrevex.panoramic;

import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.tools.SignUtils;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** 签名：按参数名排序、空值不参与、拼上&key=后取MD5 */
public class SignUtilsTest {

    // md5("page=1&rows=10&timestamp=1700000000000&token=abc&key=dalrevex-panoramic-app")
    private static final String SIGN = "418579a94a23d9e19555c1d6d80f126e";

    @Test
    public void signIsTheSameWhateverTheOrder() {
        Map<String, String> forward = new LinkedHashMap<>();
        forward.put("page", "1");
        forward.put("rows", "10");
        forward.put("timestamp", "1700000000000");
        forward.put("title", null);
        forward.put("token", "abc");
        Map<String, String> backward = new LinkedHashMap<>();
        backward.put("token", "abc");
        backward.put("title", null);
        backward.put("timestamp", "1700000000000");
        backward.put("rows", "10");
        backward.put("page", "1");

        assertEquals(SIGN, SignUtils.createSign(forward, Constant.key));
        assertEquals(SIGN, SignUtils.createSign(backward, Constant.key));
    }
}
