/*
 * Describes the audio track of a recording request: its from, status and source strings and a
 * nested format.
 */
package com.telretia.sdk.model.start_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Audio {

    @SerializedName("from")
    @Expose
    public String from;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("source")
    @Expose
    public String source;
    /**
     * Built up front so format fields can be set straight away. Gson writes it even when
     * untouched, emitting its zero numbers and leaving out its null codec.
     */
    @SerializedName("format")
    @Expose
    public Format format = new Format();

}
