/*
 * Checks that each invitation button, when clicked, first runs the caller's own click listener and
 * then sends its request through the installed signaling plugin. Before each test, a plugin stub
 * is installed that turns every call into a string in calls, so each test compares the whole
 * sequence with one assertion. Robolectric supplies the application context the buttons are built
 * with.
 */
package com.cyvalin.uikit.plugin.invitation.components;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cyvalin.uikit.plugin.common.IZegoUIKitPlugin;
import com.cyvalin.uikit.plugin.common.IZegoUIKitSignalingPlugin;
import com.cyvalin.uikit.plugin.invitation.ZegoInvitationType;
import com.cyvalin.uikit.service.defines.ZegoUIKitCallback;
import com.cyvalin.uikit.service.defines.ZegoUIKitUser;
import com.cyvalin.uikit.service.internal.UIKitCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvitationButtonsTest {

    /** The caller's part: a signaling plugin that records what the buttons send. */
    private final List<String> calls = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installPlugin() {
        // The stub records only its arguments as text and never invokes cb, so the tests observe
        // what was sent and nothing after that.
        IZegoUIKitSignalingPlugin plugin = new IZegoUIKitSignalingPlugin() {
            public void sendInvitation(List<String> invitees, int timeout, int type, String data, ZegoUIKitCallback cb) {
                calls.add("send " + invitees + " " + timeout + " " + type + " " + data);
            }
            public void cancelInvitation(List<String> invitees, String data, ZegoUIKitCallback cb) {
                calls.add("cancel " + invitees);
            }
            public void refuseInvitation(String inviterID, String data, ZegoUIKitCallback cb) {
                calls.add("refuse " + inviterID);
            }
            public void acceptInvitation(String inviterID, String data, ZegoUIKitCallback cb) {
                calls.add("accept " + inviterID);
            }
        };
        // Installed before every test, so the buttons find this plugin through UIKitCore's shared
        // instance.
        UIKitCore.getInstance().installPlugins(Collections.<IZegoUIKitPlugin>singletonList(plugin));
    }

    @Test
    public void startButtonSendsInvitationAfterCallersListener() {
        ZegoStartInvitationButton button = new ZegoStartInvitationButton(context);
        // Only the IDs reach the plugin: the user named Asha and the user without a name both
        // appear by ID, which gives [u1, u2].
        button.setInvitees(Arrays.asList(new ZegoUIKitUser("u1", "Asha"), new ZegoUIKitUser("u2")));
        button.setType(ZegoInvitationType.VIDEO_CALL);
        button.setTimeout(30);
        button.setData("{\"room\":\"r1\"}");
        button.setOnClickListener(v -> calls.add("caller"));

        button.performClick();

        // The test expects VIDEO_CALL to go out as type 1 and the timeout as 30, as it was set;
        // "caller" is listed first because the caller's listener runs before the send.
        assertEquals(Arrays.asList("caller", "send [u1, u2] 30 1 {\"room\":\"r1\"}"), calls);
    }

    @Test
    public void answerButtonsSendTheirReplyAfterCallersListener() {
        ZegoAcceptInvitationButton accept = new ZegoAcceptInvitationButton(context);
        accept.setInviterID("host");
        ZegoRefuseInvitationButton refuse = new ZegoRefuseInvitationButton(context);
        refuse.setInviterID("host");
        ZegoCancelInvitationButton cancel = new ZegoCancelInvitationButton(context);
        cancel.setInvitees(Arrays.asList("u1"));
        // Only accept gets a caller listener; refuse and cancel still send their reply on click
        // without one.
        accept.setOnClickListener(v -> calls.add("caller"));

        accept.performClick();
        refuse.performClick();
        cancel.performClick();

        assertEquals(Arrays.asList("caller", "accept host", "refuse host", "cancel [u1]"), calls);
    }
}
