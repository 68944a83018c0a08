/*
 * Gives spec options a shared display text and numeric id contract.
 */
package com.zenlevel.xu.ui.bean;

public interface EquipmentSpecInterface {
    String getShowText();

    int getId();
}
