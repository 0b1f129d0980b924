package com.welvevia.inpark.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;

/**
 * Base of the older screens. setContentView(int) builds the title bar from getTopBar() (null for
 * none) and puts the layout under it with the loading, no-data and error views; the screen then
 * binds its views itself. setViewType picks what shows: 1 loading, 2 no data, 3 error (a tap on
 * it calls reLoad), 4 the layout. The text and image set by setErrorContent / setErrorImag are
 * shown for both 2 and 3.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private StateViews stateViews;

    protected abstract View getTopBar();

    protected abstract void reLoad();

    @Override
    public void setContentView(int layoutResID) {
        View content = LayoutInflater.from(this).inflate(layoutResID, null);
        stateViews = new StateViews(this, getTopBar(), content, new Runnable() {
            @Override
            public void run() {
                reLoad();
            }
        });
        super.setContentView(stateViews.getRoot());
    }

    public void setViewType(int type) {
        stateViews.setViewType(type);
    }

    public void setErrorContent(String text) {
        stateViews.setErrorContent(text);
        stateViews.setNoDataContent(text);
    }

    public void setErrorImag(int resId) {
        stateViews.setErrorImag(resId);
        stateViews.setNoDataImag(resId);
    }

    public void showToast(String msg) {
        MyToast.show(this, msg);
    }

    /** True when a network connection is up. */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Hides the soft keyboard opened for this field. */
    public void hidenInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
