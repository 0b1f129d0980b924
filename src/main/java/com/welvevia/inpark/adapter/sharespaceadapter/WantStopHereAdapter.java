/*
 * Shows answer choices as checkbox rows. Once the last choice is marked chosen, its row is
 * replaced by a text box for a free answer. Selection is read from each DataBean's isIfChoosed
 * flag, and rows report clicks by position to an OnRecyclerViewItemClicklistener; the adapter
 * never changes selection itself. Typed text is kept in answerText so it survives rebinding and
 * recycling, and each user edit is passed on to an OnTextChangeListener. The binding flag, shared
 * by every holder's watcher, separates user edits from text set during a bind.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.xunku.base.common.util.EmojiFilter;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingAnswerBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

public class WantStopHereAdapter extends RecyclerView.Adapter<WantStopHereAdapter.ChooseWeekViewHolder> {

    private Context context;
    private List<ParkingAnswerBean.DataBean> weekBeanList;
    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;
    private OnTextChangeListener onTextChangeListener;
    /**
     * Untrimmed free-answer text as last typed; starts empty and is written back into the last row
     * on each bind.
     */
    private String answerText = "";
    /**
     * True only between the two assignments around the setText in onBindViewHolder, so the watcher
     * can tell that call apart from typing.
     */
    private boolean binding;

    public WantStopHereAdapter(Context context, List<ParkingAnswerBean.DataBean> weekBeanList) {
        this.context = context;
        this.weekBeanList = weekBeanList;

    }

    @Override
    public ChooseWeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseWeekViewHolder(LayoutInflater.from(context).inflate(R.layout.parking_answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChooseWeekViewHolder holder, final int position) {
        ParkingAnswerBean.DataBean weekBean = weekBeanList.get(position);
        holder.choose_answer_ck.setText(weekBean.getName());
        holder.choose_answer_ck.setButtonDrawable(R.drawable.check_newbox_selector2);
        holder.edit_pt_image.setImageResource(R.drawable.check_box_checked2);
        // The last row gets back the text typed so far and other rows are cleared. The watcher
        // ignores this setText, so a set text listener is not notified by a bind.
        binding = true;
        // Without the flag, clearing a recycled holder for a non-last row would run the watcher
        // with empty text and overwrite answerText, losing the typed answer.
        holder.input_answer_et.setText(position == weekBeanList.size() - 1 ? answerText : "");
        // Reset straight away so that later edits, which arrive outside a bind, update answerText
        // again.
        binding = false;
        // Both branches set the check state and background, so a recycled row never keeps another
        // row's check state or background.
        if (weekBean.isIfChoosed()) {
            holder.choose_answer_ck.setChecked(true);
            holder.choose_answer_rl.setBackgroundResource(R.drawable.green_bg);
        } else {
            holder.choose_answer_ck.setChecked(false);
            holder.choose_answer_rl.setBackgroundResource(R.drawable.text_bg_basegray);
        }

        // the last item turns into a free-text input once chosen
        if (position == weekBeanList.size() - 1) {
            // Unchosen, the last row looks like the others; chosen, only its input box shows,
            // holding the text restored above.
            if (weekBean.isIfChoosed()) {
                holder.choose_answer_rl.setVisibility(View.GONE);
                holder.input_answer_ll.setVisibility(View.VISIBLE);
            } else {
                holder.choose_answer_rl.setVisibility(View.VISIBLE);
                holder.input_answer_ll.setVisibility(View.GONE);
            }
        } else {
            // Non-last rows hide the input box, undoing the last row's layout if this holder
            // showed it before.
            holder.choose_answer_rl.setVisibility(View.VISIBLE);
            holder.input_answer_ll.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewItemClicklistener != null) {
                    onRecyclerViewItemClicklistener.OnItemClickListener(position, holder.itemView);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and then no row is treated as last.
        return weekBeanList == null ? 0 : weekBeanList.size();
    }
    /**
     * Receives the input text, trimmed, on every change made by the user.
     */
    public interface OnTextChangeListener {
        void onTextChangeListener(String text);
    }

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public class ChooseWeekViewHolder extends RecyclerView.ViewHolder {

        public CheckBox choose_answer_ck;
        public RelativeLayout choose_answer_rl;
        public LinearLayout input_answer_ll;
        public EditText input_answer_et;

        public ImageView edit_pt_image;

        public ChooseWeekViewHolder(View itemView) {
            super(itemView);
            choose_answer_rl = (RelativeLayout) itemView.findViewById(R.id.choose_answer_rl);
            input_answer_ll = (LinearLayout) itemView.findViewById(R.id.input_answer_ll);
            choose_answer_ck = (CheckBox) itemView.findViewById(R.id.choose_answer_ck);
            input_answer_et = (EditText) itemView.findViewById(R.id.input_answer_et);
            input_answer_et.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100),});
            input_answer_ll.setBackgroundResource(R.drawable.green_bg);
            edit_pt_image = (ImageView) itemView.findViewById(R.id.edit_pt_image);
            // One watcher per holder, added only here, so it follows the holder across rows and
            // reads the adapter's binding, answerText and listener fields.
            input_answer_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (binding) {
                        return;
                    }
                    // The raw text is stored so that a rebind restores exactly what was typed.
                    answerText = s.toString();
                    if (onTextChangeListener != null) {
                        onTextChangeListener.onTextChangeListener(s.toString().trim());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
