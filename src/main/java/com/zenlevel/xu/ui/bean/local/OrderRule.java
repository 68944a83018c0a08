/*
 * getType gives the order_rule string for each constant; NONE gives an empty string for requests
 * that set no direction.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 排序规则（order_rule 参数）
 */
public enum OrderRule {
    /**
     * 升序
     */
    ASC("asc"),

    /**
     * 降序
     */
    DESC("desc"),

    /**
     * 不指定排序方向
     */
    NONE("");

    private String type;

    OrderRule(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
