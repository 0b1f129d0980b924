package com.garroria.utils.other;

/**
 * The outcome of a permission request in plain words; CheckPhone.checkPerssion reports it
 * through isOk/isNo, which lead here.
 */
public interface PermissionListener extends CheckPhone.isOKListener {

    void onGranted();

    void onDenied();

    @Override
    default void isOk() {
        onGranted();
    }

    @Override
    default void isNo() {
        onDenied();
    }
}
