package com.welvevia.inpark.interfaces;

/**
 * An item of the older screens' option pickers: the same contract as the current app's
 * IPickerViewData (the text the item shows in the picker).
 */
public interface IPickerViewData extends com.garroria.listener.IPickerViewData {
}
