/*
 * Carries only the error code of sending a custom command in a range scene.
 */
package im.zego.zegoexpress.callback;

public interface IZegoRangeSceneSendCustomCommandCallback {

    void onSendCustomCommandCallback(int errorCode);
}
