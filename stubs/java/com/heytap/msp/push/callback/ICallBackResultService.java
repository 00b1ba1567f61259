package com.heytap.msp.push.callback;

/**
 * Stand-in for Heytap (OPPO) Push's ICallBackResultService: answers to the push manager's calls.
 */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onSetPushTime(int responseCode, String result);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onError(int code, String message);
}
