package com.valtefen.mibhagyaUser.responseparsers;

/**
 * Reply type of services.Api.getChecksum; no caller reads a field of it.
 */
public class Checksum {

}
