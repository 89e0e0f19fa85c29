/*
 * Shows a modal dialog with a message, an account name, an account number, a password and a remote
 * icon, and lets the user copy the account number or the password to the clipboard. Callers store
 * the values through the setters before the dialog is first shown. onCreate then inflates the
 * layout, binds the views in initView and writes the stored values into them in initData. Because
 * of that order, the views always exist before any data is written to them.
 */
package com.dalvivia.ui.other;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.dalvivia.R;

public class DecryptDialog extends Dialog {

    TextView tvMessage;
    TextView tvAccountname;
    TextView tvAccountnumber;
    TextView tvPassword;
    ImageView ivicon;
    Button fuzhinumber;
    Button fuzhipassword;
    /**
     * These values are held until onCreate runs; a null value leaves the layout's own text or
     * image in place.
     */
    private String message, accountname, accountnumber, password, imgUrl;

    public DecryptDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_decryt);
        // Tapping outside the dialog does not close it, so it closes only through back or
        // dismiss().
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        fuzhinumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the trimmed text currently shown in the view, so if accountnumber was
                // never set, whatever text the layout put there is copied.
                cmb.setText(tvAccountnumber.getText().toString().trim());

                Toast.makeText(getContext(), "复制账号成功", Toast.LENGTH_SHORT).show();
            }
        });
        fuzhipassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Like the account number, the password is taken from the view's displayed text,
                // trimmed of surrounding whitespace.
                cmb.setText(tvPassword.getText().toString().trim());

                Toast.makeText(getContext(), "复制密码成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        tvMessage = findViewById(R.id.tv_messgae);
        tvAccountname = findViewById(R.id.tv_accountname);
        tvAccountnumber = findViewById(R.id.tv_accountnumber);
        tvPassword = findViewById(R.id.tv_password);
        fuzhinumber = findViewById(R.id.btn_copyacount);
        fuzhipassword = findViewById(R.id.btn_copypassword);
        ivicon = findViewById(R.id.iv_icon);
    }

    /**
     * Runs only from onCreate, which Android calls once on the first show, so setters called after
     * that do not change the views.
     */
    private void initData() {
        if (message != null)
            tvMessage.setText(message);
        if (accountname != null)
            tvAccountname.setText(accountname);
        if (accountnumber != null)
            tvAccountnumber.setText(accountnumber);
        if (password != null)
            tvPassword.setText(password);
        // Picasso shows the xike1 drawable in ivicon until the image at imgUrl has loaded.
        if (imgUrl != null)
            Picasso.with(getContext())
                    .load(imgUrl)
                    .placeholder(R.drawable.xike1)
                    .into(ivicon);

    }

    /**
     * Returns null until onCreate has bound the views.
     */
    public TextView getTvMessage() {
        return tvMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
