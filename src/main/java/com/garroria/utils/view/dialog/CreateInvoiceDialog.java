/*
 * Shows a full-width dialog pinned to the bottom of the screen that displays two strings and
 * offers close and submit controls. The constructor only stores the strings. onCreate inflates the
 * layout, sizes the window, then calls initView, which looks up the views, wires the click
 * listeners and fills in the text. A close tap dismisses the dialog, and a submit tap is forwarded
 * to the callback registered through setOnSubMitListener.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroria.R;

public class CreateInvoiceDialog extends Dialog implements View.OnClickListener {
    String address;
    String content;
    TextView name, email, submit;
    ImageView closeIv;
    public CreateInvoiceDialog(@NonNull Context context, String address, String content) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.address = address;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createinvoce_dialog);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();

        // The width is the full display width in pixels, for example 1080 on a 1080-wide screen,
        // so together with bottom gravity the dialog spans the bottom edge.
        p.width = d.getWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(p);
        // Must follow setContentView, because findViewById in initView searches the inflated
        // layout.
        initView();
    }

    private void initListener() {
        closeIv.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void initView() {
        closeIv = (ImageView) findViewById(R.id.close);
        name = (TextView) findViewById(R.id.name);
        email = (TextView) findViewById(R.id.email);
        submit = (TextView) findViewById(R.id.submit);
        initListener();
        // address goes to the view with id name and content to the view with id email, whatever
        // the parameter names suggest.
        name.setText(address);
        email.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (v == closeIv) {
            dismiss();
        } else if (v == submit) {
            // Needs a listener registered through setOnSubMitListener before the tap. Submit does
            // not dismiss the dialog, so closing it is up to the callback.
            onSubmitListener.onSubmit();
        }
    }

    onSubmitListener onSubmitListener;
    public interface onSubmitListener {
        void onSubmit();
    }

    public void setOnSubMitListener(onSubmitListener onSubMitListener) {
        onSubmitListener = onSubMitListener;
    }
}
