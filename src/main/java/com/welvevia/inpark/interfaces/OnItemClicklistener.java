package com.welvevia.inpark.interfaces;

/**
 * Item, add and delete taps of a list row, each with the row's position and view: the same
 * contract as the current app's OnItemClicklistener.
 */
public interface OnItemClicklistener extends com.garroria.listener.OnItemClicklistener {
}
