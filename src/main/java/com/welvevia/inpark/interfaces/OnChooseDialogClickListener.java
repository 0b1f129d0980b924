package com.welvevia.inpark.interfaces;

/**
 * The plate-choosing dialog's answers: add a plate, cancel, or the plate at that position.
 */
public interface OnChooseDialogClickListener {
    void OnAddCarCardClicklistener();

    void OnCancelClickListener();

    void OnChooseItemClickListener(int position);
}
