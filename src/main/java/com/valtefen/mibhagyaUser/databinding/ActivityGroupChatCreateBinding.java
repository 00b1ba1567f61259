/*
 * Holds direct references to the eight views of the group-chat creation layout, so callers can
 * read the group id, name and member entries and handle the button without repeated lookups. An
 * instance comes from one of two paths: the inflate overloads, which inflate the layout and pass
 * its root to bind, or a direct call to bind on a view the caller already inflated. bind looks up
 * each view by id in a fixed order and fails on the first id it cannot find. A returned binding
 * therefore has every field set, and its root must be a ConstraintLayout because bind casts it.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ActivityGroupChatCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView createGroupChatText;

  @NonNull
  public final TextView groupChatNameText;

  @NonNull
  public final TextView groupChatText;

  @NonNull
  public final EditText groupId;

  @NonNull
  public final TextView groupMemberText;

  @NonNull
  public final EditText groupMemberUsers;

  @NonNull
  public final EditText groupName;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityGroupChatCreateBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView createGroupChatText, @NonNull TextView groupChatNameText,
      @NonNull TextView groupChatText, @NonNull EditText groupId,
      @NonNull TextView groupMemberText, @NonNull EditText groupMemberUsers,
      @NonNull EditText groupName) {
    this.rootView = rootView;
    this.button = button;
    this.createGroupChatText = createGroupChatText;
    this.groupChatNameText = groupChatNameText;
    this.groupChatText = groupChatText;
    this.groupId = groupId;
    this.groupMemberText = groupMemberText;
    this.groupMemberUsers = groupMemberUsers;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and the view is added by hand afterwards. With true, the
    // inflater would return the parent instead of the layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_group_chat_create, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatCreateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.create_group_chat_text;
      TextView createGroupChatText = rootView.findViewById(id);
      if (createGroupChatText == null) {
        break missingId;
      }

      id = R.id.group_chat_name_text;
      TextView groupChatNameText = rootView.findViewById(id);
      if (groupChatNameText == null) {
        break missingId;
      }

      id = R.id.group_chat_text;
      TextView groupChatText = rootView.findViewById(id);
      if (groupChatText == null) {
        break missingId;
      }

      id = R.id.group_id;
      EditText groupId = rootView.findViewById(id);
      if (groupId == null) {
        break missingId;
      }

      id = R.id.group_member_text;
      TextView groupMemberText = rootView.findViewById(id);
      if (groupMemberText == null) {
        break missingId;
      }

      id = R.id.group_member_users;
      EditText groupMemberUsers = rootView.findViewById(id);
      if (groupMemberUsers == null) {
        break missingId;
      }

      id = R.id.group_name;
      EditText groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is another view type.
      return new ActivityGroupChatCreateBinding((ConstraintLayout) rootView, button,
          createGroupChatText, groupChatNameText, groupChatText, groupId, groupMemberText,
          groupMemberUsers, groupName);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // group_name view gives a message ending in id/group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
