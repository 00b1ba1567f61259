/*
 * Binds the fragment_call_history layout, a LinearLayout root holding a nodata TextView and the
 * rvCallLogs RecyclerView. inflate creates the tree, and bind resolves both ids in that order.
 * bind throws with the name of the first missing id, so a returned object always holds both views.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class FragmentCallHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nodata;

  /**
   * The RecyclerView is handed over bare; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCallLogs;

  private FragmentCallHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView nodata,
      @NonNull RecyclerView rvCallLogs) {
    this.rootView = rootView;
    this.nodata = nodata;
    this.rvCallLogs = rvCallLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it below;
    // inflating with false keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.nodata;
      TextView nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.rvCallLogs;
      RecyclerView rvCallLogs = rootView.findViewById(id);
      if (rvCallLogs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new FragmentCallHistoryBinding((LinearLayout) rootView, nodata, rvCallLogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
