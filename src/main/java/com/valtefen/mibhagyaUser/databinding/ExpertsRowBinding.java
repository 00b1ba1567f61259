/*
 * Holds typed references to the views of the experts_row layout, whose root must be a CardView, so
 * callers can reach the name, rate, status, offer, call and chat parts of one row without repeated
 * lookups. Both inflate overloads build the view tree from R.layout.experts_row and hand it to
 * bind. bind looks up each of the thirty-two child ids in a fixed order and passes them to the
 * private constructor. If any id is absent, bind throws instead of returning a half-filled object,
 * so every public field of a returned instance is non-null. The instance keeps no other state, and
 * getRoot returns the CardView that was bound.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * fixed for the life of the instance.
 */
public final class ExpertsRowBinding implements ViewBinding {
  /**
   * The bound root itself, kept private and reached through getRoot instead of as a public field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dRate;

  @NonNull
  public final RelativeLayout discountlayout;

  /**
   * flImage is itself a CardView nested inside the CardView root; bind finds it by its own id, so
   * it is a different view from the root.
   */
  @NonNull
  public final CardView flImage;

  @NonNull
  public final ImageView infoid;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final ImageView ivProfileImage;

  /**
   * Declared as GifImageView, so the layout element with this id must be that class or a subclass;
   * bind assigns the lookup straight to this type and would fail with a ClassCastException
   * otherwise.
   */
  @NonNull
  public final GifImageView ivStatusType;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivcht;

  @NonNull
  public final RelativeLayout languagelayout;

  @NonNull
  public final RelativeLayout layoutofname;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final RelativeLayout onlinelayout;

  @NonNull
  public final RelativeLayout priceperminute;

  @NonNull
  public final LinearLayout ratinglayout;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlCounselling;

  @NonNull
  public final RelativeLayout rlExperience;

  @NonNull
  public final RelativeLayout rlcalllayout;

  @NonNull
  public final RelativeLayout rlchatlayout;

  @NonNull
  public final RelativeLayout shadowtest;

  @NonNull
  public final TextView tvCounselling;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvlanguage;

  /**
   * Typed as plain View, so any widget carrying the view1 id satisfies bind.
   */
  @NonNull
  public final View view1;

  /**
   * Takes the views bind has already checked, in the same order bind passes them; it does no
   * checks of its own, which is why only bind may call it.
   */
  private ExpertsRowBinding(@NonNull CardView rootView, @NonNull TextView dRate,
      @NonNull RelativeLayout discountlayout, @NonNull CardView flImage,
      @NonNull ImageView infoid, @NonNull ImageView ivCallType, @NonNull ImageView ivProfileImage,
      @NonNull GifImageView ivStatusType, @NonNull ImageView ivVerified, @NonNull ImageView ivcht,
      @NonNull RelativeLayout languagelayout, @NonNull RelativeLayout layoutofname,
      @NonNull LinearLayout llOffer, @NonNull RelativeLayout one,
      @NonNull RelativeLayout onlinelayout, @NonNull RelativeLayout priceperminute,
      @NonNull LinearLayout ratinglayout, @NonNull RelativeLayout rlCall,
      @NonNull RelativeLayout rlCounselling, @NonNull RelativeLayout rlExperience,
      @NonNull RelativeLayout rlcalllayout, @NonNull RelativeLayout rlchatlayout,
      @NonNull RelativeLayout shadowtest, @NonNull TextView tvCounselling,
      @NonNull TextView tvExperience, @NonNull TextView tvName, @NonNull TextView tvOff,
      @NonNull TextView tvRate, @NonNull TextView tvStars, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusName, @NonNull TextView tvlanguage, @NonNull View view1) {
    this.rootView = rootView;
    this.dRate = dRate;
    this.discountlayout = discountlayout;
    this.flImage = flImage;
    this.infoid = infoid;
    this.ivCallType = ivCallType;
    this.ivProfileImage = ivProfileImage;
    this.ivStatusType = ivStatusType;
    this.ivVerified = ivVerified;
    this.ivcht = ivcht;
    this.languagelayout = languagelayout;
    this.layoutofname = layoutofname;
    this.llOffer = llOffer;
    this.one = one;
    this.onlinelayout = onlinelayout;
    this.priceperminute = priceperminute;
    this.ratinglayout = ratinglayout;
    this.rlCall = rlCall;
    this.rlCounselling = rlCounselling;
    this.rlExperience = rlExperience;
    this.rlcalllayout = rlcalllayout;
    this.rlchatlayout = rlchatlayout;
    this.shadowtest = shadowtest;
    this.tvCounselling = tvCounselling;
    this.tvExperience = tvExperience;
    this.tvName = tvName;
    this.tvOff = tvOff;
    this.tvRate = tvRate;
    this.tvStars = tvStars;
    this.tvStatus = tvStatus;
    this.tvStatusName = tvStatusName;
    this.tvlanguage = tvlanguage;
    this.view1 = view1;
  }

