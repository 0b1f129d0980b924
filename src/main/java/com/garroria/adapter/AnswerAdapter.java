/*
 * Binds a list of answer choices, each a checkbox showing its name, with a reason text box on the
 * last row. Type "3" gives rows a different background and a wider left margin than other types.
 * Only the last row shows the box and its remaining-count label, and only while that item is
 * chosen. Every edit to the box is passed to the getTextListener and updates the count, and text
 * stored through setText is put back into the box when rows are rebound.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.AnswerListBean;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.EmojiFilter;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.view.NoCopyEditText;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<AnswerListBean.DataBean.AnsversBean, BaseViewHolder> {

    List<AnswerListBean.DataBean.AnsversBean> mNewLists;
    getTextListener listener;
    String type;
    private String input_reason;
    Context context;
    /**
     * Used only for the remaining-count label; the box's own LengthFilter is fixed at 100
     * separately.
     */
    int maxLen = 100;

    public AnswerAdapter(@Nullable List<AnswerListBean.DataBean.AnsversBean> data, String type, Context context) {
        super(R.layout.item_answer, data);
        mNewLists = new ArrayList<>();
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerListBean.DataBean.AnsversBean item) {
        CheckBox cb = helper.getView(R.id.answer_cb);
        LinearLayout rl = helper.getView(R.id.choose_rl);
        LinearLayout ll = helper.getView(R.id.answer_ll);
        NoCopyEditText et = (NoCopyEditText) helper.getView(R.id.answer_et);
        et.setFilters(new InputFilter[]{new EmojiFilter(context), new InputFilter.LengthFilter(100)});
        cb.setText(item.getName());

        LinearLayout.LayoutParams linearParams;
        if ("3".equals(type)) {
            rl.setBackgroundResource(R.drawable.stopcar_unbg);
            linearParams = (LinearLayout.LayoutParams) cb.getLayoutParams();
            linearParams.setMargins(DataUtil.dip2px(context, 10), 0, DataUtil.dip2px(context, 10), 0);
            cb.setLayoutParams(linearParams);
        } else {
            rl.setBackgroundResource(R.color.white);
            // The container margins set here are replaced below by the position-based margins.
            linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
            linearParams.setMargins(0, 0, DataUtil.dip2px(context, 10),
                    0);
            rl.setLayoutParams(linearParams);
        }
        if (item.isChoose()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        // Only a non-empty saved reason is restored; with null or empty, the box keeps whatever
        // text the recycled view already held.
        if (!TextUtils.isEmpty(input_reason)) {
            et.setText(input_reason);
            et.setSelection(input_reason.length());
        }
        // The position is compared with the size of mNewLists rather than the adapter data, so the
        // last row is the one matching the copy kept by updateDatas.
        if (helper.getAdapterPosition() == mNewLists.size() - 1) {
            if (item.isChoose()) {
                ll.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.answer_num, true);
            } else {
                ll.setVisibility(View.GONE);
                helper.setVisible(R.id.answer_num, false);
            }

            linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
            if ("3".equals(type)) {
                // The last row also gets a 10dp bottom margin, on top of a left margin of 20dp for
                // type 3 or 10dp otherwise.
                linearParams.setMargins(DataUtil.dip2px(context, 20), 0, DataUtil.dip2px(context, 10),
                        DataUtil.dip2px(context, 10));
            } else {
                linearParams.setMargins(DataUtil.dip2px(context, 10), 0, DataUtil.dip2px(context, 10),
                        DataUtil.dip2px(context, 10));
            }
            rl.setLayoutParams(linearParams);


        } else {
            linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
            if ("3".equals(type)) {
                linearParams.setMargins(DataUtil.dip2px(context, 20), 0, DataUtil.dip2px(context, 10),
                        0);
            } else {
                linearParams.setMargins(DataUtil.dip2px(context, 10), 0, DataUtil.dip2px(context, 10),
                        0);
            }
            rl.setLayoutParams(linearParams);
            ll.setVisibility(View.GONE);
            helper.setVisible(R.id.answer_num, false);
        }


        // The watcher added on the previous bind is kept as a tag on the edit text; removing it
        // first stops a recycled row from also reporting edits to an old row's watcher.
        Object oldWatcher = et.getTag(R.id.answer_et);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        MyTextWatcher watcher = new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                // input made up of spaces only is rejected
                if (et.getText().toString().contains(" ")) {
                    String[] split = et.getText().toString().split(" ");
                    // split drops trailing empty strings, so text of only spaces such as "   "
                    // gives length 0 and is cleared, while "a b" gives 2 and is kept.
                    if (split.length <= 0) {
                        et.setText("");
                        Loading.showMessage(context, "请输入正确的理由");
                    }
                }
                // setTextListener must be called before the first edit, because the listener is
                // called without a null check.
                listener.onEtTextWatcher(et.getText().toString());
                // For example, 30 characters typed leave 100 - 30 = 70 in the label.
                int i = maxLen - et.getText().toString().length();
                helper.setText(R.id.answer_num, "您还可以输入" + i + "字");
            }
        });
        et.addTextChangedListener(watcher);
        // Stored under the box's own id, so the next bind of this view can find the watcher and
        // remove it.
        et.setTag(R.id.answer_et, watcher);
    }

    public void updateDatas(List<AnswerListBean.DataBean.AnsversBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);

        }
        notifyDataSetChanged();
    }


    public void setTextListener(getTextListener listener) {
        this.listener = listener;
    }

    public void setText(String str) {
        this.input_reason = str;
    }

    public interface getTextListener {
        void onEtTextWatcher(String str);

    }
}
