/*
 * Distinguishes the two meeting kinds, conference and training.
 */
package com.telretia.sdk.enums

enum class MeetingType {
    CONFERENCE, TRAINING
}
