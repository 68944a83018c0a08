package com.zenlevel.xu.ui.bean;

/**
 * 列表实体bean实现该接口，提供列表项的数据类型
 */

public interface DataTypeInterface {

    // 不绑定数据的头布局
    int TYPE_BRAND_HOT = 1;
    // 品牌分类
    int TYPE_BRAND_CHAR = TYPE_BRAND_HOT + 2;
    // 品牌列表项
    int TYPE_BRAND_CONTENT = TYPE_BRAND_CHAR + 2;

    // 购物车头布局，可滚动
    int TYPE_SHOPPING_CART_NORMAL = TYPE_BRAND_CONTENT + 2;
    // 购物车头布局，已失效宝贝
    int TYPE_SHOPPING_CART_DEPRECATED = TYPE_SHOPPING_CART_NORMAL + 2;

    // 首页热卖推荐头部
    int TYPE_HOME_HEADER = TYPE_SHOPPING_CART_DEPRECATED + 1;
    // 首页热卖推荐列表项
    int TYPE_HOME_COMMON = TYPE_HOME_HEADER + 2;

    // 常逛设备头部
    int TYPE_FOOT_PRINT_HEADER_OFTEN = TYPE_HOME_COMMON + 2;
    // 历史记录头部
    int TYPE_FOOT_PRINT_HEADER_HISTORY = TYPE_FOOT_PRINT_HEADER_OFTEN + 3;
    // 常逛设备列表项
    int TYPE_FOOT_PRINT_ITEM_OFTEN = TYPE_FOOT_PRINT_HEADER_HISTORY + 2;
    // 历史记录具体日期列表item
    int TYPE_FOOT_PRINT_DATE = TYPE_FOOT_PRINT_ITEM_OFTEN + 2;
    // 历史记录具体列表列表项
    int TYPE_FOOT_PRINT_ITEM_COMMON = TYPE_FOOT_PRINT_DATE + 2;

    // 设备规格属性分类
    int TYPE_EQUIPMENT_SPEC_ATTR = TYPE_FOOT_PRINT_ITEM_COMMON + 2;
    // 设备规格尺寸分类
    int TYPE_EQUIPMENT_SPEC_SIZE = TYPE_EQUIPMENT_SPEC_ATTR + 1;

    // 汽车头部信息：摩托车型
    int TYPE_MOTOR_TYPE = 41;
    // 汽车摩托车信息：历史记录
    int TYPE_MOTOR_HISTORY = 42;
    // 汽车摩托车信息：价格
    int TYPE_MOTOR_PRICE = 39;

    // 城市选择HOT
    int TYPE_CITY_HOT = 37;
    // 城市选择字母顺序
    int TYPE_CITY_CHAR = 33;
    // 城市选择详情项
    int TYPE_CITY_CONTENT = 35;

    /**
     * 获取数据类型
     *
     * @return 数据类型
     */
    int getDataType();

}
