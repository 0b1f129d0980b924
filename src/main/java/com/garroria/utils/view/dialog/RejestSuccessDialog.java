package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.garroria.R;

/**
 * Tells the user the car registration was sent; 我知道了 closes it.
 */
public class RejestSuccessDialog extends Dialog {

    public RejestSuccessDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rejest_success);
        TextView ok = findViewById(R.id.rejest_success_ok);
        ok.setOnClickListener(view -> dismiss());
    }
}
