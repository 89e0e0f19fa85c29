/*
 * Declares the server endpoints as a Retrofit interface. Each method becomes a form-encoded POST
 * to a path relative to the configured base URL, and each parameter is sent as a form field under
 * the name in its @Field annotation. Calls are returned unexecuted, so presenters enqueue them and
 * read the reply as ResponseInfo, or as ArrayInfo for appName and taiaccount. The wire names, not
 * the Java parameter names, decide what the server receives, and several methods send a parameter
 * under a different name, so callers must follow the declared argument order. Path strings are
 * sent exactly as written and have to match the server's paths.
 */
package com.dalvivia.presenter.api;

import com.dalvivia.model.net.ArrayInfo;
import com.dalvivia.model.net.ResponseInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ResponseInfoApi {
    @POST("ts/sendMessage")
    @FormUrlEncoded
    Call<ResponseInfo> verifyCode(@Field("phone") String phone, @Field("way") String way);

    @POST("ts/register")
    @FormUrlEncoded
    Call<ResponseInfo> register(@Field("scode") String scode, @Field("phone") String phone, @Field("cid") String cid);

    @POST("ts/login")
    @FormUrlEncoded
    Call<ResponseInfo> login(@Field("phone") String phone, @Field("scode") String scode, @Field("cid") String cid);

    @POST("ts/logout")
    @FormUrlEncoded
    Call<ResponseInfo> logout(@Field("token") String token);

    @POST("ts/tokenLogin")
    @FormUrlEncoded
    Call<ResponseInfo> tokenLogin(@Field("token") String token);

    /**
     * srpone, srptwo and srpthree map to ts/srpFirst, ts/srpSecond and ts/srpThird. Their order of
     * declaration here has no effect on the order in which they are called.
     */
    @POST("ts/srpFirst")
    @FormUrlEncoded
    Call<ResponseInfo> srpone(@Field("phone") String phone, @Field("equipmentEnvir") String equipmentEnvir);

    @POST("ts/srpThird")
    @FormUrlEncoded
    Call<ResponseInfo> srpthree(@Field("response") String response, @Field("phone") String phone);

    @POST("ts/srpSecond")
    @FormUrlEncoded
    Call<ResponseInfo> srptwo(@Field("paramA") String paramA, @Field("phone") String phone);

    /**
     * The third argument is sent as the phone field, and VerifyMiYaoPresenter passes its token
     * here.
     */
    @POST("ts/secVerrify")
    @FormUrlEncoded
    Call<ResponseInfo> verifyMiyao(@Field("cid") String cid, @Field("key") String key, @Field("phone") String phone);

    /**
     * The four fields go out in order as flag, data, phone and cid, and VerifyAccountPresenter
     * passes a token as phone.
     */
    @POST("ts/securityVerify")
    @FormUrlEncoded
    Call<ResponseInfo> verifyLogin(@Field("flag") String flag, @Field("data") String data, @Field("phone") String phone, @Field("cid") String cid);

    /**
     * encryption is an int and is sent as its decimal string.
     */
    @POST("account/accountAdd")
    @FormUrlEncoded
    Call<ResponseInfo> acountadd(@Field("token") String token, @Field("accountName") String accountName, @Field("account") String account, @Field("password") String password, @Field("encryption") int encryption);

    @POST("account/accountList")
    @FormUrlEncoded
    Call<ResponseInfo> restoreNewAcount(@Field("token") String token);

    @POST("account/accountUse")
    @FormUrlEncoded
    Call<ResponseInfo> getAcountUser(@Field("token") String token, @Field("accountName") String accountName);

    @POST("account/accountDelete")
    @FormUrlEncoded
    Call<ResponseInfo> acountdelete(@Field("token") String token, @Field("accountName") String account);

    /**
     * The first parameter, named account, is sent as the token field. accountNameList goes out as
     * accountList, and keyTip goes out unchanged.
     */
    @POST("account/updateKey")
    @FormUrlEncoded
    Call<ResponseInfo> newEncrypt(@Field("token") String account, @Field("oldKey") String oldKey, @Field("newKey") String newKey, @Field("accountList") String accountNameList, @Field("keyTip") String keyTip);


    @POST("check/checkStart")
    @FormUrlEncoded
    Call<ResponseInfo> srp_login(@Field("paramA") String paramA,
                                 @Field("cid") String cid,
                                 @Field("userName") String userName);

    @POST("check/verify")
    @FormUrlEncoded
    Call<ResponseInfo> srp_verify(@Field("userName") String userName,
                                  @Field("paramM") String paramM);

    @POST("check/register")
    @FormUrlEncoded
    Call<ResponseInfo> srp_register(@Field("phone") String phone,
                                  @Field("cid") String cid,
                                  @Field("v") String v);

    @POST("check/srpGetPInit")
    @FormUrlEncoded
    Call<ResponseInfo> pInit(@Field("userName") String userName, @Field("stableParam") String stableParam);



    /**
     * The single argument, named accountName in Java, goes out as token.
     */
    @POST("account/searchKeyTip")
    @FormUrlEncoded
    Call<ResponseInfo> restoreTipAcount(@Field("token") String accountName);

    @POST("newTs/refreashNewTs")
    @FormUrlEncoded
    Call<ResponseInfo> restoreIdAcount(@Field("token") String token);

    /**
     * Unlike most endpoints here, this reply is parsed as ArrayInfo rather than ResponseInfo.
     */
    @POST("newTs/appName")
    @FormUrlEncoded
    Call<ArrayInfo> appName(@Field("token") String token);

    @POST("account/setKeyTip")
    @FormUrlEncoded
    Call<ResponseInfo> setkeytip(@Field("token") String token, @Field("keyTip") String keyTip);

    @POST("account/keyVerify")
    @FormUrlEncoded
    Call<ResponseInfo> verifykey(@Field("token") String token, @Field("key") String key);

    @POST("account/setKey")
    @FormUrlEncoded
    Call<ResponseInfo> setkey(@Field("token") String token, @Field("key") String key);

    /**
     * This reply is also parsed as ArrayInfo.
     */
    @POST("account/updateKeySearch")
    @FormUrlEncoded
    Call<ArrayInfo> taiaccount(@Field("token") String token);

    /**
     * The arguments map in order to appId, token, account and password, so the Java names token
     * and name carry the app id and the token.
     */
    @POST("newTs/add")
    @FormUrlEncoded
    Call<ResponseInfo> addapp(@Field("appId") String token, @Field("token") String name, @Field("account") String account, @Field("password") String password);

    @POST("newTs/otpCreate")
    @FormUrlEncoded
    Call<ResponseInfo> crateOTP(@Field("token") String token, @Field("cid") String cid, @Field("accountFlag") String accountFlag, @Field("appId") String key);

    /**
     * The arguments map in order to accountFlag, appId, token and qrId, regardless of their Java
     * names.
     */
    @POST("newTs/qrLogin")
    @FormUrlEncoded
    Call<ResponseInfo> qrLogin(@Field("accountFlag") String token, @Field("appId") String name, @Field("token") String cid, @Field("qrId") String qrId);

    /**
     * The parameter called name carries the app id.
     */
    @POST("newTs/delete")
    @FormUrlEncoded
    Call<ResponseInfo> iddelete(@Field("token") String token, @Field("appId") String name, @Field("account") String account);

    /**
     * The parameter called name carries the app id, and TaiRegiserPresenter passes its appId here.
     */
    @POST("newTs/taiRegiser")
    @FormUrlEncoded
    Call<ResponseInfo> taiRegiser(@Field("token") String token, @Field("appId") String name);

    /**
     * name goes out as loginIp, account as pass and flag as userFlag.
     */
    @POST("newTs/waitLogin")
    @FormUrlEncoded
    Call<ResponseInfo> iperror(@Field("token") String token, @Field("loginIp") String name, @Field("pass") String account,@Field("appId") String appId,@Field("userFlag") String flag);

}
