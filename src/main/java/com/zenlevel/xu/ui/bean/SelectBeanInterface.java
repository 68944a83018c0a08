/*
 * A contract for a selectable option: display text from getText and an integer identity from
 * getId.
 */
package com.zenlevel.xu.ui.bean;

public interface SelectBeanInterface {
    String getText();

    int getId();
}
