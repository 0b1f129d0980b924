/*
 * Static helpers for placing a phone call after a confirmation dialog and for requesting runtime
 * permissions through RxPermissions. Permission results arrive through isOKListener, whose two
 * subinterfaces forward isOk and isNo to methods of their own, with CheckPhoneResult ignoring
 * denial.
 */
package com.garroria.utils.other;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.tbruyelle.rxpermissions.RxPermissions;

public class CheckPhone {

    public static void callPhone(final String phoneNum, final Activity context) {
        CSDDialogwithBtn dia = new CSDDialogwithBtn(context, "拨打电话", "确定要拨打电话" + phoneNum + "吗？", "下次再说", "立即拨打",
                true,
                true, false, true);
        // Runs when the user confirms; the dialog is closed before the call is attempted.
        dia.setOkListener(() ->
                {
                    dia.dismiss();
                    try {
                        Intent iiPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        // The call starts only if CALL_PHONE is already granted; nothing here
                        // requests it, and any exception from starting the activity is ignored.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                            context.startActivity(iiPhone);
                    } catch (Exception ex) {
                    }
                }
        );
        dia.show();
    }

    public static void checkPerssion(Activity context, isOKListener listener, String... persion) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // requestEach emits one result per named permission, so the listener fires once per
        // permission; asking for two can yield isOk and isNo together.
        rxPermissions.requestEach(persion).subscribe(permission -> {
            if (permission.granted)
                listener.isOk();
            else
                listener.isNo();
        });
    }

    public interface isOKListener {
        void isOk();

        void isNo();
    }

    /**
     * An isOKListener in the words onSuccess / onFailer.
     */
    public interface PermissionListener extends isOKListener {
        void onSuccess();

        void onFailer();

        @Override
        default void isOk() {
            onSuccess();
        }

        @Override
        default void isNo() {
            onFailer();
        }
    }

    /**
     * An isOKListener that only cares about a granted permission.
     */
    public interface CheckPhoneResult extends isOKListener {
        void onSucceed();

        @Override
        default void isOk() {
            onSucceed();
        }

        @Override
        default void isNo() {
        }
    }
}
