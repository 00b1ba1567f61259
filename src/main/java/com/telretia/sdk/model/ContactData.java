/*
 * Contact record whose nine string fields Gson maps to JSON keys of the same names; any key
 * missing from the JSON leaves its field null.
 */
package com.telretia.sdk.model;

import com.google.gson.annotations.SerializedName;

public class ContactData {

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("contactImage")
    public String contactImage;

    @SerializedName("dob")
    public String dob;

    @SerializedName("companyName")
    public String companyName;

    @SerializedName("address")
    public String address;

    @SerializedName("jobTitle")
    public String jobTitle;

    @SerializedName("notes")
    public String notes;

}
