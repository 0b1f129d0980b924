/*
 * Checks whether fingerprint authentication can run and runs one attempt at a time through
 * FingerprintManager. mCancellationSignal holds the state: it is set when an attempt starts and
 * cleared on success, on error or by cancelAuthenticate. Results reach the listener given to
 * setFingerprintManager, which should be set before startAuthenticate. After onDestroy the checks
 * report false, so a later start only reports failure.
 */
package com.garroria.utils.data;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * 指纹识别核心: checks for a fingerprint sensor and enrolled fingerprints, and runs one
 * authentication at a time through the system's FingerprintManager, reporting to the listener.
 */
@SuppressWarnings("deprecation")
public class FingerprintCore {

    public interface IFingerprintResultListener {
        /** The finger matched. */
        void onAuthenticateSuccess();

        /** A finger was read but did not match; the sensor keeps listening. */
        void onAuthenticateFailed(int helpId);

        /** The sensor stopped with an error (e.g. too many attempts). */
        void onAuthenticateError(int errMsgId);

        /** Whether listening could be started. */
        void onStartAuthenticateResult(boolean isSuccess);
    }

    /**
     * Set to null by onDestroy; the null checks in isSupport and isHasEnrolledFingerprints then
     * make both return false.
     */
    private FingerprintManager mFingerprintManager;
    private IFingerprintResultListener mResultListener;
    private CancellationSignal mCancellationSignal;

    public FingerprintCore(Context context) {
        mFingerprintManager = (FingerprintManager) context.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * Despite its name, this only stores the result listener; a null listener just mutes all
     * callbacks.
     */
    public void setFingerprintManager(IFingerprintResultListener listener) {
        mResultListener = listener;
    }

    /**
     * A SecurityException is read as no support, the same as a missing sensor.
     */
    public boolean isSupport() {
        try {
            return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isHasEnrolledFingerprints() {
        try {
            return mFingerprintManager != null && mFingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isAuthenticating() {
        return mCancellationSignal != null && !mCancellationSignal.isCanceled();
    }

    public void startAuthenticate() {
        // A second start while one is running is ignored and the listener hears nothing.
        if (isAuthenticating()) {
            return;
        }
        if (!isSupport() || !isHasEnrolledFingerprints()) {
            notifyStart(false);
            return;
        }
        // The signal is stored before authenticate so that isAuthenticating is already true.
        // Callbacks that clear it then also find it set.
        mCancellationSignal = new CancellationSignal();
        try {
            mFingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthCallback, null);
            notifyStart(true);
        } catch (SecurityException e) {
            // Clearing the signal on failure lets a later startAuthenticate try again.
            mCancellationSignal = null;
            notifyStart(false);
        }
    }

    public void cancelAuthenticate() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    public void onDestroy() {
        cancelAuthenticate();
        mResultListener = null;
        mFingerprintManager = null;
    }

    private void notifyStart(boolean success) {
        if (mResultListener != null) {
            mResultListener.onStartAuthenticateResult(success);
        }
    }

    private final FingerprintManager.AuthenticationCallback mAuthCallback = new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // An error ends the attempt, so the signal is dropped and a new start becomes
            // possible.
            mCancellationSignal = null;
            if (mResultListener != null) {
                mResultListener.onAuthenticateError(errMsgId);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (mResultListener != null) {
                // Help messages and plain mismatches both reach onAuthenticateFailed. A mismatch
                // passes 0 instead of a help id.
                mResultListener.onAuthenticateFailed(helpMsgId);
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            mCancellationSignal = null;
            if (mResultListener != null) {
                mResultListener.onAuthenticateSuccess();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            if (mResultListener != null) {
                mResultListener.onAuthenticateFailed(0);
            }
        }
    };
}
