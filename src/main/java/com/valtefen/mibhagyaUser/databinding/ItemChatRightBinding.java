/*
 * Wraps the item_chat_right layout in a binding with the same eleven view fields and the same
 * lookup order as the left-side chat binding; only the inflated layout resource differs. inflate
 * creates the tree and delegates to bind, which resolves every id under a RelativeLayout root and
 * throws on the first id it cannot find. Because both classes search for the same ids, the right
 * layout has to declare every one of them.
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
 * There is no public constructor, so callers go through inflate or bind, which resolve every
 * reference before an instance is made.
 */
public final class ItemChatRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView chatHeads;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final FrameLayout flEdit;

  /**
   * The ProgressBar type is enforced at lookup: the view with this id must be a ProgressBar or a
   * subclass, or bind fails with a ClassCastException.
   */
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

  private ItemChatRightBinding(@NonNull RelativeLayout rootView,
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
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root stays detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the item's own root instead of the parent;
    // attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    // A null parent combined with a true flag throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Because id is assigned before each lookup, a break always leaves it on the id that failed.
    // For example, a missing sent_state leaves id equal to R.id.sent_state.
    missingId: {
      id = R.id.chat_heads;
      // The assignment casts the found view, so a view under chat_heads that is not a
      // CircleImageView fails here rather than later.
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

      // The root is cast to RelativeLayout, so bind rejects any other root type with a
      // ClassCastException.
      return new ItemChatRightBinding((RelativeLayout) rootView, chatHeads, content, fileTypeIcon,
          flEdit, idPBLoading, image, msgLinearLayout, relativeLayout, sentState, timeStamp, userId);
    }
    // The exception carries the resource's full name, and getResourceName itself throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
