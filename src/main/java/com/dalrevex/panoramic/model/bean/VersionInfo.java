/*
 * Maps a rows list of app versions, each with an int version and a remark; a missing version reads
 * as 0, which sorts below any real number.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * APP 版本信息
 */
public class VersionInfo {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int version;
        private String remark;

        public int getVersion() {
            return version;
        }

        public String getRemark() {
            return remark;
        }
    }
}
