/*
 * Declares native calls to join or leave a team in a range scene, each with a sequence object.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.entity.ZegoSeq;
import im.zego.zegoexpress.entity.ZegoUser;

public class ZegoRangeSceneTeamJniAPI {
    public static native int joinTeamJni(int rangeSceneHandle,ZegoSeq seqObj,int teamID,ZegoUser user);
    public static native int leaveTeamJni(int rangeSceneHandle,ZegoSeq seqObj,int teamID);
}
