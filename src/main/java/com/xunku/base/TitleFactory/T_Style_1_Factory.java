/*
 * Inflates the style 1 title layout when build() runs and fills it from the Builder's values;
 * until then the Builder only collects them. The left image view appears only for a non-zero image
 * resource and then forwards taps to the callback. With no image it is INVISIBLE, which hides it
 * but keeps its space. The right label is shown only for a non-null string and has no click
 * listener. getTitleView returns the inflated view for the caller to place.
 */
package com.xunku.base.TitleFactory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroria.R;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;

/**
 * Title bar style 1: a left (back) button, a centre title and an optional right label. The left
 * button shows only when an image is given and reports taps to the callback.
 */
public class T_Style_1_Factory {

    private final View titleView;

    private T_Style_1_Factory(Builder builder) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied here;
        // whoever adds getTitleView to a container supplies the layout params.
        titleView = LayoutInflater.from(builder.activity).inflate(R.layout.xunku_title_style_1, null);
        TextView center = (TextView) titleView.findViewById(R.id.tv_center0);
        center.setText(builder.centerString);
        ImageView left = (ImageView) titleView.findViewById(R.id.iv_left0);
        if (builder.leftImgRes != 0) {
            left.setImageResource(builder.leftImgRes);
            left.setVisibility(View.VISIBLE);
            // Copied into a final local so the anonymous listener can read it; with a null
            // callback a tap does nothing.
            final Style_1_Callback callBack = builder.callBack;
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.leftClick();
                    }
                }
            });
        } else {
            left.setVisibility(View.INVISIBLE);
        }
        TextView right = (TextView) titleView.findViewById(R.id.tv_right0);
        // An empty string still shows the label; only null hides it, and GONE frees its space too.
        if (builder.rightString != null) {
            right.setText(builder.rightString);
            right.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.GONE);
        }
    }

    public View getTitleView() {
        return titleView;
    }

    public static class Builder {
        private final Activity activity;
        private String centerString;
        private String rightString;
        private int leftImgRes;
        private Style_1_Callback callBack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCenterString(String centerString) {
            this.centerString = centerString;
            return this;
        }

        public Builder setRightString(String rightString) {
            this.rightString = rightString;
            return this;
        }

        public Builder setLeftImgRes(int leftImgRes) {
            this.leftImgRes = leftImgRes;
            return this;
        }

        public Builder setCallBack(Style_1_Callback callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * Each call inflates a new view, so one Builder can produce several independent title
         * bars.
         */
        public T_Style_1_Factory build() {
            return new T_Style_1_Factory(this);
        }
    }
}
