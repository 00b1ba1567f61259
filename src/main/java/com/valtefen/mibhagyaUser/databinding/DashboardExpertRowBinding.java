/*
 * Gives typed access to the views of the dashboard_expert_row layout, so callers reach each child
 * through a final field instead of looking it up by id themselves. Callers either inflate the
 * layout, which passes the new tree to bind, or call bind on a tree they already hold. bind looks
 * up all twenty-two children in a fixed order and builds the object only when every one is found.
 * The first absent id ends the search and throws with that id's name, so a returned instance never
 * has a null field and its root is always a RelativeLayout.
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

public final class DashboardExpertRowBinding implements ViewBinding {
  /**
   * Root of the row, kept private because callers reach it through getRoot, the one method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callicon;

  @NonNull
  public final TextView calltext;

  @NonNull
  public final CardView flImage;

  @NonNull
  public final ImageView ivProfileImage;

  /**
   * Typed as the pl.droidsonroids.gif GifImageView rather than ImageView, so bind asks
   * findViewById for that type and callers get that class's own methods without a cast.
   */
  @NonNull
  public final GifImageView ivStatus;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivcht;

  @NonNull
  public final TextView knowledge;

  @NonNull
  public final RelativeLayout layoutofexp;

  @NonNull
  public final RelativeLayout layoutofname;

  @NonNull
  public final RelativeLayout layoutonline;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final RelativeLayout rlchatlayout;

  @NonNull
  public final TextView tvExp;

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
  public final TextView tvlanguage;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null; the argument order here must match the call at the end of bind.
   */
  private DashboardExpertRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView callicon,
      @NonNull TextView calltext, @NonNull CardView flImage, @NonNull ImageView ivProfileImage,
      @NonNull GifImageView ivStatus, @NonNull ImageView ivVerified, @NonNull ImageView ivcht,
      @NonNull TextView knowledge, @NonNull RelativeLayout layoutofexp,
      @NonNull RelativeLayout layoutofname, @NonNull RelativeLayout layoutonline,
      @NonNull LinearLayout llOffer, @NonNull LinearLayout llStars, @NonNull RelativeLayout right,
      @NonNull RelativeLayout rlchatlayout, @NonNull TextView tvExp, @NonNull TextView tvName,
      @NonNull TextView tvOff, @NonNull TextView tvRate, @NonNull TextView tvStars,
      @NonNull TextView tvStatus, @NonNull TextView tvlanguage) {
    this.rootView = rootView;
    this.callicon = callicon;
    this.calltext = calltext;
    this.flImage = flImage;
    this.ivProfileImage = ivProfileImage;
    this.ivStatus = ivStatus;
    this.ivVerified = ivVerified;
    this.ivcht = ivcht;
    this.knowledge = knowledge;
    this.layoutofexp = layoutofexp;
    this.layoutofname = layoutofname;
    this.layoutonline = layoutonline;
    this.llOffer = llOffer;
    this.llStars = llStars;
    this.right = right;
    this.rlchatlayout = rlchatlayout;
    this.tvExp = tvExp;
    this.tvName = tvName;
    this.tvOff = tvOff;
    this.tvRate = tvRate;
    this.tvStars = tvStars;
    this.tvStatus = tvStatus;
    this.tvlanguage = tvlanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardExpertRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dashboard_expert_row and binds it; parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static DashboardExpertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater uses parent only to give the root layout
    // params; adding to parent happens in the next step instead.
    View root = inflater.inflate(R.layout.dashboard_expert_row, parent, false);
    // With attachToParent true and a null parent, this step throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing it throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DashboardExpertRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // child that was not found.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below; the return
    // inside it runs only when every lookup succeeds.
    missingId: {
      id = R.id.callicon;
      // findViewById searches rootView and all its descendants, so a child may sit inside any of
      // the nested layouts bound here.
      ImageView callicon = rootView.findViewById(id);
      if (callicon == null) {
        break missingId;
      }

      id = R.id.calltext;
      TextView calltext = rootView.findViewById(id);
      if (calltext == null) {
        break missingId;
      }

      id = R.id.flImage;
      CardView flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      GifImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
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

      id = R.id.knowledge;
      TextView knowledge = rootView.findViewById(id);
      if (knowledge == null) {
        break missingId;
      }

      id = R.id.layoutofexp;
      RelativeLayout layoutofexp = rootView.findViewById(id);
      if (layoutofexp == null) {
        break missingId;
      }

      id = R.id.layoutofname;
      RelativeLayout layoutofname = rootView.findViewById(id);
      if (layoutofname == null) {
        break missingId;
      }

      id = R.id.layoutonline;
      RelativeLayout layoutonline = rootView.findViewById(id);
      if (layoutonline == null) {
        break missingId;
      }

      id = R.id.llOffer;
      LinearLayout llOffer = rootView.findViewById(id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.llStars;
      LinearLayout llStars = rootView.findViewById(id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rlchatlayout;
      RelativeLayout rlchatlayout = rootView.findViewById(id);
      if (rlchatlayout == null) {
        break missingId;
      }

      id = R.id.tvExp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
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

      id = R.id.tvlanguage;
      TextView tvlanguage = rootView.findViewById(id);
      if (tvlanguage == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose root is another type fails here with
      // ClassCastException even after all lookups have passed.
      return new DashboardExpertRowBinding((RelativeLayout) rootView, callicon, calltext, flImage,
          ivProfileImage, ivStatus, ivVerified, ivcht, knowledge, layoutofexp, layoutofname,
          layoutonline, llOffer, llStars, right, rlchatlayout, tvExp, tvName, tvOff, tvRate, tvStars,
          tvStatus, tvlanguage);
    }
    // Reached only after a break; turns the numeric id into its full resource name, in the form
    // package:id/entry, so a missing tvRate is reported with id/tvRate at the end.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
