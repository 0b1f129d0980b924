package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;

/**
 * Asks the user to rate the app. Yes opens the app's page in the phone's app store (nothing more
 * happens when no store is installed); no just closes the dialog.
 */
public class EncourageDialog extends Dialog {
    @BindView(R.id.encourae_yes)
    TextView encouraeYes;
    @BindView(R.id.encourae_no)
    TextView encouraeNo;

    private final Context context;

    public EncourageDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_encourage);
        ButterKnife.bind(this);
        encouraeYes.setOnClickListener(view -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        encouraeNo.setOnClickListener(view -> dismiss());
    }
}
