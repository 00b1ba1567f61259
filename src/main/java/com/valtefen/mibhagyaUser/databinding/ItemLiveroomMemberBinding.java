/*
 * Binds the item_liveroom_member layout, collecting six children under a ConstraintLayout root:
 * accept and refuse co-host buttons, a RippleIconView and three text views. inflate creates the
 * tree and hands it to bind, which looks the children up once and fails with a
 * NullPointerException naming the first absent ID. The fields are typed as the custom button and
 * icon classes, so the view found at each of those IDs must be of that class or a subclass, or the
 * assignment throws ClassCastException.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.livestreaming.widget.ZegoAcceptCoHostButton;
import com.valtefen.mibhagyaUser.livestreaming.widget.ZegoRefuseCoHostButton;
import com.cyvalin.uikit.components.internal.RippleIconView;

public final class ItemLiveroomMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZegoAcceptCoHostButton liveMemberItemAgree;

  @NonNull
  public final ZegoRefuseCoHostButton liveMemberItemDisagree;

  @NonNull
  public final RippleIconView liveMemberItemIcon;

  @NonNull
  public final TextView liveMemberItemMore;

  @NonNull
  public final TextView liveMemberItemName;

  @NonNull
  public final TextView liveMemberItemTag;

  private ItemLiveroomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZegoAcceptCoHostButton liveMemberItemAgree,
      @NonNull ZegoRefuseCoHostButton liveMemberItemDisagree,
      @NonNull RippleIconView liveMemberItemIcon, @NonNull TextView liveMemberItemMore,
      @NonNull TextView liveMemberItemName, @NonNull TextView liveMemberItemTag) {
    this.rootView = rootView;
    this.liveMemberItemAgree = liveMemberItemAgree;
    this.liveMemberItemDisagree = liveMemberItemDisagree;
    this.liveMemberItemIcon = liveMemberItemIcon;
    this.liveMemberItemMore = liveMemberItemMore;
    this.liveMemberItemName = liveMemberItemName;
    this.liveMemberItemTag = liveMemberItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveroomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root's own layout params from the XML are not applied
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveroomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_liveroom_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveroomMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves the failing ID behind. For example,
    // if the agree and disagree buttons resolve but the icon does not, the exception names
    // live_member_item_icon and the three text views are never searched.
    missingId: {
      id = R.id.live_member_item_agree;
      ZegoAcceptCoHostButton liveMemberItemAgree = rootView.findViewById(id);
      if (liveMemberItemAgree == null) {
        break missingId;
      }

      id = R.id.live_member_item_disagree;
      ZegoRefuseCoHostButton liveMemberItemDisagree = rootView.findViewById(id);
      if (liveMemberItemDisagree == null) {
        break missingId;
      }

      id = R.id.live_member_item_icon;
      RippleIconView liveMemberItemIcon = rootView.findViewById(id);
      if (liveMemberItemIcon == null) {
        break missingId;
      }

      id = R.id.live_member_item_more;
      TextView liveMemberItemMore = rootView.findViewById(id);
      if (liveMemberItemMore == null) {
        break missingId;
      }

      id = R.id.live_member_item_name;
      TextView liveMemberItemName = rootView.findViewById(id);
      if (liveMemberItemName == null) {
        break missingId;
      }

      id = R.id.live_member_item_tag;
      TextView liveMemberItemTag = rootView.findViewById(id);
      if (liveMemberItemTag == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point, so every public field is non-null. The cast
      // still requires rootView itself to be a ConstraintLayout.
      return new ItemLiveroomMemberBinding((ConstraintLayout) rootView, liveMemberItemAgree,
          liveMemberItemDisagree, liveMemberItemIcon, liveMemberItemMore, liveMemberItemName,
          liveMemberItemTag);
    }
    // getResourceName yields the full package, type and entry name of the missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
