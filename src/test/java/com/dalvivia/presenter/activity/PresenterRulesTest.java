/*
 * These tests call the presenters' Retrofit callbacks directly with hand-built Response objects,
 * so no request is made. They check where each outcome is routed: HTTP errors and non-200 codes to
 * showError, 200 data to parseJson, SRPVerifyPresenter codes to Handler messages, and connection
 * failures to each base presenter's error text. The last test resets the DBHelper singleton and
 * checks when AppNamePresenter keeps or rebuilds the appacount table. Subclasses that record into
 * fields or lists stand in for real screens.
 */
package com.dalvivia.presenter.activity;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.AddIdPresenter;
import com.dalvivia.presenter.base.AllBasePresenter;
import com.dalvivia.presenter.base.BaseArrayPresenter;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.presenter.base.CryptoBasePresenter;
import com.dalvivia.presenter.base.test;
import com.dalvivia.presenter.base.SRPPresenter;
import com.dalvivia.ui.activity.LoginId;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PresenterRulesTest {

    private static ResponseInfo answer(int code, String info) {
        // For example, answer(400, "登录已失效") parses {"code":400,"info":"登录已失效","data":{"x":1}}.
        // info is placed into the JSON unescaped, so it must contain no quote marks.
        return new Gson().fromJson("{\"code\":" + code + ",\"info\":\"" + info + "\",\"data\":{\"x\":1}}", ResponseInfo.class);
    }

    /**
     * Records the last error text and the last data object so the routing can be asserted.
     */
    static class Probe extends BasePresenter {
        String error;
        JsonObject data;

        @Override
        protected void parseJson(JsonObject jsonObject) {
            data = jsonObject;
        }

        @Override
        protected void showError(String string) {
            error = string;
        }
    }

    @Test
    public void basePresenterRoutesHttpErrorsAndCodes() {
        Probe probe = new Probe();
        // An HTTP 500 with an empty body reaches showError as the fixed connection-error text, not
        // as the body.
        probe.new CallBackAdapter().onResponse(null, Response.<ResponseInfo>error(500, ResponseBody.create(MediaType.parse("text/plain"), "")));
        assertEquals("网络连接错误", probe.error);
        probe.new CallBackAdapter().onResponse(null, Response.success(answer(400, "登录已失效")));
        assertEquals("登录已失效", probe.error);
        // A code of 400 delivers its info text to showError and never calls parseJson, so data
        // stays null.
        assertNull(probe.data);
        probe.new CallBackAdapter().onResponse(null, Response.success(answer(200, "ok")));
        // Code 200 hands the data object to parseJson. The "x" field from answer() proves it
        // arrived intact.
        assertEquals(1, probe.data.get("x").getAsInt());
    }

    @Test
    public void srpPresenterSends300BackToLoginAnd400AsFailure() {
        List<Integer> messages = new ArrayList<>();
        // Records each message's what value. The handler runs on the main looper, so nothing
        // arrives until the looper is idled.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        };
        SRPVerifyPresenter presenter = new SRPVerifyPresenter(null, "13800000001", "p", handler);
        SRPPresenter.CallBackAdapter callBack = presenter.new CallBackAdapter();
        callBack.onResponse(null, Response.success(answer(300, "请重新登录")));
        callBack.onResponse(null, Response.success(answer(400, "校验失败")));
        callBack.onResponse(null, Response.success(answer(500, "服务器错误")));
        // Runs the posted messages. Without this the list would still be empty.
        ShadowLooper.idleMainLooper();
        // Code 300 is sent as message 200, the back-to-login message. Both 400 and 500 are sent as
        // message 600.
        assertEquals(List.of(200, 600, 600), messages);
    }

    /** Every base presenter: a failed connection, and an HTTP error without a body, reach showError. */
    @Test
    public void basePresentersReportUnreachableServerAndHttpErrors() {
        List<String> errors = new ArrayList<>();
        IOException down = new IOException("connect timed out");
        // Has a 404 status with an HTML body, so the response is an HTTP error that carries no
        // ResponseInfo.
        Response<ResponseInfo> notFound = Response.error(404, ResponseBody.create(MediaType.parse("text/html"), "<h1>404</h1>"));
        BasePresenter base = new Probe() {
            @Override
            protected void showError(String string) {
                errors.add("base " + string);
            }
        };
        base.new CallBackAdapter().onFailure(null, down);
        AddIdPresenter addId = new AddIdPresenter() {
            @Override protected void parseJson(JsonObject jsonObject) {}
            @Override protected void showError(String string) { errors.add("addId " + string); }
        };
        addId.new CallBackAdapter().onFailure(null, down);
        SRPPresenter srp = new SRPPresenter() {
            @Override protected void parseJson(JsonObject jsonObject) {}
            @Override protected void showError(String string) { errors.add("srp " + string); }
        };
        srp.new CallBackAdapter().onFailure(null, down);
        BaseArrayPresenter array = new BaseArrayPresenter() {
            @Override protected void parseArray(JsonArray jsonArray) {}
            @Override protected void showError(String string) { errors.add("array " + string); }
        };
        array.new CallBackArrayAdapter().onFailure(null, down);
        AllBasePresenter all = new AllBasePresenter() {
            @Override protected void parseJsonDataCode(Integer code, JsonObject jsonObject) {}
            @Override protected void showError(String string) { errors.add("all " + string); }
        };
        all.new CallBackAllAdapter().onFailure(null, down);
        all.new CallBackAllAdapter().onResponse(null, notFound);
        CryptoBasePresenter crypto = new CryptoBasePresenter() {
            @Override protected void parseJson(JsonObject jsonObject) {}
            @Override protected void showError(String string) { errors.add("crypto " + string); }
        };
        crypto.new CallBackAdapter().onFailure(null, down);
        crypto.new CallBackAdapter().onResponse(null, notFound);
        test plain = new test() {
            @Override protected void parseJson(JsonObject jsonObject) {}
            @Override protected void showError(String string) { errors.add("test " + string); }
        };
        plain.new CallBackAdapter().onFailure(null, down);
        plain.new CallBackAdapter().onResponse(null, notFound);
        // The order follows the calls above. SRPPresenter alone reports "网络错误" instead of
        // "网络连接错误". The HTTP error is checked only for AllBasePresenter, CryptoBasePresenter and
        // test, and each gives the same text as its failure.
        assertEquals(List.of("base 网络连接错误", "addId 网络连接错误", "srp 网络错误", "array 网络连接错误",
                "all 网络连接错误", "all 网络连接错误", "crypto 网络连接错误", "crypto 网络连接错误",
                "test 网络连接错误", "test 网络连接错误"), errors);
    }

    private static List<String> appRows() {
        List<String> rows = new ArrayList<>();
        // getInstance(null) returns the singleton already built in the test, so appRows must only
        // run after DBHelper.getInstance has been given a context.
        Cursor cursor = DBHelper.getInstance(null).getWritableDatabase().rawQuery("select appid, appname from appacount", null);
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + "=" + cursor.getString(1));
        }
        cursor.close();
        return rows;
    }

    @Test
    public void appNamesKeptWhenSameAndRebuiltWhenChanged() throws Exception {
        java.lang.reflect.Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the static singleton so the next getInstance builds a helper on this test's
        // Robolectric application, not one left from an earlier test.
        instance.set(null, null);
        DBHelper.getInstance(RuntimeEnvironment.getApplication());
        // The activity is built but not set up. It serves only as the presenter's context.
        AppNamePresenter presenter = new AppNamePresenter(Robolectric.buildActivity(LoginId.class).get());
        presenter.parseArray(apps("[{id:'1',productName:'邮箱'},{id:'2',productName:'论坛'}]"));
        assertEquals(List.of("1=邮箱", "2=论坛"), appRows());
        presenter.parseArray(apps("[{id:'7',productName:'邮箱'},{id:'8',productName:'论坛'}]"));
        // The same names with new ids 7 and 8 leave the stored rows untouched, so the ids are not
        // what is compared.
        assertEquals(List.of("1=邮箱", "2=论坛"), appRows());
        presenter.parseArray(apps("[{id:'7',productName:'邮箱'},{id:'9',productName:'网盘'}]"));
        // A changed name, "网盘" in place of "论坛", makes the whole table rebuilt from the new list,
        // ids included.
        assertEquals(List.of("7=邮箱", "9=网盘"), appRows());
        presenter.parseArray(apps("[{id:'7',productName:'邮箱'}]"));
        // A shorter list also counts as changed, leaving one row.
        assertEquals(List.of("7=邮箱"), appRows());
    }

    private static JsonArray apps(String json) {
        // The parser accepts the single quotes and unquoted keys in the test strings.
        return new JsonParser().parse(json).getAsJsonArray();
    }
}
