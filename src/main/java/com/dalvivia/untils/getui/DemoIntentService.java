package com.dalvivia.untils.getui;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.PushManager;

/**
 * Receives the push SDK's events; when started it logs this install's push client id.
 */
public class DemoIntentService extends IntentService {
    private static final String TAG = "DemoIntentService";

    public DemoIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent: cid = " + PushManager.getInstance().getClientid(this));
    }
}
