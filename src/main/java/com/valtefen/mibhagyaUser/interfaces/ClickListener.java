package com.valtefen.mibhagyaUser.interfaces;

import com.valtefen.mibhagyaUser.model.WalletRecharge;

/**
 * Tells the screen which recharge amount was tapped: its position, a tag naming the action, the
 * recharge item and the label shown on it.
 */
public interface ClickListener {
    /**
     * The label is passed as its own argument, separate from item.
     */
    void OnClick(int pos, String tag, WalletRecharge item, String label);
}
