/*
 * Handles the result of publishing a stream. On success it stores the Publication on the meeting.
 * A CONFERENCE meeting then mixes the publication by id, while any other type starts the stats
 * timer. The listener is always notified through a Handler on the main looper.
 */
package com.telretia.sdk.api_impl

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.enums.MeetingType
import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.iconference.Publication
import com.telretia.sdk.utils.L

internal class PublicationCallback(private val task: CameraPublishTask) : ActionCallback<Publication> {

    override fun onSuccess(result: Publication) {
        task.meeting.publication = result
        L.e("Publication ID: " + result.id())
        // Stats polling starts only for non-conference types; mixing replaces it for CONFERENCE.
        if (task.meeting.meetingParams.meetingType == MeetingType.CONFERENCE) {
            task.meeting.mixStream(result.id())
        } else {
            task.meeting.startStatsTimer()
        }
        // The meeting state changes above run on the calling thread before the listener callback
        // is posted to the main thread.
        Handler(Looper.getMainLooper()).post {
            task.listener.onPublishStreamSuccessful()
        }
    }

    override fun onFailure(error: OwtError?) {
        Handler(Looper.getMainLooper()).post {
            // A null error or message is reported to the listener as an empty message.
            task.listener.onPublishStreamError(error?.errorMessage ?: "")
        }
    }
}
