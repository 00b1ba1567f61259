/*
 * Runs a live chat with one counsellor on top of the history screen: messages go out over the peer
 * conversation, and incoming peer messages are shown only when they come from that counsellor. A
 * main-thread handler reposts timeUpdate every minute, which raises minutes and reports it to the
 * backend, and the replies go through answer. finish first sends chatEnd and closes only when the
 * reply comes back. The ended flag makes that second finish call really close, and it stops late
 * timer replies from opening the end dialog again.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.databinding.ChatEndBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.CallCheckTwoResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ChatEndResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.valtefen.mibhagyaUser.zimChat.SDKManager;
import com.valtefen.mibhagyaUser.zimChat.entity.MessageInfo;
import com.valtefen.mibhagyaUser.zimChat.enums.ChatItemType;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The live chat with one counsellor (extras Counsellor, UrlImg, CounsellorName, as the history
 * screen takes them): the same peer conversation with the chat box shown. Each minute begun is
 * reported with chatTimeUpdate; leaving ends the chat with chatEnd, and the screen closes once the
 * backend answers. When the backend ends the chat (the time is up) the screen says so and closes.
 */
public class ZIMRoomChatActivity extends ZIMRoomChatActivityChatHistory implements SDKManager.OnReceivePeerMessage {

    /**
     * Timer period in milliseconds, used both for the first delay and for each repost.
     */
    private static final long MINUTE = 60000;
    /**
     * Bound to the main looper, so timeUpdate and its UI work run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The minutes begun, the current one included.
     */
    private int minutes = 1;
    /**
     * Becomes true when answer ends the chat or when finish starts the end request. After that,
     * timer replies are ignored and the next finish closes the screen without calling chatEnd
     * again.
     */
    private boolean ended;

