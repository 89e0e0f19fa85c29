package com.dalvivia.ui.other;

import android.content.Context;

/**
 * The disclaimer dialog of the Register screen.
 */
public class RegisterDialog extends MessageDialog {

    public RegisterDialog(Context context) {
        super(context);
    }
}
