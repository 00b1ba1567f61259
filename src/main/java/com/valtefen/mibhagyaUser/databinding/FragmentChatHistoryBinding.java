/*
 * Binds the fragment_chat_history layout, a LinearLayout root with a nodata TextView and a
 * RecyclerView whose id is rvCallLogs, the same id name the call history layout uses. inflate
 * builds the tree, and bind looks up both ids. bind throws with the name of the first missing one,
 * so a returned object has both views set.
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

public final class FragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nodata;

  /**
   * Named after the rvCallLogs id this layout uses; lookups are scoped to this root, so a view
   * with the same id in another layout is never returned.
   */
  @NonNull
  public final RecyclerView rvCallLogs;

  private FragmentChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView nodata,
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
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; the parent must be
    // non-null whenever attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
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

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentChatHistoryBinding((LinearLayout) rootView, nodata, rvCallLogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
