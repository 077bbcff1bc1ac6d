/*
 * Declares the sign-in service's endpoints for Retrofit: each method names a POST path, and its
 * annotations route arguments into the JSON body, query parameters or headers. Each call returns a
 * Call that the caller runs with enqueue or execute. RecoveryViewModel calls sendOTP with the
 * account's email or phone and its username, and treats a non-successful HTTP answer as an error.
 */
package com.velverio.uniid.model.api;

import api.request.AccuracyRequest;
import api.request.ChangePasswordRequest;
import api.request.Detect3G4GRequest;
import api.request.LoginRequest;
import api.request.OtpLoginRequest;
import api.request.OtpRequest;
import api.request.PasswordLoginRequest;
import api.request.RegisterPhonesRequest;
import api.request.UserInfoRequest;
import api.request.VerifyOTPSocialEmailRequest;
import api.request.VerifyOTPSocialRequest;
import api.request.VerifyOtpRequest;
import app.model2.AccuracySocialResponse;
import app.model2.BaseResponse;
import app.model2.Detect3G4GResponse;
import app.model2.RegisterPhonesResponse;
import app.model2.UserInfoResponse;
import app.model2.VerifierPhoneResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The sign-in SDK's REST API (base URL: RetrofitProvider). Answers carry "status" 100 on success;
 * errors come as HTTP errors whose body holds "status" and "error".
 */
public interface ApiService {
    /**
     * Location and device details go as query parameters, the device id as a header, and the
     * credentials in the body.
     */
    @POST("uniid/findUsername")
    Call<UserInfoResponse> findUserName(@Query("lat") String lat, @Query("lon") String lon, @Query("os") String os,
            @Query("device") String device, @Query("platform") String platform, @Body LoginRequest request,
            @Header("deviceId") String deviceId);

    @POST("uniid/requestOtpLogin")
    Call<BaseResponse> requestOTPLogin(@Body OtpRequest request);

    /**
     * loginByOTP and loginByPass share the same queries and headers and differ only in the body
     * type.
     */
    @POST("uniid/loginByOtp")
    Call<UserInfoResponse> loginByOTP(@Query("lat") String lat, @Query("lon") String lon, @Query("address") String address,
            @Body OtpLoginRequest request, @Header("deviceId") String deviceId, @Header("User-Agent") String userAgent);

    @POST("uniid/loginByPass")
    Call<UserInfoResponse> loginByPass(@Query("lat") String lat, @Query("lon") String lon, @Query("address") String address,
            @Body PasswordLoginRequest request, @Header("deviceId") String deviceId, @Header("User-Agent") String userAgent);

    /**
     * Sends the device id as a header along with the phone list.
     */
    @POST("uniid/registerPhones")
    Call<RegisterPhonesResponse> registerPhonesRequest(@Body RegisterPhonesRequest request, @Header("deviceId") String deviceId);

    @POST("uniid/verifyPhoneRegister")
    Call<VerifierPhoneResponse> verifyPhoneRegister(@Body VerifyOtpRequest request);

    @POST("uniid/changePassword")
    Call<UserInfoResponse> changePassword(@Body ChangePasswordRequest request);

    /**
     * This method and the next send the same AccuracyRequest body to different paths.
     */
    @POST("uniid/accuracySocial")
    Call<BaseResponse> requestAccuracySocial(@Body AccuracyRequest request);

    @POST("uniid/accuracySocialEmail")
    Call<BaseResponse> requestAccuracySocialEmail(@Body AccuracyRequest request);

    @POST("uniid/detect3G4G")
    Call<Detect3G4GResponse> getDetect3G4G(@Body Detect3G4GRequest request);

    @POST("uniid/accuracy")
    Call<BaseResponse> accuracy(@Body AccuracyRequest request);

    /**
     * Sends the device id header with a UserInfoRequest body.
     */
    @POST("uniid/accuracyUser")
    Call<UserInfoResponse> accuracyUser(@Body UserInfoRequest request, @Header("deviceId") String deviceId);

    /**
     * The method name differs from the path: accuracySocial posts to verifyOtpSocial, and
     * accuracySocialEmail to verifyOtpSocialEmail.
     */
    @POST("uniid/verifyOtpSocial")
    Call<AccuracySocialResponse> accuracySocial(@Body VerifyOTPSocialRequest request);

    @POST("uniid/verifyOtpSocialEmail")
    Call<AccuracySocialResponse> accuracySocialEmail(@Body VerifyOTPSocialEmailRequest request);

    /** Checks the one-time code last sent for the username. */
    @POST("uniid/verifyOtp")
    Call<BaseResponse> verifyOTP(@Query("otp") String otp, @Query("username") String username);

    /** Sends a one-time code for the username to the destination (a phone number or an email). */
    @POST("uniid/sendOtp")
    Call<BaseResponse> sendOTP(@Query("destination") String otpDestination, @Query("username") String username);
}
