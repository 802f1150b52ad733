/*
 * Collects name/value pairs in call order through a chained builder. create() hands back the
 * builder's own backing list, so later put calls on the same builder still change it, and repeated
 * names stay as separate entries.
 */
package com.dalrevex.panoramic.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转参数：ParamUtils.build().put(..).create()
 */
public class ParamUtils {

    private final List<NameValue> list = new ArrayList<>();

    public static ParamUtils build() {
        return new ParamUtils();
    }

    public ParamUtils put(String name, Object value) {
        list.add(new NameValue(name, value));
        return this;
    }

    public List<NameValue> create() {
        return list;
    }

    public static class NameValue {
        public final String name;
        public final Object value;

        public NameValue(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }
}
