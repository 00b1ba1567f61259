/*
 * Binds the layout_memberlist layout under a CoordinatorLayout root, exposing a ZegoMemberList, a
 * ConstraintLayout and three text views. inflate builds the tree and passes it to bind, which
 * resolves all five children once so callers can use the fields directly. A missing child stops
 * binding with a NullPointerException that names its ID, and a root of another type stops it with
 * a ClassCastException.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.cyvalin.uikit.components.memberlist.ZegoMemberList;

public final class LayoutMemberlistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ZegoMemberList liveMemberList;

  @NonNull
  public final ConstraintLayout liveMemberListLayout;

  @NonNull
  public final TextView liveMemberListListCount;

  @NonNull
  public final TextView liveMemberListTitle;

  @NonNull
  public final TextView liveMemberListTitleSeparate;

  private LayoutMemberlistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ZegoMemberList liveMemberList, @NonNull ConstraintLayout liveMemberListLayout,
      @NonNull TextView liveMemberListListCount, @NonNull TextView liveMemberListTitle,
      @NonNull TextView liveMemberListTitleSeparate) {
    this.rootView = rootView;
    this.liveMemberList = liveMemberList;
    this.liveMemberListLayout = liveMemberListLayout;
    this.liveMemberListListCount = liveMemberListListCount;
    this.liveMemberListTitle = liveMemberListTitle;
    this.liveMemberListTitleSeparate = liveMemberListTitleSeparate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience path with no parent: the root is neither attached nor given layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps inflate from returning the parent instead of the
    // new root. Attachment, when asked for, happens explicitly below.
    View root = inflater.inflate(R.layout.layout_memberlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberlistBinding bind(@NonNull View rootView) {
    int id;
    // The five IDs are searched in a fixed order starting with live_member_list, and the first
    // null result breaks out with id holding it. For example, a layout lacking only
    // live_member_list_title reports that name.
    missingId: {
      id = R.id.live_member_list;
      ZegoMemberList liveMemberList = rootView.findViewById(id);
      if (liveMemberList == null) {
        break missingId;
      }

      id = R.id.live_member_list_layout;
      ConstraintLayout liveMemberListLayout = rootView.findViewById(id);
      if (liveMemberListLayout == null) {
        break missingId;
      }

      id = R.id.live_member_list_list_count;
      TextView liveMemberListListCount = rootView.findViewById(id);
      if (liveMemberListListCount == null) {
        break missingId;
      }

      id = R.id.live_member_list_title;
      TextView liveMemberListTitle = rootView.findViewById(id);
      if (liveMemberListTitle == null) {
        break missingId;
      }

      id = R.id.live_member_list_title_separate;
      TextView liveMemberListTitleSeparate = rootView.findViewById(id);
      if (liveMemberListTitleSeparate == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, so none of the fields is null.
      return new LayoutMemberlistBinding((CoordinatorLayout) rootView, liveMemberList,
          liveMemberListLayout, liveMemberListListCount, liveMemberListTitle,
          liveMemberListTitleSeparate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
