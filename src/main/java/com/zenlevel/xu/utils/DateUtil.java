package com.zenlevel.xu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具类
 * 注意：getDate 的参数是毫秒，其余方法的参数都是秒（服务端的时间戳）
 */
public class DateUtil {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 列表日期，如 2019-05-20
     * @param millis 毫秒
     */
    public static String getDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 优惠券有效期，如 2019.05.20
     * @param seconds 秒
     */
    public static String getDate2(long seconds) {
        return format("yyyy.MM.dd", seconds * 1000L);
    }

    /**
     * 订单、退货、评价时间，如 2019-05-20 13:14:00
     * @param seconds 秒
     */
    public static String getNormalDate(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds * 1000L);
    }

    /**
     * 分享、回复的发布时间，如 2019-05-20 13:14
     * @param seconds 秒
     */
    public static String getNormalDate2(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    /**
     * 活动起止日期，如 2019年05月20日
     * @param seconds 秒
     */
    public static String getNormalDate3(long seconds) {
        return format("yyyy年MM月dd日", seconds * 1000L);
    }

    /**
     * 报名截止、活动开始时间，如 2019.05.20 13:14
     * @param seconds 秒
     */
    public static String getNormalDate4(long seconds) {
        return format("yyyy.MM.dd HH:mm", seconds * 1000L);
    }

    /**
     * 待付款订单的剩余支付时间，如 剩余29分
     * @param nowSeconds    当前时间（秒）
     * @param expireSeconds 过期时间（秒）
     */
    public static String getExpireTime(long nowSeconds, long expireSeconds) {
        return "剩余" + getRemainText(expireSeconds - nowSeconds);
    }

    /**
     * 活动报名的剩余时间，如 剩余3天5小时
     * @param nowSeconds 当前时间（秒）
     * @param endSeconds 报名截止时间（秒）
     */
    public static String getActivityTime(long nowSeconds, long endSeconds) {
        return "剩余" + getRemainText(endSeconds - nowSeconds);
    }

    /**
     * 秒数转成 X天X小时X分，省略前面为 0 的单位，不足 1 分按 0分
     */
    private static String getRemainText(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            builder.append(hours).append("小时");
        }
        builder.append(minutes).append("分");
        return builder.toString();
    }
}
