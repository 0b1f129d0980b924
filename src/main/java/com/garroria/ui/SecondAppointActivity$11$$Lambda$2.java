/*
 * Builds an OK listener for one CSDDialogwithBtn whose sole action is dismissing that dialog.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$11$$Lambda$2 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$11$$Lambda$2(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$11$$Lambda$2(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // The dialog captured by lambdaFactory$ is closed, wherever the listener is registered.
        this.dialog.dismiss();
    }
}
