/*
 * Home screen showing a one-slide banner and four buttons that lead to other activities. onCreate
 * sets up the window flags, the toolbar's title and color, view binding and the slider. It then
 * runs an SM4 encrypt-and-decrypt pass on a fixed string and prints the results. onResume and
 * onPause report page start and end to MobclickAgent. onResume also uses an index, taken from
 * MainActivity or from the launching intent, to decide whether to leave at once for ZhiWen.
 */
package com.dalvivia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.dalvivia.R;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.SM4.Sm4Util;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UserHomePage extends AppCompatActivity {

    @Bind(R.id.sl_slider)
    SliderLayout slSlider;
    @Bind(R.id.btn_loginid)
    Button btnLoginid;
    @Bind(R.id.btn_idcard)
    Button btnIdcard;
    @Bind(R.id.btn_userpassword)
    Button btnUserpassword;
    @Bind(R.id.btn_user)
    Button btnUser;
    /**
     * Set on every onResume: from MainActivity.index when that is non-null, otherwise from the
     * "index" intent extra.
     */
    public String index;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userhomepage);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Clearing the status-bar flag right after adding it leaves only the translucent
        // navigation flag in effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        final TextView tv_title = (TextView) findViewById(R.id.barTitle);
        tv_title.setText("态安全");
        toolbar.setBackgroundColor(Color.parseColor("#3399FF"));
        setSupportActionBar(toolbar);
        // The title is shown in barTitle, so the action bar's own title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        String token = Constant.getToken();
        // Logs only whether a token exists, never the token itself.
        Log.i("123", "onCreate: token loaded: " + (token != null));
        // Must run before addSlideLayout, which uses the bound slSlider.
        ButterKnife.bind(this);
        addSlideLayout();
        String s = "123456";
        String k = "YOUR_SM4_KEY_16B";
        byte[] sB = s.getBytes();
        byte[] kB = k.getBytes();
        System.out.println("1");
        try {
            System.out.println("2");
            // Encrypts the six bytes of s with SM4 in padded ECB mode, then decrypts the result
            // with the same key bytes. Any failure goes to the catch, where only its message is
            // printed.
            final byte[] result = Sm4Util.encrypt_Ecb_Padding(kB, sB);
            final byte[] jiemi = Sm4Util.decrypt_Ecb_Padding(kB,result);
            System.out.println("result:"+new String(result));
            System.out.println("jiemi:"+new String(jiemi));
            System.out.println("3");
        } catch (Exception e) {
            System.out.println("error" + e.getMessage());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one passed to onPageStart in onResume, so the start and end
        // calls pair up.
        MobclickAgent.onPageEnd("主界面");
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.btn_loginid, R.id.btn_idcard, R.id.btn_userpassword, R.id.btn_user})
    public void onViewClicked(View view) {
        Intent intent;
        // The login and password buttons both open ZhiWen and differ only in their "value" extra,
        // "idcard" or "userpassword".
        switch (view.getId()) {
            case R.id.btn_loginid:
                intent = new Intent();
                intent.putExtra("value", "idcard");
                intent.setClass(this, ZhiWen.class);
                startActivity(intent);
                break;
            case R.id.btn_idcard:
                intent = new Intent();
                intent.setClass(UserHomePage.this, VerifyModeModel.class);
                startActivity(intent);
                break;
            case R.id.btn_userpassword:
                intent = new Intent(UserHomePage.this,ZhiWen.class);
                intent.putExtra("value","userpassword");
                startActivity(intent);
                break;
            case R.id.btn_user:
                intent = new Intent();
                intent.setClass(this, User.class);
                startActivity(intent);
                break;
        }
    }

    private void addSlideLayout() {
        HashMap<String, Integer> imgpath = new HashMap<>();
        imgpath.put("态安全宣传", R.drawable.taibanner);
            // The map holds one entry, so the loop runs once; the indicator, transformer and
            // duration setters inside it would simply be reapplied for each extra entry.
            for (String s : imgpath.keySet()){
                TextSliderView textSliderView = new TextSliderView(this);
                textSliderView.description(s)
                        .image(imgpath.get(s));
                slSlider.addSlider(textSliderView);
                slSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                slSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                // The slider's cycling duration is in milliseconds, so each slide shows for four
                // seconds.
                slSlider.setDuration(4000);
            }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("主界面");
        MobclickAgent.onResume(this);
        if (MainActivity.index == null){
            System.out.println("11");
            index = this.getIntent().getStringExtra("index");
        }else {
            index = MainActivity.index;
        }
        System.out.println("index"+index);
        // Only the exact string "1" triggers the redirect; null or any other value keeps this
        // screen open.
        if (index!=null && index.equals("1")) {
            // finish only schedules the close, so the lines after it still run: ZhiWen starts with
            // no extras, and this activity leaves the back stack.
            finish();
            Intent intent = new Intent(this, ZhiWen.class);
            startActivity(intent);
        }
    }


}
