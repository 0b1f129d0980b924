/*
 * Item callbacks for click, add and delete actions, each given the item's position and view.
 */
package com.garroria.listener;

import android.view.View;

public interface OnItemClicklistener {
    void OnItemClickListener(int position, View view);

    void OnItemAddlickListener(int position, View view);

    void OnItemDeietelickListener(int position, View view);
}
