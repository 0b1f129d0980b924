package com.garroria.utils.laoding;

/**
 * A button of a prompt: its text and the listener told when it is tapped.
 */
public class PromptButton {
    private final String text;
    private final PromptButtonListener listener;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    /**
     * Tells the listener, if any, that this button was tapped.
     */
    public void performClick() {
        if (listener != null) {
            listener.onClick(this);
        }
    }
}
