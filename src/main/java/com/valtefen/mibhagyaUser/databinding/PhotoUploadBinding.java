/*
 * Wraps the photo_upload layout, whose root is a CardView, and keeps direct references to six
 * child views found by ID. Both inflate overloads build the view tree and pass it to bind, which
 * is the sole caller of the private constructor. bind fails on the first absent child, so every
 * public field is non-null on any instance that exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class PhotoUploadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoBelow;

  private PhotoUploadBinding(@NonNull CardView rootView, @NonNull ImageView ivCross,
      @NonNull RelativeLayout llRoot, @NonNull RelativeLayout rlPhoto, @NonNull TextView tvLogin,
      @NonNull TextView tvPhoto, @NonNull TextView tvPhotoBelow) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.llRoot = llRoot;
    this.rlPhoto = rlPhoto;
    this.tvLogin = tvLogin;
    this.tvPhoto = tvPhoto;
    this.tvPhotoBelow = tvPhotoBelow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately below.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID that was not found. For example,
    // if llRoot is absent, ivCross is found first, id stays R.id.llRoot, and the exception names
    // that resource.
    missingId: {
      id = R.id.ivCross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.llRoot;
      RelativeLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoBelow;
      TextView tvPhotoBelow = rootView.findViewById(id);
      if (tvPhotoBelow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a CardView.
      return new PhotoUploadBinding((CardView) rootView, ivCross, llRoot, rlPhoto, tvLogin, tvPhoto,
          tvPhotoBelow);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
