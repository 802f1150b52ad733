/*
 * Holds the list of centres offered at registration, each row with an id and a name.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 注册时选择的中心列表
 */
public class Center {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
