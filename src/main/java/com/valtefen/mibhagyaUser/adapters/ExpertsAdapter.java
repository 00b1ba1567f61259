/*
 * Fills each counsellor row from a parsed listing response and runs the call and notify flows that
 * a row starts. Tapping call on an online counsellor posts a first request whose reply code leads
 * either to a phone-entry and OTP dialog or to a duration dialog. Confirming a duration fetches
 * the wallet balance, and only then is the call request sent. Offline counsellors get a notify
 * request instead. Each step is an asynchronous Retrofit call whose callback reads adapter fields
 * set by earlier steps, such as the selected position, counsellor id, chosen minutes or amount,
 * and action flag. One progress dialog is replaced for each request and hidden in each callback.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.activity.WalletActivity;
import com.valtefen.mibhagyaUser.auth.OtpScreenActivity;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorListingResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.NotifyCounsellorResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.bumptech.glide.Glide;
import com.suke.widget.SwitchButton;
import com.telretia.sdk.Telretia;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds one row for each entry of the listing's counsellor_detail list. Rows, dialogs and network
 * callbacks all read and write the same instance fields. If two flows overlap, for example after
 * quick taps on two different rows, they share selectedPosition, counsellorId and the chosen
 * minutes or amount, and whichever step wrote last wins.
 */
public class ExpertsAdapter extends RecyclerView.Adapter<ExpertsAdapter.ProductViewHolder> {
  /**
   * Name of the counsellor whose call area was last tapped. It is saved to preferences under
   * COUNSELLOR_NAME after a call or notify reply with code 200.
   */
  private String counsellorName;
  
  /**
   * Latest reply from either the notify request or the call request. Both callbacks overwrite this
   * one field, so it only ever holds the most recent response.
   */
  private NotifyCounsellorResponseParser 
    notifyCounsellorResponseParser;
  
  /**
   * Adapter position of the row whose call area was last tapped. Callbacks read it later to look
   * up the counsellor's name for the duration and recharge dialogs, so it must still index the
   * same entry when the reply arrives.
   */
  private int selectedPosition;
  
  /**
   * Source of every row. getItemCount, onBindViewHolder and the callbacks all index its
   * counsellor_detail list, and this class only reads it.
   */
  private CounsellorListingResponseParser
    counsellorListingResponseParser;
  
  /**
   * Spinning image inside the current progress dialog; it is replaced each time
   * customProgressDialog builds a new dialog.
   */
  ImageView image_progress;
  
  /**
   * Progress dialog shown during each request. The constructor creates it so that the first
   * customProgressDialog call has a dialog to dismiss. After that it is swapped for a fresh dialog
   * on every request.
   */
  Dialog dialog_progress;
  
  /**
   * Static, so the latest logout reply is shared by all instances of this adapter rather than kept
   * per adapter.
   */
  static LoginResponseParser
    loginResponseParser;
  
  /**
   * Holds the reply of the wallet, phone-number and OTP requests, which all parse to this type.
   * Each of those callbacks overwrites it.
   */
  private WalletResponseParser 
    walletResponseParser;
  
  /**
   * Raw less_balance string from the last call or notify reply with code 201. showAlertMoney
   * passes it on to the wallet screen unformatted.
   */
  private String lessBalance;
  
  /**
   * callAmount takes the amount field of the last wallet reply with code 200. PhoneNumber holds
   * the number typed in the phone dialog once it passes the checks, and that number is later
   * handed to the OTP screen.
   */
  String callAmount, PhoneNumber = "";
  
  Activity context;
  
  /**
   * Duration dialog choice, kept as strings. minutes holds a minute option, amount a money option,
   * and freeCall is "1" for the free-call option and "0" otherwise. An empty string means no
   * choice. Minute options clear amount and money options clear minutes, so at most one of the two
   * is non-empty.
   */
  private String minutes = "", amount = "", freeCall = "";
  
  /**
   * Given by the creator and forwarded to the detail and wallet screens. When it is non-null, the
   * success alert shows the remaining minutes as sent; when it is null, the alert shows one minute
   * less.
   */
  String firsttimecall = null;
  
  /**
   * actionFlag picks the request that is sent once a choice is made: "notify" goes to the notify
   * endpoint and any other value to the call endpoint. counsellorId is copied from the tapped row
   * and sent as counsellor_id.
   */
  private String actionFlag, counsellorId, mResponce;
  
  public ProgressDialog pDialog;
  
  private Dialog dialog1;
  
  private EditText etMinutes;
  
  /**
   * Work to run when the wallet balance reply arrives. The duration dialog's confirm button stores
   * it. The wallet callback clears the field before running it, so a single stored runnable runs
   * at most once.
   */
  private Runnable pendingCall;
  
  LinearLayout moneylayout, timelayout;
  
  /**
   * Keeps the hosting activity, which is used to inflate dialogs and start screens. Creates an
   * empty progress dialog so that customProgressDialog can dismiss it on first use. Passing a null
   * firsttimecall changes how the success alert counts minutes.
   */
  public ExpertsAdapter(Activity context, CounsellorListingResponseParser counsellorListingResponseParser, String firsttimecall) {
    this.context = context;
    this.counsellorListingResponseParser = counsellorListingResponseParser;
    this.firsttimecall = firsttimecall;
    this.pDialog = new ProgressDialog(context);
    this.pDialog.setMessage("Loading...");
    this.pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
    this.pDialog.setCancelable(false);
    this.dialog_progress = new Dialog(context);
    Log.d("callfreeminutes", CommonMethod.getFreeCallMinutes(context));
  }
  
