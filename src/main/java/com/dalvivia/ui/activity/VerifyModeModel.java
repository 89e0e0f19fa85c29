/*
 * Shows the verify-mode layout under a toolbar whose up arrow closes the screen; it does nothing
 * else.
 */
package com.dalvivia.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dalvivia.R;

/**
 * The verify-mode screen of the home page.
 */
public class VerifyModeModel extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extends AppCompatActivity directly, not BaseActivity, so nothing is injected and there
        // are no next or pre handlers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifymodemodel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView barTitle = (TextView) findViewById(R.id.barTitle);
        barTitle.setText("验证模式");
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden, so only barTitle's text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
