/*
 * A generic page result: the items of one page plus total, both returned as received.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

/**
 * 分页列表：{"list":[...],"total":N}
 */
public class ListBean<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
