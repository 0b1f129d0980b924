/*
 * Click callback whose parameter type is the type variable View, not android.view.View.
 */
package com.garroria.listener;

public interface Action1<View> {
    void onClick(View view);
}
