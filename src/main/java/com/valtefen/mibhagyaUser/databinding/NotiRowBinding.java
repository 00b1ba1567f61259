/*
 * Binds one noti_row layout, whose root is a CardView holding two image views and three text
 * views. inflate always goes through bind. bind can also wrap a row view inflated elsewhere,
 * checking each of the five children and throwing on the first absent one.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class NotiRowBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as CardView, so callers can use card methods without a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  private NotiRowBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivProfileImage, @NonNull TextView tvDate, @NonNull TextView tvDateTime,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivProfileImage = ivProfileImage;
    this.tvDate = tvDate;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the CardView gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only to compute layout params; the inflater returns the CardView root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.noti_row, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The five checks run in field order, so a row lacking both ivImage and tvName reports
      // ivImage.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a CardView; any other root type throws ClassCastException even
      // though all children were found.
      return new NotiRowBinding((CardView) rootView, ivImage, ivProfileImage, tvDate, tvDateTime,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
