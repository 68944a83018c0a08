/*
 * Coupon counts for the user: unused, used and expired. Each is a plain int with a getter and
 * setter and no cross-checks, so the three need not sum to any total, and each defaults to 0 when
 * unset.
 */
package com.zenlevel.xu.ui.bean;

/**
 * 优惠券数量统计
 */
public class CouponStatusBean {
    /**
     * 我的未使用优惠券总数
     * unused_count   int
     * 我的已使用优惠券总数
     * used_count   int
     * 我的过期优惠券总数
     * expire_count   int
     */
    private int unused_count;
    private int used_count;
    private int expire_count;

    public int getUnused_count() {
        return unused_count;
    }

    public void setUnused_count(int unused_count) {
        this.unused_count = unused_count;
    }

    public int getUsed_count() {
        return used_count;
    }

    public void setUsed_count(int used_count) {
        this.used_count = used_count;
    }

    public int getExpire_count() {
        return expire_count;
    }

    public void setExpire_count(int expire_count) {
        this.expire_count = expire_count;
    }
}
