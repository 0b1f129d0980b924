/*
 * Supplies the text a picker shows for this item.
 */
package com.garroria.listener;

public interface IPickerViewData {

    String getPickerViewText();
}
