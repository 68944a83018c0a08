/*
 * A read-only shipping record for an order: courier, waybill number, ship time as a long, and the
 * tracking entries, each exposed by a plain getter with no setters.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

/**
 * 订单的物流信息：快递公司、运单编号、发货时间（秒）和物流轨迹（第一条为最新状态）
 */
public class ExpressBean {
    private String express_company;
    private String express_number;
    private long express_time;
    private List<ExpressListBean> list;

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_number() {
        return express_number;
    }

    public long getExpress_time() {
        return express_time;
    }

    public List<ExpressListBean> getList() {
        return list;
    }
}
