/*
 * Gives typed access to the views of the activity_terms_and_condition layout: a back ImageView, a
 * RelativeLayout, a RecyclerView and two TextViews under a RelativeLayout root. inflate builds the
 * tree and passes it to bind, which finds each view by ID and throws if any is absent, so a
 * returned binding never holds a null view.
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

public final class ActivityTermsAndConditionBinding implements ViewBinding {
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

  private ActivityTermsAndConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout mainTool,
      @NonNull RecyclerView rvPrivacyPolicy, @NonNull TextView title,
      @NonNull TextView tvPrivacy) {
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
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the attachToParent flag is honoured by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, and the code after the
    // block turns that ID into a resource name for the exception message.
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

      // The root is cast to RelativeLayout to match the rootView field and the return type of
      // getRoot; a different root type throws ClassCastException.
      return new ActivityTermsAndConditionBinding((RelativeLayout) rootView, ivBack, mainTool,
          rvPrivacyPolicy, title, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
