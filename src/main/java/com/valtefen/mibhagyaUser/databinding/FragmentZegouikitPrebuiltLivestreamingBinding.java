/*
 * Wraps the live streaming fragment layout in plain ViewBinding references to its 23 views plus
 * the ConstraintLayout root, without data binding. Inflation always goes through bind, which looks
 * up each view by id in a fixed order. It stops at the first missing view and throws with that
 * view's resource name. The private constructor runs only after every lookup succeeds, so a
 * returned binding never holds a null field. Field types mix platform widgets, ConstraintLayout
 * helpers and custom components from the app's livestreaming package and the uikit library.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.livestreaming.core.ZegoMemberButton;
import com.valtefen.mibhagyaUser.livestreaming.internal.BottomMenuBar;
import com.valtefen.mibhagyaUser.livestreaming.internal.ZegoExitLiveButton;
import com.cyvalin.uikit.components.audiovideo.ZegoSwitchCameraButton;
import com.cyvalin.uikit.components.audiovideocontainer.ZegoAudioVideoContainer;
import com.cyvalin.uikit.components.internal.RippleIconView;
import com.cyvalin.uikit.components.message.ZegoInRoomMessageView;

public final class FragmentZegouikitPrebuiltLivestreamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etcall;

  @NonNull
  public final TextView etrecharge;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final BottomMenuBar liveBottomMenuBar;

  @NonNull
  public final ImageView liveButton;

  @NonNull
  public final ZegoExitLiveButton liveExit;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references rather than to a view of its own.
   */
  @NonNull
  public final Group liveGroup;

  @NonNull
  public final RippleIconView liveHostIcon;

  @NonNull
  public final RelativeLayout liveHostLayout;

  @NonNull
  public final TextView liveHostName;

  @NonNull
  public final ZegoMemberButton liveMemberCount;

  @NonNull
  public final ImageFilterView liveMemberCountNotify;

  @NonNull
  public final ZegoInRoomMessageView liveMessageView;

  @NonNull
  public final TextView liveNoHostHint;

  @NonNull
  public final TextView liveToast;

  @NonNull
  public final ZegoAudioVideoContainer liveVideoContainer;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView previewBack;

  /**
   * A second Group, so the views it references can be shown or hidden independently of those under
   * liveGroup.
   */
  @NonNull
  public final Group previewGroup;

  @NonNull
  public final Button previewStart;

  @NonNull
  public final ZegoSwitchCameraButton previewSwitch;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout streamiconlay;

  /**
   * Arguments must follow the field order. Five are TextViews, five are ImageViews and two are
   * Groups, so a swap among them would compile and bind the wrong view.
   */
  private FragmentZegouikitPrebuiltLivestreamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etcall, @NonNull TextView etrecharge, @NonNull ImageView giftButton,
      @NonNull BottomMenuBar liveBottomMenuBar, @NonNull ImageView liveButton,
      @NonNull ZegoExitLiveButton liveExit, @NonNull Group liveGroup,
      @NonNull RippleIconView liveHostIcon, @NonNull RelativeLayout liveHostLayout,
      @NonNull TextView liveHostName, @NonNull ZegoMemberButton liveMemberCount,
      @NonNull ImageFilterView liveMemberCountNotify, @NonNull ZegoInRoomMessageView liveMessageView,
      @NonNull TextView liveNoHostHint, @NonNull TextView liveToast,
      @NonNull ZegoAudioVideoContainer liveVideoContainer, @NonNull ImageView menuButton,
      @NonNull ImageView previewBack, @NonNull Group previewGroup, @NonNull Button previewStart,
      @NonNull ZegoSwitchCameraButton previewSwitch, @NonNull ImageView shareButton,
      @NonNull LinearLayout streamiconlay) {
    this.rootView = rootView;
    this.etcall = etcall;
    this.etrecharge = etrecharge;
    this.giftButton = giftButton;
    this.liveBottomMenuBar = liveBottomMenuBar;
    this.liveButton = liveButton;
    this.liveExit = liveExit;
    this.liveGroup = liveGroup;
    this.liveHostIcon = liveHostIcon;
    this.liveHostLayout = liveHostLayout;
    this.liveHostName = liveHostName;
    this.liveMemberCount = liveMemberCount;
    this.liveMemberCountNotify = liveMemberCountNotify;
    this.liveMessageView = liveMessageView;
    this.liveNoHostHint = liveNoHostHint;
    this.liveToast = liveToast;
    this.liveVideoContainer = liveVideoContainer;
    this.menuButton = menuButton;
    this.previewBack = previewBack;
    this.previewGroup = previewGroup;
    this.previewStart = previewStart;
    this.previewSwitch = previewSwitch;
    this.shareButton = shareButton;
    this.streamiconlay = streamiconlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, cast once to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentZegouikitPrebuiltLivestreamingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZegouikitPrebuiltLivestreamingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is the return value that bind
    // needs. A true attachToParent adds the root afterwards, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zegouikit_prebuilt_livestreaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZegouikitPrebuiltLivestreamingBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup breaks out, the message below names
    // exactly that view. Lookups run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.etcall;
      // findViewById searches the root and its descendants, and its generic return type casts the
      // result. A view with this id but another class therefore throws ClassCastException instead
      // of breaking to the error.
      TextView etcall = rootView.findViewById(id);
      if (etcall == null) {
        break missingId;
      }

      id = R.id.etrecharge;
      TextView etrecharge = rootView.findViewById(id);
      if (etrecharge == null) {
        break missingId;
      }

      id = R.id.gift_button;
      ImageView giftButton = rootView.findViewById(id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.live_bottom_menu_bar;
      BottomMenuBar liveBottomMenuBar = rootView.findViewById(id);
      if (liveBottomMenuBar == null) {
        break missingId;
      }

      id = R.id.live_button;
      ImageView liveButton = rootView.findViewById(id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.live_exit;
      ZegoExitLiveButton liveExit = rootView.findViewById(id);
      if (liveExit == null) {
        break missingId;
      }

      id = R.id.live_group;
      Group liveGroup = rootView.findViewById(id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.live_host_icon;
      RippleIconView liveHostIcon = rootView.findViewById(id);
      if (liveHostIcon == null) {
        break missingId;
      }

      id = R.id.live_host_layout;
      RelativeLayout liveHostLayout = rootView.findViewById(id);
      if (liveHostLayout == null) {
        break missingId;
      }

      id = R.id.live_host_name;
      TextView liveHostName = rootView.findViewById(id);
      if (liveHostName == null) {
        break missingId;
      }

      id = R.id.live_member_count;
      ZegoMemberButton liveMemberCount = rootView.findViewById(id);
      if (liveMemberCount == null) {
        break missingId;
      }

      id = R.id.live_member_count_notify;
      ImageFilterView liveMemberCountNotify = rootView.findViewById(id);
      if (liveMemberCountNotify == null) {
        break missingId;
      }

      id = R.id.live_message_view;
      ZegoInRoomMessageView liveMessageView = rootView.findViewById(id);
      if (liveMessageView == null) {
        break missingId;
      }

      id = R.id.live_no_host_hint;
      TextView liveNoHostHint = rootView.findViewById(id);
      if (liveNoHostHint == null) {
        break missingId;
      }

      id = R.id.live_toast;
      TextView liveToast = rootView.findViewById(id);
      if (liveToast == null) {
        break missingId;
      }

      id = R.id.live_video_container;
      ZegoAudioVideoContainer liveVideoContainer = rootView.findViewById(id);
      if (liveVideoContainer == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.preview_back;
      ImageView previewBack = rootView.findViewById(id);
      if (previewBack == null) {
        break missingId;
      }

      id = R.id.preview_group;
      Group previewGroup = rootView.findViewById(id);
      if (previewGroup == null) {
        break missingId;
      }

      id = R.id.preview_start;
      Button previewStart = rootView.findViewById(id);
      if (previewStart == null) {
        break missingId;
      }

      id = R.id.preview_switch;
      ZegoSwitchCameraButton previewSwitch = rootView.findViewById(id);
      if (previewSwitch == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.streamiconlay;
      LinearLayout streamiconlay = rootView.findViewById(id);
      if (streamiconlay == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The root cast requires the layout's root to be
      // a ConstraintLayout.
      return new FragmentZegouikitPrebuiltLivestreamingBinding((ConstraintLayout) rootView, etcall,
          etrecharge, giftButton, liveBottomMenuBar, liveButton, liveExit, liveGroup, liveHostIcon,
          liveHostLayout, liveHostName, liveMemberCount, liveMemberCountNotify, liveMessageView,
          liveNoHostHint, liveToast, liveVideoContainer, menuButton, previewBack, previewGroup,
          previewStart, previewSwitch, shareButton, streamiconlay);
    }
    // getResourceName renders the id as package:type/entry; for example, a missing live_toast
    // yields a name ending in id/live_toast. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception and no partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
