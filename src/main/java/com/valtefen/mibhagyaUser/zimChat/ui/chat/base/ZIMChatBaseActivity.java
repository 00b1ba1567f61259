/*
 * Builds the shared chat UI: a RecyclerView over messageList, and an input box whose send button
 * hands the text to sendMsg and then clears the box. The base sendMsg and onLoadMsg do nothing, so
 * sending and loading depend on a subclass. Subclasses add rows through addMsg and can get the
 * oldest row from getStartMessage for paging. The adapter picks a layout by the row's ChatItemType
 * and shows text only: text messages as they are, and command messages decoded as UTF-8.
 */
package com.valtefen.mibhagyaUser.zimChat.ui.chat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.databinding.ItemChatLeftBinding;
import com.valtefen.mibhagyaUser.databinding.ItemChatRightBinding;
import com.valtefen.mibhagyaUser.zimChat.SDKManager;
import com.valtefen.mibhagyaUser.zimChat.entity.MessageInfo;
import com.valtefen.mibhagyaUser.zimChat.enums.ChatItemType;

import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * A chat screen: the list of messages, each on its sender's side, and the box to write and send
 * one (a command message when isCommand is checked). Subclasses send to their own conversation.
 */
public class ZIMChatBaseActivity extends AppCompatActivity implements ZIMMessageQueriedCallback {
    /**
     * Never set in this class; it is left for subclasses.
     */
    protected ZIMConversationType zimConversationType;
    protected View chatboxLayout;
    /**
     * The adapter holds this same list object, so every change to it must be followed by a notify
     * call, as addMsg does.
     */
    private final ArrayList<MessageInfo> messageList = new ArrayList<>();
    private RecyclerView msgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zim_chat);
        // create returns early once the client exists, so every chat screen can call it and only
        // the first one builds the client.
        SDKManager.sharedInstance().create(getApplication());
        chatboxLayout = findViewById(R.id.chatboxLayout);
        msgList = findViewById(R.id.msgList);
        msgList.setLayoutManager(new LinearLayoutManager(this));
        msgList.setAdapter(new MessageAdapter(messageList));
        EditText messageInput = findViewById(R.id.messageInput);
        findViewById(R.id.send).setOnClickListener(v -> {
            // Empty text is passed on as well; any check for it is up to sendMsg.
            sendMsg(messageInput.getText().toString());
            messageInput.setText("");
        });
    }

    /**
     * Sends what was written; each chat screen sends to its own conversation.
     */
    public void sendMsg(String content) {
    }

    /**
     * Loads the messages before the first one shown.
     */
    protected void onLoadMsg() {
    }

    /**
     * The first message shown, or null while there is none.
     */
    protected MessageInfo getStartMessage() {
        // Index 0 is the oldest row, because addMsg always appends at the end.
        return messageList.isEmpty() ? null : messageList.get(0);
    }

    protected void addMsg(MessageInfo info) {
        messageList.add(info);
        // The new row's position is the old size. With 3 rows it goes to position 3, and the list
        // then scrolls to it; this touches views, so it must run on the main thread.
        msgList.getAdapter().notifyItemInserted(messageList.size() - 1);
        msgList.scrollToPosition(messageList.size() - 1);
    }

    @Override
    public void onMessageQueried(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageList, ZIMError errorInfo) {
        // Only errors are shown. On success the queried messages are not added here, so displaying
        // them is up to an override.
        if (errorInfo.code != ZIMErrorCode.SUCCESS) {
            Toast.makeText(this, "Failed to load messages error: " + errorInfo.code.name(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static, so it holds no reference to the activity, only to the list it shares with it.
     */
    private static class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
        private final ArrayList<MessageInfo> messageList;

        MessageAdapter(ArrayList<MessageInfo> messageList) {
            this.messageList = messageList;
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView content, userName, time;
            final ImageView header;

            /**
             * The media views are hidden once, when the holder is created. Holders are reused only
             * for the same view type, and nothing shows those views again, so they stay hidden.
             */
            Holder(View root, TextView content, TextView userName, TextView time, ImageView header, View... mediaViews) {
                super(root);
                this.content = content;
                this.userName = userName;
                this.time = time;
                this.header = header;
                // Text and command messages only: the file and progress views stay hidden.
                for (View view : mediaViews) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the enum ordinal, so LEFT is 0 and RIGHT is 1; a row with a null
            // type would throw here.
            return messageList.get(position).getType().ordinal();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Any view type other than LEFT's ordinal gets the right-side layout.
            if (viewType == ChatItemType.CHAT_ITEM_TYPE_LEFT.ordinal()) {
                ItemChatLeftBinding b = ItemChatLeftBinding.inflate(inflater, parent, false);
                // Both row bindings have the same view IDs, so one Holder class serves both sides.
                return new Holder(b.getRoot(), b.content, b.userId, b.timeStamp, b.chatHeads, b.fileTypeIcon, b.idPBLoading, b.image, b.sentState);
            }
            ItemChatRightBinding b = ItemChatRightBinding.inflate(inflater, parent, false);
            return new Holder(b.getRoot(), b.content, b.userId, b.timeStamp, b.chatHeads, b.fileTypeIcon, b.idPBLoading, b.image, b.sentState);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MessageInfo info = messageList.get(position);
            ZIMMessage message = info.getZIMMessage();
            // Starting from an empty string means other message types show a blank body, not stale
            // text from a reused holder.
            String text = "";
            if (message instanceof ZIMTextMessage) {
                text = ((ZIMTextMessage) message).message;
            } else if (message instanceof ZIMCommandMessage) {
                text = new String(((ZIMCommandMessage) message).message, StandardCharsets.UTF_8);
            }
            holder.content.setText(text);
            holder.userName.setText(info.getUserName());
            holder.time.setText(info.getTimeInterval());
            // Loads into the recycled image view on every bind, replacing the previous row's
            // picture.
            Glide.with(holder.header).load(info.getHeader()).into(holder.header);
        }

        @Override
        public int getItemCount() {
            return messageList.size();
        }
    }
}
