/*
 * Inflates the style 3 title layout at build() and wires a two-tab switch in the centre, a left
 * button and an optional right text. The selection lives only in the two tab views' selected
 * flags, which setState1 and setState2 set as a pair so exactly one tab is selected. A tab tap
 * first updates the selection and then calls back, so the callback already sees the new state. The
 * callback sits in a public field, and every listener reads it at tap time rather than capturing
 * it.
 */
package com.xunku.base.TitleFactory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroria.R;
import com.xunku.base.TitleFactory.interfaces.Style_3_Callback;

/**
 * Title bar style 3: a switch of two tabs in the centre, a left button and a right text
 * (R.id.tv_text_right). Tab 1 starts selected. A tapped tab is selected and reported;
 * setState1/setState2 select a tab from code without calling back.
 */
public class T_Style_3_Factory {

    private final View titleView;
    private final TextView tab1;
    private final TextView tab2;
    /**
     * Public and read on each tap, so assigning a new callback after build() affects later taps;
     * setting null silences all of them.
     */
    public Style_3_Callback style_3_Callback;

    private T_Style_3_Factory(Builder builder) {
        style_3_Callback = builder.callBack;
        titleView = LayoutInflater.from(builder.activity).inflate(R.layout.xunku_title_style_3, null);
        tab1 = (TextView) titleView.findViewById(R.id.tv_tab1);
        tab2 = (TextView) titleView.findViewById(R.id.tv_tab2);
        tab1.setText(builder.tab1Str);
        tab2.setText(builder.tab2Str);
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes before the callback runs, so a callback that checks the tabs
                // already finds tab 1 selected.
                setState1();
                if (style_3_Callback != null) {
                    style_3_Callback.tab1Click();
                }
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setState2();
                if (style_3_Callback != null) {
                    style_3_Callback.tab2Click();
                }
            }
        });
        // Unlike styles 1 and 2, this left button stays visible and clickable without an image; a
        // zero resource just keeps whatever image the layout gives it.
        ImageView left = (ImageView) titleView.findViewById(R.id.iv_left3);
        if (builder.leftImgRes != 0) {
            left.setImageResource(builder.leftImgRes);
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (style_3_Callback != null) {
                    style_3_Callback.leftClick();
                }
            }
        });
        TextView right = (TextView) titleView.findViewById(R.id.tv_text_right);
        // Shown and clickable only for a non-null string; an empty string still shows, and null
        // hides it with GONE.
        if (builder.rightString != null) {
            right.setText(builder.rightString);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (style_3_Callback != null) {
                        style_3_Callback.rightClick(v);
                    }
                }
            });
        } else {
            right.setVisibility(View.GONE);
        }
        // Runs last so the bar starts on tab 1 without calling back; a caller wanting tab 2 first
        // calls setState2 after build().
        setState1();
    }

    public View getTitleView() {
        return titleView;
    }

    /** Shows tab 1 as the selected one. */
    public void setState1() {
        tab1.setSelected(true);
        tab2.setSelected(false);
    }

    /** Shows tab 2 as the selected one. */
    public void setState2() {
        tab1.setSelected(false);
        tab2.setSelected(true);
    }

    /**
     * Tab texts left unset stay null, which a TextView displays as empty text.
     */
    public static class Builder {
        private final Activity activity;
        private String tab1Str;
        private String tab2Str;
        private String rightString;
        private int leftImgRes;
        private Style_3_Callback callBack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTab1Str(String tab1Str) {
            this.tab1Str = tab1Str;
            return this;
        }

        public Builder setTab2Str(String tab2Str) {
            this.tab2Str = tab2Str;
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

        public Builder setCallBack(Style_3_Callback callBack) {
            this.callBack = callBack;
            return this;
        }

        public T_Style_3_Factory build() {
            return new T_Style_3_Factory(this);
        }
    }
}
