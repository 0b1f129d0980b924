/*
 * Inflates the style 2 title layout at build() and wires it from the Builder. The left image
 * button appears only for a non-zero resource. The right side can show a text, an image, or both.
 * Both right views share one listener that passes the tapped view to rightClick, so the callback
 * can tell them apart or cast the view to change its text. A null callback leaves every tap
 * without effect.
 */
package com.xunku.base.TitleFactory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroria.R;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;

/**
 * Title bar style 2: style 1 plus a clickable right element, a text (R.id.tv_right1) or an image.
 * A tap on it reaches the callback's rightClick with the tapped view, so a caller can change the
 * right text from there.
 */
public class T_Style_2_Factory {

    private final View titleView;

    private T_Style_2_Factory(Builder builder) {
        titleView = LayoutInflater.from(builder.activity).inflate(R.layout.xunku_title_style_2, null);
        // Read once here, so every listener below shares the same callback; setting another on the
        // Builder after build() does not reach this bar.
        final Style_2_Callback callBack = builder.callBack;
        TextView center = (TextView) titleView.findViewById(R.id.tv_center1);
        center.setText(builder.centerString);
        ImageView left = (ImageView) titleView.findViewById(R.id.iv_left1);
        if (builder.leftImgRes != 0) {
            left.setImageResource(builder.leftImgRes);
            left.setVisibility(View.VISIBLE);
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
        // One listener serves both right views; the callback receives the tapped view itself, for
        // example the TextView tv_right1 when the text was tapped.
        View.OnClickListener rightListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.rightClick(v);
                }
            }
        };
        TextView rightText = (TextView) titleView.findViewById(R.id.tv_right1);
        // Text and image are decided separately: giving both shows both, and giving neither hides
        // the whole right side with GONE.
        if (builder.rightString != null) {
            rightText.setText(builder.rightString);
            // Zero counts as unset and leaves the layout's own text colour in place.
            if (builder.rightTvColor != 0) {
                rightText.setTextColor(builder.rightTvColor);
            }
            rightText.setVisibility(View.VISIBLE);
            rightText.setOnClickListener(rightListener);
        } else {
            rightText.setVisibility(View.GONE);
        }
        ImageView rightImage = (ImageView) titleView.findViewById(R.id.iv_right1);
        // A zero resource means no right image; any non-zero id is shown and made clickable with
        // the shared listener.
        if (builder.rightImgRes != 0) {
            rightImage.setImageResource(builder.rightImgRes);
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setOnClickListener(rightListener);
        } else {
            rightImage.setVisibility(View.GONE);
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
        private int rightImgRes;
        private int rightTvColor;
        private Style_2_Callback callBack;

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

        public Builder setRightImgRes(int rightImgRes) {
            this.rightImgRes = rightImgRes;
            return this;
        }

        /** A colour value (not a resource id) for the right text. */
        public Builder setRightTvColor(int rightTvColor) {
            this.rightTvColor = rightTvColor;
            return this;
        }

        public Builder setCallBack(Style_2_Callback callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * Each call inflates a fresh view, so the same Builder can produce several bars.
         */
        public T_Style_2_Factory build() {
            return new T_Style_2_Factory(this);
        }
    }
}
