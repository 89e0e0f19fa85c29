package com.dalvivia.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 下一步
     */
    public abstract void next(View view);

    /**
     * 上一步
     */
    public abstract void pre(View view);

    /**
     * Dagger injection of the screen's presenter.
     */
    public abstract void setComponet();
}
