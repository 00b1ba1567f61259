/*
 * Binds the money_layout layout: a RelativeLayout root with thirteen descendants found by id,
 * including a card view, two linear and three relative layouts, two image views and five text
 * views. Both inflate overloads inflate without attaching, attach through addView when asked, and
 * hand the root to bind. bind checks the thirteen ids one after another and stops at the first
 * absent one, throwing with its resource name. A returned binding therefore never holds a null
 * field.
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

public final class MoneyLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardodmoney;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final ImageView ivValue;

  /**
   * Found by id at or beneath the root, so it is its own field even though it shares the root's
   * type.
   */
  @NonNull
  public final RelativeLayout mainofoffer;

  @NonNull
  public final LinearLayout moneylayout1;

  @NonNull
  public final ImageView ostar;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final TextView startext;

  @NonNull
  public final TextView tvOfferText;

  @NonNull
  public final TextView tvPopularText;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvoffertitle;

  @NonNull
  public final RelativeLayout wofferlayout;

  /**
   * Private; reached only from bind once all thirteen lookups have returned non-null views.
   */
  private MoneyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardodmoney,
      @NonNull LinearLayout completeLayout, @NonNull ImageView ivValue,
      @NonNull RelativeLayout mainofoffer, @NonNull LinearLayout moneylayout1,
      @NonNull ImageView ostar, @NonNull RelativeLayout rlValue, @NonNull TextView startext,
      @NonNull TextView tvOfferText, @NonNull TextView tvPopularText, @NonNull TextView tvValue,
      @NonNull TextView tvoffertitle, @NonNull RelativeLayout wofferlayout) {
    this.rootView = rootView;
    this.cardodmoney = cardodmoney;
    this.completeLayout = completeLayout;
    this.ivValue = ivValue;
    this.mainofoffer = mainofoffer;
    this.moneylayout1 = moneylayout1;
    this.ostar = ostar;
    this.rlValue = rlValue;
    this.startext = startext;
    this.tvOfferText = tvOfferText;
    this.tvPopularText = tvPopularText;
    this.tvValue = tvValue;
    this.tvoffertitle = tvoffertitle;
    this.wofferlayout = wofferlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build fitting layout params. Attaching is deferred so the inflater
    // returns the layout root itself.
    View root = inflater.inflate(R.layout.money_layout, parent, false);
    // addView needs a non-null parent whenever attachToParent is true, or it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is written into id before its lookup, so the shared error path below reports the
      // id that just failed.
      id = R.id.cardodmoney;
      CardView cardodmoney = rootView.findViewById(id);
      if (cardodmoney == null) {
        break missingId;
      }

      id = R.id.completeLayout;
      LinearLayout completeLayout = rootView.findViewById(id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.ivValue;
      ImageView ivValue = rootView.findViewById(id);
      if (ivValue == null) {
        break missingId;
      }

      id = R.id.mainofoffer;
      RelativeLayout mainofoffer = rootView.findViewById(id);
      if (mainofoffer == null) {
        break missingId;
      }

      id = R.id.moneylayout1;
      LinearLayout moneylayout1 = rootView.findViewById(id);
      if (moneylayout1 == null) {
        break missingId;
      }

      id = R.id.ostar;
      ImageView ostar = rootView.findViewById(id);
      if (ostar == null) {
        break missingId;
      }

      // findViewById returns the first match its search reaches, so if rlValue were duplicated,
      // whichever copy is reached first is bound.
      id = R.id.rlValue;
      RelativeLayout rlValue = rootView.findViewById(id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.startext;
      TextView startext = rootView.findViewById(id);
      if (startext == null) {
        break missingId;
      }

      id = R.id.tvOfferText;
      TextView tvOfferText = rootView.findViewById(id);
      if (tvOfferText == null) {
        break missingId;
      }

      id = R.id.tvPopularText;
      TextView tvPopularText = rootView.findViewById(id);
      if (tvPopularText == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvoffertitle;
      TextView tvoffertitle = rootView.findViewById(id);
      if (tvoffertitle == null) {
        break missingId;
      }

      id = R.id.wofferlayout;
      RelativeLayout wofferlayout = rootView.findViewById(id);
      if (wofferlayout == null) {
        break missingId;
      }

      // Every lookup has passed here. The final cast needs a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new MoneyLayoutBinding((RelativeLayout) rootView, cardodmoney, completeLayout, ivValue,
          mainofoffer, moneylayout1, ostar, rlValue, startext, tvOfferText, tvPopularText, tvValue,
          tvoffertitle, wofferlayout);
    }
    // For a layout lacking both tvValue and wofferlayout, the checks stop at tvValue, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
