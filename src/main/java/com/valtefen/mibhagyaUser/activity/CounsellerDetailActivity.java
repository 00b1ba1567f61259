/*
 * Reads the counsellor id and an optional firsttimecall extra, wires the buttons and, when online,
 * loads the counsellor's detail. showCounsellor then fills the views and keeps the first
 * counsellor in a field that the call, notify and chat handlers read later. Each request sends
 * params() plus counsellor_id and keeps the shared progress dialog up until its callback. A call
 * first checks the phone-number endpoint and posts the call only on 200. Notify posts at once.
 * Chat validates, confirms in a dialog, then calls chatNow and opens ZIMRoomChatActivity. Most
 * replies other than 200 go through answer.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.CounsellerDetailAdapter;
import com.valtefen.mibhagyaUser.databinding.ActivityCounsellerDetailBinding;
import com.valtefen.mibhagyaUser.databinding.ChatConfirmationBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.ChatNowResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ChatValidateResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorDetailParser;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorDetailResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.NotifyCounsellorResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One counsellor (extra COUNSELLOR_ID): profile, prices, the first reviews and the way to all of
 * them, and the call, notify and chat actions.
 */
public class CounsellerDetailActivity extends AppCompatActivity {

    /**
     * Counts the review rows bound (CounsellerDetailAdapter).
     */
    public static int count = 1;

    /**
     * The counsellor last shown, for the chat history screen.
     */
    public static String CounsellorPic = "", CounsellorUserName = "";

    /**
     * The call the server placed and its minutes, as the push message gives them.
     */
    public static String call_id;
    public static int total_minute;

    ActivityCounsellerDetailBinding binding;
    Dialog dialog_progress;
    ImageView image_progress;
    /**
     * firsttimecall stays null unless the launching intent sets it; its only effect is the
     * one-minute adjustment in the call reply's duration.
     */
    private String counsellorId, firsttimecall;
    /**
     * The latest detail reply, overwritten on each response; showCounsellor reads it.
     */
    private CounsellorDetailResponseParser counsellorDetailResponseParser;
    /**
     * Stays null until a detail reply with code 200 has been shown; the button handlers, the call
     * reply and answer read its name, pic and online.
     */
    private CounsellorDetailParser counsellor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation goes through DataBinderMapperImpl, which checks that the root's tag is
        // "layout/activity_counseller_detail_0" and loads ActivityCounsellerDetailBindingImpl by
        // name.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_counseller_detail);
        dialog_progress = new Dialog(this);
        counsellorId = getIntent().getStringExtra("COUNSELLOR_ID");
        firsttimecall = getIntent().getStringExtra("firsttimecall");

        Typeface cedora_bold = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        Typeface cedora_regular = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
        binding.tvName.setTypeface(cedora_bold);
        binding.tvValueProfile.setTypeface(cedora_regular);
        binding.tvReviews.setTypeface(cedora_bold);

