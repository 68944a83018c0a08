/*
 * Read-only model of one training activity's detail, with getters for the raw fields and a few
 * views derived from them for the UI. These views are a fresh copy of the carousel album, a
 * like-count text with a coloured number, and the like and apply flags as booleans. The three time
 * fields are in seconds, so millisecond-based date APIs need them multiplied by 1000.
 */
package com.zenlevel.xu.ui.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zenlevel.xu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行培训（活动）详情
 */
public class TrainDetailBean {
    private String name;
    private String intro; //简介
    private String thumb_img;
    private List<String> album; //轮播图片
    private String organizers; //主办方
    private String brand_name; //要求品牌
    private String address;
    private String content; //活动介绍（HTML）
    private long activity_start; //活动开始时间，单位秒
    private long activity_end; //活动结束时间，单位秒
    private long enroll_end; //报名截止时间，单位秒
    private int enroll_limit; //报名人数上限
    private int like_num;
    private List<CommenterBean> like_users; //点赞的用户（只有头像）
    private int is_like; //是否已点赞:1是;0否
    private int is_apply; //是否已报名:1是;0否

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getOrganizers() {
        return organizers;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public long getActivity_start() {
        return activity_start;
    }

    public long getActivity_end() {
        return activity_end;
    }

    public long getEnroll_end() {
        return enroll_end;
    }

    public int getEnroll_limit() {
        return enroll_limit;
    }

    public int getLike_num() {
        return like_num;
    }

    public List<CommenterBean> getLike_users() {
        return like_users;
    }

    /**
     * 轮播图片，每次返回新的列表，album 为 null 时为空列表
     */
    public List<String> getAlbumList() {
        // A new list is built on each call, so callers can change it without touching the parsed
        // album field.
        List<String> albumList = new ArrayList<>();
        if (album != null) {
            albumList.addAll(album);
        }
        return albumList;
    }

    /**
     * like_num + "人点赞"，只有数字用主题色。例如 12 时颜色覆盖 0 到 2
     */
    public SpannableStringBuilder getPraiseBuilder(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Measuring the length before and after the append brackets the number exactly, however
        // many digits it has.
        int start = builder.length();
        builder.append(String.valueOf(like_num));
        int end = builder.length();
        builder.append("人点赞");
        // The colour is read from resources on each call, which is why a Context is needed. The
        // exclusive flags stop the span from growing onto text inserted at its edges, such as the
        // suffix appended just before.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 只有 1 表示已点赞
     */
    public boolean isHasPraise() {
        return is_like == 1;
    }

    /**
     * 只有 1 表示已报名
     */
    public boolean isHasApply() {
        return is_apply == 1;
    }
}
