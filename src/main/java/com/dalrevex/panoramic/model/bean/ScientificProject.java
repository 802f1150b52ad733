/*
 * Maps a rows list of projects; each row has a numeric id, a name, a creation time, an example
 * count kept as a string, and a logo.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 科研项目列表
 */
public class ScientificProject {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * This is the only numeric field in the row, so a missing id leaves the default 0 rather
         * than null, while the other fields stay strings.
         */
        private int id;
        private String projectName;
        private String createTime;
        private String exampleNum;
        private String logo;

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExampleNum() {
            return exampleNum;
        }

        public String getLogo() {
            return logo;
        }
    }
}