  /**
   * Returns the same CardView that was handed to bind, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with no parent the inflater has nothing to build
   * layout params from, so layout_ attributes on the root element are not applied until the root
   * is added to a container.
   */
  @NonNull
  public static ExpertsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent is still passed
    // so the root gets layout params that match it, and attaching is done by hand so that inflate
    // returns the row root, not the parent, for bind.
    View root = inflater.inflate(R.layout.experts_row, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly; a
    // null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from any source, such as a recycled row or a view inflated elsewhere, as
   * long as its root is a CardView and it contains every listed id; findViewById searches the root
   * and all of its descendants.
   */
  @NonNull
  public static ExpertsRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Ids are checked in field order and the first missing one stops the scan, so if both tvName
      // and tvRate were missing, the message would name only tvName.
      id = R.id.dRate;
      TextView dRate = rootView.findViewById(id);
      if (dRate == null) {
        break missingId;
      }

      id = R.id.discountlayout;
      RelativeLayout discountlayout = rootView.findViewById(id);
      if (discountlayout == null) {
        break missingId;
      }

      id = R.id.flImage;
      CardView flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.infoid;
      ImageView infoid = rootView.findViewById(id);
      if (infoid == null) {
        break missingId;
      }

      id = R.id.ivCallType;
      ImageView ivCallType = rootView.findViewById(id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ivStatusType;
      GifImageView ivStatusType = rootView.findViewById(id);
      if (ivStatusType == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = rootView.findViewById(id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.ivcht;
      ImageView ivcht = rootView.findViewById(id);
      if (ivcht == null) {
        break missingId;
      }

      id = R.id.languagelayout;
      RelativeLayout languagelayout = rootView.findViewById(id);
      if (languagelayout == null) {
        break missingId;
      }

      id = R.id.layoutofname;
      RelativeLayout layoutofname = rootView.findViewById(id);
      if (layoutofname == null) {
        break missingId;
      }

      id = R.id.llOffer;
      LinearLayout llOffer = rootView.findViewById(id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.one;
      RelativeLayout one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.onlinelayout;
      RelativeLayout onlinelayout = rootView.findViewById(id);
      if (onlinelayout == null) {
        break missingId;
      }

      id = R.id.priceperminute;
      RelativeLayout priceperminute = rootView.findViewById(id);
      if (priceperminute == null) {
        break missingId;
      }

      id = R.id.ratinglayout;
      LinearLayout ratinglayout = rootView.findViewById(id);
      if (ratinglayout == null) {
        break missingId;
      }

      id = R.id.rlCall;
      RelativeLayout rlCall = rootView.findViewById(id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rlCounselling;
      RelativeLayout rlCounselling = rootView.findViewById(id);
      if (rlCounselling == null) {
        break missingId;
      }

      id = R.id.rlExperience;
      RelativeLayout rlExperience = rootView.findViewById(id);
      if (rlExperience == null) {
        break missingId;
      }

      id = R.id.rlcalllayout;
      RelativeLayout rlcalllayout = rootView.findViewById(id);
      if (rlcalllayout == null) {
        break missingId;
      }

      id = R.id.rlchatlayout;
      RelativeLayout rlchatlayout = rootView.findViewById(id);
      if (rlchatlayout == null) {
        break missingId;
      }

      id = R.id.shadowtest;
      RelativeLayout shadowtest = rootView.findViewById(id);
      if (shadowtest == null) {
        break missingId;
      }

      id = R.id.tvCounselling;
      TextView tvCounselling = rootView.findViewById(id);
      if (tvCounselling == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = rootView.findViewById(id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvStars;
      TextView tvStars = rootView.findViewById(id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = rootView.findViewById(id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvlanguage;
      TextView tvlanguage = rootView.findViewById(id);
      if (tvlanguage == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The cast assumes the root is a
      // CardView; a root of any other type throws ClassCastException here even though every child
      // was found.
      return new ExpertsRowBinding((CardView) rootView, dRate, discountlayout, flImage, infoid,
          ivCallType, ivProfileImage, ivStatusType, ivVerified, ivcht, languagelayout,
          layoutofname, llOffer, one, onlinelayout, priceperminute, ratinglayout, rlCall,
          rlCounselling, rlExperience, rlcalllayout, rlchatlayout, shadowtest, tvCounselling,
          tvExperience, tvName, tvOff, tvRate, tvStars, tvStatus, tvStatusName, tvlanguage, view1);
    }
    // Turns the numeric id left by the break into its resource name, of the form package:id/entry,
    // so the message reads, for example, Missing required view with ID: package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
