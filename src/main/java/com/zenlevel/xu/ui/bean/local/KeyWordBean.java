/*
 * Search history entry stored by greenDAO. Because createTime is the key, two entries saved with
 * the same createTime value share one key.
 */
package com.zenlevel.xu.ui.bean.local;

/**
 * 搜索关键词历史记录（greenDAO 实体，表 KEY_WORD_BEAN，见 KeyWordBeanDao）
 */
public class KeyWordBean {

    private String keyWord;

    /**
     * 保存时间，同时作为主键
     */
    private long createTime;

    /**
     * The no-argument constructor lets an instance be created empty and then filled through the
     * setters.
     */
    public KeyWordBean() {
    }

    public KeyWordBean(String keyWord, long createTime) {
        this.keyWord = keyWord;
        this.createTime = createTime;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
