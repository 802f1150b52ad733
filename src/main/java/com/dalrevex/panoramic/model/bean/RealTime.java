/*
 * Maps a response whose data array lists bookable time slots for a device; each slot carries start
 * and end times plus the modality, its group, its type, a location and a room, all as strings.
 */
package com.dalrevex.panoramic.model.bean;

import java.util.List;

/**
 * 设备的实时预约时间段
 */
public class RealTime {

    /**
     * The key here is data rather than rows, so the JSON must use that name for a field-name
     * mapper such as Gson to fill it; an absent key leaves it null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * Start and end times stay unparsed strings, so any comparison or formatting is left to
         * the caller.
         */
        private String startTime;
        private String endTime;
        private String modalityId;
        private String modality;
        private String modalityGroupName;
        private String modalityGroupId;
        private String location;
        private String room;
        private String modalityTypeId;

        public String getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getModalityId() {
            return modalityId;
        }

        public String getModality() {
            return modality;
        }

        public String getModalityGroupName() {
            return modalityGroupName;
        }

        public String getModalityGroupId() {
            return modalityGroupId;
        }

        public String getLocation() {
            return location;
        }

        public String getRoom() {
            return room;
        }

        public String getModalityTypeId() {
            return modalityTypeId;
        }
    }
}
