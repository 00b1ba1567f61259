package com.vivo.push;

/**
 * Stand-in for vivo Push's IPushActionListener: the outcome of turning push on or off (0 is success).
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
