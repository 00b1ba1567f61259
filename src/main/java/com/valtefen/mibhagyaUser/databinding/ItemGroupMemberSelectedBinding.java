/*
 * Binds the item_group_member_selected layout, a LinearLayout root holding a name text and a
 * CheckBox. inflate builds the views and passes them to bind, which fails fast with a
 * NullPointerException naming the first child ID that cannot be found.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ItemGroupMemberSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupMemberName;

  @NonNull
  public final CheckBox groupMemberSelected;

  private ItemGroupMemberSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupMemberName, @NonNull CheckBox groupMemberSelected) {
    this.rootView = rootView;
    this.groupMemberName = groupMemberName;
    this.groupMemberSelected = groupMemberSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent and no attachment, so the caller is
    // responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups guard construction, group_member_name first and then group_member_selected.
    // When both are missing, the message reports the name view.
    missingId: {
      id = R.id.group_member_name;
      TextView groupMemberName = rootView.findViewById(id);
      if (groupMemberName == null) {
        break missingId;
      }

      id = R.id.group_member_selected;
      CheckBox groupMemberSelected = rootView.findViewById(id);
      if (groupMemberSelected == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a view of that type. The children
      // may sit anywhere below it because findViewById searches the whole subtree.
      return new ItemGroupMemberSelectedBinding((LinearLayout) rootView, groupMemberName,
          groupMemberSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
