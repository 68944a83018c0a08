/*
 * Plain data for one model of a vehicle: ids, production year and retail price as strings, display
 * names, an on-sale flag and a list of parameter groups, with only getters and setters and no
 * Parcelable support.
 */
package com.zenlevel.xu.ui.bean;

import java.util.List;

public class MotorModelBean {
    private int model_id;
    private int brand_id;
    /**
     * The year is a string, so no range or numeric check applies to it.
     */
    private String production_year;
    private String model_name;
    private String model_motor_name;
    /**
     * Raw integer as received; no boolean helper interprets it in this class.
     */
    private int is_on_sale;
    private String retail_price;
    /**
     * Stays null until set, since nothing here initialises it, so readers must handle a missing
     * list.
     */
    private List<MotorModelParamListBean> param_list;
    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getProduction_year() {
        return production_year;
    }

    public void setProduction_year(String production_year) {
        this.production_year = production_year;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getModel_motor_name() {
        return model_motor_name;
    }

    public void setModel_motor_name(String model_motor_name) {
        this.model_motor_name = model_motor_name;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public List<MotorModelParamListBean> getParam_list() {
        return param_list;
    }

    public void setParam_list(List<MotorModelParamListBean> param_list) {
        this.param_list = param_list;
    }
}
