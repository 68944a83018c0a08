/*
 * Filter history entry stored by greenDAO. type says which kind of filter it came from, typeId and
 * typeText hold the chosen option's id and label, and createTime is both the save time and the
 * key.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 摩托车筛选历史记录（greenDAO 实体，表 MOTOR_HISTORY_BEAN，见 MotorHistoryBeanDao）
 */
public class MotorHistoryBean {

    /**
     * 保存时间，同时作为主键
     */
    private long createTime;

    /**
     * 历史类型，见 MotorHistoryType
     */
    private int type;

    private int typeId;

    private String typeText;

    /**
     * This is the only constructor, so every instance needs all four values up front.
     */
    public MotorHistoryBean(long createTime, int type, int typeId, String typeText) {
        this.createTime = createTime;
        this.type = type;
        this.typeId = typeId;
        this.typeText = typeText;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
