/*
 * Pairs refund handling status codes from -1 to 2 with display text, with All at -1.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

public enum ReturnStatus {
    All(-1, "全部"),
    Dealing(0, "处理中"),
    Complete(1, "处理完成"),
    Fail(2, "处理失败");
    
    private int type;
    private String text;
    
    ReturnStatus(int type, String text) {
        this.type = type;
        this.text = text;
    }
    
    public String getText() {
        return text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Unmatched codes, such as 3, fall back to Dealing, not All; All is returned only for an
     * explicit -1.
     */
    @Nullable
    public static ReturnStatus getByValue(int returnStatus) {
        for (ReturnStatus status : values()) {
            if (returnStatus == status.getType()) return status;
        }
        return Dealing;
    }
}
