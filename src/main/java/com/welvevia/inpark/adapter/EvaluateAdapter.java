/*
 * Shows a list of evaluation tags, each as a single text cell whose background and text colour
 * mark whether the tag's isChoosed flag is set. The list comes either through the two-argument
 * constructor or through setEvaluateBeanlist. The holder looks its text view up once, and
 * onBindViewHolder restyles it per item.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.orderbean.EvaluateBean;

import java.util.List;

/**
 * 预约车位评价适配器
 *
 */
public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateVirwHolder>{

    private List<EvaluateBean> evaluateBeanlist;
    private Context context;

    /**
     * Leaves the list null, so the adapter shows no rows until setEvaluateBeanlist is called and
     * the view refreshed.
     */
    public EvaluateAdapter(Context context){
        this.context = context;
    }

    public List<EvaluateBean> getEvaluateBeanlist() {
        return evaluateBeanlist;
    }

    public void setEvaluateBeanlist(List<EvaluateBean> evaluateBeanlist) {
        this.evaluateBeanlist = evaluateBeanlist;
    }

    public EvaluateAdapter(Context mContext, List<EvaluateBean> orderlist){
        this.context = mContext;
        this.evaluateBeanlist = orderlist;
    }



    /**
     * 返回item对应的view对象
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public EvaluateAdapter.EvaluateVirwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
//        一定要将inflate的第三个参数设置成false
        View view = LayoutInflater.from(context).inflate(R.layout.valuate_item,parent,false);
        EvaluateAdapter.EvaluateVirwHolder vh = new EvaluateAdapter.EvaluateVirwHolder(view);
        //将view传入类中，但并不绑定，至于绑定在onBindViewHolder方法内部操作
        return vh;
    }

    /**
     * item赋值操作
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(EvaluateAdapter.EvaluateVirwHolder holder, int position) {
        // Text and both styles are set on every bind, so a recycled cell never shows the previous
        // tag's look.
        EvaluateBean evaluate = evaluateBeanlist.get(position);
        //将内容数据在这里进行绑定操作
        holder.evaluate_tv_item.setText(evaluate.getName());

        // Chosen tags use evaluate_choosed with text_yellow; others use
        // verification_edit_bg_normal with gray_80.
        if(evaluate.isChoosed()){
            holder.evaluate_tv_item.setBackgroundResource(R.drawable.evaluate_choosed);
            holder.evaluate_tv_item.setTextColor(context.getResources().getColor(R.color.text_yellow));
        }else{
            holder.evaluate_tv_item.setBackgroundResource(R.drawable.verification_edit_bg_normal);
            holder.evaluate_tv_item.setTextColor(context.getResources().getColor(R.color.gray_80));
        }

    }

    /**
     * Item的总数量
     * @return
     */
    @Override
    public int getItemCount() {
        // Null counts as empty, which keeps onBindViewHolder from reading a missing list.
        return evaluateBeanlist==null?0:evaluateBeanlist.size();
    }

    /**
     * 定义item布局中的view
     */
    public static class EvaluateVirwHolder extends RecyclerView.ViewHolder{
        TextView evaluate_tv_item;

        public EvaluateVirwHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding reuses the reference instead of searching the
            // row each time.
            evaluate_tv_item = (TextView) itemView.findViewById(R.id.evaluate_tv_item);

        }
    }
}
