package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's Platform (no registry serves ShareSDK; sharing and sign-in go through
 * other apps), a small replacement for building and running here. Each platform needs its client
 * app (getClientPackage): a share without it answers onError, with it the share is handed to that
 * app by an Intent and answers onComplete. A sign-in (authorize or showUser) answers as a user who
 * declined (onCancel); only a test's own call to {@link #setUserForTest} makes it answer with a
 * user. Answers come on the main thread once the code has returned.
 */
public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Map<String, HashMap<String, Object>> testUsers = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    public abstract String getName();

    /** The package of the app this platform shares and signs in through. */
    protected abstract String getClientPackage();

    /** For tests only: the user a sign-in on the named platform answers with; null: declined. */
    public static synchronized void setUserForTest(String platformName, HashMap<String, Object> user) {
        if (user == null) {
            testUsers.remove(platformName);
        } else {
            testUsers.put(platformName, new HashMap<>(user));
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void share(final ShareParams params) {
        if (!isClientValid()) {
            answerError(ACTION_SHARE, new IllegalStateException(getName() + "ClientNotExistException"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(getClientPackage());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType(params.getImageData() != null ? "image/*" : "text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, params.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, params.getUrl() != null ? params.getUrl() : params.getText());
        MobSDK.getContext().startActivity(intent);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public boolean isAuthValid() {
        synchronized (Platform.class) {
            return testUsers.containsKey(getName());
        }
    }

    public void removeAccount(boolean removeCookie) {
    }

    private void signIn(final int action) {
        final HashMap<String, Object> user;
        synchronized (Platform.class) {
            HashMap<String, Object> u = testUsers.get(getName());
            user = u == null ? null : new HashMap<>(u);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (user != null) {
                    listener.onComplete(Platform.this, action, user);
                } else {
                    listener.onCancel(Platform.this, action);
                }
            }
        });
    }

    private void answerError(final int action, final Throwable t) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, action, t);
                }
            }
        });
    }

    /** What to share. */
    public static class ShareParams {

        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private Bitmap imageData;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
