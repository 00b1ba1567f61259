/*
 * Holds typed references to the eleven views of the item_chat_left layout, all found by id under
 * one RelativeLayout root. The inflate overloads build that tree and then call bind. bind does the
 * lookups in a fixed order and either returns a fully populated instance or throws before any
 * instance exists. Only the view references are stored, so text, images and visibility are set by
 * whoever holds the binding.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.utils.CircleImageView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once one exists.
 */
public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so the view with this id must be that class or a subclass; a plain
   * ImageView fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView chatHeads;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final ProgressBar idPBLoading;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout msgLinearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView sentState;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView userId;

  private ItemChatLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView chatHeads, @NonNull TextView content,
      @NonNull ImageView fileTypeIcon, @NonNull FrameLayout flEdit, @NonNull ProgressBar idPBLoading,
      @NonNull ImageView image, @NonNull RelativeLayout msgLinearLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView sentState,
      @NonNull TextView timeStamp, @NonNull TextView userId) {
    this.rootView = rootView;
    this.chatHeads = chatHeads;
    this.content = content;
    this.fileTypeIcon = fileTypeIcon;
    this.flEdit = flEdit;
    this.idPBLoading = idPBLoading;
    this.image = image;
    this.msgLinearLayout = msgLinearLayout;
    this.relativeLayout = relativeLayout;
    this.sentState = sentState;
    this.timeStamp = timeStamp;
    this.userId = userId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated detached and without layout parameters taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs; the optional
    // attach happens in the next step.
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The lookup order only decides which id is reported when several are missing. With both image
    // and user_id absent, the break happens at image.
    missingId: {
      id = R.id.chat_heads;
      CircleImageView chatHeads = rootView.findViewById(id);
      if (chatHeads == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.file_type_icon;
      ImageView fileTypeIcon = rootView.findViewById(id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.flEdit;
      FrameLayout flEdit = rootView.findViewById(id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.idPBLoading;
      ProgressBar idPBLoading = rootView.findViewById(id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.msg_linear_layout;
      // The declared type is enforced at assignment, so the view under msg_linear_layout must be a
      // RelativeLayout.
      RelativeLayout msgLinearLayout = rootView.findViewById(id);
      if (msgLinearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sent_state;
      ImageView sentState = rootView.findViewById(id);
      if (sentState == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = rootView.findViewById(id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      // The root cast means bind accepts only a RelativeLayout root, even when every child id
      // resolves.
      return new ItemChatLeftBinding((RelativeLayout) rootView, chatHeads, content, fileTypeIcon,
          flEdit, idPBLoading, image, msgLinearLayout, relativeLayout, sentState, timeStamp, userId);
    }
    // The exception is thrown before any binding is built, so a caller never receives a partly
    // filled instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
