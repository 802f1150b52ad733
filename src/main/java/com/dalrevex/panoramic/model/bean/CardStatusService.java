/*
 * Classifies the current moment against a CardStatusBean. IsDaka uses TimeUtils to convert the
 * bean's start and end strings into instants and its two tier times into day-of-month strings. It
 * then walks a decision tree on the money flags, then the status flags, then whether today is each
 * tier's day, and finally on where the current time lies relative to start or end. The bean is
 * created here with its defaults and is read only through getters; the only state a call changes
 * is curDay.
 */
package com.dalrevex.panoramic.model.bean;

import com.dalrevex.panoramic.tools.TimeUtils;

import java.util.Calendar;

public class CardStatusService {

    CardStatusBean statusBean=new CardStatusBean();

    private long time10=1534824145;

    /**
     * Set on each IsDaka call to today's day of month, 1 to 31, from a default-zone Calendar; it
     * stays 0 before the first call.
     */
    int curDay = 0;

    public void IsDaka(){
        Calendar c= Calendar.getInstance();
        long startMillis = 0,endMillis=0;
        // Day tests compare String.valueOf(curDay) with day10 or day100 using equals, so on the
        // 5th a tier day matches only if getScheduleDays gave exactly "5".
        curDay = c.get(Calendar.DAY_OF_MONTH);
        startMillis = TimeUtils.getLongTimeFromTimeStr2(statusBean.getStarttime());
        endMillis = TimeUtils.getLongTimeFromTimeStr2(statusBean.getEndtime());
        String day10 = TimeUtils.getScheduleDays(statusBean.getTime10());
        // Left empty when time100 has no text; String.valueOf(curDay) is never empty, so every
        // day100 test then fails.
        String day100 = "";
        if (statusBean.getTime100() != null && !statusBean.getTime100().isEmpty()){
            day100 = TimeUtils.getScheduleDays(Long.parseLong(statusBean.getTime100()));
        }
        long currTimeMillis = System.currentTimeMillis();
        // Only exact 1 and 0 flag values enter a branch; any other combination, for instance both
        // flags 0, falls to the final else.
        if (statusBean.getMoney10()==1&&statusBean.getMoney100()==1){//10,100都抽中，加入污染与加油
            if(statusBean.getStatus10()==1&&statusBean.getStatus100()==1){//打卡全中
                if (currTimeMillis>startMillis){
                    // TODO: 启动服务，查询卡片信息
                }
            }else if(statusBean.getStatus10()==0&&statusBean.getStatus100()==1){//10未中,100抽中
                // Three-way split on the current time against startMillis; the equality branch is
                // taken only when both values are identical.
                if (currTimeMillis<startMillis){
                    if (String.valueOf(curDay).equals(day10)){//如果时间小于开卡而且中了就不能加11步
                        // TODO: 启动服务
                    }
                }else if (currTimeMillis==startMillis){
                    if (String.valueOf(curDay).equals(day10)) {//10，100在开卡时打卡未中，在运行服务时更新卡片数据，改变抽中状态表示可以提交资料
                        // TODO: 启动服务
                    }
                }else{
                    if (String.valueOf(curDay).equals(day10)){//与上方else判断相同
                        // TODO: 启动服务
                    }
                }
            }else if (statusBean.getStatus10()==1&&statusBean.getStatus100()==0){//10抽中,100未中
                if (currTimeMillis<startMillis){
                    if (String.valueOf(curDay).equals(day100)){
                        // TODO: 启动服务
                    }
                }else if (currTimeMillis==startMillis){
                    if (String.valueOf(curDay).equals(day100)) {
                        // TODO: 启动服务
                    }
                }else{
                    if (String.valueOf(curDay).equals(day100)){
                        // TODO: 启动服务
                    }
                }
            }else {
                // Four cases on whether today is the 10 day and whether it is the 100 day; the
                // three cases where at least one day differs go on only while the current time is
                // at or before startMillis.
                if (String.valueOf(curDay).equals(day10)&&String.valueOf(curDay).equals(day100)){//如果没抽中就打开打卡页面
                    // TODO: 启动服务
                }else if (!String.valueOf(curDay).equals(day10)&&String.valueOf(curDay).equals(day100)){
                    if (currTimeMillis<=startMillis){
                        // TODO: 启动服务 100未到启动时间才能加10
                    }
                }else if (String.valueOf(curDay).equals(day10)&&!String.valueOf(curDay).equals(day100)){
                    if (currTimeMillis<=startMillis){
                        // TODO: 启动服务 10未到启动时间才能加100
                    }
                }else{
                    if (currTimeMillis<=startMillis){//与上方else if判断相同
                        // TODO: 启动服务
                    }
                }
            }
        }else if (statusBean.getMoney10()==1&&statusBean.getMoney100()==0){//10抽中，100未抽中
            // Trace with an untouched bean: money10 1 and money100 0 lead here, and status10 0
            // sends the call to the else below.
            if (statusBean.getStatus10()==1){
                // This branch measures against endMillis, not startMillis.
                if (currTimeMillis<endMillis){
                    // TODO: 启动服务，抽中时判断生效时间
                }else if (currTimeMillis==endMillis){
                    // TODO: 启动服务,时间不对态不变
                }else{
                    // TODO: 启动服务，抽中时间过期
                }
            }else {//10未中
                if (String.valueOf(curDay).equals(day10)) {//如果时间配置正确
                    // Checked in order: at or before the start, then before the end, then exactly
                    // the end; a time past endMillis matches none of them.
                    if (currTimeMillis <=startMillis) {
                        // TODO: 启动服务
                    } else if (currTimeMillis < endMillis) {
                        // TODO: 启动服务
                    } else if (currTimeMillis == endMillis) {
                        // TODO: 启动服务
                    }
                }
            }
        }else if (statusBean.getMoney10()==0&&statusBean.getMoney100()==1){//10未抽中，100抽中
            // Entered only when the 100 tier is not drawn and today is its day; the time is then
            // checked against endMillis.
            if (statusBean.getStatus100()==0&&String.valueOf(curDay).equals(day100)){//100未中且为100配置日
                if (currTimeMillis<endMillis){
                    // TODO: 启动服务
                }else if (currTimeMillis==endMillis){
                    // TODO: 启动服务
                }
            }
        }else{
            //未抽中不做任何处理
        }
    }
}
