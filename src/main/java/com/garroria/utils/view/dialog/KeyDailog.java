/*
 * A DialogFragment that shows a full-width input sheet at the bottom of the screen, with one text
 * field and a label that acts as the send or cancel control. onCreateDialog inflates the layout,
 * sets up the window (bottom gravity, full width, dimmed background), switches the label's text
 * and colour whenever the field changes between empty and non-empty, and puts focus on the field.
 * When the dialog is dismissed, a Handler runs hideSoftkeyboard 200 ms later, which hides the
 * keyboard using the window token of the activity's focused view.
 */
package com.garroria.utils.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garroria.R;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.MyTextWatcher;

public class KeyDailog extends DialogFragment {

      Context  context;
    private Dialog dialog;
    private EditText inputDlg;
    private ProgressDialog progressDialog;
    private    int numconut = 300;
    private  String tag=null;
    private String texthint;


    /**
     * The framework uses this no-argument constructor when it re-creates the fragment; texthint
     * then stays null, and setHint later receives null.
     */
    public KeyDailog() {
    }

    /**
     * The hint is kept only in a field, not in fragment arguments; the annotation silences the
     * lint check on non-default fragment constructors.
     */
    @SuppressLint("ValidFragment")
    public KeyDailog(String texthint) {
        this.texthint = texthint;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        //这行一定要写在前面
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentview = View.inflate(getActivity(), R.layout.comment_dialog_layout, null);
        dialog.setContentView(contentview); //自定义布局应该在这里添加，要在dialog.show()的前面
        dialog.setCanceledOnTouchOutside(true);
        //获取dialog窗口
        android.view.Window window = dialog.getWindow();
        // The window attributes are changed in place and then applied with setAttributes.
        // MATCH_PARENT width with BOTTOM gravity gives a full-width sheet, and dimAmount takes
        // effect only because FLAG_DIM_BEHIND is added below.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;  //底部
        lp.alpha = 1f;      //透明度
        lp.dimAmount = 0.5f;//背景灰度
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        inputDlg = (EditText) contentview.findViewById(R.id.dialog_comment_content);
        inputDlg.setHint(texthint);
        TextView tv_send = (TextView) contentview.findViewById(R.id.dialog_comment_send);

        // MyTextWatcher passes each change on to onTextchange with the current text. An empty
        // field shows one label and colour, and any character switches to the other pair.
        inputDlg.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                // TextUtils.isEmpty treats null and zero-length text alike.
                if(TextUtils.isEmpty(s)){
                    tv_send.setText("\u53d6\u6d88");
                    // getResources needs the fragment to be attached; it is called on every text
                    // change.
                    tv_send.setTextColor(getResources().getColor(R.color.search_etbg));
                }else {
                    tv_send.setText("\u53d1\u9001");
                    tv_send.setTextColor(getResources().getColor(R.color.app_36));
                }
            }
        }));


        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //获取焦点
        inputDlg.setFocusable(true);
        // Focus in touch mode is needed so that requestFocus succeeds while the device is in touch
        // mode.
        inputDlg.setFocusableInTouchMode(true);
        inputDlg.requestFocus();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The Handler is created on the thread that runs the dismiss callback. By the time
                // the delayed hide runs the fragment may be detached; hideSoftkeyboard then
                // catches the resulting NullPointerException.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSoftkeyboard();
                    }
                }, 200);
            }
        });
        return dialog;
    }



    //隐藏进度条
    public void hideProgressdialog(){
        // cancel runs only when a progress dialog has been assigned; otherwise the call does
        // nothing.
        if (progressDialog != null) {
            progressDialog.cancel();
        }

    }
    /**
     * Hides the keyboard using the window token of the activity's focused view. If the activity is
     * null or no view has focus, the call chain throws a NullPointerException, which is swallowed,
     * so the method quietly does nothing. HIDE_NOT_ALWAYS leaves a keyboard open that was shown
     * with SHOW_FORCED.
     */
    public void  hideSoftkeyboard(){

        try {

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }catch(NullPointerException e){

        }
    }





}
