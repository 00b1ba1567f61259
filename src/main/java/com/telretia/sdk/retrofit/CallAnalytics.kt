/*
 * Declares CallAnalytics with a private constructor, so outside code cannot instantiate it.
 */
package com.telretia.sdk.retrofit

class CallAnalytics private constructor()
