package com.dalrevex.panoramic;

import com.dalrevex.panoramic.tools.SessionUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginJobTest extends JobTest {

    @Test
    public void logsInWithThePassword() {
        logIn("13800000001", "123456");
        assertFalse(SessionUtils.getToken().isEmpty());
        assertEquals("13800000001", SessionUtils.getUserPhone());
    }
}
