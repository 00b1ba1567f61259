/*
 * Mutable holder of the fields used to set up a call, either one invitee or a group; callers set
 * only what they need.
 */
package com.telretia.sdk.model;

import com.telretia.sdk.enums.MediaType;

import java.util.ArrayList;

public class CallParams {

    public String inviteeEmail;
    public String inviteeName;
    public boolean isGroup;
    public String invitationMessage;
    public String groupName;
    public String roomId;
    public String groupId;
    /**
     * Defaults to video, so a caller that never sets it gets a video call.
     */
    public MediaType mediaType = MediaType.VIDEO;
    public ArrayList<String> groupEmailList = new ArrayList<>();

}
