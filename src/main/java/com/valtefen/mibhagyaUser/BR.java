package com.valtefen.mibhagyaUser;

/**
 * Only _all is declared here, so no per-property binding IDs exist.
 */
public class BR {
    /**
     * The match-all resource ID.
     */
    public static final int _all = 0;
}