  /**
   * Inflates the same row layout for every view type. The type equals the position, and its only
   * effect is to keep holders from being shared between positions.
   */
  public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.experts_row, parent, false);
    return new ProductViewHolder(view);
  }
  
  /**
   * Copies one counsellor's fields into the row and wires three taps: the info icon, the call area
   * and the whole row. Some states are only ever set one way here; for example, the chat icon is
   * made visible but never hidden. The per-position view types keep such states inside their own
   * row.
   */
  public void onBindViewHolder(final ProductViewHolder holder, final int position) {
    holder.tvName.setText(this.counsellorListingResponseParser.counsellor_detail.get(position).name);
    // Glide loads pic asynchronously and ties the request to the activity's lifecycle, so the load
    // does not outlive the screen.
    Glide.with(this.context).load(this.counsellorListingResponseParser.counsellor_detail.get(position).pic).into(holder.ivProfileImage);
    holder.tvStars.setText(this.counsellorListingResponseParser.counsellor_detail.get(position).rating);
    // Experience is shown with a fixed prefix and suffix: a value of 5 reads "Exp 5Y+".
    holder.tvExperience.setText("Exp " + this.counsellorListingResponseParser.counsellor_detail.get(position).experiance + "Y+");
    holder.tvCounselling.setText(this.counsellorListingResponseParser.counsellor_detail.get(position).sub_category);
    Log.d("AAAAA", "GGGGGGGll" + this.counsellorListingResponseParser.counsellor_detail.get(position).sub_category);
    holder.tvlanguage.setText(this.counsellorListingResponseParser.counsellor_detail.get(position).language);
    // Shows the chat icon only when chat_status is exactly "1". Any other value leaves the icon as
    // the layout set it.
    if (this.counsellorListingResponseParser.counsellor_detail.get(position).chat_status.equals("1"))
      holder.ivcht.setVisibility(View.VISIBLE); 
    // minute_price must parse as an int and discount as a double, or binding this row throws.
    int price = Integer.parseInt(this.counsellorListingResponseParser.counsellor_detail.get(position).minute_price);
    // The discount is truncated to an int before it is subtracted. For a price of 30 and a
    // discount of 15, 30 * 0.15 = 4.5 becomes 4, so tvRate shows ₹26/min, while mdRate shows the
    // undiscounted ₹30/min.
    String str = Integer.toString(price - (int)(price * (Double.parseDouble(this.counsellorListingResponseParser.counsellor_detail.get(position).discount) / 100.0D)));
    holder.tvRate.setText("₹" + str + "/min");
    holder.mdRate.setText("₹" + this.counsellorListingResponseParser.counsellor_detail.get(position).minute_price + "/min");
    // Only the exact string "1" shows the verified badge; every other value hides it.
    if (this.counsellorListingResponseParser.counsellor_detail.get(position).isVerified.equals("1")) {
      holder.ivVerified.setVisibility(View.VISIBLE);
    } else {
      holder.ivVerified.setVisibility(View.GONE);
    } 
    // A discount of exactly "0" makes the offer area INVISIBLE, which keeps its space in the
    // layout. Any other value shows the discount layout and a two-line badge: the percentage on
    // the first line and OFF on the second.
    if (this.counsellorListingResponseParser.counsellor_detail.get(position).discount.equals("0")) {
      holder.llOffer.setVisibility(View.INVISIBLE);
    } else {
      holder.mdiscountlayout.setVisibility(View.VISIBLE);
      holder.tvOff.setText(this.counsellorListingResponseParser.counsellor_detail.get(position).discount + "%\nOFF");
    } 
    // An online value of "0" shows the Notify label and the info icon, hides the call-type icon,
    // and sets the offline status text and drawable.
    if (this.counsellorListingResponseParser.counsellor_detail.get(position).online.equals("0")) {
      holder.tvStatus.setText("Notify");
      holder.tvStatus.setTextColor(Color.parseColor("#C4C4C4"));
      holder.minfoid.setVisibility(View.VISIBLE);
      holder.mivCallType.setVisibility(View.GONE);
      holder.tvStatusName.setText("Offline");
      holder.ivStatusType.setBackgroundResource(R.drawable.newoffline);
    } else if (this.counsellorListingResponseParser.counsellor_detail.get(position).online.equals("2")) {
      holder.rlCall.setBackgroundColor(Color.parseColor("#B33F40"));
      holder.tvStatus.setText("Busy");
      holder.tvStatus.setTextColor(Color.parseColor("#FBFBFB"));
      holder.mivCallType.setBackgroundResource(R.drawable.busyicon);
      holder.tvStatusName.setText("Busy");
      holder.ivStatusType.setBackgroundResource(R.drawable.bg_red_circle);
    } 
    // The info icon only explains notifying in a plain dialog; it sends no request.
    holder.minfoid.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            ExpertsAdapter.this.notifiAlertDialog();
          }
        });
    // The call tap works in the same way for every status, but its effect depends on the row's
    // online value at the time of the tap.
    holder.rlCall.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            // Records the tapped counsellor before any request is sent, because the callbacks
            // later read selectedPosition, counsellorId and counsellorName instead of the row.
            ExpertsAdapter.this.selectedPosition = position;
            ExpertsAdapter.this.counsellorId = ExpertsAdapter.this.counsellorListingResponseParser.counsellor_detail.get(position).couns_id;
            ExpertsAdapter.this.counsellorName = ExpertsAdapter.this.counsellorListingResponseParser.counsellor_detail.get(position).name;
            // For online "1", the first request sends only userId and hash_token. Its reply code
            // decides whether the phone dialog or the duration dialog comes next.
            if (ExpertsAdapter.this.counsellorListingResponseParser.counsellor_detail.get(position).online.equals("1")) {
              if (CommonMethod.isOnline(ExpertsAdapter.this.context)) {
                HashMap hashMap = new HashMap<>();
                hashMap.put("userId", CommonMethod.getUserId(ExpertsAdapter.this.context));
                hashMap.put("hash_token", CommonMethod.getToken(ExpertsAdapter.this.context));
                System.out.println("Param" + hashMap.keySet());
                ExpertsAdapter.this.PhoneNumberApiCalling(hashMap);
              } else {
                CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
              } 
            } else if (ExpertsAdapter.this.counsellorListingResponseParser.counsellor_detail.get(position).online.equals("2")) {
              // A busy counsellor only gets a toast. No request is made, and the fields set above
              // keep their new values.
              Toast.makeText(ExpertsAdapter.this.context, "Counsellor is busy on another call.Try again later", Toast.LENGTH_SHORT).show();
            } else if (ExpertsAdapter.this.counsellorListingResponseParser.counsellor_detail.get(position).online.equals("0")) {
              // An offline counsellor is notified at once. The flag becomes "notify", and a
              // request with userId, hash_token and counsellor_id goes to the notify endpoint,
              // with no duration dialog and no wallet check.
              ExpertsAdapter.this.actionFlag = "notify";
              if (CommonMethod.isOnline(ExpertsAdapter.this.context)) {
                HashMap hashMap = new HashMap<>();
                hashMap.put("userId", CommonMethod.getUserId(ExpertsAdapter.this.context));
                hashMap.put("hash_token", CommonMethod.getToken(ExpertsAdapter.this.context));
                hashMap.put("counsellor_id", ExpertsAdapter.this.counsellorId);
                if (!ExpertsAdapter.this.actionFlag.equals("notify")) {
                  hashMap.put("call_type", "");
                  hashMap.put("minute", ExpertsAdapter.this.minutes);
                  hashMap.put("amount", ExpertsAdapter.this.callAmount);
                } 
                System.out.println("Param" + hashMap.keySet());
                if (ExpertsAdapter.this.actionFlag.equals("notify")) {
                  ExpertsAdapter.this.NoticationCallerApiCalling(hashMap);
                } else {
                  ExpertsAdapter.this.CallCallerApiCalling(hashMap);
                } 
              } else {
                CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
              } 
            } 
          }
        });
    // Tapping anywhere else on the row opens the detail screen with the counsellor's id and the
    // firsttimecall value.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            Log.d("AAAAAAA", "LLLKKKK1" + ExpertsAdapter.this.firsttimecall);
            Intent intent = new Intent(ExpertsAdapter.this.context, CounsellerDetailActivity.class);
            intent.putExtra("COUNSELLOR_ID", ExpertsAdapter.this.counsellorListingResponseParser.counsellor_detail.get(position).couns_id);
            intent.putExtra("firsttimecall", ExpertsAdapter.this.firsttimecall);
            ExpertsAdapter.this.context.startActivity(intent);
          }
        });
  }
  
  /**
   * Builds the full-screen duration dialog, titled with the counsellor's name, and stores it in
   * dialog1 so the call and notify callbacks can dismiss it. The option handlers only overwrite
   * minutes, amount and freeCall, and the confirm button reads them later. Callers must therefore
   * reset those fields first, as PhoneNumberApiCalling does.
   */
  private void selectDurationDialog(String name) {
    this.dialog1 = new Dialog(this.context);
    LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View view = layoutInflater.inflate(R.layout.duration_call, null, false);
    this.dialog1.setCanceledOnTouchOutside(true);
    this.dialog1.setCancelable(true);
    // MATCH_PARENT on both axes, together with the transparent window background set below, leaves
    // the whole screen to the inflated layout, with no window frame of its own.
    this.dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.dialog1.setContentView(view);
    this.dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.dialog1.show();
    Typeface typeface1 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Cedora-RegularStd.ttf");
    typeface1 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Cedora-BoldStd.ttf");
    TextView tvTitle = view.findViewById(R.id.tvTitle);
    tvTitle.setTypeface(typeface1);
    ((TextView)view.findViewById(R.id.tvcancel)).setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            // Cancel only closes the dialog. The selection fields keep whatever was chosen.
            ExpertsAdapter.this.dialog1.dismiss();
          }
        });
    TextView tvNotify = view.findViewById(R.id.tvNotify);
    final RelativeLayout rlValue = view.findViewById(R.id.rlValue);
    final TextView tvValue = view.findViewById(R.id.tvValue);
    TextView tvOr = view.findViewById(R.id.tvOr);
    TextView tvTitle2 = view.findViewById(R.id.tvTitle2);
    TextView tvPleaseSelect = view.findViewById(R.id.tvPleaseSelect);
    TextView tvTime = view.findViewById(R.id.tvTime);
    TextView tvOfferText = view.findViewById(R.id.tvOfferText);
    TextView tvConfirmText = view.findViewById(R.id.tvConfirmText);
    this.moneylayout = view.findViewById(R.id.moneylayout);
    this.timelayout = view.findViewById(R.id.timelayout);
    final RelativeLayout rlValue2 = view.findViewById(R.id.rlValue2);
    final TextView tvValue2 = view.findViewById(R.id.tvValue2);
    final RelativeLayout rlValue3 = view.findViewById(R.id.rlValue3);
    final TextView tvValue3 = view.findViewById(R.id.tvValue3);
    final RelativeLayout rlValue5 = view.findViewById(R.id.rlValue5);
    final TextView tvValue5 = view.findViewById(R.id.tvValue5);
    final RelativeLayout rlValue6 = view.findViewById(R.id.rlValue6);
    final TextView tvValue6 = view.findViewById(R.id.tvValue6);
    final RelativeLayout rlValue7 = view.findViewById(R.id.rlValue7);
    final TextView tvValue7 = view.findViewById(R.id.tvValue7);
    final RelativeLayout rlMoney1 = view.findViewById(R.id.rlMoney1);
    final RelativeLayout rlMoney2 = view.findViewById(R.id.rlMoney2);
    final RelativeLayout rlMoney3 = view.findViewById(R.id.rlMoney3);
    final RelativeLayout rlMoney4 = view.findViewById(R.id.rlMoney4);
    final TextView tvFirst = view.findViewById(R.id.tvFirst);
    final TextView tvSecond = view.findViewById(R.id.tvSecond);
    final TextView tvThird = view.findViewById(R.id.tvThird);
    final TextView tvFour = view.findViewById(R.id.tvFour);
    TextView tvOr3 = view.findViewById(R.id.tvOr3);
    final RelativeLayout rlFreeCall = view.findViewById(R.id.rlFreeCall);
    final ImageView ivFreeCall = view.findViewById(R.id.ivFreeCall);
    final TextView tvFreeCall = view.findViewById(R.id.tvFreeCall);
    // The free-call label reads the stored free-minute count, so a stored value of 5 shows "5 Mins
    // Free Call".
    tvFreeCall.setText(CommonMethod.getFreeCallMinutes(this.context) + " Mins Free Call");
    Typeface typeface3 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Poppins-Bold.ttf");
    Typeface typeface2 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Poppins-Regular.ttf");
    typeface2 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Poppins-SemiBold.ttf");
    typeface2 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Poppins-Medium.ttf");
    tvTitle.setTypeface(typeface2);
    tvTitle2.setTypeface(typeface2);
    tvNotify.setTypeface(typeface2);
    tvValue.setTypeface(typeface2);
    tvValue2.setTypeface(typeface2);
    tvValue3.setTypeface(typeface2);
    tvValue5.setTypeface(typeface2);
    tvValue6.setTypeface(typeface2);
    tvValue7.setTypeface(typeface2);
    tvOr.setTypeface(typeface3);
    tvFirst.setTypeface(typeface2);
    tvSecond.setTypeface(typeface2);
    tvThird.setTypeface(typeface2);
    tvFour.setTypeface(typeface2);
    tvPleaseSelect.setTypeface(typeface2);
    tvTime.setTypeface(typeface2);
    tvOr3.setTypeface(typeface2);
    tvFreeCall.setTypeface(typeface2);
    tvTitle.setText(name);
    // Each option handler below follows one pattern. It marks itself, resets the free-call image
    // and every other option to the plain style, and then writes the three selection fields. The
    // free-call option sets freeCall to "1" and empties minutes and amount, which lets the confirm
    // step pass its empty-choice check.
    rlFreeCall.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            ivFreeCall.setBackgroundResource(R.mipmap.active_new_user_btn);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            // With both fields empty, a free call later sends minute and amount as empty strings.
            ExpertsAdapter.this.minutes = "";
            ExpertsAdapter.this.amount = "";
            ExpertsAdapter.this.freeCall = "1";
          }
        });
    // Money option worth "500". It clears minutes, sets freeCall to "0", and swaps the free-call
    // image back to its inactive picture.
    rlMoney4.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlMoney4.setBackgroundColor(Color.parseColor("#F18B26"));
            tvFour.setTextColor(Color.WHITE);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            // Writing all three fields in every handler means the last tap alone decides what the
            // confirm step sends.
            ExpertsAdapter.this.amount = "500";
            ExpertsAdapter.this.minutes = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Money option worth "200", with the same clearing of minutes and freeCall.
    rlMoney3.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlMoney3.setBackgroundColor(Color.parseColor("#F18B26"));
            tvThird.setTextColor(Color.WHITE);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            ExpertsAdapter.this.amount = "200";
            ExpertsAdapter.this.minutes = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Money option worth "100".
    rlMoney2.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlMoney2.setBackgroundColor(Color.parseColor("#F18B26"));
            tvSecond.setTextColor(Color.WHITE);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            ExpertsAdapter.this.amount = "100";
            ExpertsAdapter.this.minutes = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Money option worth "300".
    rlMoney1.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlMoney1.setBackgroundColor(Color.parseColor("#F18B26"));
            tvFirst.setTextColor(Color.WHITE);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            ExpertsAdapter.this.amount = "300";
            ExpertsAdapter.this.minutes = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Minute option of 5: minutes becomes "5" and amount is cleared. The other minute options
    // differ only in the view they mark and the value they write: 10, 20, 25, 30 and 60.
    rlValue.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlValue.setBackgroundColor(Color.parseColor("#F18B26"));
            tvValue.setTextColor(Color.WHITE);
            rlValue.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            ExpertsAdapter.this.minutes = "5";
            ExpertsAdapter.this.amount = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Minute option of 10.
    rlValue2.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlValue2.setBackgroundColor(Color.parseColor("#F18B26"));
            tvValue2.setTextColor(Color.WHITE);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            ExpertsAdapter.this.minutes = "10";
            ExpertsAdapter.this.amount = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Minute option of 20.
    rlValue3.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlValue3.setBackgroundColor(Color.parseColor("#F18B26"));
            tvValue3.setTextColor(Color.WHITE);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            ExpertsAdapter.this.minutes = "20";
            ExpertsAdapter.this.amount = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Minute option of 25.
    rlValue5.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlValue5.setBackgroundColor(Color.parseColor("#F18B26"));
            tvValue5.setTextColor(Color.WHITE);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            ExpertsAdapter.this.minutes = "25";
            ExpertsAdapter.this.amount = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Minute option of 30.
    rlValue6.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlValue6.setBackgroundColor(Color.parseColor("#F18B26"));
            tvValue6.setTextColor(Color.WHITE);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue7.setTextColor(Color.BLACK);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            ExpertsAdapter.this.minutes = "30";
            ExpertsAdapter.this.amount = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Minute option of 60, the largest choice in the dialog.
    rlValue7.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            rlValue7.setBackgroundColor(Color.parseColor("#F18B26"));
            tvValue7.setTextColor(Color.WHITE);
            rlValue7.setBackgroundResource(R.drawable.bg_circle_yellow_dash);
            ivFreeCall.setBackgroundResource(R.mipmap.unactive_new_user_btn);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue.setTextColor(Color.BLACK);
            rlValue.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue2.setTextColor(Color.BLACK);
            rlValue2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue3.setTextColor(Color.BLACK);
            rlValue3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue5.setTextColor(Color.BLACK);
            rlValue5.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvValue6.setTextColor(Color.BLACK);
            rlValue6.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvThird.setTextColor(Color.BLACK);
            rlMoney3.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvSecond.setTextColor(Color.BLACK);
            rlMoney2.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFirst.setTextColor(Color.BLACK);
            rlMoney1.setBackgroundResource(R.drawable.bg_circle_white_grey);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            tvFour.setTextColor(Color.BLACK);
            rlMoney4.setBackgroundResource(R.drawable.bg_circle_white_grey);
            ExpertsAdapter.this.minutes = "60";
            ExpertsAdapter.this.amount = "";
            ExpertsAdapter.this.freeCall = "0";
          }
        });
    // Confirm shows the progress dialog, closes the duration dialog and asks for the wallet
    // balance. The call or notify request itself is deferred into pendingCall and is sent only
    // from the wallet callback after a reply with code 200, so it follows a successful balance
    // read.
    tvNotify.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            // Calling customProgressDialog here and again inside WalletBalanceApiCalling still
            // leaves a single spinner, because each call dismisses the previous dialog first.
            ExpertsAdapter.this.customProgressDialog();
            ExpertsAdapter.this.dialog1.dismiss();
            HashMap hashMap = new HashMap<>();
            hashMap.put("userId", CommonMethod.getUserId(ExpertsAdapter.this.context));
            hashMap.put("hash_token", CommonMethod.getToken(ExpertsAdapter.this.context));
            System.out.println("Param" + hashMap.keySet());
            // The runnable is assigned in the same click handler that enqueued the wallet request.
            // The wallet callback uses it only if the field is non-null when the reply is handled.
            ExpertsAdapter.this.WalletBalanceApiCalling(hashMap);
            // Place the call once the wallet balance response has arrived
            ExpertsAdapter.this.pendingCall = new Runnable() {
                  // Reads the selection fields as they are when the wallet reply is handled, not
                  // as they were at the confirm tap.
                  public void run() {
                    // Empty minutes, empty amount and freeCall "0" mean nothing was picked, so
                    // only an alert is shown. freeCall "1" passes this check even though both
                    // fields are empty.
                    if (ExpertsAdapter.this.minutes.equals("") && ExpertsAdapter.this.amount.equals("") && ExpertsAdapter.this.freeCall.equals("0")) {
                      CommonMethod.showAlert("Please select number of minutes or amount", ExpertsAdapter.this.context);
                    } else if (CommonMethod.isOnline(ExpertsAdapter.this.context)) {
                      HashMap hashMap = new HashMap<>();
                      hashMap.put("userId", CommonMethod.getUserId(ExpertsAdapter.this.context));
                      hashMap.put("hash_token", CommonMethod.getToken(ExpertsAdapter.this.context));
                      hashMap.put("counsellor_id", ExpertsAdapter.this.counsellorId);
                      // PhoneNumberApiCalling sets actionFlag to "call" before opening this
                      // dialog, so this branch adds an empty call_type plus minute and amount. A
                      // 10-minute pick sends minute "10" and amount "", and a free call sends both
                      // empty.
                      if (!ExpertsAdapter.this.actionFlag.equals("notify")) {
                        hashMap.put("call_type", "");
                        hashMap.put("minute", ExpertsAdapter.this.minutes);
                        hashMap.put("amount", ExpertsAdapter.this.amount);
                      } 
                      System.out.println("Param" + hashMap.keySet());
                      // The chosen flag picks the endpoint. Both endpoints share the same reply
                      // handling.
                      if (ExpertsAdapter.this.actionFlag.equals("notify")) {
                        ExpertsAdapter.this.NoticationCallerApiCalling(hashMap);
                      } else {
                        ExpertsAdapter.this.CallCallerApiCalling(hashMap);
                      } 
                    } else {
                      // With no connection the selection is kept, but the duration dialog is
                      // already closed, so the user must start again from the row.
                      CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
                    } 
                  }
                };
          }
        });
  }
  
  /**
   * One row for each counsellor_detail entry.
   */
  public int getItemCount() {
    return this.counsellorListingResponseParser.counsellor_detail.size();
  }
  
  /**
   * Returns the position itself as the item id, so ids follow positions rather than counsellors.
   */
  public long getItemId(int position) {
    return position;
  }
  
  /**
   * Gives each position its own view type. RecyclerView pools holders by view type, so a holder
   * made for one position is only rebound at that same position. This keeps one-way visibility
   * changes inside their own row, at the cost of one holder per position.
   */
  public int getItemViewType(int position) {
    return position;
  }
  
  /**
   * Static alert whose OK button opens the wallet screen with LESS_BALANCE set to "1". Because it
   * is cancelable, back closes it without opening anything.
   */
  public static void showAlert(String message, final Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message).setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            Intent intent = new Intent(context, WalletActivity.class);
            intent.putExtra("COMING_FROM", "Listing");
            intent.putExtra("LESS_BALANCE", "1");
            context.startActivity(intent);
          }
        });
    // An exception from show, such as an invalid window token after the activity has gone, is
    // printed and swallowed.
    try {
      builder.show();
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  /**
   * Like showAlert, but not cancelable, so OK is the only way out. It passes the lessBalance field
   * from the last 201 reply instead of a fixed "1".
   */
  public void showAlertMoney(String message, final Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            Intent intent = new Intent(context, WalletActivity.class);
            intent.putExtra("COMING_FROM", "Listing");
            intent.putExtra("LESS_BALANCE", ExpertsAdapter.this.lessBalance);
            context.startActivity(intent);
          }
        });
    try {
      builder.show();
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  /**
   * Recharge prompt shown when a call or notify reply has code 201. It replaces dialog1, so any
   * later dismiss on dialog1 closes this prompt rather than the duration dialog. The message
   * quotes the counsellor's name and the balance already formatted to two decimals.
   */
  private void RechargeAlertDialog(final String lessBalance, final String name) {
    this.dialog1 = new Dialog(this.context);
    LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View view = layoutInflater.inflate(R.layout.recharge_alert_dialog, null, false);
    this.dialog1.setCanceledOnTouchOutside(true);
    // Back does not close this prompt; its buttons do.
    this.dialog1.setCancelable(false);
    this.dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.dialog1.setContentView(view);
    this.dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.dialog1.show();
    TextView tvTitle = view.findViewById(R.id.tvTitle);
    TextView tvIncoming = view.findViewById(R.id.tvIncoming);
    // freeCall decides the wording. For a paid choice the message states the minimum recharge. For
    // the free-call option it names the stored free-minute count. The title view is hidden in both
    // cases.
    if (!this.freeCall.equals("1")) {
      tvIncoming.setText(" To speak with " + name + " require a minimum recharge\n of Rs " + lessBalance);
      tvTitle.setText("New Users : All First 5 calls will get first 5 minutes free");
      tvTitle.setVisibility(View.GONE);
    } else {
      tvIncoming.setText("For " + CommonMethod.getFreeCallMinutes(this.context) + " Mins free call with " + name + " you have to recharge\n with Rs. " + lessBalance);
      tvTitle.setVisibility(View.GONE);
    } 
    TextView tvNotify = view.findViewById(R.id.tvNotify);
    TextView tvIgnore = view.findViewById(R.id.tvIgnore);
    TextView tvRechargeYourWallet = view.findViewById(R.id.tvRechargeYourWallet);
    Typeface typeface3 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Poppins-Regular.ttf");
    typeface3 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Poppins-SemiBold.ttf");
    typeface3 = Typeface.createFromAsset(this.context.getAssets(), "fonts/Poppins-Medium.ttf");
    tvTitle.setTypeface(typeface3);
    tvIncoming.setTypeface(typeface3);
    tvNotify.setTypeface(typeface3);
    tvIgnore.setTypeface(typeface3);
    tvRechargeYourWallet.setTypeface(typeface3);
    tvIgnore.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            ExpertsAdapter.this.dialog1.dismiss();
          }
        });
    // The recharge button closes the prompt and opens the wallet screen with the formatted
    // shortfall, firsttimecall and the counsellor's name. Ignore only closes the prompt.
    tvNotify.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            ExpertsAdapter.this.dialog1.dismiss();
            Intent intent = new Intent(ExpertsAdapter.this.context, WalletActivity.class);
            intent.putExtra("COMING_FROM", "Listing");
            intent.putExtra("LESS_BALANCE", lessBalance);
            intent.putExtra("firsttimecall", ExpertsAdapter.this.firsttimecall);
            intent.putExtra("astrologername", name);
            ExpertsAdapter.this.context.startActivity(intent);
          }
        });
  }
  
  /**
   * Phone entry dialog, opened when the first call request replies with code "0". OK checks the
   * length, then the terms switch, then connectivity, and shows an alert and keeps the dialog open
   * on the first check that fails. A passing entry is stored in PhoneNumber and sent to the OTP
   * request, and then the dialog closes.
   */
  public void btn_showMessage() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
    LayoutInflater layoutInflater = this.context.getLayoutInflater();
    final View view = layoutInflater.inflate(R.layout.custom_dialog, null);
    final EditText txt_inputText = view.findViewById(R.id.txt_input);
    final Button btnCancel = view.findViewById(R.id.btn_cancel);
    Button btnOkay = view.findViewById(R.id.btn_okay);
    TextView textView = view.findViewById(R.id.tvTerms);
    textView.setOnClickListener(new View.OnClickListener() {
          public void onClick(View clickedView) {
            // The terms text opens a fixed policy page through openLink.
            ExpertsAdapter.this.openLink(ExpertsAdapter.this.context, "https://counselling.example/privacy-policy");
          }
        });
    builder.setView(view);
    final AlertDialog alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(false);
    btnCancel.setOnClickListener(new View.OnClickListener() {
          public void onClick(View clickedView) {
            alertDialog.dismiss();
          }
        });
    btnOkay.setOnClickListener(new View.OnClickListener() {
          public void onClick(View clickedView) {
            // The switch is looked up at tap time from the same inflated view, so its current
            // state is what gets checked.
            String str = txt_inputText.getText().toString();
            Log.d("kkkkkk", "kkkkkkkk" + str);
            SwitchButton switchButton = view.findViewById(R.id.switch_button);
            // This check looks only at length: "98765", with 5 characters, is rejected, while any
            // entry of 10 or more characters passes it.
            if (str.length() < 10) {
              CommonMethod.showAlert("Please enter valid mobile number.", ExpertsAdapter.this.context);
            } else if (!switchButton.isChecked()) {
              CommonMethod.showAlert("Please accept T&C", ExpertsAdapter.this.context);
            } else if (CommonMethod.isOnline(ExpertsAdapter.this.context)) {
              ExpertsAdapter.this.PhoneNumber = str;
              HashMap hashMap = new HashMap<>();
              hashMap.put("userId", CommonMethod.getUserId(ExpertsAdapter.this.context));
              hashMap.put("hash_token", CommonMethod.getToken(ExpertsAdapter.this.context));
              hashMap.put("mobile", ExpertsAdapter.this.PhoneNumber);
              System.out.println("Param" + hashMap.keySet());
              ExpertsAdapter.this.OtpPhoneApiCalling(hashMap);
              // The dialog closes only after the OTP request is enqueued; every failed check
              // leaves it open for another try.
              alertDialog.dismiss();
            } else {
              CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
            } 
          }
        });
    alertDialog.show();
  }
  
  /**
   * Tries an explicit launcher intent aimed at one named browser component, with the URL as its
   * data. If that component is not present, startActivity throws ActivityNotFoundException and the
   * URL is opened with a plain ACTION_VIEW intent instead. A failure of that second attempt is not
   * caught here.
   */
  private void openLink(Activity activity, String url) {
    try {
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
      intent.addCategory("android.intent.category.LAUNCHER");
      intent.setData(Uri.parse(url));
      activity.startActivity(intent);
      return;
    } catch (ActivityNotFoundException activityNotFoundException) {
      activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      return;
    } 
  }
  
  /**
   * Posts the notify request and routes the reply by responseCode. A 200 reply shows the server
   * message, closes dialog1 and saves the counsellor's id and name. 100 opens CommonMethod's
   * bottom sheet, 401 shows the logout alert, 201 opens the recharge prompt, and any other code
   * shows the trimmed message.
   */
  private void NoticationCallerApiCalling(HashMap<String, String> params) {
    customProgressDialog();
    RestManager.getInstance().getNotificationCaller(params).enqueue(new Callback<NotifyCounsellorResponseParser>() {
          public void onResponse(Call<NotifyCounsellorResponseParser> call, Response<NotifyCounsellorResponseParser> response) {
            // The spinner is hidden before anything else, so every reply path, including one that
            // throws, leaves the screen usable.
            ExpertsAdapter.this.hideCustomProgressDialog();
            try {
              ExpertsAdapter.this.notifyCounsellorResponseParser = response.body();
              // A null body, for example from a reply whose body could not be parsed, shows the
              // network error message.
              if (ExpertsAdapter.this.notifyCounsellorResponseParser != null) {
                if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseCode.equals("200")) {
                  int i;
                  // When responseRemainingMinutes is present, the alert adds a duration. With
                  // firsttimecall set, the value is shown as sent; otherwise one less is shown, so
                  // "10" appears as 9 minutes. In that second case the value must parse as an int,
                  // or the exception is logged and no alert appears.
                  if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseRemainingMinutes != null) {
                    if (ExpertsAdapter.this.firsttimecall != null) {
                      CommonMethod.showAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage + "\nCall Duration: " + ExpertsAdapter.this.notifyCounsellorResponseParser.responseRemainingMinutes + " minutes", ExpertsAdapter.this.context);
                    } else {
                      i = Integer.parseInt(ExpertsAdapter.this.notifyCounsellorResponseParser.responseRemainingMinutes) - 1;
                      CommonMethod.showAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage + "\nCall Duration: " + i + " minutes", ExpertsAdapter.this.context);
                    } 
                  } else {
                    // Without a remaining-minutes value, only the server message is shown.
                    CommonMethod.showAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage, ExpertsAdapter.this.context);
                  } 
                  try {
                    // The dismiss is wrapped so that a missing or detached dialog1 still lets the
                    // preferences below be saved.
                    ExpertsAdapter.this.dialog1.dismiss();
                    Log.d("dialogdismis", "dialogdismis");
                  } catch (Exception exception) {
                    exception.printStackTrace();
                  } 
                  // Saved only on a 200 reply, so a failed attempt leaves the previously stored
                  // counsellor in place.
                  CommonMethod.saveLoginPreferences(ExpertsAdapter.this.context, "COUNSELLOR_ID", ExpertsAdapter.this.counsellorId);
                  CommonMethod.saveLoginPreferences(ExpertsAdapter.this.context, "COUNSELLOR_NAME", ExpertsAdapter.this.counsellorName);
                  if (!ExpertsAdapter.this.actionFlag.equals("notify"))
                    ExpertsAdapter.this.dialog1.dismiss(); 
                } else if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseCode.equals("100")) {
                  // Code 100 hands the activity to CommonMethod's bottom sheet, passed as both the
                  // context and the activity argument.
                  CommonMethod.showBottomSheetDialog(ExpertsAdapter.this.context, ExpertsAdapter.this.context);
                } else if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseCode.equals("401")) {
                  CommonMethod.showLogoutAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage, ExpertsAdapter.this.context);
                  Log.d("401_message", ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage);
                } else if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseCode.equals("201")) {
                  // The raw string goes to lessBalance for showAlertMoney, and a copy rounded to
                  // two decimals in the default locale goes to the prompt, so "150.5" becomes
                  // "150.50". less_balance must parse as a double, or the prompt is skipped and
                  // the exception is logged.
                  ExpertsAdapter.this.lessBalance = ExpertsAdapter.this.notifyCounsellorResponseParser.less_balance;
                  String str = String.format("%.2f", Double.parseDouble(ExpertsAdapter.this.lessBalance));
                  ExpertsAdapter.this.RechargeAlertDialog(str, ExpertsAdapter.this.counsellorListingResponseParser.counsellor_detail.get(ExpertsAdapter.this.selectedPosition).name);
                } else {
                  // Any other code shows the trimmed server message; a null message would throw
                  // here and only be logged.
                  CommonMethod.showAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage.trim(), ExpertsAdapter.this.context);
                  Log.d("noresppnse_message", ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage);
                } 
              } else {
                CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
              } 
            } catch (Exception exception) {
              // Exceptions in reply handling, such as a number that fails to parse, are logged
              // under this tag and otherwise swallowed. The spinner is already hidden at this
              // point.
              Log.d("singnupExp", String.valueOf(exception.getMessage()));
            } 
          }
          
          // A transport failure only hides the spinner and logs the cause. The user sees no
          // message.
          public void onFailure(Call<NotifyCounsellorResponseParser> call, Throwable t) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            Log.d("failureHoro", String.valueOf(t.getMessage()));
          }
        });
  }
  
  /**
   * Posts the call request and handles the reply in the same way as the notify request, with the
   * same code routing, the same minute adjustment and the same recharge prompt. Only the endpoint
   * differs.
   */
  private void CallCallerApiCalling(HashMap<String, String> params) {
    customProgressDialog();
    RestManager.getInstance().getCallCaller(params).enqueue(new Callback<NotifyCounsellorResponseParser>() {
          public void onResponse(Call<NotifyCounsellorResponseParser> call, Response<NotifyCounsellorResponseParser> response) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            try {
              ExpertsAdapter.this.notifyCounsellorResponseParser = response.body();
              if (ExpertsAdapter.this.notifyCounsellorResponseParser != null) {
                if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseCode.equals("200")) {
                  int i;
                  if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseRemainingMinutes != null) {
                    if (ExpertsAdapter.this.firsttimecall != null) {
                      CommonMethod.showAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage + "\nCall Duration: " + ExpertsAdapter.this.notifyCounsellorResponseParser.responseRemainingMinutes + " minutes", ExpertsAdapter.this.context);
                    } else {
                      // Same adjustment as the notify path: with a null firsttimecall, a remaining
                      // value of "10" is shown as 9 minutes.
                      i = Integer.parseInt(ExpertsAdapter.this.notifyCounsellorResponseParser.responseRemainingMinutes) - 1;
                      CommonMethod.showAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage + "\nCall Duration: " + i + " minutes", ExpertsAdapter.this.context);
                    } 
                  } else {
                    CommonMethod.showAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage, ExpertsAdapter.this.context);
                  } 
                  try {
                    ExpertsAdapter.this.dialog1.dismiss();
                    Log.d("dialogdismis", "dialogdismis");
                  } catch (Exception exception) {
                    exception.printStackTrace();
                  } 
                  // A successful call stores the same COUNSELLOR_ID and COUNSELLOR_NAME entries as
                  // a successful notify, so the last success of either kind wins.
                  CommonMethod.saveLoginPreferences(ExpertsAdapter.this.context, "COUNSELLOR_ID", ExpertsAdapter.this.counsellorId);
                  CommonMethod.saveLoginPreferences(ExpertsAdapter.this.context, "COUNSELLOR_NAME", ExpertsAdapter.this.counsellorName);
                  if (!ExpertsAdapter.this.actionFlag.equals("notify"))
                    ExpertsAdapter.this.dialog1.dismiss(); 
                } else if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseCode.equals("100")) {
                  CommonMethod.showBottomSheetDialog(ExpertsAdapter.this.context, ExpertsAdapter.this.context);
                } else if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseCode.equals("401")) {
                  CommonMethod.showLogoutAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage, ExpertsAdapter.this.context);
                  Log.d("401_message", ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage);
                } else if (ExpertsAdapter.this.notifyCounsellorResponseParser.responseCode.equals("201")) {
                  ExpertsAdapter.this.lessBalance = ExpertsAdapter.this.notifyCounsellorResponseParser.less_balance;
                  String str = String.format("%.2f", Double.parseDouble(ExpertsAdapter.this.lessBalance));
                  // The name for the prompt comes from selectedPosition, which must still point at
                  // the tapped counsellor when this reply is handled.
                  ExpertsAdapter.this.RechargeAlertDialog(str, ExpertsAdapter.this.counsellorListingResponseParser.counsellor_detail.get(ExpertsAdapter.this.selectedPosition).name);
                } else {
                  CommonMethod.showAlert(ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage.trim(), ExpertsAdapter.this.context);
                  Log.d("noresppnse_message", ExpertsAdapter.this.notifyCounsellorResponseParser.responseMessage);
                } 
              } else {
                CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
              } 
            } catch (Exception exception) {
              Log.d("singnupExp", String.valueOf(exception.getMessage()));
            } 
          }
          
          public void onFailure(Call<NotifyCounsellorResponseParser> call, Throwable t) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            Log.d("failureHoro", String.valueOf(t.getMessage()));
          }
        });
  }
  
  /**
   * Fetches the wallet balance after the duration dialog's confirm. Any code other than 200, a
   * null body, or a transport failure shows at most an alert and leaves pendingCall in place.
   */
  private void WalletBalanceApiCalling(HashMap<String, String> params) {
    customProgressDialog();
    RestManager.getInstance().getWalletBalance(params).enqueue(new Callback<WalletResponseParser>() {
          public void onResponse(Call<WalletResponseParser> call, Response<WalletResponseParser> response) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            try {
              ExpertsAdapter.this.walletResponseParser = response.body();
              if (ExpertsAdapter.this.walletResponseParser != null) {
                if (ExpertsAdapter.this.walletResponseParser.responseCode.equals("200")) {
                  // callAmount is refreshed before the deferred request runs, so the runnable sees
                  // the new balance.
                  ExpertsAdapter.this.callAmount = ExpertsAdapter.this.walletResponseParser.amount;
                  if (ExpertsAdapter.this.pendingCall != null) {
                    // The field is cleared before the runnable runs, so a second 200 reply cannot
                    // resend the same request. If the runnable throws, the exception is caught
                    // below and logged.
                    Runnable runnable = ExpertsAdapter.this.pendingCall;
                    ExpertsAdapter.this.pendingCall = null;
                    runnable.run();
                  }
                  Log.d("callMoneyAmont", ExpertsAdapter.this.callAmount);
                } else if (ExpertsAdapter.this.walletResponseParser.responseCode.equals("401")) {
                  // Code 401 gets the same trimmed-message alert as any other code here.
                  CommonMethod.showAlert(ExpertsAdapter.this.walletResponseParser.responseMessage.trim(), ExpertsAdapter.this.context);
                } else {
                  CommonMethod.showAlert(ExpertsAdapter.this.walletResponseParser.responseMessage.trim(), ExpertsAdapter.this.context);
                } 
              } else {
                CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
              } 
            } catch (Exception exception) {
              Log.d("singnupExp", String.valueOf(exception.getMessage()));
            } 
          }
          
          public void onFailure(Call<WalletResponseParser> call, Throwable t) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            Log.d("failureHoro", String.valueOf(t.getMessage()));
          }
        });
  }
  
  /**
   * First request of the call flow. Reply code 100 opens the bottom sheet, "0" asks for a phone
   * number, and 200 opens the duration dialog for the tapped counsellor. Any other code shows the
   * server message.
   */
  private void PhoneNumberApiCalling(HashMap<String, String> params) {
    customProgressDialog();
    RestManager.getInstance().getPhoneNumber(params).enqueue(new Callback<WalletResponseParser>() {
          public void onResponse(Call<WalletResponseParser> call, Response<WalletResponseParser> response) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            try {
              ExpertsAdapter.this.walletResponseParser = response.body();
              if (ExpertsAdapter.this.walletResponseParser != null) {
                if (ExpertsAdapter.this.walletResponseParser.responseCode.equals("100")) {
                  CommonMethod.showBottomSheetDialog(ExpertsAdapter.this.context, ExpertsAdapter.this.context);
                } else if (ExpertsAdapter.this.walletResponseParser.responseCode.equals("0")) {
                  // This reply code leads to phone entry, then an OTP request, and not to the
                  // duration dialog.
                  ExpertsAdapter.this.btn_showMessage();
                } else if (ExpertsAdapter.this.walletResponseParser.responseCode.equals("200")) {
                  // The selection fields outlive each dialog, so they are reset here. Without
                  // this, a minute or amount picked for an earlier counsellor would pass the
                  // confirm check without a new choice.
                  ExpertsAdapter.this.actionFlag = "call";
                  ExpertsAdapter.this.minutes = "";
                  ExpertsAdapter.this.amount = "";
                  ExpertsAdapter.this.freeCall = "0";
                  // The name is looked up through selectedPosition, set when the call area was
                  // tapped.
                  ExpertsAdapter.this.selectDurationDialog(ExpertsAdapter.this.counsellorListingResponseParser.counsellor_detail.get(ExpertsAdapter.this.selectedPosition).name);
                } else {
                  CommonMethod.showAlert(ExpertsAdapter.this.walletResponseParser.responseMessage, ExpertsAdapter.this.context);
                } 
              } else {
                CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
              } 
            } catch (Exception exception) {
              Log.d("singnupExp", String.valueOf(exception.getMessage()));
            } 
          }
          
          public void onFailure(Call<WalletResponseParser> call, Throwable t) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            Log.d("failureHoro", String.valueOf(t.getMessage()));
          }
        });
  }
  
  /**
   * Sends the typed number for an OTP. A 200 reply opens the OTP screen with the number, the
   * returned otp and from set to "editing". A "0" reply offers to relogin with that number. Any
   * other code shows the server message.
   */
  private void OtpPhoneApiCalling(HashMap<String, String> params) {
    customProgressDialog();
    RestManager.getInstance().getSendotpPhone(params).enqueue(new Callback<WalletResponseParser>() {
          public void onResponse(Call<WalletResponseParser> call, Response<WalletResponseParser> response) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            try {
              ExpertsAdapter.this.walletResponseParser = response.body();
              if (ExpertsAdapter.this.walletResponseParser != null) {
                if (ExpertsAdapter.this.walletResponseParser.responseCode.equals("200")) {
                  // PhoneNumber was stored before the request, so the OTP screen gets the number
                  // that was actually sent.
                  Intent intent = new Intent(ExpertsAdapter.this.context, OtpScreenActivity.class);
                  intent.putExtra("MOBILE_NUMBER", ExpertsAdapter.this.PhoneNumber);
                  intent.putExtra("OTP", ExpertsAdapter.this.walletResponseParser.otp);
                  intent.putExtra("from", "editing");
                  ExpertsAdapter.this.context.startActivity(intent);
                } else if (ExpertsAdapter.this.walletResponseParser.responseCode.equals("0")) {
                  // The server message is passed on, but the relogin dialog shows its own fixed
                  // text.
                  ExpertsAdapter.this.btn_showReLogin(ExpertsAdapter.this.walletResponseParser.responseMessage);
                } else {
                  CommonMethod.showAlert(ExpertsAdapter.this.walletResponseParser.responseMessage, ExpertsAdapter.this.context);
                } 
              } else {
                CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
              } 
            } catch (Exception exception) {
              Log.d("singnupExp", String.valueOf(exception.getMessage()));
            } 
          }
          
          public void onFailure(Call<WalletResponseParser> call, Throwable t) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            Log.d("failureHoro", String.valueOf(t.getMessage()));
          }
        });
  }
  
  /**
   * Logs out after the user agrees to relogin with an already registered number. A 200 reply first
   * calls logout on the imported SDK's user manager and then opens the logged-out login screen.
   * 401 shows the logout alert, and other codes show the trimmed message.
   */
  private void LogoutApiCalling(HashMap<String, String> params) {
    customProgressDialog();
    RestManager.getInstance().getLogout(params).enqueue(new Callback<LoginResponseParser>() {
          public void onResponse(Call<LoginResponseParser> call, Response<LoginResponseParser> response) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            try {
              // Written to the static field, so every instance of this adapter sees this latest
              // reply.
              ExpertsAdapter.loginResponseParser = response.body();
              if (ExpertsAdapter.loginResponseParser != null) {
                if (ExpertsAdapter.loginResponseParser.responseCode.equals("200")) {
                  Telretia.getInstance().getUserManager().logout();
                  CommonMethod.openLoginLoggedOut(ExpertsAdapter.this.context);
                } else if (ExpertsAdapter.loginResponseParser.responseCode.equals("401")) {
                  CommonMethod.showLogoutAlert(ExpertsAdapter.loginResponseParser.responseMessage, ExpertsAdapter.this.context);
                } else {
                  CommonMethod.showAlert(ExpertsAdapter.loginResponseParser.responseMessage.trim(), ExpertsAdapter.this.context);
                } 
              } else {
                CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
              } 
            } catch (Exception exception) {
              Log.d("singnupExp", String.valueOf(exception.getMessage()));
            } 
          }
          
          public void onFailure(Call<LoginResponseParser> call, Throwable t) {
            ExpertsAdapter.this.hideCustomProgressDialog();
            Log.d("failureHoro", String.valueOf(t.getMessage()));
          }
        });
  }
  
  /**
   * Reuses the phone dialog's layout but hides the input, switch and terms link, leaving the fixed
   * question and two buttons. OK starts the logout request when online. Only Cancel closes this
   * dialog directly.
   */
  public void btn_showReLogin(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
    LayoutInflater layoutInflater = this.context.getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.custom_dialog, null);
    EditText txt_inputText = view.findViewById(R.id.txt_input);
    Button btnCancel = view.findViewById(R.id.btn_cancel);
    Button btnOkay = view.findViewById(R.id.btn_okay);
    TextView tvTerms = view.findViewById(R.id.tvTerms);
    TextView textView = view.findViewById(R.id.txt_view);
    SwitchButton switchButton = view.findViewById(R.id.switch_button);
    tvTerms.setVisibility(View.GONE);
    txt_inputText.setVisibility(View.GONE);
    switchButton.setVisibility(View.GONE);
    textView.setText("This number is already registered with us.Do you want to relogin the app with this number?");
    builder.setView(view);
    final AlertDialog alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(false);
    btnCancel.setOnClickListener(new View.OnClickListener() {
          public void onClick(View clickedView) {
            alertDialog.dismiss();
          }
        });
    // With no connection, OK shows the network alert and the dialog stays open for another try.
    btnOkay.setOnClickListener(new View.OnClickListener() {
          public void onClick(View clickedView) {
            if (CommonMethod.isOnline(ExpertsAdapter.this.context)) {
              HashMap hashMap = new HashMap<>();
              hashMap.put("userId", CommonMethod.getUserId(ExpertsAdapter.this.context));
              hashMap.put("hash_token", CommonMethod.getToken(ExpertsAdapter.this.context));
              System.out.println("Param" + hashMap.keySet());
              ExpertsAdapter.this.LogoutApiCalling(hashMap);
            } else {
              CommonMethod.showAlert(ExpertsAdapter.this.context.getString(R.string.networkError_Message), ExpertsAdapter.this.context);
            } 
          }
        });
    alertDialog.show();
  }
  
  /**
   * Replaces the progress dialog. The old one is dismissed first so that repeated calls, such as
   * confirm followed by the wallet request, do not stack spinners. A new dialog with a rotating
   * image is then built and shown.
   */
  void customProgressDialog() {
    this.dialog_progress.dismiss();
    this.dialog_progress = new Dialog(this.context);
    LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(R.layout.custom_profress_dialog, null, false);
    this.image_progress = view.findViewById(R.id.indicatorView);
    // Rotates 360 degrees around the image's centre, taking half its width and height relative to
    // itself. With 5000 ms per turn and a linear interpolator, it spins at a steady 72 degrees per
    // second, repeating without end.
    RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    rotateAnimation.setDuration(5000L);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    this.image_progress.startAnimation(rotateAnimation);
    this.dialog_progress.setCanceledOnTouchOutside(true);
    // Not cancelable, so back cannot close it. It goes away through hideCustomProgressDialog or
    // the next customProgressDialog call.
    this.dialog_progress.setCancelable(false);
    this.dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.dialog_progress.setContentView(view);
    this.dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.dialog_progress.show();
  }
  
  /**
   * Plain explanatory alert for the info icon; Ok just cancels it.
   */
  private void notifiAlertDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
    builder.setMessage("You can notify your astrologer just by clicking. Once astrologer comes online you will receive a notification stating your astrologer is online for astro session");
    builder.setCancelable(true);
    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
          }
        });
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }
  
  /**
   * Uses hide rather than dismiss, so the dialog stays attached until the next
   * customProgressDialog call dismisses it.
   */
  void hideCustomProgressDialog() {
    this.dialog_progress.hide();
  }
  
  /**
   * Holds the row views, found once per holder, so binding does no view lookups.
   */
  public class ProductViewHolder extends RecyclerView.ViewHolder {
    private TextView tvName;
    
    private TextView tvStars;
    
    private ImageView minfoid;
    
    private ImageView mivCallType;
    
    private TextView tvCounselling;
    
    private TextView tvExperience;
    
    private TextView tvRate;
    
    private TextView tvOff;
    
    private TextView tvStatus;
    
    private TextView tvStatusName;
    
    private ImageView ivProfileImage;
    
    private ImageView ivcht;
    
    private RelativeLayout rlCall;
    
    private LinearLayout llOffer;
    
    private GifImageView ivStatusType;
    
    ImageView ivVerified;
    
    private TextView tvlanguage;
    
    private RelativeLayout mshadowtest;
    
    private TextView mdRate;
    
    private RelativeLayout mdiscountlayout;
    
    /**
     * Finds every row view and applies the row fonts once per holder. Because each position has
     * its own view type, fonts are loaded from assets once for each position that gets a holder.
     */
    public ProductViewHolder(View itemView) {
      super(itemView);
      this.tvName = itemView.findViewById(R.id.tvName);
      this.tvStars = itemView.findViewById(R.id.tvStars);
      this.minfoid = itemView.findViewById(R.id.infoid);
      this.mivCallType = itemView.findViewById(R.id.ivCallType);
      this.tvCounselling = itemView.findViewById(R.id.tvCounselling);
      this.tvExperience = itemView.findViewById(R.id.tvExperience);
      this.tvRate = itemView.findViewById(R.id.tvRate);
      this.tvOff = itemView.findViewById(R.id.tvOff);
      this.tvStatus = itemView.findViewById(R.id.tvStatus);
      this.tvStatusName = itemView.findViewById(R.id.tvStatusName);
      this.ivProfileImage = itemView.findViewById(R.id.ivProfileImage);
      this.ivcht = itemView.findViewById(R.id.ivcht);
      this.rlCall = itemView.findViewById(R.id.rlCall);
      this.llOffer = itemView.findViewById(R.id.llOffer);
      this.ivStatusType = itemView.findViewById(R.id.ivStatusType);
      this.ivVerified = itemView.findViewById(R.id.ivVerified);
      this.tvlanguage = itemView.findViewById(R.id.tvlanguage);
      this.mshadowtest = itemView.findViewById(R.id.shadowtest);
      this.mdRate = itemView.findViewById(R.id.dRate);
      this.mdiscountlayout = itemView.findViewById(R.id.discountlayout);
      Typeface.createFromAsset(ExpertsAdapter.this.context.getAssets(), "fonts/Poppins-Regular.ttf");
      Typeface.createFromAsset(ExpertsAdapter.this.context.getAssets(), "fonts/Poppins-Bold.ttf");
      Typeface.createFromAsset(ExpertsAdapter.this.context.getAssets(), "fonts/Poppins-SemiBold.ttf");
      Typeface.createFromAsset(ExpertsAdapter.this.context.getAssets(), "fonts/Poppins-Medium.ttf");
      // The bold Cedora face goes to name, stars, experience, offer, status and language. The
      // regular face goes to counselling and status name.
      Typeface typeface4 = Typeface.createFromAsset(ExpertsAdapter.this.context.getAssets(), "fonts/Cedora-BoldStd.ttf");
      Typeface typeface5 = Typeface.createFromAsset(ExpertsAdapter.this.context.getAssets(), "fonts/Cedora-RegularStd.ttf");
      this.tvName.setTypeface(typeface4);
      this.tvStars.setTypeface(typeface4);
      this.tvCounselling.setTypeface(typeface5);
      this.tvExperience.setTypeface(typeface4);
      this.tvOff.setTypeface(typeface4);
      this.tvStatus.setTypeface(typeface4);
      this.tvStatusName.setTypeface(typeface5);
      this.tvlanguage.setTypeface(typeface4);
    }
  }
}
