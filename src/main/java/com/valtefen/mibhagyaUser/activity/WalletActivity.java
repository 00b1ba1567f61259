/*
 * Runs the recharge flow. loadWallet sends three independent requests: the balance, the recharge
 * amounts and the first-recharge offer. The user then picks an amount from the grid or types one,
 * may apply a coupon, and pays through Razorpay Checkout. chooseAmount and checkCoupon change
 * addAmount, bonusValue and couponExtra, then call showTotal, which derives GSTValue, totalAmount
 * and finalAmountTobePaid from them. Checkout answers through onPaymentSuccess or onPaymentError,
 * and both report the outcome to the server through addMoney. With a shortfall given, the first
 * amount that covers it is chosen on load, and a paid recharge opened from the listing closes the
 * screen.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.MoneyAdapter;
import com.valtefen.mibhagyaUser.databinding.ActivityWalletBinding;
import com.valtefen.mibhagyaUser.interfaces.ClickListener;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.model.FirstTimeMoneyResponse;
import com.valtefen.mibhagyaUser.model.WalletMoney;
import com.valtefen.mibhagyaUser.model.WalletRecharge;
import com.valtefen.mibhagyaUser.responseparsers.AddMoneyResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.CouponCheckResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallet: its balance, the recharge amounts (MoneyAdapter), coupons and the Razorpay payment.
 * Opened with COMING_FROM "Listing", LESS_BALANCE (the shortfall) and astrologername when a call
 * needs a recharge first.
 */
public class WalletActivity extends AppCompatActivity implements PaymentResultListener, ClickListener {
    private static final String TAG = WalletActivity.class.getSimpleName();
    /**
     * Request code for the coupon list, whose reply is accepted only with result code 3.
     */
    private static final int REQUEST_COUPON = 2;

    /**
     * The recharge row MoneyAdapter highlights on its first bind; -1 for none.
     */
    public static int SelectedRechrgePosition = -1;

    ActivityWalletBinding binding;
    Dialog dialog_progress;
    ImageView image_progress;
    private WalletResponseParser walletResponseParser;
    private AddMoneyResponseParser addMoneyResponseParser;
    private CouponCheckResponseParser couponCheckResponseParser;
    /**
     * lessBalance stays "0" unless LESS_BALANCE is given. "0" means no shortfall: no hint text and
     * no preselected amount.
     */
    private String coming_from = "", lessBalance = "0", astrologername;
    /**
     * addAmount stays empty until an amount is picked or typed, which the pay and apply buttons
     * check. bonusValue is the chosen row's discount value, or "0" for a typed amount. promoId,
     * flag and discountValue hold the applied coupon's id, type and value.
     */
    private String addAmount = "", bonusValue = "0", promoId = "", flag = "", discountValue = "0";
    /**
     * finalAmountTobePaid is the amount plus GST as text with two decimals. payment_id,
     * flagSuccessFailure and razorpayResponse describe the last checkout outcome for addMoney.
     */
    private String finalAmountTobePaid = "", payment_id = "", flagSuccessFailure = "", razorpayResponse = "";
    /**
     * GSTValue and totalAmount are set by showTotal, and couponExtra by checkCoupon; each is 0
     * until then.
     */
    private double GSTValue, totalAmount, couponExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        dialog_progress = new Dialog(this);
        // Preloading Checkout here makes the payment sheet quicker to open later.
        Checkout.preload(getApplicationContext());

        if (getIntent().getStringExtra("COMING_FROM") != null) {
            coming_from = getIntent().getStringExtra("COMING_FROM");
        }
        if (getIntent().getStringExtra("LESS_BALANCE") != null) {
            lessBalance = getIntent().getStringExtra("LESS_BALANCE");
        }
        astrologername = getIntent().getStringExtra("astrologername");
        setTypeFace();

