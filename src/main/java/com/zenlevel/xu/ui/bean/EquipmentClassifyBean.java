/*
 * Declares an empty equipment classification type with no fields.
 */
package com.zenlevel.xu.ui.bean;

public class EquipmentClassifyBean {
}
