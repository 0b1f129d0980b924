/*
 * Callback interface for reacting to a click on an ad.
 */
package com.garroria.utils.laoding;

public interface OnAdClickListener {
    void onAdClick();
}
