/*
 * Holds the five child views of activity_privacy_policy under a RelativeLayout root: back
 * ImageView, mainTool bar, rvPrivacyPolicy list and two TextViews. inflate inflates against the
 * optional parent, attaches only on request, then calls bind. bind looks up each ID in order and
 * throws on the first one missing, so a returned instance has no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final RecyclerView rvPrivacyPolicy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrivacy;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout mainTool,
      @NonNull RecyclerView rvPrivacyPolicy, @NonNull TextView title, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mainTool = mainTool;
    this.rvPrivacyPolicy = rvPrivacyPolicy;
    this.title = title;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the root is added by addView below, which throws
    // a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mainTool;
      RelativeLayout mainTool = rootView.findViewById(id);
      if (mainTool == null) {
        break missingId;
      }

      // The view found under this ID must be a RecyclerView, since the assignment casts it to that
      // type.
      id = R.id.rvPrivacyPolicy;
      RecyclerView rvPrivacyPolicy = rootView.findViewById(id);
      if (rvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must itself be a RelativeLayout for this cast to succeed.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, ivBack, mainTool,
          rvPrivacyPolicy, title, tvPrivacy);
    }
    // Builds the error from the resource name of the failed ID, so a missing tvPrivacy is reported
    // as "id/tvPrivacy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
