package com.xunku.base.baseActFrgt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroria.R;

/**
 * The frame BaseActivity and BaseFragment put around a screen's layout: the title bar on top, and
 * under it the layout with a loading, a no-data and an error view, of which setViewType shows one
 * (1 loading, 2 no data, 3 error, 4 the layout itself). A tap on the error view asks for a reload.
 */
public class StateViews {

    public static final int TYPE_LOADING = 1;
    public static final int TYPE_NO_DATA = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_CONTENT = 4;

    private final View root;
    private final View content;
    private final View loading;
    private final View noData;
    private final View error;
    private int viewType;

    public StateViews(Context context, View topBar, View content, final Runnable reLoad) {
        root = LayoutInflater.from(context).inflate(R.layout.xunku_base_layout, null);
        if (topBar != null) {
            if (topBar.getParent() != null) {
                ((ViewGroup) topBar.getParent()).removeView(topBar);
            }
            ((ViewGroup) root.findViewById(R.id.xunku_title_container)).addView(topBar);
        }
        this.content = content;
        ((ViewGroup) root.findViewById(R.id.xunku_content_container)).addView(content, 0,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loading = root.findViewById(R.id.xunku_loading);
        noData = root.findViewById(R.id.xunku_no_data);
        error = root.findViewById(R.id.xunku_error);
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLoad.run();
            }
        });
        setViewType(TYPE_CONTENT);
    }

    public View getRoot() {
        return root;
    }

    public int getViewType() {
        return viewType;
    }

    /** Shows the view of this type and hides the others; an unknown type changes nothing. */
    public void setViewType(int type) {
        if (type < TYPE_LOADING || type > TYPE_CONTENT) {
            return;
        }
        viewType = type;
        loading.setVisibility(type == TYPE_LOADING ? View.VISIBLE : View.GONE);
        noData.setVisibility(type == TYPE_NO_DATA ? View.VISIBLE : View.GONE);
        error.setVisibility(type == TYPE_ERROR ? View.VISIBLE : View.GONE);
        content.setVisibility(type == TYPE_CONTENT ? View.VISIBLE : View.GONE);
    }

    public void setErrorContent(String text) {
        ((TextView) root.findViewById(R.id.xunku_error_text)).setText(text);
    }

    public void setErrorImag(int resId) {
        ((ImageView) root.findViewById(R.id.xunku_error_image)).setImageResource(resId);
    }

    public void setNoDataContent(String text) {
        ((TextView) root.findViewById(R.id.xunku_no_data_text)).setText(text);
    }

    public void setNoDataImag(int resId) {
        ((ImageView) root.findViewById(R.id.xunku_no_data_image)).setImageResource(resId);
    }
}
