package com.garroria.utils.data;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

/**
 * 锁屏密码验证: whether the device has a screen lock, and the system's confirm-credential screen,
 * whose result comes back to the activity with request code 0 (RESULT_OK = confirmed).
 */
public class KeyguardLockScreenManager {

    private static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 0;

    private KeyguardManager mKeyManager;

    public KeyguardLockScreenManager(Context context) {
        mKeyManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public boolean isOpenLockScreenPwd() {
        return mKeyManager != null && mKeyManager.isKeyguardSecure();
    }

    @SuppressWarnings("deprecation")
    public void showAuthenticationScreen(Activity activity) {
        if (mKeyManager == null) {
            return;
        }
        Intent intent = mKeyManager.createConfirmDeviceCredentialIntent("验证身份", "请输入锁屏密码");
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS);
        }
    }

    public void onDestroy() {
        mKeyManager = null;
    }
}
