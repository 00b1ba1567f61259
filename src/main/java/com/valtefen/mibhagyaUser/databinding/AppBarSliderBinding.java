/*
 * Holds the nine child views of the app_bar_slider layout, whose root is a RelativeLayout, and
 * creates them either by inflating that layout or by searching an existing view. Both inflate
 * overloads end in bind. bind looks each view up by id in a fixed order and either builds the
 * binding from all of them or throws a NullPointerException naming the first id not found.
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

import ru.nikartm.support.ImageBadgeView;

public final class AppBarSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dashTitle;

  @NonNull
  public final ImageBadgeView ivNotification;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final RelativeLayout layoutoftop;

  @NonNull
  public final ImageView logoofbar;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvWalletValue;

  private AppBarSliderBinding(@NonNull RelativeLayout rootView, @NonNull TextView dashTitle,
      @NonNull ImageBadgeView ivNotification, @NonNull ImageView ivSearch,
      @NonNull ImageView ivWallet, @NonNull RelativeLayout layoutoftop, @NonNull ImageView logoofbar,
      @NonNull RelativeLayout rlWallet, @NonNull TextView toolbarTitle,
      @NonNull TextView tvWalletValue) {
    this.rootView = rootView;
    this.dashTitle = dashTitle;
    this.ivNotification = ivNotification;
    this.ivSearch = ivSearch;
    this.ivWallet = ivWallet;
    this.layoutoftop = layoutoftop;
    this.logoofbar = logoofbar;
    this.rlWallet = rlWallet;
    this.toolbarTitle = toolbarTitle;
    this.tvWalletValue = tvWalletValue;
  }

  /**
   * Returns the view that bind received, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static AppBarSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so inflate returns the new root rather than the
   * parent, and then adds the root by hand. Passing attachToParent as true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static AppBarSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSliderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A break jumps past the return to the code after the block, where the failing id is reported.
    // The label and the later String named missingId live in separate namespaces, so they do not
    // clash.
    missingId: {
      id = R.id.dash_title;
      TextView dashTitle = rootView.findViewById(id);
      if (dashTitle == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageBadgeView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.layoutoftop;
      RelativeLayout layoutoftop = rootView.findViewById(id);
      if (layoutoftop == null) {
        break missingId;
      }

      id = R.id.logoofbar;
      ImageView logoofbar = rootView.findViewById(id);
      if (logoofbar == null) {
        break missingId;
      }

      id = R.id.rlWallet;
      RelativeLayout rlWallet = rootView.findViewById(id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletValue;
      TextView tvWalletValue = rootView.findViewById(id);
      if (tvWalletValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new AppBarSliderBinding((RelativeLayout) rootView, dashTitle, ivNotification,
          ivSearch, ivWallet, layoutoftop, logoofbar, rlWallet, toolbarTitle, tvWalletValue);
    }
    // getResourceName gives the full package:type/name form, so if ivSearch were absent the
    // message would name the ivSearch id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
