/*
 * An activity that starts a Razorpay checkout as soon as it is created and, in parallel, asks the
 * server for the wallet balance and the list of coupons. Razorpay reports the outcome to
 * onPaymentSuccess or onPaymentError. Each of these sends an add-money request carrying the
 * amount, GST, transaction id, discount, coupon id and status, and the server's reply decides
 * which message appears and where the user goes next. Fields such as totalAmount, GSTValue,
 * discountedValue, promoId, flagSuccessFailure and razorpayResponse are written before or during
 * checkout and read later when that request is built. One shared progress dialog is shown before
 * each network call and hidden in its callbacks, so it must exist before the first request starts.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.AddMoneyResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing PaymentResultListener lets Checkout.open(this, ...) report its result back through
 * onPaymentSuccess and onPaymentError on this activity.
 */
public class OfferWalletActivity extends AppCompatActivity implements PaymentResultListener {
    private static final String TAG = WalletActivity.class.getSimpleName();
    Dialog dialog_progress;
    ImageView image_progress;
    /**
     * addAmount starts empty, and GSTConfirmationDialog parses it as a double, so that dialog
     * throws NumberFormatException unless a numeric amount is set first. coming_from is compared
     * null-safely further down.
     */
    private String addAmount = "", mResponce, mAddResponce,lessBalance,coming_from;
    private Dialog dialog1;
    private double totalAmount;
    public ProgressDialog pDialog,pDialogPayment;
    private WalletResponseParser walletResponseParser;
    private AddMoneyResponseParser addMoneyResponseParser;
    double GSTValue,totalgstamount;
    public ArrayList<String> promoCodeArrayList = new ArrayList<>();
    /**
     * flag picks the coupon mode ("amount" or "percent"). discountValue is the raw coupon value.
     * discountedValue is the computed bonus that is sent as the "discount" parameter, and it stays
     * empty when no coupon applies.
     */
    private String promoId = "", finalAmountTobePaid, discountValue = "0", payment_id="",flag = "",discountedValue = "",freeCall="";
    /**
     * flagSuccessFailure is read when the add-money reply arrives, to choose between the success
     * path and a plain toast. razorpayResponse is sent to the server as free text.
     */
    private String flagSuccessFailure = "", razorpayResponse = "";
    String firsttimecall=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_wallet);
        // The progress dialog has to be built here, before getWalletBalance runs, because
        // customProgressDialog only reconfigures and shows this one instance.
        dialog_progress = new Dialog(this);
        setTypeFace();
        // preload warms up the Razorpay checkout so that the paymentGateway call on the next line
        // opens faster. Checkout therefore opens at creation time, before the balance request
        // below is even sent.
        Checkout.preload(getApplicationContext());
        paymentGateway();



            if (CommonMethod.isOnline(OfferWalletActivity.this)) {
                HashMap<String, String> param = new HashMap<>();
                param.put("userId", CommonMethod.getUserId(OfferWalletActivity.this));
                param.put("hash_token", CommonMethod.getToken(OfferWalletActivity.this));
                // Only the parameter keys are printed, so the token value stays out of stdout.
                System.out.println("Param" + param.keySet());
                getWalletBalance(param);
            } else {
                CommonMethod.showAlert(getString(R.string.networkError_Message), OfferWalletActivity.this);
            }

    }

    private void selectPromoCode() {
        // Both the closed view and the dropdown rows are restyled. The cast to TextView works
        // because an ArrayAdapter built from a layout resource alone requires that layout's root
        // to be a TextView.
        ArrayAdapter aa = new ArrayAdapter(this, R.layout.custom_spinner, promoCodeArrayList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(OfferWalletActivity.this));
                ((TextView) v).setTextSize(12);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(OfferWalletActivity.this));
                ((TextView) v).setTextSize(12);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                return v;
            }
        };
        // The dropdown rows use the platform's stock layout, and getDropDownView above still
        // overrides their font, size and colour.
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }

    @Override
    public void onBackPressed() {
        // finish() closes the activity straight away, with no confirmation even while a payment
        // request is in flight.
        finish();
    }
    /**
     * Builds a full-screen summary dialog that cannot be cancelled and shows the base amount, 18%
     * GST and a coupon bonus. Example: with addAmount "500", GST is 90.00 and the amount to pay is
     * "590.0".
     */
    private void GSTConfirmationDialog() {
        dialog1 = new Dialog(OfferWalletActivity.this);
        final LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View dialogView = li.inflate(R.layout.gst_dialog, null, false);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        // setLayout is applied before setContentView, and the transparent background set
        // afterwards lets the dialog layout draw its own backdrop.
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog1.setContentView(dialogView);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();

        TextView orderDetails = dialogView.findViewById(R.id.tvOrderDetails), totalAmountValue = dialogView.findViewById(R.id.tvTotalAmountValue),
                totalAmountLabel = dialogView.findViewById(R.id.tvTotalAmount), gstLabel = dialogView.findViewById(R.id.tvGST),
                gstValue = dialogView.findViewById(R.id.tvGSTValue), amountToBePaidLabel = dialogView.findViewById(R.id.tvAmountTobePaid),
                amountToBePaidValue = dialogView.findViewById(R.id.tvAmountTobePaidValue), payNow = dialogView.findViewById(R.id.tvPayNow);
       ImageView cross = dialogView.findViewById(R.id.ivCross);
        TextView discountText = dialogView.findViewById(R.id.tvDiscount);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with the cross only dismisses the dialog. No payment is started and no
                // request is sent.
                dialog1.dismiss();

            }
        });
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface bold1 = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface bold2 = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        orderDetails.setTypeface(bold1);
        totalAmountLabel.setTypeface(bold2);
        totalAmountValue.setTypeface(regular);
        gstValue.setTypeface(regular);
        amountToBePaidValue.setTypeface(regular);
        gstLabel.setTypeface(bold2);
        amountToBePaidLabel.setTypeface(bold2);
        payNow.setTypeface(bold1);
        discountText.setTypeface(bold2);

        totalAmountValue.setText(addAmount);

        GSTValue = (Double.parseDouble(addAmount) * 0.18);
        gstValue.setText(String.format("%.2f", GSTValue));
        // GST is rounded to two decimals through format-then-parse before it is added, so the
        // total agrees with the GST figure shown above it.
        finalAmountTobePaid = String.valueOf(Double.parseDouble(addAmount) + Double.parseDouble(String.format("%.2f", GSTValue)));
        amountToBePaidValue.setText(finalAmountTobePaid);

        if(flag.equals("amount")) {
            // In fixed-amount mode the coupon value is added directly. Example: with addAmount 500
            // and discountValue "100", totalAmount becomes 600.0.
            totalAmount = Double.parseDouble(discountValue)+Double.parseDouble(addAmount);
            discountText.setText("As you have selected Coupon Code which will provide you with "+discountValue+" rupees extra in your wallet after successful payment.");
            discountedValue = discountValue;
        } else if (flag.equals("percent")) {
            // In percent mode the bonus is a percentage of the base amount. Example: 500 × 10 /
            // 100 = 50.0, so totalAmount is 550.0 and discountedValue is "50.0".
            double per = (Double.parseDouble(addAmount) * Double.parseDouble(discountValue)) / 100;
            totalAmount = Double.parseDouble(addAmount)+per;
            discountText.setText("As you have selected Coupon Code which will provide you with "+per+" rupees extra in your wallet after successful payment.");
            discountedValue = String.valueOf(per);

        } else {
            // With no recognised coupon mode, the discount is reset to "0" so totalAmount equals
            // the base amount, the coupon text is hidden and no discount is sent.
            discountValue = "0";
            totalAmount = Double.parseDouble(discountValue)+Double.parseDouble(addAmount);
            discountText.setVisibility(View.GONE);
            discountedValue = "";
        }

        System.out.println("totalAmount"+totalAmount);


        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                // The dialog is dismissed before checkout opens. paymentGateway then assigns its
                // own totalAmount and GSTValue, replacing the values computed in this dialog.
                paymentGateway();

            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds the Razorpay options and opens checkout. The amount is expressed in paise, the
     * smallest INR unit, so with totalAmount 1 and GST 0.18 the charge is 100 × 1.18 = 118.0 and
     * is sent as "118.00". Because totalAmount and GSTValue are fields, the later add-money
     * request reports these same values.
     */
    public void paymentGateway() {
        Checkout checkoutActivity = new Checkout();
        checkoutActivity.setKeyID("YOUR_RAZORPAY_KEY_ID");
        totalAmount = 1;
        GSTValue = totalAmount * 0.18;
        Double amount = (100 * (totalAmount + GSTValue));
        String amet = String.format("%.2f", amount);
        System.out.println("total_aMOUNT" + amet);
        try {
            JSONObject options = new JSONObject();
            // The name, email and phone come from CommonMethod's stored profile and prefill the
            // checkout form.
            options.put("name", CommonMethod.getFirstName(this));
            options.put("description", "Sampleapp's Wallet Recharge");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            options.put("amount", amet);

            JSONObject preFill = new JSONObject();
            preFill.put("email", CommonMethod.getEmail(this));
            preFill.put("contact", CommonMethod.getPhoneNumber(this));

            options.put("prefill", preFill);

            // open launches Razorpay's own checkout screen. Any exception raised while building
            // the JSON or opening checkout ends in the catch, which only shows a toast.
            checkoutActivity.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onPaymentSuccess(String s) {
        try {
            payment_id = s;
            flagSuccessFailure = "success";

            if (CommonMethod.isOnline(this)) {
                HashMap<String, String> param = new HashMap<>();
                param.put("userId", CommonMethod.getUserId(this));
                param.put("hash_token", CommonMethod.getToken(this));
                param.put("amount", String.valueOf(totalAmount));
                param.put("gst", String.format("%.2f", GSTValue));
                param.put("transaction_id", payment_id);
                param.put("discount", discountedValue);
                param.put("coupon_id", promoId);
                param.put("status", flagSuccessFailure);
                param.put("razorpay_response", razorpayResponse);

                System.out.println("Param" + param.keySet());
                // The add-money request runs asynchronously, and its reply is checked against
                // flagSuccessFailure, which was set to "success" just above.
                getAddmoneyApiCalling(param);
            } else {
                CommonMethod.showAlert(getString(R.string.networkError_Message), this);
            }
        } catch (Exception e) {
            // If building or sending the success report throws, the same fields are re-sent with
            // status "failed" and the exception text as the response, so the server still hears
            // about the payment id.
            flagSuccessFailure = "failed";
            razorpayResponse = String.valueOf(e);
            if (CommonMethod.isOnline(this)) {
                HashMap<String, String> param = new HashMap<>();
                param.put("userId", CommonMethod.getUserId(this));
                param.put("hash_token", CommonMethod.getToken(this));
                param.put("amount", String.valueOf(totalAmount));
                param.put("gst", String.format("%.2f", GSTValue));
                param.put("transaction_id", payment_id);
                param.put("discount", discountedValue);
                param.put("coupon_id", promoId);
                param.put("status", flagSuccessFailure);
                param.put("razorpay_response", razorpayResponse);

                System.out.println("Param" + param.keySet());
                getAddmoneyApiCalling(param);
            } else {
                CommonMethod.showAlert(getString(R.string.networkError_Message), this);
            }
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Razorpay's error code and description are ignored, and the fixed text below is reported
        // for every error. payment_id keeps its earlier value, which is empty unless a success was
        // recorded before.
        flagSuccessFailure = "failed";
        razorpayResponse = "User cancelled the transaction";
        if (CommonMethod.isOnline(this)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", CommonMethod.getUserId(this));
            param.put("hash_token", CommonMethod.getToken(this));
            param.put("amount", String.valueOf(totalAmount));
            param.put("gst", String.format("%.2f", GSTValue));
            param.put("transaction_id", payment_id);
            param.put("discount", discountedValue);
            param.put("coupon_id", promoId);
            param.put("status", flagSuccessFailure);
            param.put("razorpay_response", razorpayResponse);

            System.out.println("Param" + param.keySet());
            getAddmoneyApiCalling(param);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }
    }

    private void getWalletBalance(HashMap<String, String> param) {
        // The shared spinner is shown before the request, and both callbacks hide it first, so it
        // clears even when the parsing below throws.
        customProgressDialog();
        Call<WalletResponseParser> loginCall = RestManager.getInstance()
                .getAccountBalance(param);
        loginCall.enqueue(new Callback<WalletResponseParser>() {
                              @Override
                              public void onResponse(Call<WalletResponseParser> call, Response<WalletResponseParser> response) {
                                  hideCustomProgressDialog();
                                  try {
                                      walletResponseParser = response.body();
                                      if (walletResponseParser != null) {


                                          // responseCode is compared as a string, so "200" must
                                          // match exactly.
                                          if (walletResponseParser.responseCode.equals("200")) {

                                              if (Float.parseFloat(walletResponseParser.amount) >= Float.parseFloat(CommonMethod.getFreeCallPrice(OfferWalletActivity.this))) {
                                              } else if(CommonMethod.getFreeCallStatus(OfferWalletActivity.this).equals("1")){
                                              }

                                                      // The list is cleared before refilling so that
                                                      // repeated balance calls do not duplicate coupon
                                                      // titles. Each coupon contributes only its title, in
                                                      // server order.
                                                      promoCodeArrayList.clear();

                                                for (int i = 0; i < walletResponseParser.coupons.size(); i++) {
                                                    promoCodeArrayList.add(walletResponseParser.coupons.get(i).title);
                                                }

                                                selectPromoCode();

                                            if (walletResponseParser.coupons.isEmpty()) {

                                            } else {

                                            }

                                          } else if (walletResponseParser.responseCode.equals("401")) {
                                              // A 401 code goes to the logout alert, and any other
                                              // code shows the server message trimmed.
                                              CommonMethod.showLogoutAlert(walletResponseParser.responseMessage, OfferWalletActivity.this);
                                          } else
                                              CommonMethod.showAlert(walletResponseParser.responseMessage.trim(), OfferWalletActivity.this);
                                      } else {
                                          // A null body, which Retrofit returns for non-2xx HTTP
                                          // replies, is reported as a network error.
                                          CommonMethod.showAlert(getString(R.string.networkError_Message),OfferWalletActivity.this);
                                      }
                                      }
                                       catch (Exception e) {
                                      // Any exception here, such as a non-numeric amount in
                                      // parseFloat or a null coupons list, is only logged, and the
                                      // user sees nothing.
                                      Log.d("singnupExp", String.valueOf(e.getMessage()));
                                  }


                              }

                              @Override
                              public void onFailure(Call<WalletResponseParser> call, Throwable t) {
                                  // A transport failure on the balance call is logged only, with
                                  // no alert to the user.
                                  hideCustomProgressDialog();
                                  Log.d("failureHoro", String.valueOf(t.getMessage()));

                              }
                          }
        );
    }

    private void getAddmoneyApiCalling(HashMap<String, String> param) {
        // Every payment outcome ends here. The spinner stays up until the server replies or the
        // call fails.
        customProgressDialog();
        Call<AddMoneyResponseParser> loginCall = RestManager.getInstance()
                .getAddMoney(param);
        loginCall.enqueue(new Callback<AddMoneyResponseParser>() {
            @Override
            public void onResponse(Call<AddMoneyResponseParser> call, Response<AddMoneyResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    addMoneyResponseParser = response.body();
                    if (addMoneyResponseParser != null) {
                        if (addMoneyResponseParser.responseCode.equals("200")) {
                            // Even when the code is "200", navigation happens only when the local
                            // status was "success". A reported failure just shows the server
                            // message and the user stays on this screen.
                            if (flagSuccessFailure.equals("success")) {

                                Toast.makeText(OfferWalletActivity.this, addMoneyResponseParser.responseMessage, Toast.LENGTH_SHORT).show();
                                // The updated balance returned by the server is stored under
                                // WALLET_MONEY so other screens read the new value.
                                CommonMethod.saveLoginPreferences(OfferWalletActivity.this, "WALLET_MONEY", addMoneyResponseParser.updatedBal);
                                // Comparing on the literal keeps this null-safe. While coming_from
                                // is null, the else branch opens SliderActivity.
                                if("Listing".equals(coming_from)){
                                    finish();
                                }else {
                                    // SliderActivity is started before finish(), so it replaces
                                    // this screen in the back stack.
                                    startActivity(new Intent(OfferWalletActivity.this, SliderActivity.class).putExtra("COMING_FROM","FIRST_TIME_FREE_POP_UP"));
                                    finish();
                                }

                            } else {
                                Toast.makeText(OfferWalletActivity.this, addMoneyResponseParser.responseMessage, Toast.LENGTH_SHORT).show();
                            }

                        } else if (addMoneyResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(addMoneyResponseParser.responseMessage, OfferWalletActivity.this);
                        } else
                            CommonMethod.showAlert(addMoneyResponseParser.responseMessage.trim(), OfferWalletActivity.this);
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), OfferWalletActivity.this);
                    }

                } catch (Exception e) {
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }

            }

            @Override
            public void onFailure(Call<AddMoneyResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                // Unlike the balance call, a failure here alerts the user, because the payment
                // outcome may not have been recorded.
                CommonMethod.showAlert(getString(R.string.networkError_Message), OfferWalletActivity.this);
                Log.d("failureHoro", String.valueOf(t.getMessage()));

            }
        });
    }
    /**
     * Sets up two non-cancellable ProgressDialogs: a generic loading one and one warning the user
     * not to leave while a payment is submitted.
     */
    private void setTypeFace() {
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface semibold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface medium = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);

        pDialogPayment = new ProgressDialog(this);
        pDialogPayment.setMessage("Your payment is being submitted. Please do not close this window or click the Back button.");
        pDialogPayment.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialogPayment.setCancelable(false);
    }

    /**
     * Each call inflates a fresh layout, starts an endless rotation of the indicator about its
     * centre (one turn per 5000 ms, linear speed) and swaps the new view into the shared dialog.
     */
    void customProgressDialog() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = li.inflate(R.layout.custom_profress_dialog, null, false);


        image_progress = dialogView.findViewById(R.id.indicatorView);

        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);

        image_progress.startAnimation(rotate);

        // setCancelable(false) runs after setCanceledOnTouchOutside(true) and leaves the dialog
        // non-cancellable, so neither the back key nor an outside touch closes it. Only
        // hideCustomProgressDialog does.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(dialogView);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();

    }

    void hideCustomProgressDialog() {
        // hide() keeps the dialog attached to the window, so the next customProgressDialog call
        // can show the same instance again. It is never dismissed here.
        dialog_progress.hide();
    }

}
