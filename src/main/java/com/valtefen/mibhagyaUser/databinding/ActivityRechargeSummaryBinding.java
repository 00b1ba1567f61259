/*
 * Holds the four child views of activity_recharge_summary under a RelativeLayout root: ivBack,
 * mainTool, the rvRechargeWallet RecyclerView and title. inflate inflates against the optional
 * parent, attaches only on request, and passes the root to bind. bind looks up each ID in order
 * and throws a NullPointerException for the first missing one, so a returned binding never holds a
 * null field.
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

public final class ActivityRechargeSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final RecyclerView rvRechargeWallet;

  @NonNull
  public final TextView title;

  private ActivityRechargeSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout mainTool,
      @NonNull RecyclerView rvRechargeWallet, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mainTool = mainTool;
    this.rvRechargeWallet = rvRechargeWallet;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeSummaryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so a break reports exactly that view.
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

      id = R.id.rvRechargeWallet;
      RecyclerView rvRechargeWallet = rootView.findViewById(id);
      if (rvRechargeWallet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ActivityRechargeSummaryBinding((RelativeLayout) rootView, ivBack, mainTool,
          rvRechargeWallet, title);
    }
    // Turns the failed ID into its resource name, so a missing rvRechargeWallet is reported as
    // "id/rvRechargeWallet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
