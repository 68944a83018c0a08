/*
 * A read-only item of the user's enrollment list describing one activity: id, name, city, address,
 * thumbnail, start and end times, and like and view counts.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 我的报名列表项
 */
public class MyEnrollListBean {
    private int activity_id;
    private String name;
    private String city_name;
    private String address;
    private String thumb_img;
    private long activity_start; //活动开始时间，单位秒
    private long activity_end; //活动结束时间，单位秒
    private int like_num;
    private int view_num;

    public int getActivity_id() {
        return activity_id;
    }

    public String getName() {
        return name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getAddress() {
        return address;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    /**
     * Times are seconds, not milliseconds, so multiply by 1000 before passing them to
     * java.util.Date or Calendar.
     */
    public long getActivity_start() {
        return activity_start;
    }

    public long getActivity_end() {
        return activity_end;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getView_num() {
        return view_num;
    }
}
