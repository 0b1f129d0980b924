/*
 * Implements AnswerAdapter.getTextListener. It passes each string from onEtTextWatcher, along with
 * the activity it was built with, to the static _lambda$initAdapter$1.
 */
package com.garroria.ui;

import com.garroria.adapter.AnswerAdapter;

final class SecondShareCarActivity$$Lambda$3 implements AnswerAdapter.getTextListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$3(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Each call makes a new listener. The private constructor means this is the only way to get
     * one.
     */
    public static AnswerAdapter.getTextListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$3(secondShareCarActivity);
    }

    @Override
    public void onEtTextWatcher(String str) {
        SecondShareCarActivity._lambda$initAdapter$1(this.activity, str);
    }
}
