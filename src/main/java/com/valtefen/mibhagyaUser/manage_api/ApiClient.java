/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds an
 * implementation whose methods each return an unexecuted Call; nothing is sent until a caller
 * executes or enqueues it, and the reply body is converted into the declared response type.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the service.
 * Most methods send a form-encoded POST built from a string map, while one sends a converted body,
 * one a multipart upload and two use GET. Several paths are shared by methods that differ only in
 * the type the reply is parsed into.
 */
package com.valtefen.mibhagyaUser.manage_api;

import com.valtefen.mibhagyaUser.model.FirstTimeMoneyResponse;
import com.valtefen.mibhagyaUser.model.WalletMoney;
import com.valtefen.mibhagyaUser.responseparsers.AddMoneyResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.AllReviewResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.CallCheckTwoResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.CallHistoryResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ChangePasswordResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ChatEndResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ChatNowResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ChatValidateResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ContactUsResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorDetailResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorListingResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.CouponCheckResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.DashBoardResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ForgetPasswordResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.GetCallAsyncResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.GetCategoryResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.GuestUserResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LanguageFilter.LanguageResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParserCustom;
import com.valtefen.mibhagyaUser.responseparsers.NotificationListingResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.NotifyCounsellorResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.OtpVerificationResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.PrivacyPolicyResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.RechargeHistoryResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.SignUpResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.SubCategoryResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.SubmitReviewResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.UpdateProfileResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface ApiClient {

    /**
     * Each form-encoded method sends every map entry as a form field. Retrofit throws when the
     * call is built if the map, or any key or value in it, is null, so callers must fill it with
     * non-null strings.
     */
    @FormUrlEncoded
    @POST("AuthApi/guest_user_device")
    Call<GuestUserResponseParser> GuestUser(@FieldMap HashMap<String, String> param);


    @FormUrlEncoded
    @POST("AuthApi/login")
    Call<LoginResponseParser> Login(@FieldMap HashMap<String, String> param);

    /**
     * Uses the same form style as Login but posts to a separate path, and its reply is parsed into
     * LoginResponseParserCustom instead.
     */
    @FormUrlEncoded
    @POST("AuthApi/login_v2")
    Call<LoginResponseParserCustom> LoginCustom(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("AuthApi/register")
    Call<SignUpResponseParser> SignUp(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("AuthApi/forgetPassword")
    Call<ForgetPasswordResponseParser> ForGetPassword(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("AuthApi/getPage")
    Call<PrivacyPolicyResponseParser> getPrivacyPolicy(@FieldMap HashMap<String, String> param);

    /**
     * Posts to the same path as getAccountBalance with the same reply type, so the two methods
     * send identical requests for identical maps.
     */
    @FormUrlEncoded
    @POST("UsersApi/walletMoney")
    Call<WalletResponseParser> getWalletBalance(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/walletMoney")
    Call<WalletResponseParser> getAccountBalance(@FieldMap HashMap<String, String> param);

    /**
     * The uid argument replaces the {uid} segment of the path and is URL-encoded by Retrofit; no
     * request body is sent.
     */
    @GET("UsersApi/getRechargeAmountsList/{uid}")
    Call<WalletMoney> getRechageWallet(@Path("uid") String getRechageWallet);

    /**
     * The OTP send and the mobile lookup below both reuse WalletResponseParser as their reply type
     * instead of a type of their own.
     */
    @FormUrlEncoded
    @POST("UsersApi/sendOtp")
    Call<WalletResponseParser> getSendotpPhone(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/getUserMobile")
    Call<WalletResponseParser> getPhoneNumber(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/updateUserMobileWithOtp")
    Call<OtpVerificationResponseParser> getPhoneUpdate(@FieldMap HashMap<String, String> param);

    /**
     * Shares the getCategory path with getSubCatagoryList; the reply becomes a
     * GetCategoryResponseParser or a SubCategoryResponseParser depending on which method is
     * called.
     */
    @FormUrlEncoded
    @POST("UsersApi/getCategory")
    Call<GetCategoryResponseParser> getCatagoryList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("AuthApi/changePassword")
    Call<ChangePasswordResponseParser> getChangePassword(@FieldMap HashMap<String, String> param);

    /**
     * Logout replies are parsed with LoginResponseParser, the same type Login uses.
     */
    @FormUrlEncoded
    @POST("AuthApi/logout")
    Call<LoginResponseParser> getLogout(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/notification")
    Call<NotificationListingResponseParser> getNotificationList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("AuthApi/otpVerification")
    Call<OtpVerificationResponseParser> getOtp(@FieldMap HashMap<String, String> param);


    @FormUrlEncoded
    @POST("UsersApi/addMoney_v3")
    Call<AddMoneyResponseParser> getAddMoney(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/userDashboard")
    Call<DashBoardResponseParser> getDashBoardDetail(@FieldMap HashMap<String, String> param);

    /**
     * getSearchCounsellor and getCounsellorDetail both post to getCounsellor_v2, so listing and
     * detail results come from one endpoint and only the parsed type differs.
     */
    @FormUrlEncoded
    @POST("UsersApi/getCounsellor_v2")
    Call<CounsellorListingResponseParser> getSearchCounsellor(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/getCounsellor_v2")
    Call<CounsellorDetailResponseParser> getCounsellorDetail(@FieldMap HashMap<String, String> param);

    /**
     * callNow and notify replies share NotifyCounsellorResponseParser.
     */
    @FormUrlEncoded
    @POST("UsersApi/callNow")
    Call<NotifyCounsellorResponseParser> getCallCaller(@FieldMap HashMap<String, String> param);


    @FormUrlEncoded
    @POST("UsersApi/notify")
    Call<NotifyCounsellorResponseParser> getNotificationCaller(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/chatvalid")
    Call<ChatValidateResponseParser> getChatValidate(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/chatNow")
    Call<ChatNowResponseParser> getChatNow(@FieldMap HashMap<String, String> param);

    /**
     * This posts to getCounsReview, the same path as getAllReviews, and parses the reply as
     * AllReviewResponseParser.
     */
    @FormUrlEncoded
    @POST("UsersApi/getCounsReview")
    Call<AllReviewResponseParser> getAllCounsellorReview(@FieldMap HashMap<String, String> param);


    /**
     * Chat time updates and the chat error log in getChatError both parse into
     * CallCheckTwoResponseParser.
     */
    @FormUrlEncoded
    @POST("UsersApi/chatTimeUpdate")
    Call<CallCheckTwoResponseParser> getChatCheckTwo(@FieldMap HashMap<String, String> param);


    @FormUrlEncoded
    @POST("UsersApi/getStartCallId")
    Call<GetCallAsyncResponseParser> GetCallId(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/checkCoupon")
    Call<CouponCheckResponseParser> GetCouponCheck(@FieldMap HashMap<String, String> param);

    /**
     * Call history and chat history share CallHistoryResponseParser as their reply type.
     */
    @FormUrlEncoded
    @POST("UsersApi/callHistory")
    Call<CallHistoryResponseParser> getCallHistory(@FieldMap HashMap<String, String> param);


    @FormUrlEncoded
    @POST("UsersApi/chatHistory")
    Call<CallHistoryResponseParser> getChatHistory(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/chatEnd")
    Call<ChatEndResponseParser> getChatEnd(@FieldMap HashMap<String, String> param);

    /**
     * Parses the getCounsReview reply as a single AllReviewResponseParser, whereas getAllReview
     * below expects a list of them. The caller must pick the method whose type matches the reply's
     * shape.
     */
    @FormUrlEncoded
    @POST("UsersApi/getCounsReview")
    Call<AllReviewResponseParser> getAllReviews(@FieldMap HashMap<String, String> param);

    /**
     * With a List reply type, the converter is asked for a collection of review parsers instead of
     * one object.
     */
    @FormUrlEncoded
    @POST("UsersApi/getCounsReview")
    Call<List<AllReviewResponseParser>> getAllReview(@FieldMap HashMap<String, String> param);


    @FormUrlEncoded
    @POST("UsersApi/getUserTransaction")
    Call<RechargeHistoryResponseParser> getRechargeHistory(@FieldMap HashMap<String, String> param);


    @POST("UsersApi/giveReview")
    Call<SubmitReviewResponseParser> submitReview(@Body HashMap<String, Object> param);

    @FormUrlEncoded
    @POST("UsersApi/contact_us")
    Call<ContactUsResponseParser> contactUs(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/chat_error_log")
    Call<CallCheckTwoResponseParser> getChatError(@FieldMap HashMap<String, String> param);


    @Multipart
    @POST("AuthApi/updateUserInfo")
    Call<UpdateProfileResponseParser> getUpdateProfile(@PartMap HashMap<String, RequestBody> partMap,
                                                       @Part MultipartBody.Part image);


    /**
     * The v2 category path is read as a language listing through LanguageResponseParser.
     */
    @FormUrlEncoded
    @POST("UsersApi/getCategory_v2")
    Call<LanguageResponseParser> languageListing(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("UsersApi/getCategory")
    Call<SubCategoryResponseParser> getSubCatagoryList(@FieldMap HashMap<String, String> param);


    /**
     * A plain GET with no parameters, so the request carries no user fields; the reply is parsed
     * into FirstTimeMoneyResponse.
     */
    @GET("UsersApi/displayModel")
    Call<FirstTimeMoneyResponse> getfirstAddTimeMoney();

}
