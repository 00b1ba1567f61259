/*
 * Holds typed references to the nineteen child views of the activity_open_card layout, looked up
 * once from an inflated root. Both inflate overloads inflate the layout without attaching it, add
 * it to the parent only when asked, then pass the root to bind. bind looks up each ID in a fixed
 * order and builds the instance through the private constructor. If any view is absent, bind stops
 * at the first missing one and throws a NullPointerException naming it, so a returned binding
 * never holds a null field.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ActivityOpenCardBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; every public field is a descendant found by
   * ID under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Finance;

  @NonNull
  public final ImageView cardimage;

  @NonNull
  public final RelativeLayout cardlayout;

  @NonNull
  public final TextView cardname;

  @NonNull
  public final TextView career;

  @NonNull
  public final TextView clickhere;

  @NonNull
  public final TextView idofcareer;

  @NonNull
  public final TextView idoffinance;

  @NonNull
  public final TextView idoflove;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final RelativeLayout layoutofbottom;

  @NonNull
  public final RelativeLayout layoutoffinance;

  @NonNull
  public final RelativeLayout layoutoflove;

  @NonNull
  public final RelativeLayout layoutofyourcard;

  @NonNull
  public final TextView love;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upright;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityOpenCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView Finance,
      @NonNull ImageView cardimage, @NonNull RelativeLayout cardlayout,
      @NonNull TextView cardname, @NonNull TextView career, @NonNull TextView clickhere,
      @NonNull TextView idofcareer, @NonNull TextView idoffinance, @NonNull TextView idoflove,
      @NonNull ImageView ivback, @NonNull RelativeLayout layoutofbottom,
      @NonNull RelativeLayout layoutoffinance, @NonNull RelativeLayout layoutoflove,
      @NonNull RelativeLayout layoutofyourcard, @NonNull TextView love, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView title, @NonNull TextView upright) {
    this.rootView = rootView;
    this.Finance = Finance;
    this.cardimage = cardimage;
    this.cardlayout = cardlayout;
    this.cardname = cardname;
    this.career = career;
    this.clickhere = clickhere;
    this.idofcareer = idofcareer;
    this.idoffinance = idoffinance;
    this.idoflove = idoflove;
    this.ivback = ivback;
    this.layoutofbottom = layoutofbottom;
    this.layoutoffinance = layoutoffinance;
    this.layoutoflove = layoutoflove;
    this.layoutofyourcard = layoutofyourcard;
    this.love = love;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
    this.upright = upright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater size the root against the
    // parent but leaves attaching to the step below.
    View root = inflater.inflate(R.layout.activity_open_card, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenCardBinding bind(@NonNull View rootView) {
    // Always holds the last ID tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Any break leaves this labeled block, skipping the constructor call and falling through to
    // the throw below.
    missingId: {
      id = R.id.Finance;
      TextView Finance = rootView.findViewById(id);
      if (Finance == null) {
        break missingId;
      }

      id = R.id.cardimage;
      ImageView cardimage = rootView.findViewById(id);
      if (cardimage == null) {
        break missingId;
      }

      id = R.id.cardlayout;
      RelativeLayout cardlayout = rootView.findViewById(id);
      if (cardlayout == null) {
        break missingId;
      }

      id = R.id.cardname;
      TextView cardname = rootView.findViewById(id);
      if (cardname == null) {
        break missingId;
      }

      id = R.id.career;
      TextView career = rootView.findViewById(id);
      if (career == null) {
        break missingId;
      }

      id = R.id.clickhere;
      TextView clickhere = rootView.findViewById(id);
      if (clickhere == null) {
        break missingId;
      }

      id = R.id.idofcareer;
      TextView idofcareer = rootView.findViewById(id);
      if (idofcareer == null) {
        break missingId;
      }

      id = R.id.idoffinance;
      TextView idoffinance = rootView.findViewById(id);
      if (idoffinance == null) {
        break missingId;
      }

      id = R.id.idoflove;
      TextView idoflove = rootView.findViewById(id);
      if (idoflove == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = rootView.findViewById(id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.layoutofbottom;
      RelativeLayout layoutofbottom = rootView.findViewById(id);
      if (layoutofbottom == null) {
        break missingId;
      }

      id = R.id.layoutoffinance;
      RelativeLayout layoutoffinance = rootView.findViewById(id);
      if (layoutoffinance == null) {
        break missingId;
      }

      id = R.id.layoutoflove;
      RelativeLayout layoutoflove = rootView.findViewById(id);
      if (layoutoflove == null) {
        break missingId;
      }

      id = R.id.layoutofyourcard;
      RelativeLayout layoutofyourcard = rootView.findViewById(id);
      if (layoutofyourcard == null) {
        break missingId;
      }

      id = R.id.love;
      TextView love = rootView.findViewById(id);
      if (love == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upright;
      TextView upright = rootView.findViewById(id);
      if (upright == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new ActivityOpenCardBinding((RelativeLayout) rootView, Finance, cardimage, cardlayout,
          cardname, career, clickhere, idofcareer, idoffinance, idoflove, ivback, layoutofbottom,
          layoutoffinance, layoutoflove, layoutofyourcard, love, text1, text2, title, upright);
    }
    // Turns the numeric ID into its full resource name, so a missing cardimage gives a message
    // ending in "id/cardimage" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