    /**
     * Counts and reports each new minute. Opening sets minutes to 1; the first run, at 60 s, makes
     * it 2 and reports 2, and the run at 120 s reports 3, so the number sent is the minute that
     * has just begun.
     */
    private final Runnable timeUpdate = new Runnable() {
        @Override
        public void run() {
            minutes++;
            RestManager.getInstance().getChatCheckTwo(params()).enqueue(new Callback<CallCheckTwoResponseParser>() {
                @Override
                public void onResponse(Call<CallCheckTwoResponseParser> call, Response<CallCheckTwoResponseParser> response) {
                    CallCheckTwoResponseParser parser = response.body();
                    // A null body, such as from an HTTP error status, shows the network alert, and
                    // the timer keeps running.
                    if (parser == null) {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ZIMRoomChatActivity.this);
                    } else if (!ended) {
                        answer(parser.responseCode, parser.responseMessage);
                    }
                }

                @Override
                public void onFailure(Call<CallCheckTwoResponseParser> call, Throwable t) {
                    // A network failure is only logged; the repost below still happens.
                    Log.e("ZIMRoomChatActivity", "chatTimeUpdate", t);
                }
            });
            // The runnable reposts itself whatever the reply, so it stops only through
            // removeCallbacks in answer, finish or onDestroy.
            handler.postDelayed(this, MINUTE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(CounsellorName);
        chatboxLayout.setVisibility(View.VISIBLE);
        // The SDK delivers every peer message to this callback, so onReceivePeerMessage filters by
        // sender. It is unregistered in the closing branch of finish and in onDestroy.
        SDKManager.sharedInstance().addReceivePeerMessageCallback(this);
        // Minute 1 is covered by the starting value, so the first report is due one minute after
        // opening.
        handler.postDelayed(timeUpdate, MINUTE);
        // back leaves through finish, which ends the chat
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    /**
     * Builds the shared request body for the time update, the error log and chatEnd. It reads
     * minutes at call time, so chatEnd reports the minutes begun so far.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", CommonMethod.getUserId(this));
        params.put("hash_token", CommonMethod.getToken(this));
        params.put("minute", String.valueOf(minutes));
        return params;
    }

    /**
     * Writes to the counsellor's peer conversation, the one the history screen shows.
     */
    @Override
    protected void send(ZIMMessage message, ZIMMessageSendConfig config) {
        SDKManager.sharedInstance().sendPeerMessage(message, CounsellorID, config, this);
    }

    @Override
    public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
        super.onMessageSent(message, errorInfo);
        // Each failed send is posted to the chat error endpoint with the counsellor id and the
        // error code name plus message. The reply is only logged and does not change the screen.
        if (errorInfo.code != ZIMErrorCode.SUCCESS) {
            HashMap<String, String> params = params();
            params.put("counsellor_id", CounsellorID);
            params.put("error", errorInfo.code.name() + " " + errorInfo.message);
            RestManager.getInstance().getChatError(params).enqueue(new Callback<CallCheckTwoResponseParser>() {
                @Override
                public void onResponse(Call<CallCheckTwoResponseParser> call, Response<CallCheckTwoResponseParser> response) {
                    Log.d("ZIMRoomChatActivity", "chat_error_log " + response.code());
                }

                @Override
                public void onFailure(Call<CallCheckTwoResponseParser> call, Throwable t) {
                    Log.e("ZIMRoomChatActivity", "chat_error_log", t);
                }
            });
        }
    }

    @Override
    public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
        // Messages from any other peer are dropped here, since the callback receives all peer
        // traffic.
        if (!fromUserID.equals(CounsellorID)) {
            return;
        }
        for (ZIMMessage message : messageList) {
            MessageInfo info = new MessageInfo();
            // The left-side type marks each message as the counsellor's, with the counsellor's
            // name and picture.
            info.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT);
            info.setZIMMessage(message);
            info.setUserName(CounsellorName);
            info.setHeader(ImgUrl);
            // Each message is stamped with the local time at receipt, from getNow().
            info.setTimeInterval(getNow());
            addMsg(info);
        }
    }

    // The replies other than 200: login, session expired, else the backend has ended the chat
    private void answer(String responseCode, String responseMessage) {
        if (responseCode.equals("100")) {
            CommonMethod.showBottomSheetDialog(this, this);
        } else if (responseCode.equals("401")) {
            CommonMethod.showLogoutAlert(responseMessage, this);
        } else if (!responseCode.equals("200")) {
            // Setting ended before the dialog means the OK tap's finish takes the closing branch
            // and sends no chatEnd for a chat the backend already ended.
            ended = true;
            handler.removeCallbacks(timeUpdate);
            final Dialog dialog = new Dialog(this);
            ChatEndBinding chatEnd = ChatEndBinding.inflate(getLayoutInflater());
            chatEnd.tvMin.setText(responseMessage);
            chatEnd.tvRechargeYourWallet.setVisibility(View.GONE);
            chatEnd.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            // The dialog cannot be cancelled, so OK, which also closes the screen, is the way out.
            dialog.setCancelable(false);
            dialog.setContentView(chatEnd.getRoot());
            dialog.show();
        }
    }

    /**
     * Leaving ends the chat at the backend first.
     */
    @Override
    public void finish() {
        // Second pass, reached once ended is set: the activity unregisters the message callback
        // and really closes.
        if (ended) {
            SDKManager.sharedInstance().removeReceivePeerMessageCallback(this);
            super.finish();
            return;
        }
        // Setting ended before the request makes the finish call from the reply take the closing
        // branch instead of sending chatEnd again.
        ended = true;
        handler.removeCallbacks(timeUpdate);
        customProgressDialog();
        RestManager.getInstance().getChatEnd(params()).enqueue(new Callback<ChatEndResponseParser>() {
            @Override
            public void onResponse(Call<ChatEndResponseParser> call, Response<ChatEndResponseParser> response) {
                hideCustomProgressDialog();
                ChatEndResponseParser parser = response.body();
                // A null body counts as success and closes. Codes 100 and 401 show their dialogs
                // and leave the screen open with ended already true; any other code shows the end
                // dialog.
                if (parser == null || parser.responseCode.equals("200")) {
                    finish();
                } else {
                    answer(parser.responseCode, parser.responseMessage);
                }
            }

            @Override
            public void onFailure(Call<ChatEndResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.e("ZIMRoomChatActivity", "chatEnd", t);
                // The screen closes even when chatEnd could not reach the backend.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer and the SDK callback both refer to this activity, so both are removed here
        // too, for a destroy that did not pass through finish's closing branch.
        handler.removeCallbacks(timeUpdate);
        SDKManager.sharedInstance().removeReceivePeerMessageCallback(this);
        super.onDestroy();
    }
}
