/*
 * Builds placeholder list data: a list of count strings holding the indexes "0", "1", and so on; a
 * count of zero or less gives an empty list.
 */
package com.dalrevex.panoramic.view.test;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询列表的占位数据（列表项不读取内容）
 */
public class TestData {

    public static List<String> getTestData(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add("" + i);
        }
        return list;
    }
}
