/*
 * Builds a vertical layout of a tab row, a one-pixel underline and a container that fills the
 * remaining height. setDropDownMenu fills the tab row and stacks three layers in the container:
 * the content at index 0, a clickable mask at 1 and a frame holding every menu view at 2, so an
 * open menu and the mask draw over the content. currentTabPosition is the only record of which
 * menu is open, and switchMenu and closeMenu keep the tab colours, menu views and mask in step
 * with it. Tabs are only created by setDropDownMenu, so no tab click can reach switchMenu before
 * the layers exist.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroria.R;

import java.util.List;

/**
 * A filter bar: a row of tabs over the page content. Tapping a tab drops its menu view down over
 * the content (with a dark mask behind it); tapping the same tab, the mask or closeMenu folds it
 * again. Each tab belongs to the menu view at the same index.
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Holds the tabs with one-pixel dividers between them, which is why tab positions are doubled
     * in tabAt.
     */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    /**
     * Created in setDropDownMenu; null until then.
     */
    private View maskView;
    /**
     * Index of the tab whose menu is open, or -1.
     */
    private int currentTabPosition = -1;
    private final int textSelectedColor;
    private final int textUnselectedColor;
    private final int dividerColor;
    private final int underlineColor;
    private final float menuTextSize;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_textSelectColor, Color.parseColor("#31DCAD"));
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_textUnSelectColor, Color.parseColor("#333333"));
        dividerColor = a.getColor(R.styleable.DropDownMenu_dividerColor, Color.parseColor("#EEEEEE"));
        underlineColor = a.getColor(R.styleable.DropDownMenu_underlineColor, Color.parseColor("#EEEEEE"));
        a.recycle();
        // Converts 14 sp to pixels once; each tab then gets it as a pixel size, so font scaling is
        // applied only once.
        menuTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        // The tab row is fixed at 44 dp high.
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(underlineColor);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1 lets the container take whatever height is left below the tab row
        // and underline.
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * tabTexts and popupViews must be the same length, or IllegalAccessException is thrown and
     * nothing is set. contentView is the page shown below the tabs.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) throws IllegalAccessException {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalAccessException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        // Clearing first lets the method be called again without duplicating tabs; the last tab
        // gets no divider, so n tabs give 2n-1 children.
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i, i == tabTexts.size() - 1);
        }
        containerView.removeAllViews();
        // Indices 0, 1 and 2 fix the drawing order: content under mask under menus.
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        // Translucent grey that covers the content while a menu is open; a tap on it folds the
        // menu.
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View view : popupViews) {
            // A view can have only one parent, and adding one that still has a parent throws, so
            // it is first detached from any earlier one.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Menus take full width but only their own height, so the mask stays visible below a
            // short menu.
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setVisibility(GONE);
            popupMenuViews.addView(view);
        }
    }

    private void addTab(String text, final int index, boolean last) {
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tab.setTextColor(textUnselectedColor);
        tab.setText(text);
        tab.setOnClickListener(v -> switchMenu(index));
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        if (!last) {
            View divider = new View(getContext());
            divider.setBackgroundColor(dividerColor);
            LayoutParams params = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, dp(12), 0, dp(12));
            tabMenuView.addView(divider, params);
        }
    }

    /**
     * Tabs and dividers alternate in the tab row, so tab i sits at child 2 * i.
     */
    private TextView tabAt(int index) {
        // With three tabs the children are tab, divider, tab, divider, tab, so tab 2 is child 4.
        return (TextView) tabMenuView.getChildAt(index * 2);
    }

    public void setTabText(int index, String text) {
        TextView tab = tabAt(index);
        // getChildAt returns null for an index past the row, so an unknown index is ignored.
        if (tab != null) {
            tab.setText(text);
        }
    }

    private void switchMenu(int index) {
        // Tapping the open tab folds its menu instead of reopening it.
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        // One pass shows only the chosen menu and colours only its tab; it walks the menu views,
        // which match the tabs one to one.
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            tabAt(i).setTextColor(i == index ? textSelectedColor : textUnselectedColor);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = index;
    }

    public void closeMenu() {
        // Nothing is open, so nothing needs resetting, and the -1 index is never used below.
        if (currentTabPosition == -1) {
            return;
        }
        tabAt(currentTabPosition).setTextColor(textUnselectedColor);
        popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
    }

    /**
     * Scales dp to pixels and truncates; 12 dp at density 1.5 gives 18.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
