package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QR scanner library, which no registry here serves (its camera is a device).
 * The code in front of the camera is the setting "dalvivia.scan" (a system property): it answers
 * RESULT_OK with that text under "codedContent", or RESULT_CANCELED when none is set.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("dalvivia.scan");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        }
        finish();
    }
}
