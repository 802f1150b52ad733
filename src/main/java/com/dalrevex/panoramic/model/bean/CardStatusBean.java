/*
 * Plain data holder for a card-status result, shaped for Gson: a result code and message, a start
 * and end time, draw and submission flags for the 10 and 100 tiers with each tier's time, running
 * counts and a total, plus a list of entries and per-tier figure objects. Nothing here computes
 * anything. Gson builds the object through the implicit no-argument constructor and leaves absent
 * keys untouched, so the field initializers are what CardStatusService sees until a setter or Gson
 * overwrites them. Each of the three figure classes maps the JSON key enum to enumX.
 */
package com.dalrevex.panoramic.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardStatusBean {

    /**
     * CardStatusService turns this string into endMillis with TimeUtils.getLongTimeFromTimeStr2;
     * only its branches for the 10 tier alone and the 100 tier alone compare the current time with
     * it.
     */
    private String endtime="2018-08-23 08:00:00";//10元的配置
    /**
     * Turned into startMillis the same way; the branch for both tiers compares the current time
     * only against this start.
     */
    private String starttime="2018-08-23 04:00:00";//10元的配置
    /**
     * CardStatusService counts only the value 1 as drawn; together with status10 it picks one of
     * four sub-branches when both money flags are 1.
     */
    private int status100=0;//1代表100元的打卡抽中；0代表100元的打卡未抽中
    private int code;
    private String msg;
    /**
     * The counts and the total are doubles, so Gson accepts both whole and decimal JSON numbers
     * for them.
     */
    private double mekanum=0;//当天领卡次数
    private double kanum;//累计领卡次数
    private double totalmoney;//累计返现金额
    private int money100=0;//1代表100元的返现打卡成功并提交资料；0为无
    /**
     * money10 starts at 1 and money100 at 0, so an untouched bean sends CardStatusService into its
     * branch for the 10 tier alone, where status10 at 0 selects the not-drawn path.
     */
    private int money10=1;//1代表10元的返现打卡成功并提交资料；0为无
    private int status10=0;//1代表10元的打卡抽中；0代表10元的打卡未抽中
    /**
     * Passed directly to TimeUtils.getScheduleDays to get day10, which is compared with today's
     * day of month.
     */
    private long time10=1534824145;//10元打卡的时间
    /**
     * Kept as text: CardStatusService parses it with Long.parseLong only when it is non-null and
     * non-empty, so a non-numeric value throws NumberFormatException there.
     */
    private String time100;//100元打卡的时间
    /**
     * With no matching JSON key this list stays null, as do the other object fields below.
     */
    private List<ListBean> list;
    private Money10dataBean money10data;
    private Money100dataBean money100data;
    private List<TotalkaBean> totalka;

    public double getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public double getMekanum() {
        return mekanum;
    }

    public void setMekanum(double mekanum) {
        this.mekanum = mekanum;
    }

    public double getKanum() {
        return kanum;
    }

    public void setKanum(double kanum) {
        this.kanum = kanum;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getStatus100() {
        return status100;
    }

    public void setStatus100(int status100) {
        this.status100 = status100;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMoney100() {
        return money100;
    }

    public void setMoney100(int money100) {
        this.money100 = money100;
    }

    public int getMoney10() {
        return money10;
    }

    public void setMoney10(int money10) {
        this.money10 = money10;
    }

    public int getStatus10() {
        return status10;
    }

    public void setStatus10(int status10) {
        this.status10 = status10;
    }

    public long getTime10() {
        return time10;
    }

    public void setTime10(long time10) {
        this.time10 = time10;
    }

    public Money10dataBean getMoney10data() {
        return money10data;
    }

    public void setMoney10data(Money10dataBean money10data) {
        this.money10data = money10data;
    }

    public Money100dataBean getMoney100data() {
        return money100data;
    }

    public void setMoney100data(Money100dataBean money100data) {
        this.money100data = money100data;
    }

    public String getTime100() {
        return time100;
    }

    public void setTime100(String time100) {
        this.time100 = time100;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<TotalkaBean> getTotalka() {
        return totalka;
    }

    public void setTotalka(List<TotalkaBean> totalka) {
        this.totalka = totalka;
    }

    /**
     * One element of the list array; it holds fields only, and the JSON key of each field is its
     * field name.
     */
    public static class ListBean {

        private long createtime;
        private int tday;
        private int meid;
        private int money;
        private String head;
        private String smallname;

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getSmallname() {
            return smallname;
        }

        public void setSmallname(String smallname) {
            this.smallname = smallname;
        }

        public int getMeid() {
            return meid;
        }

        public void setMeid(int meid) {
            this.meid = meid;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getTday() {
            return tday;
        }

        public void setTday(int tday) {
            this.tday = tday;
        }
    }

    /**
     * Holds fnum, total and enum for the 100 tier; its fields match Money10dataBean one for one,
     * so a change to that shared shape goes into both classes.
     */
    public static class Money100dataBean {

        private int fnum;
        private int total;
        /**
         * enum is a reserved word in Java, so this annotation binds the JSON key to enumX; the
         * field can be renamed as long as the annotation stays.
         */
        @SerializedName("enum")
        private int enumX;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFnum() {
            return fnum;
        }

        public void setFnum(int fnum) {
            this.fnum = fnum;
        }

        public int getEnumX() {
            return enumX;
        }

        public void setEnumX(int enumX) {
            this.enumX = enumX;
        }
    }
    /**
     * Same three figures as Money100dataBean, read from the money10data key.
     */
    public static class Money10dataBean {

        private int fnum;
        private int total;
        @SerializedName("enum")
        private int enumX;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFnum() {
            return fnum;
        }

        public void setFnum(int fnum) {
            this.fnum = fnum;
        }

        public int getEnumX() {
            return enumX;
        }

        public void setEnumX(int enumX) {
            this.enumX = enumX;
        }
    }
    /**
     * Element of the totalka array: the same three figures as the per-tier beans, plus dir.
     */
    public static class TotalkaBean {

        private int total;
        private int fnum;
        private int dir;
        @SerializedName("enum")
        private int enumX;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFnum() {
            return fnum;
        }

        public void setFnum(int fnum) {
            this.fnum = fnum;
        }

        public int getDir() {
            return dir;
        }

        public void setDir(int dir) {
            this.dir = dir;
        }

        public int getEnumX() {
            return enumX;
        }

        public void setEnumX(int enumX) {
            this.enumX = enumX;
        }
    }
}
