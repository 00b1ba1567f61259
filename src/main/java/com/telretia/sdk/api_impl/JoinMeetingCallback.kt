/*
 * Handles the result of joining a conference. On success it stores the ConferenceInfo on the
 * meeting and hands the current user's participant id to updateIcsUserId; on failure it reports an
 * error to the listener. Listener calls are posted to the main looper, while call event logs go to
 * the socket from the callback's own thread.
 */
package com.telretia.sdk.api_impl

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.iconference.ConferenceInfo
import com.telretia.sdk.listener.OnInitMeetingListener
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.SocketImpl

class JoinMeetingCallback(val meeting: TelretiaMeeting,private val listener: OnInitMeetingListener):
    ActionCallback<ConferenceInfo> {
    override fun onSuccess(conferenceInfo: ConferenceInfo?) {
        if (conferenceInfo != null) {
            meeting.conferenceInfo = conferenceInfo

            // The session userId is matched ignoring case. With no match, updateIcsUserId is
            // skipped, yet the success log below is still sent.
            val participant = conferenceInfo.participants.firstOrNull {
                it.userId.equals(AppSession.instance.data.userId, true)
            }

            if (participant != null) {
                meeting.updateIcsUserId(meeting.meetingParams.callId, participant.id, listener)
            }
            SocketImpl.getInstance().sendCallEventLog("Join meeting successful.", meeting.meetingParams.callId)
        } else {
            Handler(Looper.getMainLooper()).post {
                listener.onJoinMeetingError("Unable to join meeting.")
            }
            SocketImpl.getInstance().sendCallEventLog("Join meeting failed. ConferenceInfo is NULL", meeting.meetingParams.callId)
        }
    }

    override fun onFailure(e: OwtError) {
        Handler(Looper.getMainLooper()).post {
            listener.onJoinMeetingError(e.errorMessage)
        }
        SocketImpl.getInstance().sendCallEventLog("Join meeting failed. ECode: ${e.errorCode}, EMessage: ${e.errorMessage}", meeting.meetingParams.callId)
    }
}
