/*
 * Binds the nav_header_slider layout: a RelativeLayout root with a button, a frame layout, two
 * image views and three text views. The profile image uses the app's CircleImageView, so the view
 * with that id must be of that class for the typed lookup to work. Control runs from inflate to
 * bind, which resolves the seven children in field order. bind either returns the full holder or
 * throws on the first absent id.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.utils.CircleImageView;

public final class NavHeaderSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button editprofile;

  @NonNull
  public final FrameLayout flProfile;

  @NonNull
  public final ImageView imagechangeprofile;

  /**
   * Typed as CircleImageView. If the view with this id is another class, the assignment in bind
   * throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private constructor whose only caller is bind, after each argument has been checked non-null.
   */
  private NavHeaderSliderBinding(@NonNull RelativeLayout rootView, @NonNull Button editprofile,
      @NonNull FrameLayout flProfile, @NonNull ImageView imagechangeprofile,
      @NonNull CircleImageView ivProfile, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.editprofile = editprofile;
    this.flProfile = flProfile;
    this.imagechangeprofile = imagechangeprofile;
    this.ivProfile = ivProfile;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. With true, the inflater
    // would return parent instead, and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.nav_header_slider, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.editprofile;
      Button editprofile = rootView.findViewById(id);
      if (editprofile == null) {
        break missingId;
      }

      id = R.id.flProfile;
      FrameLayout flProfile = rootView.findViewById(id);
      if (flProfile == null) {
        break missingId;
      }

      id = R.id.imagechangeprofile;
      ImageView imagechangeprofile = rootView.findViewById(id);
      if (imagechangeprofile == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // The generic findViewById casts to the declared type of the variable, so a type mismatch
      // surfaces on this line.
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new NavHeaderSliderBinding((RelativeLayout) rootView, editprofile, flProfile,
          imagechangeprofile, ivProfile, tvEmail, tvName, tvPhone);
    }
    // Reached only through a break, so id holds the last assigned id, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
