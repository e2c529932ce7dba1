/*
 * Runs the text chat with one other user inside a RecyclerView and an input panel. The constructor
 * wires the list to VideochatMessageListAdapter and registers for IM messages, which keep arriving
 * until destory unregisters it. Outgoing text is appended to the shared list and scrolled into
 * view before it is sent. Incoming messages reach onMessageArrived: error acknowledgements mark
 * matching sent messages as failed, and other messages are appended only when they come from the
 * other user. Touching the list closes the input panel and the soft keyboard.
 */
package com.solvotix.onetonechat.component.chat;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.core.IMErrorCodeUtil;
import com.solvotix.im.core.IMMessageDispatcher;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.entity.IMMessageANKEntity;
import com.solvotix.message.util.MessageProductFactory;

import java.util.LinkedList;
import java.util.List;

public class ChatManager implements IMMessageDispatcher.ImMessageListener, View.OnTouchListener {
    private RecyclerView recyclerView;
    private VideochatMessageListAdapter videochatMessageListAdapter;
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call for
     * the view to update.
     */
    private List<ChatWrapperMsgEntity> chatList;
    private UserInfo otherUserInfo;
    private InputBoard inputBoard;

    public ChatManager(UserInfo otherUserInfo, RecyclerView recyclerView, View inputBoard) {
        this.otherUserInfo = otherUserInfo;
        this.recyclerView = recyclerView;

        this.recyclerView.setOnTouchListener(this);

        this.inputBoard = new InputBoard(inputBoard, this);

        chatList = new LinkedList<>();
        videochatMessageListAdapter = new VideochatMessageListAdapter(chatList);
        recyclerView.setAdapter(videochatMessageListAdapter);

        // From here on, every arrival of a type named in getMessageType is delivered to
        // onMessageArrived.
        ImManager.registerImMessageCallBack(this);
    }

    public void showInputBoard() {
        inputBoard.show();
    }

    public void hideInputBoard() {
        inputBoard.hide();
    }

    public void sendMessage(String message) {
        // Type 1 takes the text branch of constructMessage. The entry is already in the list
        // before it is handed to ImManager, so it shows at once whatever the send result.
        ChatWrapperMsgEntity chatWrapperMsgEntity = constructMessage(1, message);
        ImManager.sendMessage(chatWrapperMsgEntity.getMsgBody());
    }


    public void destory() {
        ImManager.unRegisterImMessageCallBack(this);
    }


    // type 3 builds a picture message, anything else a text message
    private ChatWrapperMsgEntity constructMessage(int type, String text) {
        ChatWrapperMsgEntity chatWrapperMsgEntity;
        if (type == 3) {
            chatWrapperMsgEntity = MessageProductFactory.createSendPictureMessage(otherUserInfo, text);
        } else {
            chatWrapperMsgEntity = MessageProductFactory.createSendTextMessage(otherUserInfo, text);
        }
        chatList.add(chatWrapperMsgEntity);
        videochatMessageListAdapter.notifyDataSetChanged();

        // Scrolls to index size - 1, the entry just added.
        recyclerView.scrollToPosition(chatList.size() - 1);

        return chatWrapperMsgEntity;
    }

    @Override
    public String[] getMessageType() {
        // Names the two message types this listener receives: user text messages and
        // acknowledgements.
        return new String[]{"CNetMsgUserSendTxtMsg",
                "CNetMsgAnk"};
    }

    @Override
    public void onMessageArrived(String msgType, String message) {
        if (msgType.equals("CNetMsgAnk")) {
            //处理回执信息

            FxLog.printLogD("MessageFragment", "ANK:" + message);
            IMMessageANKEntity imMessageANKEntity = GsonUtils.fromJson(message, IMMessageANKEntity.class);
            //只处理发送消息的错误回执
            if (imMessageANKEntity.getBody().getwMainCmdID() == 24) {
                // Walks from the newest entry back and does not stop at the first match, so every
                // entry whose msg id equals the ack's serial number is marked failed and each
                // match shows its own toast.
                for (int i = chatList.size() - 1; i >= 0; i--) {
                    ChatWrapperMsgEntity chatWrapperMsgEntity = chatList.get(i);
                    if (chatWrapperMsgEntity.getMsgId() == imMessageANKEntity.getHead().getSerailNumber()) {
                        chatWrapperMsgEntity.setMsgSendStatus(3);//消息发送失败
                        videochatMessageListAdapter.notifyDataSetChanged();
                        // The toast text is looked up by the ack's error code. When the map is
                        // null, the failure shows only as status 3 in the list.
                        if (IMErrorCodeUtil.getImErrorCodeMap() != null)
                            ToastUtils.showShort((CharSequence) IMErrorCodeUtil.getImErrorCodeMap().get(imMessageANKEntity.getBody().getM_dwErrCode()));
                    }
                }
            }
        } else {
            //处理正常消息
            ChatWrapperMsgEntity chatWrapperMsgEntity = MessageProductFactory.createChatReceiveMessage(msgType, message);
            // Messages from any other contact are dropped, so the list holds only this
            // conversation.
            if (chatWrapperMsgEntity.getContactId() == otherUserInfo.getUserId()) {
                chatList.add(chatWrapperMsgEntity);

                // The cast requires the RecyclerView to use a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This is read before notifyDataSetChanged, so it reflects the layout from before
                // the new item was added.
                int lastVisible = layoutManager.findLastVisibleItemPosition();//拿到最后可见的position
                videochatMessageListAdapter.notifyDataSetChanged();
                // Example: 5 items before the arrival become 6. If position 4 (size - 2) was
                // visible, the user was at the bottom and is scrolled to 5. Otherwise the position
                // is kept, so reading older messages is not interrupted.
                if (lastVisible == chatList.size() - 2) {//如果最后一条可见，把新消息滚动到最底端
                    recyclerView.scrollToPosition(chatList.size() - 1);
                }
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the RecyclerView, so scrolling still works while the
        // panel and keyboard close.
        hideInputBoard();

        KeyboardUtils.hideSoftInput(recyclerView);
        return false;
    }
}
