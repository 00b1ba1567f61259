/*
 * Exposes the 62 views of the activity_counseller_detail layout as final, typed fields, among them
 * a RecyclerView, a GIF-capable image view and three bottom RelativeLayout containers.
 * ActivityCounsellerDetailBindingImpl is the concrete subclass: it finds each view and calls the
 * protected constructor, which only stores them. Callers create or attach a binding through the
 * static inflate and bind methods. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.utils.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityCounsellerDetailBinding extends ViewDataBinding {
  /**
   * bottomcallid, bottomcallid1 and bottomcallidchat are three separate containers, filled from
   * binding slots 42, 55 and 49 in the Impl constructor.
   */
  @NonNull
  public final RelativeLayout bottomcallid;

  @NonNull
  public final RelativeLayout bottomcallid1;

  @NonNull
  public final RelativeLayout bottomcallidchat;

  /**
   * The text of callpricevalue, callpricevalue1 and chatpricevalue must be set by calling code,
   * since executeBindings in the Impl writes nothing to any view.
   */
  @NonNull
  public final TextView callpricevalue;

  @NonNull
  public final TextView callpricevalue1;

  @NonNull
  public final TextView chatpricevalue;

  @NonNull
  public final TextView exp;

  @NonNull
  public final RelativeLayout flImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallicon;

  @NonNull
  public final ImageView ivCallicon1;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Typed as the app's own CircleImageView class rather than a plain ImageView, so that class's
   * methods are available without a cast.
   */
  @NonNull
  public final CircleImageView ivProfileImage;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library and can display an animated GIF
   * drawable as well as ordinary images.
   */
  @NonNull
  public final GifImageView ivStatus;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivchaticon;

  @NonNull
  public final LinearLayout ivfront;

  @NonNull
  public final RelativeLayout languagelayout;

  @NonNull
  public final RelativeLayout layofexp;

  @NonNull
  public final RelativeLayout layofreview;

  @NonNull
  public final RelativeLayout layofsession;

  @NonNull
  public final RelativeLayout layoutRel;

  @NonNull
  public final RelativeLayout layoutRel1;

  @NonNull
  public final RelativeLayout layoutStars;

  @NonNull
  public final RelativeLayout layoutoflocation;

  @NonNull
  public final RelativeLayout layoutofmin;

  @NonNull
  public final RelativeLayout layoutofprofile;

  @NonNull
  public final RelativeLayout layoutofreviews;

  @NonNull
  public final RelativeLayout llCall;

  @NonNull
  public final RelativeLayout llCall1;

  /**
   * Filled from binding slot 0, which the Impl's id table never assigns. The Impl constructor also
   * clears this view's plain tag.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final RelativeLayout llWork;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final RelativeLayout namelayout;

  @NonNull
  public final TextView profile;

  @NonNull
  public final LinearLayout rlProfile;

  /**
   * Shows review items only after the caller sets a layout manager and an adapter on it.
   */
  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final TextView session;

  @NonNull
  public final TextView tvChat;

  /**
   * tvChatlayout is a RelativeLayout, and tvLoginchlay, tvLoginlay and tvLoginlay1 are
   * LinearLayouts. Despite the tv prefix, none of them has setText.
   */
  @NonNull
  public final RelativeLayout tvChatlayout;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogin1;

  @NonNull
  public final LinearLayout tvLoginchlay;

  @NonNull
  public final LinearLayout tvLoginlay;

  @NonNull
  public final LinearLayout tvLoginlay1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvReviewsCount;

  @NonNull
  public final TextView tvSeeAllReview;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValueCon;

  @NonNull
  public final TextView tvValueExp;

  @NonNull
  public final TextView tvValueLocation;

  @NonNull
  public final TextView tvValueProfile;

  @NonNull
  public final TextView tvlanguage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Each view argument is stored unchanged in its final field. The Impl passes the casts in
   * exactly this parameter order, so adding, removing or reordering a parameter must be mirrored
   * there, or the wrong view lands in a field or a cast fails.
   */
  protected ActivityCounsellerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomcallid, RelativeLayout bottomcallid1,
      RelativeLayout bottomcallidchat, TextView callpricevalue, TextView callpricevalue1,
      TextView chatpricevalue, TextView exp, RelativeLayout flImage, ImageView ivBack,
      ImageView ivCallicon, ImageView ivCallicon1, ImageView ivLocation, ImageView ivProfile,
      CircleImageView ivProfileImage, GifImageView ivStatus, ImageView ivVerified,
      ImageView ivchaticon, LinearLayout ivfront, RelativeLayout languagelayout,
      RelativeLayout layofexp, RelativeLayout layofreview, RelativeLayout layofsession,
      RelativeLayout layoutRel, RelativeLayout layoutRel1, RelativeLayout layoutStars,
      RelativeLayout layoutoflocation, RelativeLayout layoutofmin, RelativeLayout layoutofprofile,
      RelativeLayout layoutofreviews, RelativeLayout llCall, RelativeLayout llCall1,
      RelativeLayout llRoot, LinearLayout llStars, RelativeLayout llWork, RelativeLayout mainTool,
      RelativeLayout namelayout, TextView profile, LinearLayout rlProfile, RecyclerView rvReviews,
      TextView session, TextView tvChat, RelativeLayout tvChatlayout, TextView tvLocation,
      TextView tvLogin, TextView tvLogin1, LinearLayout tvLoginchlay, LinearLayout tvLoginlay,
      LinearLayout tvLoginlay1, TextView tvName, TextView tvProfile, TextView tvRate,
      TextView tvReviews, TextView tvReviewsCount, TextView tvSeeAllReview, TextView tvStars,
      TextView tvStatus, TextView tvValueCon, TextView tvValueExp, TextView tvValueLocation,
      TextView tvValueProfile, TextView tvlanguage, View view2) {
    // The superclass keeps the binding component and the root view before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomcallid = bottomcallid;
    this.bottomcallid1 = bottomcallid1;
    this.bottomcallidchat = bottomcallidchat;
    this.callpricevalue = callpricevalue;
    this.callpricevalue1 = callpricevalue1;
    this.chatpricevalue = chatpricevalue;
    this.exp = exp;
    this.flImage = flImage;
    this.ivBack = ivBack;
    this.ivCallicon = ivCallicon;
    this.ivCallicon1 = ivCallicon1;
    this.ivLocation = ivLocation;
    this.ivProfile = ivProfile;
    this.ivProfileImage = ivProfileImage;
    this.ivStatus = ivStatus;
    this.ivVerified = ivVerified;
    this.ivchaticon = ivchaticon;
    this.ivfront = ivfront;
    this.languagelayout = languagelayout;
    this.layofexp = layofexp;
    this.layofreview = layofreview;
    this.layofsession = layofsession;
    this.layoutRel = layoutRel;
    this.layoutRel1 = layoutRel1;
    this.layoutStars = layoutStars;
    this.layoutoflocation = layoutoflocation;
    this.layoutofmin = layoutofmin;
    this.layoutofprofile = layoutofprofile;
    this.layoutofreviews = layoutofreviews;
    this.llCall = llCall;
    this.llCall1 = llCall1;
    this.llRoot = llRoot;
    this.llStars = llStars;
    this.llWork = llWork;
    this.mainTool = mainTool;
    this.namelayout = namelayout;
    this.profile = profile;
    this.rlProfile = rlProfile;
    this.rvReviews = rvReviews;
    this.session = session;
    this.tvChat = tvChat;
    this.tvChatlayout = tvChatlayout;
    this.tvLocation = tvLocation;
    this.tvLogin = tvLogin;
    this.tvLogin1 = tvLogin1;
    this.tvLoginchlay = tvLoginchlay;
    this.tvLoginlay = tvLoginlay;
    this.tvLoginlay1 = tvLoginlay1;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.tvRate = tvRate;
    this.tvReviews = tvReviews;
    this.tvReviewsCount = tvReviewsCount;
    this.tvSeeAllReview = tvSeeAllReview;
    this.tvStars = tvStars;
    this.tvStatus = tvStatus;
    this.tvValueCon = tvValueCon;
    this.tvValueExp = tvValueExp;
    this.tvValueLocation = tvValueLocation;
    this.tvValueProfile = tvValueProfile;
    this.tvlanguage = tvlanguage;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityCounsellerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCounsellerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. attachToRoot decides whether the view is added to root; otherwise
    // root only lends layout parameters.
    return ViewDataBinding.<ActivityCounsellerDetailBinding>inflateInternal(inflater, R.layout.activity_counseller_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCounsellerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with the given binding component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCounsellerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<ActivityCounsellerDetailBinding>inflateInternal(inflater, R.layout.activity_counseller_detail, null, false, component);
  }

  public static ActivityCounsellerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as an Object.
   */
  @Deprecated
  public static ActivityCounsellerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id and casts the generic result to this type.
    return (ActivityCounsellerDetailBinding)bind(component, view, R.layout.activity_counseller_detail);
  }
}
