/*
 * Inflates or wraps the group info list layout and gives typed access to its root ConstraintLayout
 * and the RecyclerView inside it. Both inflate overloads funnel into bind, which looks the
 * RecyclerView up by id and fails at once with the resource name when it is absent.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class FragmentGroupInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupInfoList;

  private FragmentGroupInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupInfoList) {
    this.rootView = rootView;
    this.groupInfoList = groupInfoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the returned view, which
    // bind needs. Attaching is done separately below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_group_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_info_list;
      RecyclerView groupInfoList = rootView.findViewById(id);
      if (groupInfoList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentGroupInfoListBinding((ConstraintLayout) rootView, groupInfoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
