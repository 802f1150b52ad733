/*
 * Maps a detail response wrapped in an info object: the project's topic content, example count,
 * name, logo and company id, plus a nested company that holds only its name.
 */
package com.dalrevex.panoramic.model.bean;

/**
 * 科研项目详情
 */
public class ScientificProjectInfo {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String topicContent;
        private String exampleNum;
        private CompanyBean company;
        private String projectName;
        private String logo;
        /**
         * The company id sits beside the nested company, so the id stays readable even when
         * company is absent and getCompany() returns null.
         */
        private String companyId;

        public String getTopicContent() {
            return topicContent;
        }

        public String getExampleNum() {
            return exampleNum;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getLogo() {
            return logo;
        }

        public String getCompanyId() {
            return companyId;
        }

        public static class CompanyBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
