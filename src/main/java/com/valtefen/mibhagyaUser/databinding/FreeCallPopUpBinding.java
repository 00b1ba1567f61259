/*
 * Gives typed access to the free call pop-up layout: its RelativeLayout root and two ImageViews,
 * ivClose and ivFreeCall. Both inflate overloads produce the root view and pass it to bind. bind
 * checks ivClose, then ivFreeCall, and throws naming the first one not found.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class FreeCallPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFreeCall;

  private FreeCallPopUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFreeCall) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFreeCall = ivFreeCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeCallPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeCallPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root is returned for bind. Attaching afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.free_call_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeCallPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFreeCall;
      ImageView ivFreeCall = rootView.findViewById(id);
      if (ivFreeCall == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FreeCallPopUpBinding((RelativeLayout) rootView, ivClose, ivFreeCall);
    }
    // If ivClose is missing, id still holds R.id.ivClose, so the message names that view rather
    // than ivFreeCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
