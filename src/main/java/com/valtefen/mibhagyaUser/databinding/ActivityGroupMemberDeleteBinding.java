/*
 * Binds the three views of the group member deletion layout: a title, a RecyclerView of selected
 * members and a button. Both inflate overloads pass the inflated root to bind, which looks up each
 * id in order and throws on the first one missing. A returned binding therefore holds all three
 * views, under a ConstraintLayout root returned by getRoot.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ActivityGroupMemberDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView memberSelectedList;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after every view has been found.
   */
  private ActivityGroupMemberDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull RecyclerView memberSelectedList, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.memberSelectedList = memberSelectedList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_group_member_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberDeleteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The button is checked first, so if it is missing the error names it even when the list and
      // title are missing too.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.member_selected_list;
      RecyclerView memberSelectedList = rootView.findViewById(id);
      if (memberSelectedList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityGroupMemberDeleteBinding((ConstraintLayout) rootView, button,
          memberSelectedList, title);
    }
    // Turns the id into its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
