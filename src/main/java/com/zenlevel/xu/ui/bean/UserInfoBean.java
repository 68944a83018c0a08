/*
 * User profile model that is also the greenDAO entity for the locally stored current user.
 * UserInfoBeanDao builds it through the four-argument constructor or fills it through the setters.
 * sex is kept as the raw int, and getSexEnum maps it to SexType.
 */
package com.zenlevel.xu.ui.bean;

import com.zenlevel.xu.ui.bean.local.SexType;

/**
 * 用户信息：用户信息接口返回的数据，也是本地保存当前用户的 greenDAO 实体（表 USER_INFO_BEAN，见 UserInfoBeanDao）
 */
public class UserInfoBean {

    /**
     * 本地表主键
     */
    private Long id;

    /**
     * 头像地址
     */
    private String avatar;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 性别，取值见 SexType.getType()
     */
    private int sex;

    public UserInfoBean() {
    }

    /**
     * UserInfoBeanDao.readEntity uses this constructor, passing the columns in table order: id,
     * avatar, nickname, sex.
     */
    public UserInfoBean(Long id, String avatar, String nickname, int sex) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.sex = sex;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 性别枚举，没有对应值时为 SexType.None
     */
    public SexType getSexEnum() {
        // Linear scan of the SexType values. For example, 2 returns Female, while an unlisted
        // value such as 5 falls through to None, the same result as 0.
        for (SexType type : SexType.values()) {
            if (type.getType() == sex) {
                return type;
            }
        }
        return SexType.None;
    }
}
