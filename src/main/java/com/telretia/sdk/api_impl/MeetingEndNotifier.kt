package com.telretia.sdk.api_impl

import com.telretia.sdk.listener.OnEndMeetingListener
import com.telretia.sdk.listener.OnLeaveMeetingListener

/**
 * Notifies the leave and end listeners of the meeting, then clears them.
 */
internal class MeetingEndNotifier(private val meeting: TelretiaMeeting): Runnable {

    /**
     * Leave is notified before end, and each listener is cleared after its call so it fires at
     * most once.
     */
    override fun run() {
        meeting.meetingLeaveListener?.onLeaveMeetingSuccessful()
        meeting.meetingLeaveListener = null
        meeting.meetingEndListener?.onEndMeetingSuccessful()
        meeting.meetingEndListener = null
    }
}