        binding.title.setText("My Wallet");
        binding.rvAllMoney.setLayoutManager(new GridLayoutManager(this, 3));
        binding.dis.setVisibility(View.GONE);
        if (!lessBalance.equals("0")) {
            // With lessBalance "120" and no astrologername this reads "Minimum recharge of ₹120 is
            // required". With a name it starts "To speak with" followed by the name.
            binding.tvChoose.setText((astrologername == null ? "Minimum" : "To speak with " + astrologername + ", minimum")
                    + " recharge of \u20B9" + lessBalance + " is required");
        }
        // The free-call offer (its own payment screen) while the dashboard says it holds
        binding.tvFreeCall.setText(CommonMethod.getFreeCallMinutes(this) + " Mins Free Call");
        binding.llFreeCall.setVisibility(CommonMethod.getFreeCallStatus(this).equals("1") ? View.VISIBLE : View.GONE);
        binding.llFreeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WalletActivity.this, OfferWalletActivity.class));
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvAllCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WalletActivity.this, CouponListActivity.class);
                // Passes the latest balance reply to the coupon list. The link is shown only after
                // a 200 balance reply that has at least one coupon.
                intent.putExtra("COUPONS", walletResponseParser);
                startActivityForResult(intent, REQUEST_COUPON);
            }
        });
        // Numeric input. Each change reprices the typed amount with no bonus, and an emptied field
        // clears addAmount so the pay and apply buttons ask for an amount again.
        binding.etCustomAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etCustomAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (text.length() > 0) {
                    chooseAmount(text.toString(), "0");
                } else {
                    addAmount = "";
                }
            }
        });
        binding.applybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyCoupon();
            }
        });
        binding.idofpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pay is refused until an amount is set. The sum charged is finalAmountTobePaid
                // from the last showTotal.
                if (addAmount.equals("")) {
                    CommonMethod.showAlert("Please select recharge amount", WalletActivity.this);
                } else {
                    paymentGateway();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadWallet();
            }
        });
        loadWallet();
    }

    private void loadWallet() {
        // The three requests run independently. Only the balance request shows the progress dialog
        // and stops the refresh spinner, in both its reply and failure paths; offline, the spinner
        // is stopped here.
        if (CommonMethod.isOnline(this)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", CommonMethod.getUserId(this));
            param.put("hash_token", CommonMethod.getToken(this));
            getWalletBalance(param);
            getRechargeAmounts();
            getFirstTimeMoney();
        } else {
            binding.refreshLayout.setRefreshing(false);
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }
    }

    @Override
    public void OnClick(int pos, String tag, WalletRecharge item, String label) {
        chooseAmount(item.getRechargeAmount(), item.getDiscountValue());
    }

    // A chosen amount with its bonus, or a typed one without
    private void chooseAmount(String amount, String bonus) {
        addAmount = amount;
        bonusValue = bonus;
        // A coupon was checked for the amount chosen before, so it has to be applied again
        promoId = "";
        flag = "";
        discountValue = "0";
        couponExtra = 0;
        // The coupon note is hidden and the totals are redrawn at once with the new amount and no
        // coupon extra. The code typed in the coupon field is left as it is.
        binding.dis.setVisibility(View.GONE);
        showTotal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 with data counts; backing out of the list returns no data and changes
        // nothing. The returned couponName goes into the field and is checked like a typed code.
        if (requestCode == REQUEST_COUPON && resultCode == 3 && data != null) {
            binding.etCouponCode.setText(data.getStringExtra("couponName"));
            applyCoupon();
        }
    }

    private void applyCoupon() {
        // Checks run in order: an amount first, then a non-empty trimmed code, then the
        // connection. The server gets the code together with the chosen amount.
        String code = binding.etCouponCode.getText().toString().trim();
        if (addAmount.equals("")) {
            CommonMethod.showAlert("Please select recharge amount", this);
        } else if (code.equals("")) {
            CommonMethod.showAlert("Please enter coupon code", this);
        } else if (CommonMethod.isOnline(this)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", CommonMethod.getUserId(this));
            param.put("hash_token", CommonMethod.getToken(this));
            param.put("coupon", code);
            param.put("amount", addAmount);
            checkCoupon(param);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }
    }

    /**
     * The extra a coupon gives on a recharge: discount_value rupees when its discount_type is
     * "amount", else discount_value percent of the amount.
     */
    static double couponExtra(String discountType, String discountValue, double amount) {
        // Any discount_type other than "amount", including an unknown one, falls to the percentage
        // branch. For example, a percentage coupon of "10" on 500 gives 500 × 10 / 100 = 50, while
        // "amount" with "25" gives 25 on any amount. A non-numeric discount_value throws
        // NumberFormatException, which checkCoupon's catch logs.
        if (discountType.equals("amount")) {
            return Double.parseDouble(discountValue);
        }
        return amount * Double.parseDouble(discountValue) / 100;
    }

    private void showTotal() {
        // GST is 18% of the amount and is paid on top, while the bonus (row discount plus coupon
        // extra) only adds to what reaches the wallet. For example, 500 with a row bonus of "50"
        // and no coupon gives GST 90, a payment of "590.00" and a wallet credit of 550. The "0.##"
        // format drops zero decimals, so 550.0 shows as 550.
        DecimalFormat rupees = new DecimalFormat("0.##");
        double amount = Double.parseDouble(addAmount);
        double bonus = Double.parseDouble(bonusValue) + couponExtra;
        GSTValue = amount * 0.18;
        // Kept as text with two decimals because paymentGateway parses it back from this string.
        finalAmountTobePaid = String.format("%.2f", amount + GSTValue);
        totalAmount = amount + bonus;
        binding.totalamountoflay.setText("\u20B9" + addAmount);
        binding.discountamountoflay.setText("\u20B9" + rupees.format(bonus));
        binding.totalpayoflay.setText("\u20B9" + rupees.format(totalAmount));
        binding.gsttext.setText("Pay \u20B9" + finalAmountTobePaid + " (18% GST included)");
        binding.tvYourAmount.setText("You get \u20B9" + rupees.format(totalAmount) + " in your wallet");
    }

    public void paymentGateway() {
        Checkout checkoutActivity = new Checkout();
        checkoutActivity.setKeyID("YOUR_RAZORPAY_KEY_ID");
        // Checkout takes the amount in paise, the smallest rupee unit, so 590.00 rupees becomes
        // "59000.00".
        String amet = String.format("%.2f", 100 * Double.parseDouble(finalAmountTobePaid));
        try {
            JSONObject options = new JSONObject();
            options.put("name", CommonMethod.getFirstName(this));
            options.put("description", "Sampleapp's Wallet Recharge");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            options.put("amount", amet);

            JSONObject preFill = new JSONObject();
            preFill.put("email", CommonMethod.getEmail(this));
            preFill.put("contact", CommonMethod.getPhoneNumber(this));
            options.put("prefill", preFill);

            // The result comes back to this activity's PaymentResultListener methods. A failure
            // while building the options or opening Checkout only shows a toast.
            checkoutActivity.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        // s is the payment id Checkout returns; addMoney sends it as transaction_id.
        payment_id = s;
        flagSuccessFailure = "success";
        razorpayResponse = "";
        addMoney();
    }

    @Override
    public void onPaymentError(int i, String s) {
        // The error code and description from Checkout are not used; razorpay_response carries a
        // fixed message instead.
        flagSuccessFailure = "failed";
        razorpayResponse = "User cancelled the transaction";
        addMoney();
    }

    // The server adds the bonus of the recharge amount and of the coupon to the amount paid for
    private void addMoney() {
        if (CommonMethod.isOnline(this)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", CommonMethod.getUserId(this));
            param.put("hash_token", CommonMethod.getToken(this));
            param.put("amount", addAmount);
            // gst is GSTValue with two decimals, for example "90.00" for a 500 recharge.
            param.put("gst", String.format("%.2f", GSTValue));
            param.put("transaction_id", payment_id);
            // discount is everything credited beyond the amount paid for: totalAmount minus
            // addAmount, so 550 − 500 sends "50.0". coupon_id stays empty when no coupon was
            // applied.
            param.put("discount", String.valueOf(totalAmount - Double.parseDouble(addAmount)));
            param.put("coupon_id", promoId);
            param.put("status", flagSuccessFailure);
            param.put("razorpay_response", razorpayResponse);
            getAddmoneyApiCalling(param);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }
    }

    private void getWalletBalance(HashMap<String, String> param) {
        customProgressDialog();
        RestManager.getInstance().getAccountBalance(param).enqueue(new Callback<WalletResponseParser>() {
            @Override
            public void onResponse(Call<WalletResponseParser> call, Response<WalletResponseParser> response) {
                // The dialog and the refresh spinner are cleared before the reply is read, so they
                // stop even if reading it throws.
                hideCustomProgressDialog();
                binding.refreshLayout.setRefreshing(false);
                try {
                    walletResponseParser = response.body();
                    if (walletResponseParser != null) {
                        // A 200 reply shows and saves the balance and reveals the coupon link only
                        // when coupons came back. 100 opens CommonMethod's bottom sheet, 401 the
                        // logout alert, and any other code the server's trimmed message. The reply
                        // stays in walletResponseParser for the coupon list.
                        if (walletResponseParser.responseCode.equals("200")) {
                            binding.tvWalletValue.setText("\u20B9 " + walletResponseParser.amount);
                            CommonMethod.saveLoginPreferences(WalletActivity.this, "WALLET_MONEY", walletResponseParser.amount);
                            binding.tvAllCoupon.setVisibility(walletResponseParser.coupons.isEmpty() ? View.GONE : View.VISIBLE);
                        } else if (walletResponseParser.responseCode.equals("100")) {
                            CommonMethod.showBottomSheetDialog(WalletActivity.this, WalletActivity.this);
                        } else if (walletResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(walletResponseParser.responseMessage, WalletActivity.this);
                        } else {
                            CommonMethod.showAlert(walletResponseParser.responseMessage.trim(), WalletActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), WalletActivity.this);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "walletMoney", e);
                }
            }

            @Override
            public void onFailure(Call<WalletResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                binding.refreshLayout.setRefreshing(false);
                Log.e(TAG, "walletMoney", t);
            }
        });
    }

    private void getRechargeAmounts() {
        RestManager.getInstance().getRechageWallet(CommonMethod.getUserId(this)).enqueue(new Callback<WalletMoney>() {
            @Override
            public void onResponse(Call<WalletMoney> call, Response<WalletMoney> response) {
                WalletMoney walletMoney = response.body();
                if (walletMoney != null && walletMoney.responseCode.equals("200")) {
                    // The first amount that covers the shortfall is chosen for the user
                    if (!lessBalance.equals("0")) {
                        for (int i = 0; i < walletMoney.data.size(); i++) {
                            WalletRecharge item = walletMoney.data.get(i);
                            // A row covers the shortfall when its amount plus its bonus reaches
                            // it. For example, with a shortfall of 120 and rows 100+10 = 110 and
                            // 200+20 = 220, the first misses and the second is chosen, its index
                            // stored and its price shown. If no row covers it, no amount is chosen
                            // here.
                            if (Double.parseDouble(item.getRechargeAmount()) + Double.parseDouble(item.getDiscountValue()) >= Double.parseDouble(lessBalance)) {
                                SelectedRechrgePosition = i;
                                OnClick(i, "details", item, "");
                                break;
                            }
                        }
                    }
                    // The adapter is built after the choice so its first bind can read
                    // SelectedRechrgePosition. A non-200 reply with a body shows the server's
                    // message instead, and a missing body shows nothing.
                    binding.rvAllMoney.setAdapter(new MoneyAdapter(WalletActivity.this, WalletActivity.this, walletMoney.data, lessBalance));
                } else if (walletMoney != null) {
                    CommonMethod.showAlert(walletMoney.responseMessage, WalletActivity.this);
                }
            }

            @Override
            public void onFailure(Call<WalletMoney> call, Throwable t) {
                Log.e(TAG, "getRechargeAmountsList", t);
            }
        });
    }

    private void getFirstTimeMoney() {
        RestManager.getInstance().getfirstAddTimeMoney().enqueue(new Callback<FirstTimeMoneyResponse>() {
            @Override
            public void onResponse(Call<FirstTimeMoneyResponse> call, Response<FirstTimeMoneyResponse> response) {
                FirstTimeMoneyResponse firstTimeMoney = response.body();
                // The offer is shown as HTML, with the title in bold above the description. A
                // missing body or an empty title hides both the text and its image; a failed call
                // leaves them as they are.
                if (firstTimeMoney != null && firstTimeMoney.title != null && !firstTimeMoney.title.equals("")) {
                    binding.tvFreeCallRecharge.setText(Html.fromHtml("<b>" + firstTimeMoney.title + "</b><br>" + firstTimeMoney.description));
                } else {
                    binding.tvFreeCallRecharge.setVisibility(View.GONE);
                    binding.ivFreeCallRecharge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<FirstTimeMoneyResponse> call, Throwable t) {
                Log.e(TAG, "displayModel", t);
            }
        });
    }

    private void checkCoupon(HashMap<String, String> param) {
        customProgressDialog();
        RestManager.getInstance().GetCouponCheck(param).enqueue(new Callback<CouponCheckResponseParser>() {
            @Override
            public void onResponse(Call<CouponCheckResponseParser> call, Response<CouponCheckResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    couponCheckResponseParser = response.body();
                    if (couponCheckResponseParser != null) {
                        if (couponCheckResponseParser.responseCode.equals("200")) {
                            // Only the first coupon of the reply is used. Its extra is worked out
                            // on the amount chosen now, stated in the note, then added to the
                            // bonus by showTotal. An exception while reading the reply is only
                            // logged.
                            promoId = couponCheckResponseParser.coupon.get(0).id;
                            flag = couponCheckResponseParser.coupon.get(0).discount_type;
                            discountValue = couponCheckResponseParser.coupon.get(0).discount_value;
                            couponExtra = couponExtra(flag, discountValue, Double.parseDouble(addAmount));
                            binding.dis.setText("As you have selected Coupon Code which will provide you with "
                                    + new DecimalFormat("0.##").format(couponExtra) + " rupees extra in your wallet after successful payment.");
                            binding.dis.setVisibility(View.VISIBLE);
                            showTotal();
                        } else if (couponCheckResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(couponCheckResponseParser.responseMessage, WalletActivity.this);
                        } else {
                            CommonMethod.showAlert(couponCheckResponseParser.responseMessage.trim(), WalletActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), WalletActivity.this);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "checkCoupon", e);
                }
            }

            @Override
            public void onFailure(Call<CouponCheckResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.e(TAG, "checkCoupon", t);
            }
        });
    }

    private void getAddmoneyApiCalling(HashMap<String, String> param) {
        customProgressDialog();
        RestManager.getInstance().getAddMoney(param).enqueue(new Callback<AddMoneyResponseParser>() {
            @Override
            public void onResponse(Call<AddMoneyResponseParser> call, Response<AddMoneyResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    addMoneyResponseParser = response.body();
                    if (addMoneyResponseParser != null) {
                        // A 200 reply is toasted for both outcomes, but only a successful payment
                        // updates the saved and shown balance. Opened from the listing, the screen
                        // then closes.
                        if (addMoneyResponseParser.responseCode.equals("200")) {
                            Toast.makeText(WalletActivity.this, addMoneyResponseParser.responseMessage, Toast.LENGTH_SHORT).show();
                            if (flagSuccessFailure.equals("success")) {
                                CommonMethod.saveLoginPreferences(WalletActivity.this, "WALLET_MONEY", addMoneyResponseParser.updatedBal);
                                binding.tvWalletValue.setText("\u20B9 " + addMoneyResponseParser.updatedBal);
                                if (coming_from.equals("Listing")) {
                                    finish();
                                }
                            }
                        } else if (addMoneyResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(addMoneyResponseParser.responseMessage, WalletActivity.this);
                        } else {
                            CommonMethod.showAlert(addMoneyResponseParser.responseMessage.trim(), WalletActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), WalletActivity.this);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "addMoney_v3", e);
                }
            }

            @Override
            public void onFailure(Call<AddMoneyResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.e(TAG, "addMoney_v3", t);
            }
        });
    }

    private void setTypeFace() {
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface medium = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface title = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        binding.title.setTypeface(title);
        binding.tvWalletValue.setTypeface(medium);
        binding.tvWalletBalance.setTypeface(regular);
        binding.tvChoose.setTypeface(regular);
        binding.dis.setTypeface(regular);
        binding.gsttext.setTypeface(regular);
    }

    /**
     * The one Dialog made in onCreate is reused. Each call inflates a fresh spinner view that
     * turns once every 5 seconds without end, and then shows the dialog. setCancelable(false)
     * comes after setCanceledOnTouchOutside(true), so neither back nor an outside tap cancels it.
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

        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(dialogView);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {
        // hide rather than dismiss, so the same dialog can be shown again by the next request.
        dialog_progress.hide();
    }
}