        binding.rvReviews.setLayoutManager(new LinearLayoutManager(this));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSeeAllReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CounsellerDetailActivity.this, AllCounsellorReviewsActivity.class);
                intent.putExtra("COUNSELLOR_ID", counsellorId);
                startActivity(intent);
            }
        });
        // This button is made visible only for an online counsellor; it starts with the
        // phone-number check, not the call itself.
        binding.bottomcallid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethod.isOnline(CounsellerDetailActivity.this)) {
                    PhoneNumberApiCalling(params());
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), CounsellerDetailActivity.this);
                }
            }
        });
        // Shown for a busy or offline counsellor: busy only shows a toast, offline posts the
        // notify request through the shared reply handler.
        binding.bottomcallid1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (counsellor.online.equals("2")) {
                    Toast.makeText(CounsellerDetailActivity.this, "Counsellor is busy on another call.Try again later", Toast.LENGTH_SHORT).show();
                } else if (CommonMethod.isOnline(CounsellerDetailActivity.this)) {
                    HashMap<String, String> params = params();
                    params.put("counsellor_id", counsellorId);
                    CounsellorApiCalling(RestManager.getInstance().getNotificationCaller(params));
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), CounsellerDetailActivity.this);
                }
            }
        });
        // The chat button is visible only when chat_status is "1"; chat first asks the server to
        // validate.
        binding.bottomcallidchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethod.isOnline(CounsellerDetailActivity.this)) {
                    HashMap<String, String> params = params();
                    params.put("counsellor_id", counsellorId);
                    ChatValidateApiCalling(params);
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), CounsellerDetailActivity.this);
                }
            }
        });

        // The first detail load; nothing else is filled until its reply arrives.
        if (CommonMethod.isOnline(this)) {
            HashMap<String, String> params = params();
            params.put("counsellor_id", counsellorId);
            CounsellorDetailApiCalling(params);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }
    }

    /**
     * A new map on each call, so callers can add counsellor_id or call fields without touching
     * another request's parameters.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", CommonMethod.getUserId(this));
        params.put("hash_token", CommonMethod.getToken(this));
        return params;
    }

    /**
     * Takes the first entry of counsellor_detail; an empty list throws here, and the caller's
     * catch logs it, so the views stay unfilled.
     */
    private void showCounsellor() {
        counsellor = counsellorDetailResponseParser.counsellor_detail.get(0);
        CounsellorUserName = counsellor.name;
        CounsellorPic = counsellor.pic;
        binding.tvName.setText(counsellor.name);
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.person_img)).load(counsellor.pic).into(binding.ivProfileImage);
        // The verified badge shows only for isVerified "1"; any other value hides it.
        binding.ivVerified.setVisibility(counsellor.isVerified.equals("1") ? View.VISIBLE : View.GONE);
        binding.tvStars.setText(counsellor.rating);
        binding.tvValueExp.setText(counsellor.experiance + " Years");
        binding.session.setText(counsellorDetailResponseParser.session + " Sessions");
        binding.tvReviewsCount.setText(counsellorDetailResponseParser.total_review + " Reviews");
        binding.tvlanguage.setText(counsellor.language);
        binding.tvValueCon.setText(counsellor.sub_category);
        binding.tvValueLocation.setText(counsellor.address);
        binding.tvValueProfile.setText(counsellor.pro_content);
        // The discount is a percent, and its amount is truncated to an int before subtracting:
        // minute_price "50" with discount "15" gives 50 − (int) 7.5 = 43. A price that is not a
        // whole number makes parseInt throw, and the caller's catch logs it.
        int price = Integer.parseInt(counsellor.minute_price);
        int rate = price - (int) (price * Double.parseDouble(counsellor.discount) / 100.0D);
        binding.tvRate.setText("\u20B9" + rate + "/min");
        binding.callpricevalue.setText("\u20B9" + rate + "/min");
        binding.callpricevalue1.setText("\u20B9" + rate + "/min");
        // The chat price is shown as the server sends it, with no discount.
        binding.chatpricevalue.setText("\u20B9" + counsellor.chat_minute_price + "/min");
        binding.tvLogin.setText("Call");
        binding.tvChat.setText("Chat");
        binding.bottomcallidchat.setVisibility(counsellor.chat_status.equals("1") ? View.VISIBLE : View.GONE);
        // An online counsellor is called; an offline one can be asked to notify, a busy one waited for
        if (counsellor.online.equals("1")) {
            binding.tvStatus.setText("Online");
            binding.ivStatus.setBackgroundResource(R.drawable.newonlineimage);
            binding.bottomcallid.setVisibility(View.VISIBLE);
            binding.bottomcallid1.setVisibility(View.GONE);
        } else {
            // "2" is shown as busy; any value other than "1" or "2" is shown as offline.
            binding.tvStatus.setText(counsellor.online.equals("2") ? "Busy" : "Offline");
            binding.ivStatus.setBackgroundResource(counsellor.online.equals("2") ? R.drawable.bg_red_circle : R.drawable.newoffline);
            binding.tvLogin1.setText(counsellor.online.equals("2") ? "Busy" : "Notify");
            binding.bottomcallid.setVisibility(View.GONE);
            binding.bottomcallid1.setVisibility(View.VISIBLE);
        }
        binding.rvReviews.setAdapter(new CounsellerDetailAdapter(this, counsellorDetailResponseParser));
    }

    private void CounsellorDetailApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getCounsellorDetail(params).enqueue(new Callback<CounsellorDetailResponseParser>() {
            @Override
            public void onResponse(Call<CounsellorDetailResponseParser> call, Response<CounsellorDetailResponseParser> response) {
                // Hidden first, so the dialog closes whichever branch runs, even one that throws.
                hideCustomProgressDialog();
                try {
                    counsellorDetailResponseParser = response.body();
                    if (counsellorDetailResponseParser != null) {
                        // Only 200 and 401 are treated here; code 100 falls to the plain alert
                        // with the server's message.
                        if (counsellorDetailResponseParser.responseCode.equals("200")) {
                            showCounsellor();
                        } else if (counsellorDetailResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(counsellorDetailResponseParser.responseMessage, CounsellerDetailActivity.this);
                        } else {
                            CommonMethod.showAlert(counsellorDetailResponseParser.responseMessage.trim(), CounsellerDetailActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), CounsellerDetailActivity.this);
                    }
                } catch (Exception e) {
                    Log.e("CounsellerDetail", "getCounsellor_v2", e);
                }
            }

            @Override
            public void onFailure(Call<CounsellorDetailResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.e("CounsellerDetail", "getCounsellor_v2", t);
            }
        });
    }

    // A phone number is needed before a call is placed
    private void PhoneNumberApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getPhoneNumber(params).enqueue(new Callback<WalletResponseParser>() {
            @Override
            public void onResponse(Call<WalletResponseParser> call, Response<WalletResponseParser> response) {
                hideCustomProgressDialog();
                WalletResponseParser walletResponseParser = response.body();
                if (walletResponseParser == null) {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), CounsellerDetailActivity.this);
                } else if (walletResponseParser.responseCode.equals("200")) {
                    HashMap<String, String> params = params();
                    params.put("counsellor_id", counsellorId);
                    params.put("call_type", "");
                    params.put("minute", "");
                    params.put("amount", "");
                    CounsellorApiCalling(RestManager.getInstance().getCallCaller(params));
                } else if (walletResponseParser.responseCode.equals("100")) {
                    // Code 100 opens the bottom sheet; other codes show the server's message as
                    // is.
                    CommonMethod.showBottomSheetDialog(CounsellerDetailActivity.this, CounsellerDetailActivity.this);
                } else {
                    CommonMethod.showAlert(walletResponseParser.responseMessage, CounsellerDetailActivity.this);
                }
            }

            @Override
            public void onFailure(Call<WalletResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.e("CounsellerDetail", "getUserMobile", t);
            }
        });
    }

    // callNow and notify answer alike
    private void CounsellorApiCalling(Call<NotifyCounsellorResponseParser> request) {
        // Takes a Call that is already built, so the call request and notify share one reply
        // handler.
        customProgressDialog();
        request.enqueue(new Callback<NotifyCounsellorResponseParser>() {
            @Override
            public void onResponse(Call<NotifyCounsellorResponseParser> call, Response<NotifyCounsellorResponseParser> response) {
                hideCustomProgressDialog();
                NotifyCounsellorResponseParser parser = response.body();
                if (parser == null) {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), CounsellerDetailActivity.this);
                } else if (parser.responseCode.equals("200")) {
                    if (parser.responseRemainingMinutes != null) {
                        // Without firsttimecall one minute is taken off: a reply of "10" shows 9
                        // minutes, and 10 when the extra is present.
                        int minutes = Integer.parseInt(parser.responseRemainingMinutes) - (firsttimecall != null ? 0 : 1);
                        CommonMethod.showAlert(parser.responseMessage + "\nCall Duration: " + minutes + " minutes", CounsellerDetailActivity.this);
                    } else {
                        CommonMethod.showAlert(parser.responseMessage, CounsellerDetailActivity.this);
                    }
                    // Stores the counsellor's id and name under these keys through
                    // saveLoginPreferences; the name comes from counsellor, so the detail must
                    // have been shown.
                    CommonMethod.saveLoginPreferences(CounsellerDetailActivity.this, "COUNSELLOR_ID", counsellorId);
                    CommonMethod.saveLoginPreferences(CounsellerDetailActivity.this, "COUNSELLOR_NAME", counsellor.name);
                } else {
                    // Non-200 replies pass less_balance along, which answer parses only for code
                    // 201.
                    answer(parser.responseCode, parser.responseMessage, parser.less_balance);
                }
            }

            @Override
            public void onFailure(Call<NotifyCounsellorResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.e("CounsellerDetail", "callNow/notify", t);
            }
        });
    }

    private void ChatValidateApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getChatValidate(params).enqueue(new Callback<ChatValidateResponseParser>() {
            @Override
            public void onResponse(Call<ChatValidateResponseParser> call, Response<ChatValidateResponseParser> response) {
                hideCustomProgressDialog();
                ChatValidateResponseParser parser = response.body();
                if (parser == null) {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), CounsellerDetailActivity.this);
                } else if (parser.responseCode.equals("200")) {
                    // Only a 200 reply leads on to the confirmation; the chat is not started yet.
                    confirmChat(parser);
                } else {
                    answer(parser.responseCode, parser.responseMessage, parser.less_balance);
                }
            }

            @Override
            public void onFailure(Call<ChatValidateResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.e("CounsellerDetail", "chatvalid", t);
            }
        });
    }

    // The chat's duration; OK starts the chat
    private void confirmChat(ChatValidateResponseParser parser) {
        // A new Dialog on each confirmation, with the recharge line hidden, since a reply of 200
        // needs no recharge.
        final Dialog dialog = new Dialog(this);
        ChatConfirmationBinding confirm = ChatConfirmationBinding.inflate(getLayoutInflater());
        confirm.tvConnecting.setText(parser.responseMessage);
        confirm.tvMin.setText("Chat Duration: " + parser.responseRemainingMinutes + " minutes");
        confirm.tvRechargeYourWallet.setVisibility(View.GONE);
        confirm.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation closes before chatNow starts, so only the progress dialog is on
                // screen during the request.
                dialog.dismiss();
                HashMap<String, String> params = params();
                params.put("counsellor_id", counsellorId);
                ChatNowApiCalling(params);
            }
        });
        // A window feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(confirm.getRoot());
        dialog.show();
    }

    private void ChatNowApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getChatNow(params).enqueue(new Callback<ChatNowResponseParser>() {
            @Override
            public void onResponse(Call<ChatNowResponseParser> call, Response<ChatNowResponseParser> response) {
                hideCustomProgressDialog();
                ChatNowResponseParser parser = response.body();
                if (parser == null) {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), CounsellerDetailActivity.this);
                } else if (parser.responseCode.equals("200")) {
                    // The chat screen gets the counsellor's picture, id and name from the values
                    // kept by showCounsellor.
                    Intent intent = new Intent(CounsellerDetailActivity.this, ZIMRoomChatActivity.class);
                    intent.putExtra("UrlImg", counsellor.pic);
                    intent.putExtra("Counsellor", counsellorId);
                    intent.putExtra("CounsellorName", counsellor.name);
                    startActivity(intent);
                } else if (parser.responseCode.equals("100") || parser.responseCode.equals("401")) {
                    // A null lessBalance is never parsed: this branch passes only 100 or 401, and
                    // answer parses it only for 201.
                    answer(parser.responseCode, parser.responseMessage, null);
                } else {
                    // Other codes, 201 included, show the server's message here instead of the
                    // recharge dialog.
                    CommonMethod.showAlert(parser.responseMessage, CounsellerDetailActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ChatNowResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.e("CounsellerDetail", "chatNow", t);
            }
        });
    }

    // The replies other than 200: login, session expired, too little balance, refused
    private void answer(String responseCode, String responseMessage, String lessBalance) {
        // Code 100 opens CommonMethod's bottom sheet and 401 its logout alert, with the server's
        // message.
        if (responseCode.equals("100")) {
            CommonMethod.showBottomSheetDialog(this, this);
        } else if (responseCode.equals("401")) {
            CommonMethod.showLogoutAlert(responseMessage, this);
        } else if (responseCode.equals("201")) {
            // The shortfall is formatted to two decimals in the default locale, for example "12.5"
            // gives "12.50", and the same text goes to both the message and WalletActivity.
            final String less = String.format("%.2f", Double.parseDouble(lessBalance));
            new AlertDialog.Builder(this)
                    .setMessage("To speak with " + counsellor.name + " require a minimum recharge\n of Rs " + less)
                    .setNegativeButton("Ignore", null)
                    .setPositiveButton("Recharge", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(CounsellerDetailActivity.this, WalletActivity.class);
                            // WalletActivity receives the origin "Listing", the formatted
                            // shortfall and the counsellor's name.
                            intent.putExtra("COMING_FROM", "Listing");
                            intent.putExtra("LESS_BALANCE", less);
                            intent.putExtra("astrologername", counsellor.name);
                            startActivity(intent);
                        }
                    })
                    .show();
        } else {
            // Any other code shows the server's message, trimmed.
            CommonMethod.showAlert(responseMessage.trim(), this);
        }
    }

    /**
     * Re-inflates the spinner and sets it on the shared dialog for each request; a second request
     * replaces the view on the one dialog instead of opening another.
     */
    void customProgressDialog() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutinflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = view.findViewById(R.id.indicatorView);
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(5000);
        image_progress.startAnimation(anim);
        dialog_progress.setCanceledOnTouchOutside(true);
        // Coming after setCanceledOnTouchOutside(true), this turns cancelable off again, so
        // neither back nor an outside touch closes the dialog during a request.
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(view);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {
        // hide() keeps the Dialog for the next request to show again.
        dialog_progress.hide();
    }
}
