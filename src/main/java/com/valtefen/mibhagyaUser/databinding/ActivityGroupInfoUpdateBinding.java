/*
 * Binds the four views of the group info update layout: the editable groupInfo field, two labels
 * and the button. The inflate overloads inflate the layout and forward its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind finds each view by id in a fixed order and
 * throws on the first one missing, so every field of a returned binding is set.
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

public final class ActivityGroupInfoUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText groupInfo;

  @NonNull
  public final TextView groupInfoText;

  @NonNull
  public final TextView groupInfoTitle;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private ActivityGroupInfoUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull EditText groupInfo, @NonNull TextView groupInfoText,
      @NonNull TextView groupInfoTitle) {
    this.rootView = rootView;
    this.button = button;
    this.groupInfo = groupInfo;
    this.groupInfoText = groupInfoText;
    this.groupInfoTitle = groupInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, when asked
    // for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_group_info_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Leaving this block early via break skips the constructor and leaves id at the view that was
    // not found.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.group_info;
      EditText groupInfo = rootView.findViewById(id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.group_info_text;
      TextView groupInfoText = rootView.findViewById(id);
      if (groupInfoText == null) {
        break missingId;
      }

      id = R.id.group_info_title;
      TextView groupInfoTitle = rootView.findViewById(id);
      if (groupInfoTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new ActivityGroupInfoUpdateBinding((ConstraintLayout) rootView, button, groupInfo,
          groupInfoText, groupInfoTitle);
    }
    // The message names the missing view, e.g. ending in id/group_info_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
