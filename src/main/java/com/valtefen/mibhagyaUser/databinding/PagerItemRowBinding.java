/*
 * Binds the pager_item_row layout: a FrameLayout root with an image view and a progress bar
 * beneath it. Both inflate overloads inflate without attaching, call addView if asked, and pass
 * the root to bind. bind returns the holder only when both children are found.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class PagerItemRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPagerItem;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores views already confirmed non-null by bind; the fields are final and never reassigned.
   */
  private PagerItemRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPagerItem,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imgPagerItem = imgPagerItem;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.pager_item_row, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_pager_item;
      ImageView imgPagerItem = rootView.findViewById(id);
      if (imgPagerItem == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and throws ClassCastException for any other type.
      return new PagerItemRowBinding((FrameLayout) rootView, imgPagerItem, progressBar);
    }
    // id holds img_pager_item or progressBar, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
