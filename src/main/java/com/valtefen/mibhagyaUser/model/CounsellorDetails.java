/*
 * Plain holder for a counsellor's name and id, read and written through the getters and setters or
 * directly, since both fields are public.
 */
package com.valtefen.mibhagyaUser.model;

public class CounsellorDetails {
    public String counsellorName;

    public String counsellorId;

    public String getCounsellorName() {
        return counsellorName;
    }

    public void setCounsellorName(String counsellorName) {
        this.counsellorName = counsellorName;
    }

    public String getCounsellorId() {
        return counsellorId;
    }

    public void setCounsellorId(String counsellorId) {
        this.counsellorId = counsellorId;
    }
}
