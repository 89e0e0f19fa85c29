/*
 * A two-button dialog. The setters only store the title, message, button texts and listeners, and
 * onCreate copies them into the views when the dialog is first shown, so the setters must be
 * called before show.
 */
package com.dalvivia.ui.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvivia.R;

/**
 * A dialog with a title, a message and a yes and a no button.
 */
public class MessageDialog extends Dialog {
    private String title, message, yesText, noText;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MessageDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        // Touching outside does not close the dialog; the button listeners decide what happens.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        Button yes = findViewById(R.id.btn_yes);
        Button no = findViewById(R.id.btn_no);
        // A null text keeps the label that the layout sets.
        if (yesText != null)
            yes.setText(yesText);
        if (noText != null)
            no.setText(noText);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog by itself; a listener has to call dismiss
                // when that is wanted.
                if (yesOnclickListener != null)
                    yesOnclickListener.onYesClick();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null)
                    noOnclickListener.onNoClick();
            }
        });
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) instead of overriding it, so a String argument goes
     * into this field and not into the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesText = text;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noText = text;
        noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
