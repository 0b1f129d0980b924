/*
 * Callbacks for deleting, adding or clicking the car entry at an index.
 */
package com.garroria.listener;

public interface CarListListener {
    public void deleteCarNo(int i);

    public void addDefineCarNo(int i);

    public void onitemClickListener(int i);

}
