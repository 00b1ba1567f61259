/*
 * Binds the eleven views of the group info detail layout: name, notice and remark texts with their
 * row containers, the owner row, a member list, a message-remind switch and a dismiss button. Both
 * inflate overloads end in bind, which resolves each id in the order listed and stops at the first
 * one absent from the view tree. Callers get either a binding with every field filled or a
 * NullPointerException naming the missing id. The root is kept private and returned by getRoot as
 * a ConstraintLayout, which bind casts it to.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ActivityGroupInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button groupDismissButton;

  @NonNull
  public final TextView groupName;

  /**
   * Each text has a separate LinearLayout row, so the row and the text inside it are reachable on
   * their own.
   */
  @NonNull
  public final LinearLayout groupNameLayout;

  @NonNull
  public final TextView groupNotice;

  @NonNull
  public final LinearLayout groupNoticeLayout;

  @NonNull
  public final LinearLayout groupOwnerLayout;

  @NonNull
  public final TextView groupRemark;

  @NonNull
  public final LinearLayout groupRemarkLayout;

  /**
   * The member list is only looked up here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final LinearLayout messageRemindLayout;

  /**
   * A SwitchCompat from AppCompat rather than the framework Switch, so the lookup and the field
   * use that type.
   */
  @NonNull
  public final SwitchCompat messageRemindSwitch;

  /**
   * Private; it takes the eleven views in the same order bind finds them and stores them without
   * further checks.
   */
  private ActivityGroupInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button groupDismissButton, @NonNull TextView groupName,
      @NonNull LinearLayout groupNameLayout, @NonNull TextView groupNotice,
      @NonNull LinearLayout groupNoticeLayout, @NonNull LinearLayout groupOwnerLayout,
      @NonNull TextView groupRemark, @NonNull LinearLayout groupRemarkLayout,
      @NonNull RecyclerView memberList, @NonNull LinearLayout messageRemindLayout,
      @NonNull SwitchCompat messageRemindSwitch) {
    this.rootView = rootView;
    this.groupDismissButton = groupDismissButton;
    this.groupName = groupName;
    this.groupNameLayout = groupNameLayout;
    this.groupNotice = groupNotice;
    this.groupNoticeLayout = groupNoticeLayout;
    this.groupOwnerLayout = groupOwnerLayout;
    this.groupRemark = groupRemark;
    this.groupRemarkLayout = groupRemarkLayout;
    this.memberList = memberList;
    this.messageRemindLayout = messageRemindLayout;
    this.messageRemindSwitch = messageRemindSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params, and attaching is done below, so root is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.activity_group_info_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // The labeled block is left with break on the first failed lookup, which skips the constructor
    // and keeps id at the failed value.
    missingId: {
      id = R.id.group_dismiss_button;
      Button groupDismissButton = rootView.findViewById(id);
      if (groupDismissButton == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_name_layout;
      LinearLayout groupNameLayout = rootView.findViewById(id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.group_notice;
      TextView groupNotice = rootView.findViewById(id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.group_notice_layout;
      LinearLayout groupNoticeLayout = rootView.findViewById(id);
      if (groupNoticeLayout == null) {
        break missingId;
      }

      id = R.id.group_owner_layout;
      LinearLayout groupOwnerLayout = rootView.findViewById(id);
      if (groupOwnerLayout == null) {
        break missingId;
      }

      id = R.id.group_remark;
      TextView groupRemark = rootView.findViewById(id);
      if (groupRemark == null) {
        break missingId;
      }

      id = R.id.group_remark_layout;
      LinearLayout groupRemarkLayout = rootView.findViewById(id);
      if (groupRemarkLayout == null) {
        break missingId;
      }

      // A missing member list stops bind here, before the remind row and switch are checked.
      id = R.id.member_list;
      RecyclerView memberList = rootView.findViewById(id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.message_remind_layout;
      LinearLayout messageRemindLayout = rootView.findViewById(id);
      if (messageRemindLayout == null) {
        break missingId;
      }

      id = R.id.message_remind_switch;
      SwitchCompat messageRemindSwitch = rootView.findViewById(id);
      if (messageRemindSwitch == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; a root that is not a
      // ConstraintLayout fails this cast.
      return new ActivityGroupInfoDetailBinding((ConstraintLayout) rootView, groupDismissButton,
          groupName, groupNameLayout, groupNotice, groupNoticeLayout, groupOwnerLayout, groupRemark,
          groupRemarkLayout, memberList, messageRemindLayout, messageRemindSwitch);
    }
    // Turns the id into a name such as id/message_remind_switch for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
