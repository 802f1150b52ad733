/*
 * Maps a rows list of slides, each an id and a logo image path.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 轮播图
 */
public class SlideshowBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Unlike the other row types, this one has setters, so its rows can also be built or changed
     * in code after parsing.
     */
    public static class RowsBean {

        private String id;
        private String logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
