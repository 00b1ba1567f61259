/*
 * A class with nothing beyond what Object gives it.
 */
package com.cyvalin.uikit.service.defines;

public class ZegoUIKitRoom {
}
