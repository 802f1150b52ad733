/*
 * Holds dictionary rows for evaluation keywords, reusing FacilityListBean's row of id, code and
 * name through an empty subclass.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 数据字典：评价关键字
 */
public class LabelBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /** 与病例的字典行相同 */
    public static class RowsBean extends FacilityListBean.RowsBean {
    }
}
