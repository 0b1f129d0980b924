/*
 * Shows a non-cancelable, 70%-wide dialog saying that the entered plate number and the one read
 * from the driving licence differ, with both numbers coloured. onCreate inflates the layout, then
 * finds views, attaches listeners and builds the highlighted text, in that order; the two choice
 * buttons report back through a CarListListener that the caller sets.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroria.R;
import com.garroria.listener.CarListListener;

public class RejestCarDialog extends Dialog implements View.OnClickListener {
  Context context;
  TextView hintTv, noTv, yesTv;
  String oldCarNum,newCarNum;
  private ImageView closeIv;
  CarListListener carListListener;

  public RejestCarDialog(@NonNull Context context, String oldCarNum, String newCarNum) {
    super(context, R.style.MineMyDialogStyleBottom);
    this.oldCarNum = oldCarNum;
    this.newCarNum = newCarNum;
    this.context = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rejestcar_dialog);

    WindowManager m = getWindow().getWindowManager();
    Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
    WindowManager.LayoutParams p = getWindow().getAttributes();
    p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
    getWindow().setAttributes(p);

    // The back key and outside taps do nothing, so inside this class only the close icon dismisses
    // the dialog.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    // initView must run first, because initListener and initData use the views it looks up.
    initView();
    initListener();
    initData();

  }

  private void initData() {
    // The text before the old plate is 8 characters (six characters plus two spaces), so the old
    // plate starts at index 8; a 7-character plate is coloured from 8 to 15 and any longer one
    // from 8 to 16.
    SpannableString content = new SpannableString("已填写车牌号  "+oldCarNum+"  与行驶证车牌号  "+newCarNum+"  不同,请确认以哪种为准?");
    // highlight both plate numbers; offsets depend on the old plate length
    if(oldCarNum.length()>7){
      content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base)), 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      if(newCarNum.length()>7)
      content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base)), 26, 26+newCarNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      else
      content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base)), 26, 26+newCarNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }else {
      content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base)), 8, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      if(newCarNum.length()>7)
      content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base)), 25, 26+newCarNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      else
      content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base)), 25, 26+newCarNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    hintTv.setText(content);
  }

  private void initListener() {
    closeIv.setOnClickListener(this);
    noTv.setOnClickListener(this);
    yesTv.setOnClickListener(this);
  }

  private void initView() {
    closeIv = (ImageView) findViewById(R.id.rejest_close);
    hintTv = (TextView) findViewById(R.id.rejest_hint);
    noTv = (TextView) findViewById(R.id.rejest_no);
    yesTv = (TextView) findViewById(R.id.rejest_ok);
  }

  @Override
  public void onClick(View view) {
    // Neither choice dismisses the dialog here, and both pass 0; setListener must have been called
    // before either is tapped, since carListListener is otherwise null.
    if (view == closeIv) {
      dismiss();
    } else if (view == noTv) {
      carListListener.addDefineCarNo(0);

    } else if (view == yesTv) {
      carListListener.onitemClickListener(0);
    }

  }

  /**
   * Call after construction and before the user can tap a choice; it replaces any earlier
   * listener.
   */
  public void setListener(CarListListener listener) {
    carListListener = listener;
  }

}
