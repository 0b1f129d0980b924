/*
 * Renders answer options as checkable rows from a list of DataBean items. The last item is the
 * free-text answer: when its ifChoosed flag is set, its option row is hidden and an input field is
 * shown instead. All holders share one adapter field, input_reason. Every holder's text watcher
 * writes to it, and callers read it through getInput_reason. The adapter never changes a selection
 * flag itself; a row click only reports position and row view to the registered listener.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.xunku.base.common.util.EmojiFilter;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingAnswerBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

public class ApplyParkingAdapter extends RecyclerView.Adapter<ApplyParkingAdapter.ChooseWeekViewHolder>{
    private Context context;
    private List<ParkingAnswerBean.DataBean> weekBeanList;

    /**
     * Null until the first bind, after which bind keeps it non-null. Any holder's watcher
     * overwrites it, including the setText calls made during binding.
     */
    private String input_reason;

    public ApplyParkingAdapter(Context context, List<ParkingAnswerBean.DataBean> weekBeanList) {
        this.context = context;
        this.weekBeanList = weekBeanList;
    }

    @Override
    public ApplyParkingAdapter.ChooseWeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApplyParkingAdapter.ChooseWeekViewHolder(LayoutInflater.from(context).inflate(R.layout.parking_answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ApplyParkingAdapter.ChooseWeekViewHolder holder, final int position) {
        final ParkingAnswerBean.DataBean weekBean = weekBeanList.get(position);
        holder.choose_answer_ck.setText(weekBean.getName());
        // The free-text row shows the typed answer again on every bind, other rows are emptied.
        // The watcher is already attached at this point, so input_reason is restored afterwards.
        final String typed = input_reason == null ? "" : input_reason;
        holder.input_answer_et.setText(position == (weekBeanList.size() - 1) ? typed : "");
        input_reason = typed;
        // The text colors set in this block are always replaced below. Only the checked state and
        // the white background from here stay visible. A chosen row does not reset its background.
        if (weekBean.isIfChoosed()) {
            holder.choose_answer_ck.setChecked(true);
            holder.choose_answer_ck.setTextColor(context.getResources().getColor(R.color.app_base_color));
        } else {
            holder.choose_answer_ck.setChecked(false);
            holder.choose_answer_ck.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.choose_answer_rl.setBackgroundColor(Color.WHITE);
        }

        // The last item is the free-text answer: when chosen, show the input field instead of the option
        if (position == (weekBeanList.size() -1)) {
            // The free-text option is always drawn in gray, whether chosen or not.
            holder.choose_answer_ck.setTextColor(context.getResources().getColor(R.color.gray_80));
            if (weekBean.isIfChoosed()) {
                holder.choose_answer_rl.setVisibility(View.GONE);
                holder.input_answer_ll.setVisibility(View.VISIBLE);
            } else {
                holder.choose_answer_rl.setVisibility(View.VISIBLE);
                holder.input_answer_ll.setVisibility(View.GONE);
            }

        } else {
            holder.choose_answer_ck.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.choose_answer_rl.setVisibility(View.VISIBLE);
            holder.input_answer_ll.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClicklistener != null) {
                    // Passes the position captured at bind time together with the row view.
                    onRecyclerViewItemClicklistener.OnItemClickListener(position, holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return weekBeanList == null ? 0 : weekBeanList.size();
    }

    /**
     * Non-static so that each holder's watcher can write the adapter's input_reason.
     */
    public class ChooseWeekViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout choose_answer_rl;
        public LinearLayout input_answer_ll;

        public CheckBox choose_answer_ck;
        public EditText input_answer_et;

        public ChooseWeekViewHolder(View itemView) {
            super(itemView);

            choose_answer_rl = (RelativeLayout) itemView.findViewById(R.id.choose_answer_rl);
            input_answer_ll = (LinearLayout) itemView.findViewById(R.id.input_answer_ll);
            choose_answer_ck = (CheckBox) itemView.findViewById(R.id.choose_answer_ck);
            input_answer_et = (EditText) itemView.findViewById(R.id.input_answer_et);

            // Drops emoji and caps input at 100 characters; longer pasted text is trimmed by the
            // length filter.
            input_answer_et.setFilters(new InputFilter[]{
                    new EmojiFilter(),
                    new InputFilter.LengthFilter(100)
            });
            input_answer_et.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Fires for programmatic setText during binding as well as for typing.
                    input_reason = charSequence.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

    /**
     * Returns the last text seen by any watcher: null before any row is bound, and "" after
     * binding if nothing has been typed.
     */
    public String getInput_reason() {
        return input_reason;
    }
}
