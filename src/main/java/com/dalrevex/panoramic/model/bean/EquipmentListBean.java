/*
 * Holds a page of equipment (check items) as rows. Each row carries its own id, name, remark,
 * image, subtitle and summary, the equipment type's name and id, an equipmentId and a companyId.
 * It also holds a nested company with a code and name. Every field is read-only, and all but the
 * nested company are strings.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 设备（检查项目）列表
 */
public class EquipmentListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String name;
        private String remark;
        private String img;
        private String subtitle;
        private String summary;
        private String equipmentTypeName;
        private String equipmentTypeId;
        /**
         * Kept separately from id, so the two values need not be equal.
         */
        private String equipmentId;
        /**
         * Sits beside the nested company, which carries a code and name but no id.
         */
        private String companyId;
        private CompanyBean company;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getImg() {
            return img;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getSummary() {
            return summary;
        }

        public String getEquipmentTypeName() {
            return equipmentTypeName;
        }

        public String getEquipmentTypeId() {
            return equipmentTypeId;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public static class CompanyBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
