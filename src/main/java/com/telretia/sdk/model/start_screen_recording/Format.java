/*
 * Codec name for the screen-recording video track; unlike the call-recording audio format, it has
 * no channel or rate fields.
 */
package com.telretia.sdk.model.start_screen_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Format {

    @SerializedName("codec")
    @Expose
    public String codec;

}
