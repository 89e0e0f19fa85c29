/*
 * Activity that asks for a fingerprint, falling back to the device lock-screen credential.
 * onCreate checks permission, hardware, a secure keyguard and enrolled fingerprints. If all pass,
 * it creates an AES/CBC key in AndroidKeyStore that requires user authentication, builds an
 * encrypting Cipher from it and starts a scan tied to that cipher. On success it opens TaiId,
 * LoginId or UaP_Protect, or returns a result, depending on MainActivity.index and the "value"
 * extra. A failed check or five rejected fingers opens the system credential screen instead.
 */
package com.dalvivia.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivia.R;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class ZhiWen extends AppCompatActivity {
    // Declare a string variable for the key we’re going to use in our fingerprint authentication
    private static final String DEFAULT_KEY_NAME = "default_key";
    // Declare a variable for our AndroidKeyStore instance
    private KeyStore keyStore;
    /**
     * Cipher in encrypt mode over the keystore key; the scan is bound to it through a
     * CryptoObject.
     */
    private Cipher mCipher;
    private FingerprintManager fingerprintManager;
    private KeyguardManager mKeyManager;
    // This is a cancellation signal we can use to cancel the scanner.
    private CancellationSignal mCancellationSignal = new CancellationSignal();
    /*
  * @index 取自MainActivity.index，如果是1，则跳转到TaiId页面
  *
  * */
    private String index = "0";

    /**
     * Lets onActivityResult tell the credential screen's result apart.
     */
    private static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 0;

    //尝试解锁的次数，如果不成功达到5次，就直接跳转到系统要求密码、手势或图案解锁上
    private int count=0;
    // True while the lock screen's credential check is open: its result comes back here.
    private boolean confirming;

    private void Log(String tag, String msg) {
    }

    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiwen);
        // Translucent status is added and then cleared, leaving only translucent navigation in
        // effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.barTitle);
        textView.setText("指纹识别");
        setSupportActionBar(toolbar);
        // The default title is hidden because barTitle already shows the text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        /**
         * 截屏保护
         * 防止录屏软件偷取界面信息
         * */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // 配置触发指纹识别的上下文
        fingerprintManager = (FingerprintManager) this
                .getSystemService(Context.FINGERPRINT_SERVICE);
        mKeyManager = (KeyguardManager) this
                .getSystemService(Context.KEYGUARD_SERVICE);

        // initKey must run before initCipher, because initCipher reads the keyStore that initKey
        // loads.
        if (isFinger()) {
            Toast.makeText(this, "请进行指纹识别", Toast.LENGTH_SHORT).show();
            initKey();
            initCipher();
            startListening(null);
        } else {
            showAuthenticationScreen();
        }
    }

    // 初始化KEY
    private void initKey() {
        try {
            // AndroidKeyStore takes no stream, so load(null) just opens it.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // 获得一个KeyGenerator 实例.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // 为 creating keys 配置 KeyGenerator实例
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    DEFAULT_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT
                    | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true).setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // With user authentication required, the key can only be used after authentication,
            // which is why the cipher is passed into the fingerprint scan. Each onCreate generates
            // a key under DEFAULT_KEY_NAME again.
            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            // Any keystore or generator failure propagates out of onCreate as a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    // Initialize the Cipher instance
    private void initCipher() {
        try {
            // Obtain a cipher instance and configure it with the
            // properties required for fingerprint authentication
            // 获取cipher实例，并将其配置为指纹验证需要的属性
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME,
                    null);
            // The transformation must match the CBC mode and PKCS7 padding the key was generated
            // with, or init throws.
            mCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // No IV is passed, so the provider chooses one in encrypt mode.
            mCipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the credential screen covers this activity, onStop runs too. The flag keeps the
        // activity alive so that screen's result can reach onActivityResult.
        if (!confirming)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCancellationSignal.cancel();
    }

    // 检测是否支持指纹识别设备
    @SuppressLint("NewApi")
    public boolean isFinger() {
        // Checks run in order; the first one that fails shows its toast and returns false.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(ZhiWen.this, "没有指纹识别权限", Toast.LENGTH_SHORT).show();
            return false;
        }
        // fingerprintManager is null when the device offers no fingerprint service.
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            Toast.makeText(ZhiWen.this, "没有指纹识别模块", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!mKeyManager.isKeyguardSecure()) {
            Toast.makeText(ZhiWen.this, "没有开启锁屏密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            Toast.makeText(ZhiWen.this, "没有录入指纹", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    // Pass an instance of FingerprintManager.CryptoObject to the authenticate method
    @SuppressLint("NewApi")
    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // Without the permission no scan starts and no callback fires.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(
                        mCipher), mCancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        //指纹识别失败次数加1
                        count++;
                        //次数达到5次后，跳转通过转密码进行验证
                        if(count == 5){
                            showAuthenticationScreen();
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId,
                                                     CharSequence helpString) {
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            FingerprintManager.AuthenticationResult result) {
                        Toast.makeText(ZhiWen.this, "指纹识别成功", Toast.LENGTH_SHORT)
                                .show();

                        /*
                         * @value 接受userpassword、register、idcard的值，
                         *        判断是哪个页面跳转过来
                         */
                        String value = getIntent().getStringExtra("value");
                        index = MainActivity.index;
                        //进入锁屏页面
                        if (index != null && index.equals("1")) {
                            Intent intent = new Intent();
                            intent.setClass(ZhiWen.this, TaiId.class);
                            startActivity(intent);
                        }
                        if (value == null) {

                        } else if (value.equals("idcard")) {
                            Intent intent = new Intent();
                            intent.setClass(ZhiWen.this, LoginId.class);
                            startActivity(intent);

                        } else if (value.equals("userpassword")) {
                            Intent intent = new Intent();
                            intent.setClass(ZhiWen.this, UaP_Protect.class);
                            startActivity(intent);

                        } else if(value.equals("register")) {
                            // Only the register branch finishes here, returning return_data "1"
                            // with RESULT_OK. The other branches leave this activity to be
                            // finished by onStop.
                            Intent intent = new Intent();
                            intent.putExtra("return_data","1");
                            setResult(RESULT_OK,intent);
                            finish();
                        }

                    }
                }, null);
    }

    private void showAuthenticationScreen() {
        // Create the Confirm Credentials screen. You can customize the title and description. Or
        // we will provide a generic one for you if you leave it empty.
        //创建确认信誉屏幕。您可以自定义标题和描述。或
        // 如果您将它留空，我们将为您提供一个通用的。
        Intent intent = mKeyManager.createConfirmDeviceCredentialIntent(
                "finger", "测试指纹识别");
        // The intent is null when no secure lock is set. In that case nothing opens and confirming
        // stays false.
        if (intent != null) {
            // Set before starting the screen so the onStop it triggers does not finish this
            // activity.
            confirming = true;
            startActivityForResult(intent, REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS) {
            // Cleared so the next onStop finishes the activity again.
            confirming = false;
            // Challenge completed
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "识别成功", Toast.LENGTH_SHORT).show();
            } else {
                // The user canceled or didn’t complete the lock screen
                // operation.
                Toast.makeText(this, "识别失败", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
