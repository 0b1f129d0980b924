package com.welvevia.inpark.interfaces;

/**
 * The index of the item chosen in a wheel or list: the same contract as the current app's
 * OnItemSelectedListener.
 */
public interface OnItemSelectedListener extends com.garroria.listener.OnItemSelectedListener {
}
