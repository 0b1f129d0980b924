package com.welvevia.inpark.ui;

import com.xunku.mysettinglibrary.WebActivity;

/**
 * The Sesame (Zhima) credit authorisation page: extras "url" (the authorisation page the server
 * handed out) and "title". Callers start it for a result; once the page is left, RESULT_OK tells
 * them the authorisation step is over, so they fetch the score again.
 */
public class ZhiMaWebActivity extends WebActivity {

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
