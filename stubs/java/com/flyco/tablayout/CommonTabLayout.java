package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garroria.R;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout 2.x's CommonTabLayout (the support-library build is not served by
 * any registry), a small replacement for building and running here: a row of equal-width tabs,
 * each an icon over a title, with a line under the current one. Tapping a tab makes it current
 * and tells the listener; setCurrentTab switches without telling it. Colours, text size and icon
 * visibility come from the tl_* attributes.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabsContainer;
    private final View indicator;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;
    private int textSelectColor;
    private int textUnselectColor;
    private float textSize;
    private boolean iconVisible;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Without tl_* attributes the text here is dark grey and light grey and the indicator
        // takes the selected text colour, unlike the library, whose text colours default to white
        // and translucent white and whose indicator defaults to white.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        textSelectColor = a.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, 0xFF333333);
        textUnselectColor = a.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, 0xFF999999);
        textSize = a.getDimension(R.styleable.CommonTabLayout_tl_textsize, 13 * context.getResources().getDisplayMetrics().scaledDensity);
        iconVisible = a.getBoolean(R.styleable.CommonTabLayout_tl_iconVisible, true);
        // Only these five tl_* attributes are read; the library's others, such as indicator style,
        // height and width, underline, divider and icon size, have no effect in this stub.
        int indicatorColor = a.getColor(R.styleable.CommonTabLayout_tl_indicator_color, textSelectColor);
        a.recycle();
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new View(context);
        indicator.setBackgroundColor(indicatorColor);
        addView(indicator, new LayoutParams(0, (int) (2 * density), Gravity.BOTTOM));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        tabsContainer.removeAllViews();
        for (int i = 0; i < this.tabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setVisibility(iconVisible ? VISIBLE : GONE);
            tab.addView(icon);
            TextView title = new TextView(getContext());
            title.setText(this.tabEntities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= this.tabEntities.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            tab.setSelected(selected);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? textSelectColor : textUnselectColor);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int count = tabEntities.size();
        if (count > 0) {
            int tabWidth = (right - left) / count;
            // The indicator moves at once to span the whole current tab, unlike the library, which
            // can slide it to the new tab.
            indicator.layout(tabWidth * currentTab, indicator.getTop(), tabWidth * (currentTab + 1), indicator.getBottom());
        }
    }
}
