/*
 * Declares the typed view holder for the activity_wallet layout: one public final field per view
 * with an id, plus static factories that inflate that layout or attach to an existing view. The
 * abstract class only stores references. ActivityWalletBindingImpl maps the inflated tree into an
 * array and passes each view, cast to its field type, into the protected constructor in parameter
 * order. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated sibling, which hands the
 * layout resource to the ViewDataBinding base. Nothing here sets text, listeners or visibility;
 * callers read the fields after inflation and drive the views themselves.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.mibhagyaUser.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountlayout;

  @NonNull
  public final RelativeLayout applyCoupounCode;

  @NonNull
  public final TextView applybtn;

  @NonNull
  public final RelativeLayout bonus;

  @NonNull
  public final TextView dis;

  @NonNull
  public final TextView discountamountoflay;

  @NonNull
  public final ImageView equal;

  @NonNull
  public final EditText etCouponCode;

  @NonNull
  public final EditText etCustomAmount;

  @NonNull
  public final TextView gsttext;

  /**
   * idofpay is the only field typed Button; ActivityWalletBindingImpl fills it from slot 74, the
   * last index in its id table.
   */
  @NonNull
  public final Button idofpay;

  @NonNull
  public final ImageView imapply;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFreeCall;

  @NonNull
  public final ImageView ivFreeCallRecharge;

  @NonNull
  public final ImageView ivValue;

  @NonNull
  public final ImageView ivValue2;

  @NonNull
  public final ImageView ivValue3;

  @NonNull
  public final ImageView ivValue4;

  @NonNull
  public final ImageView ivValue5;

  @NonNull
  public final ImageView ivValue6;

  @NonNull
  public final ImageView ivValue7;

  @NonNull
  public final ImageView ivValue8;

  @NonNull
  public final RelativeLayout layoutofcoupon;

  @NonNull
  public final LinearLayout layoutoftotal;

  @NonNull
  public final RelativeLayout layoutoftotal2;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCustomAmount;

  @NonNull
  public final LinearLayout llFreeCall;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final LinearLayout moneylayout1;

  @NonNull
  public final LinearLayout moneylayout2;

  @NonNull
  public final RelativeLayout payid;

  @NonNull
  public final LinearLayout prommocodeLayout;

  /**
   * refreshLayout is the layout's root: the subclass fills it from slot 0 of the mapped array, the
   * one slot its id table does not list, and clears its tag after construction.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView ricon;

  @NonNull
  public final RelativeLayout rlFreeCall;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final RelativeLayout rlValue2;

  @NonNull
  public final RelativeLayout rlValue3;

  @NonNull
  public final RelativeLayout rlValue4;

  @NonNull
  public final RelativeLayout rlValue5;

  @NonNull
  public final RelativeLayout rlValue6;

  @NonNull
  public final RelativeLayout rlValue7;

  @NonNull
  public final RelativeLayout rlValue8;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final ImageView rupeesign;

  /**
   * rvAllMoney and rvOfferBanner are the two RecyclerView fields; their adapters and layout
   * managers must be supplied by callers, since this binding sets neither.
   */
  @NonNull
  public final RecyclerView rvAllMoney;

  @NonNull
  public final RecyclerView rvOfferBanner;

  /**
   * spPromoCode is the only Spinner; as with the lists, its items come from callers and not from
   * this binding.
   */
  @NonNull
  public final Spinner spPromoCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout total;

  @NonNull
  public final TextView totalamountoflay;

  @NonNull
  public final TextView totalpayoflay;

  /**
   * tvAllCoupon is typed ImageView, not TextView, so callers must use it as an image view; the
   * subclass casts slot 57 to ImageView to match.
   */
  @NonNull
  public final ImageView tvAllCoupon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvFreeCall;

  @NonNull
  public final TextView tvFreeCallRecharge;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRechargeWallet;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletValue;

  @NonNull
  public final TextView tvYourAmount;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the remaining
   * arguments are assigned to the same-named fields, so argument order must match the parameter
   * list exactly. ActivityWalletBindingImpl passes 0 for _localFieldCount and, for example,
   * bindings[10] as amountlayout and bindings[58] as applyCoupounCode. Swapping two arguments of
   * the same type would still compile but bind the wrong views.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountlayout, RelativeLayout applyCoupounCode, TextView applybtn,
      RelativeLayout bonus, TextView dis, TextView discountamountoflay, ImageView equal,
      EditText etCouponCode, EditText etCustomAmount, TextView gsttext, Button idofpay,
      ImageView imapply, ImageView ivBack, ImageView ivFreeCall, ImageView ivFreeCallRecharge,
      ImageView ivValue, ImageView ivValue2, ImageView ivValue3, ImageView ivValue4,
      ImageView ivValue5, ImageView ivValue6, ImageView ivValue7, ImageView ivValue8,
      RelativeLayout layoutofcoupon, LinearLayout layoutoftotal, RelativeLayout layoutoftotal2,
      LinearLayout llCoupon, LinearLayout llCustomAmount, LinearLayout llFreeCall,
      LinearLayout llRoot, RelativeLayout mainTool, LinearLayout moneylayout1,
      LinearLayout moneylayout2, RelativeLayout payid, LinearLayout prommocodeLayout,
      SwipeRefreshLayout refreshLayout, ImageView ricon, RelativeLayout rlFreeCall,
      RelativeLayout rlValue, RelativeLayout rlValue2, RelativeLayout rlValue3,
      RelativeLayout rlValue4, RelativeLayout rlValue5, RelativeLayout rlValue6,
      RelativeLayout rlValue7, RelativeLayout rlValue8, RelativeLayout rlWallet,
      RelativeLayout rlayout, ImageView rupeesign, RecyclerView rvAllMoney,
      RecyclerView rvOfferBanner, Spinner spPromoCode, TextView title, RelativeLayout total,
      TextView totalamountoflay, TextView totalpayoflay, ImageView tvAllCoupon, TextView tvAmount,
      TextView tvChoose, TextView tvFreeCall, TextView tvFreeCallRecharge, TextView tvPay,
      TextView tvRechargeWallet, TextView tvTotalAmount, TextView tvValue, TextView tvValue2,
      TextView tvValue3, TextView tvValue4, TextView tvValue5, TextView tvValue6, TextView tvValue7,
      TextView tvValue8, TextView tvWalletBalance, TextView tvWalletValue, TextView tvYourAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountlayout = amountlayout;
    this.applyCoupounCode = applyCoupounCode;
    this.applybtn = applybtn;
    this.bonus = bonus;
    this.dis = dis;
    this.discountamountoflay = discountamountoflay;
    this.equal = equal;
    this.etCouponCode = etCouponCode;
    this.etCustomAmount = etCustomAmount;
    this.gsttext = gsttext;
    this.idofpay = idofpay;
    this.imapply = imapply;
    this.ivBack = ivBack;
    this.ivFreeCall = ivFreeCall;
    this.ivFreeCallRecharge = ivFreeCallRecharge;
    this.ivValue = ivValue;
    this.ivValue2 = ivValue2;
    this.ivValue3 = ivValue3;
    this.ivValue4 = ivValue4;
    this.ivValue5 = ivValue5;
    this.ivValue6 = ivValue6;
    this.ivValue7 = ivValue7;
    this.ivValue8 = ivValue8;
    this.layoutofcoupon = layoutofcoupon;
    this.layoutoftotal = layoutoftotal;
    this.layoutoftotal2 = layoutoftotal2;
    this.llCoupon = llCoupon;
    this.llCustomAmount = llCustomAmount;
    this.llFreeCall = llFreeCall;
    this.llRoot = llRoot;
    this.mainTool = mainTool;
    this.moneylayout1 = moneylayout1;
    this.moneylayout2 = moneylayout2;
    this.payid = payid;
    this.prommocodeLayout = prommocodeLayout;
    this.refreshLayout = refreshLayout;
    this.ricon = ricon;
    this.rlFreeCall = rlFreeCall;
    this.rlValue = rlValue;
    this.rlValue2 = rlValue2;
    this.rlValue3 = rlValue3;
    this.rlValue4 = rlValue4;
    this.rlValue5 = rlValue5;
    this.rlValue6 = rlValue6;
    this.rlValue7 = rlValue7;
    this.rlValue8 = rlValue8;
    this.rlWallet = rlWallet;
    this.rlayout = rlayout;
    this.rupeesign = rupeesign;
    this.rvAllMoney = rvAllMoney;
    this.rvOfferBanner = rvOfferBanner;
    this.spPromoCode = spPromoCode;
    this.title = title;
    this.total = total;
    this.totalamountoflay = totalamountoflay;
    this.totalpayoflay = totalpayoflay;
    this.tvAllCoupon = tvAllCoupon;
    this.tvAmount = tvAmount;
    this.tvChoose = tvChoose;
    this.tvFreeCall = tvFreeCall;
    this.tvFreeCallRecharge = tvFreeCallRecharge;
    this.tvPay = tvPay;
    this.tvRechargeWallet = tvRechargeWallet;
    this.tvTotalAmount = tvTotalAmount;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletValue = tvWalletValue;
    this.tvYourAmount = tvYourAmount;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent(), so a
   * component set globally through DataBindingUtil also applies here.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout resource id to ViewDataBinding.inflateInternal, which inflates it and returns
   * the binding for that layout; the explicit type argument fixes the return type without a cast.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a hierarchy
   * itself, for example through setContentView.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload with root fixed to null and attachToRoot fixed to false.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as one set through setContentView, using the
   * default component.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a ViewDataBinding for the given layout id; the cast narrows it to this
   * type.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
