/*
 * Holds a single express delivery fee, kept as text such as "100".
 */
package com.zenlevel.xu.ui.bean;

public class ExpressFeeBean {
    /**
     * express_fee : 100
     */

    private String express_fee;

    public String getExpress_fee() {
        return express_fee;
    }

    public void setExpress_fee(String express_fee) {
        this.express_fee = express_fee;
    }
}
