package com.garroria.utils.view.pickview;

import android.app.Activity;

import com.garroria.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with up to three option wheels. With one list only the first wheel shows. With two
 * lists and linkage on, the second list holds one list per row of the first, and the second wheel
 * shows the list of the row picked in the first; with linkage off both lists are shown as they are.
 * 确定 tells the OnSureClickListener the three selected indexes (0 for an unused wheel).
 */
public class OptionsPickerView extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private ArrayList options1Items;
    private ArrayList options2Items;
    private boolean linkage;
    private OnSureClickListener onSureClickListener;

    public OptionsPickerView(Activity context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        hide(wheel2, true);
        hide(wheel3, true);
        wheel1.setOnItemSelectedListener(index -> {
            if (linkage) {
                showLinked(index, 0);
            }
        });
    }

    public void setPicker(ArrayList options1Items) {
        setPicker(options1Items, null, false);
    }

    public void setPicker(ArrayList options1Items, ArrayList options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage && options2Items != null;
        wheel1.setAdapter(new ArrayWheelAdapter<Object>(options1Items, 4));
        wheel1.setCurrentItem(0);
        hide(wheel2, options2Items == null);
        if (options2Items != null) {
            if (this.linkage) {
                showLinked(0, 0);
            } else {
                wheel2.setAdapter(new ArrayWheelAdapter<Object>(options2Items, 4));
                wheel2.setCurrentItem(0);
            }
        }
    }

    /**
     * Shows in the second wheel the list that belongs to row option1 of the first.
     */
    private void showLinked(int option1, int option2) {
        Object linked = option1 >= 0 && option1 < options2Items.size() ? options2Items.get(option1) : null;
        List<Object> rows = linked instanceof List ? (List<Object>) linked : new ArrayList<>();
        wheel2.setAdapter(new ArrayWheelAdapter<>(rows, 4));
        wheel2.setCurrentItem(Math.max(0, Math.min(option2, rows.size() - 1)));
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (options1Items != null && !options1Items.isEmpty()) {
            wheel1.setCurrentItem(Math.max(0, Math.min(option1, options1Items.size() - 1)));
        }
        if (options2Items != null) {
            if (linkage) {
                showLinked(wheel1.getCurrentItem(), option2);
            } else if (!options2Items.isEmpty()) {
                wheel2.setCurrentItem(Math.max(0, Math.min(option2, options2Items.size() - 1)));
            }
        }
        wheel3.setCurrentItem(option3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    @Override
    protected void onSure() {
        if (onSureClickListener != null) {
            onSureClickListener.onSure(wheel1.getCurrentItem(),
                    options2Items == null ? 0 : wheel2.getCurrentItem(), 0);
        }
    }

    public interface OnSureClickListener {
        void onSure(int options1, int option2, int options3);
    }
}
