/*
 * Holds references to the four views of the group-chat join layout: the group id entry, two labels
 * and the button. The inflate overloads inflate the layout and hand its root to bind, and callers
 * can also call bind on a root they inflated themselves. bind checks the views in a fixed order
 * and throws on the first one missing, so a returned binding never has a null field.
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

public final class ActivityGroupChatJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView groupChatText;

  @NonNull
  public final EditText groupId;

  @NonNull
  public final TextView joinGroupChatText;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityGroupChatJoinBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView groupChatText, @NonNull EditText groupId,
      @NonNull TextView joinGroupChatText) {
    this.rootView = rootView;
    this.button = button;
    this.groupChatText = groupChatText;
    this.groupId = groupId;
    this.joinGroupChatText = joinGroupChatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately so the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_group_chat_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatJoinBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the button
      // first.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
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

      id = R.id.join_group_chat_text;
      TextView joinGroupChatText = rootView.findViewById(id);
      if (joinGroupChatText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException.
      return new ActivityGroupChatJoinBinding((ConstraintLayout) rootView, button, groupChatText,
          groupId, joinGroupChatText);
    }
    // Resolves the failed id to its resource name so the message shows which view is missing, e.g.
    // id/group_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
