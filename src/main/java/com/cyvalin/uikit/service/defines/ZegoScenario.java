/*
 * An enum with no constants; only null can be passed as one.
 */
package com.cyvalin.uikit.service.defines;

public enum ZegoScenario {
}
