package com.dalvivia.jobs;

import com.dalvivia.AppTestBase;
import com.dalvivia.R;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.UserHomePage;
import com.dalvivia.untils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginJobsTest extends AppTestBase {

    /** Job 4: register, then the SRP chain stores a token and opens the home page. */
    @Test
    public void registerOpensHomePageWithToken() {
        register("13800000001");
        assertFalse(Constant.getToken().isEmpty());
        assertFalse(Constant.getToken().equals("1"));
    }

    /** Job 3: a registered user logs in with phone and SMS code and reaches the home page. */
    @Test
    public void loginWithCodeOpensHomePage() {
        register("13800000002");
        EnterPage enterPage = Robolectric.buildActivity(EnterPage.class).setup().get();
        type(enterPage, R.id.et_enterphone, "13800000002");
        click(enterPage, R.id.btn_enter);
        waitForToast("发送成功");
        type(enterPage, R.id.et_entercode, server.lastCode("13800000002"));
        click(enterPage, R.id.btn_enterpage);
        next(UserHomePage.class);
    }
}
