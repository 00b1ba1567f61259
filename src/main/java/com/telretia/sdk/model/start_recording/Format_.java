/*
 * Video format holding only a codec name, kept apart from the audio Format, which also carries
 * channel and rate numbers.
 */
package com.telretia.sdk.model.start_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Format_ {

    @SerializedName("codec")
    @Expose
    public String codec;

}
