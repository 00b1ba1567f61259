package com.cyvalin.uikit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class attr {
    public static final int circleRadius = 2130968795;
    public static final int drawRipple = 2130968975;
    public static final int rippleWidth = 2130969551;
    public static final int strokeColor = 2130969648;
    public static final int strokeWidth = 2130969649;
    public static final int text = 2130969703;
    public static final int textColor = 2130969747;
    public static final int textSize = 2130969765;
    public static final int type = 2130969837;

    private attr() {}
  }

  public static final class color {
    public static final int im_background_color = 2131099805;
    public static final int purple_dark = 2131100312;
    public static final int teal = 2131100327;

    private color() {}
  }

  public static final class drawable {
    public static final int chat_round_rect_recv = 2131230880;
    public static final int chat_round_rect_send = 2131230881;
    public static final int chat_send_fail = 2131230882;
    public static final int chat_send_ing = 2131230883;
    public static final int gray_round_rect = 2131231066;
    public static final int icon_bluetooth = 2131231117;
    public static final int icon_bluetooth_off = 2131231118;
    public static final int icon_camera_flip = 2131231119;
    public static final int icon_camera_state = 2131231120;
    public static final int icon_camera_state_off = 2131231121;
    public static final int icon_camera_switch = 2131231122;
    public static final int icon_camera_switch_off = 2131231123;
    public static final int icon_dialog_voice_decline = 2131231124;
    public static final int icon_dialog_voice_decline_pressed = 2131231125;
    public static final int icon_hangup = 2131231126;
    public static final int icon_member_camera = 2131231128;
    public static final int icon_member_camera_off = 2131231129;
    public static final int icon_member_mic_nor = 2131231130;
    public static final int icon_member_mic_off = 2131231131;
    public static final int icon_member_mic_speaking = 2131231132;
    public static final int icon_mic_state = 2131231133;
    public static final int icon_mic_state_off = 2131231134;
    public static final int icon_mic_state_wave = 2131231135;
    public static final int icon_mic_switch = 2131231136;
    public static final int icon_mic_switch_off = 2131231137;
    public static final int icon_nav_close = 2131231140;
    public static final int icon_online_video = 2131231142;
    public static final int icon_online_voice = 2131231143;
    public static final int icon_send_disable = 2131231144;
    public static final int icon_send_normal = 2131231145;
    public static final int icon_speaker = 2131231146;
    public static final int icon_speaker_off = 2131231147;
    public static final int icon_wifi = 2131231149;
    public static final int inroom_notification_background = 2131231154;
    public static final int message_input_round_rect = 2131231189;
    public static final int rotate_drawable = 2131231288;
    public static final int round_rect_bg_call = 2131231289;
    public static final int selector_dialog_voice_decline = 2131231301;

    private drawable() {}
  }

  public static final class id {
    public static final int chat_recv_icon = 2131362011;
    public static final int chat_recv_message = 2131362012;
    public static final int chat_recv_message_layout = 2131362013;
    public static final int chat_recv_name = 2131362014;
    public static final int chat_recv_status = 2131362015;
    public static final int chat_recv_time = 2131362016;
    public static final int chat_recv_widget = 2131362017;
    public static final int chat_send_icon = 2131362018;
    public static final int chat_send_message = 2131362019;
    public static final int chat_send_message_layout = 2131362020;
    public static final int chat_send_name = 2131362021;
    public static final int chat_send_status = 2131362022;
    public static final int chat_send_time = 2131362023;
    public static final int chat_send_widget = 2131362024;
    public static final int constraint_layout = 2131362076;
    public static final int edit_message_input = 2131362159;
    public static final int fixed_icon_layout = 2131362224;
    public static final int fixed_more_down = 2131362225;
    public static final int fixed_more_text = 2131362226;
    public static final int fixed_more_up = 2131362227;
    public static final int flow = 2131362233;
    public static final int full_view_parent = 2131362248;
    public static final int member_camera_state = 2131362579;
    public static final int member_icon = 2131362580;
    public static final int member_mic_state = 2131362582;
    public static final int member_name = 2131362583;
    public static final int send_message = 2131362897;
    public static final int small_view_parent = 2131362921;
    public static final int tv_inroom_message = 2131363201;

    private id() {}
  }

  public static final class layout {
    public static final int item_fixed_more = 2131558562;
    public static final int item_inroom_chat = 2131558566;
    public static final int item_inroom_member = 2131558567;
    public static final int item_inroom_message = 2131558568;
    public static final int layout_fixed = 2131558574;
    public static final int layout_message_input = 2131558576;
    public static final int layout_pip = 2131558579;

    private layout() {}
  }

  public static final class string {
    public static final int fixed_more_text = 2131951770;
    public static final int room_page_host = 2131951972;
    public static final int say_something = 2131951977;
    public static final int tag_you = 2131952007;
    public static final int user_join_room = 2131952037;
    public static final int user_leave_room = 2131952038;

    private string() {}
  }

  public static final class styleable {
    public static final int[] RippleIconView = {
      2130968795, 2130968975, 2130969551, 2130969648,
      2130969649, 2130969703, 2130969747, 2130969765
    };
    public static final int RippleIconView_circleRadius = 0;
    public static final int RippleIconView_drawRipple = 1;
    public static final int RippleIconView_rippleWidth = 2;
    public static final int RippleIconView_strokeColor = 3;
    public static final int RippleIconView_strokeWidth = 4;
    public static final int RippleIconView_text = 5;
    public static final int RippleIconView_textColor = 6;
    public static final int RippleIconView_textSize = 7;
    public static final int ZegoStartInvitationButton_type = 0;
    /**
     * <declare-styleable name="ZegoStartInvitationButton">
     *   <attr name="type"/>
     * </declare-styleable>
     */
    public static final int[] ZegoStartInvitationButton = {
      2130969837
    };

    private styleable() {}
  }
}
