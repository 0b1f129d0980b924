package com.garroria.utils.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * The payment password sheet at the bottom of the screen. When the sixth digit is typed the
 * password goes to the submitListener; the sheet stays open until the caller dismisses it. After
 * the server refuses the password, setText empties the boxes and asks for it again. The back icon
 * closes the sheet.
 */
public class PassWordDialog extends Dialog {
    @BindView(R.id.pass_back)
    ImageView passBack;
    @BindView(R.id.pass_et)
    GridPasswordView passEt;
    TextView passHint;

    private submitListener listener;

    public PassWordDialog(Activity context) {
        super(context, R.style.MineMyDialogStyleBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pass_word);
        ButterKnife.bind(this);
        passHint = findViewById(R.id.pass_hint);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        passBack.setOnClickListener(view -> dismiss());
        passEt.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                if (listener != null) {
                    listener.submit(psw);
                }
            }
        });
    }

    public void submitListener(submitListener listener) {
        this.listener = listener;
    }

    /**
     * The password was refused: empty the boxes and ask again.
     */
    public void setText() {
        if (passEt == null) {
            return;
        }
        passEt.clearPassword();
        passHint.setText("支付密码错误，请重新输入");
    }

    public interface submitListener {
        void submit(String pass);
    }
}
