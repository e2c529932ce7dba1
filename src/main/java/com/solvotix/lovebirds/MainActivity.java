/*
 * Main screen that hosts MainFragment and, while alive, receives IM messages of the types it
 * lists, routing each one by type. An incoming audio-chat request opens the video chat screen, a
 * system notice is parsed and added to the chat list, and a client operation request may upload
 * video-chat logs. Every other type goes through dbDealChatMsg, which updates or creates the
 * sender's entry in the shared chat list view model and its database row, then stores the message
 * only when the user is not already viewing that chat. onCreate sets up ChatConfigInfo, the
 * injected reference and the IM registration, and onDestroy undoes each.
 */
package com.solvotix.lovebirds;

import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.entity.IMVideochatLogBody;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.system.IMSystemNotifyMsgBodyEntity;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.database.core.ChatMessageDbManager;
import com.solvotix.database.core.ContactPersonDbManager;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.core.IMMessageDispatcher;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.lovebirds.component.df.PermissionDF;
import com.solvotix.lovebirds.component.fragment.MainFragment;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.message.config.ChatListViewModel;
import com.solvotix.message.util.MessageProductFactory;
import com.solvotix.onetonechat.component.SitWaitingFragment;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.LoggerUtils;
import com.solvotix.onetonechat.core.entity.IMAudioChatRequestEntity;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.LinkedList;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;

public class MainActivity extends MobileActivity implements IMMessageDispatcher.ImMessageListener {

    /**
     * Taken from ChatConfigInfo after init; its chat list LiveData is read and changed from io
     * threads in the handlers below.
     */
    private ChatListViewModel chatListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowUtil.setTranslucentStatusBar(getWindow());
        WindowUtil.setStatusBarFontToBlack(getWindow());
        // Before super.onCreate: the fragments it restores after a recreation read the chat list
        // view model in their onCreate.
        ChatConfigInfo.getInstance().init(this);
        chatListViewModel = ChatConfigInfo.getInstance().getChatListViewModel();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Publishes this activity under the key "MainActivity"; onDestroy sets the same key back
        // to null.
        ObjectInject.getInstance().injectObject("MainActivity", mActivity);

        // After a recreation the restored MainFragment is kept, so a second one is not stacked on
        // top.
        if (findFragmentByClass(MainFragment.class) == null)
            addFragment(android.R.id.content, new MainFragment());
        // Registers this listener for incoming IM messages; the matching unregister is in
        // onDestroy.
        ImManager.registerImMessageCallBack(this);
        PermissionDF.showPermissionDF(this);
    }


    @Override
    public String[] getMessageType() {
        return new String[]{
                "CNetMsgSystemSysNotify",
                "CNetMsgUserSendTxtMsg",
                "CNetMsgUserPhoto",
                "CNetMsCommPrivateNotify",
                "CNetUserMsgIndianaGiftMsgNotify",
                "CNetMsgAudioChatChatOver",
                "CNetMsgAudioChatReq",
                "CNetMsgClientOptReq"
        };
    }

    @Override
    public void onMessageArrived(String type, String json) {
        if ("CNetMsgAudioChatReq".equals(type)) {
            Log.d("LJX", "onMessageArrived SitWaitingFragment.isSitWaiting=" + SitWaitingFragment.isSitWaiting);
            // A request that arrives while the sit-waiting flag is set is dropped without opening
            // a call screen.
            if (SitWaitingFragment.isSitWaiting) {
                return;
            }
            //唤起上麦界面
            IMAudioChatRequestEntity body = GsonUtils.fromJson(json, IMAudioChatRequestEntity.class);
            // The parsed body is serialized back to JSON because startVideoChat takes it as a
            // string.
            AvVideoChatActivity.startVideoChat(this, 1,
                    GsonUtils.toJson(body.getBody()));
            ToastUtils.showShort("被叫收到req");

        } else if ("CNetMsgSystemSysNotify".equals(type)) {
            //收到系统消息
            MessageProductFactory.createAudioAndVibrate();

            // Parsing and the list insert run on an io thread; RxLife.asOnMain delivers results on
            // the main thread and disposes the chain with this activity's lifecycle.
            Observable.just(json)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(String s) throws Exception {

                            // Builds the generic type
                            // IMMessageBaseEntity<IMSystemNotifyMsgBodyEntity> so Gson fills the
                            // body as that class; parsing with the raw class would leave the body
                            // as a generic map.
                            Type messageType = ParameterizedTypeImpl.get(IMMessageBaseEntity.class,
                                    IMSystemNotifyMsgBodyEntity.class);
                            IMMessageBaseEntity<IMSystemNotifyMsgBodyEntity> imSystemNotifyMsgEntity = GsonUtils.fromJson(json, messageType);
                            SystemMsgInfoBean systemMsgInfoBean = MessageProductFactory.parseSystemMsg(imSystemNotifyMsgEntity.getBody());
                            //将此条数据加入聊天列表
                            return chatListViewModel.addData(systemMsgInfoBean);
                        }
                    })
                    .as(RxLife.asOnMain(this))
                    .subscribe();


        }else if ("CNetMsgClientOptReq".equals(type)){
           //视频日志业务处理
            ToastUtils.showShort("视频聊日志业务");
            Type messageType = ParameterizedTypeImpl.get(IMMessageBaseEntity.class,
                    IMVideochatLogBody.class);
            IMMessageBaseEntity<IMVideochatLogBody> imMessageBaseEntity = GsonUtils.fromJson(json, messageType);
            IMVideochatLogBody body = imMessageBaseEntity.getBody();
            // Only operation type 7 triggers an upload, with param1 handed to
            // LoggerUtils.uploadFile; other types do nothing after the toast.
            if(body.getM_btOptType()==7){
                ToastUtils.showShort("视频聊日志业务id："+body.getM_szParam1());
                //提交日志
                LoggerUtils.uploadFile(body.getM_szParam1());
            }
        }else {
            // Every type not matched above is treated as a chat message.
            dbDealChatMsg(type,json);
        }
    }

    /**
     * Builds a chat message from the payload, then runs two steps in order on an io thread:
     * contact updates or creates the sender's chat-list entry, and chat stores the message itself
     * when needed. Each step emits the Boolean from its database call, or false when chat skips
     * saving.
     */
    private void dbDealChatMsg(String type, String json){
        ChatWrapperMsgEntity chatWrapperMsgEntity = MessageProductFactory.createChatReceiveMessage(type, json);

        Observable<Boolean> contact = Observable.just(chatWrapperMsgEntity)
                .flatMap(new Function<ChatWrapperMsgEntity, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(ChatWrapperMsgEntity chatWrapperMsgEntity) throws Exception {
                        final ContactPersonDbManager dbManager = (ContactPersonDbManager) DataBaseContext.getSystemDbService("contact_persion");
                        //当前聊列表
                        LinkedList<ContactPersonInfoBean> contactPersonInfoBeanList = (LinkedList<ContactPersonInfoBean>) chatListViewModel.getChatList().getValue();
                        // When the LiveData holds no list yet, the loop is skipped and the sender
                        // is handled as a new contact.
                        if (contactPersonInfoBeanList != null) {
                            for (ContactPersonInfoBean contactPersonInfoBean : contactPersonInfoBeanList) {
                                if (contactPersonInfoBean.getContactId() == chatWrapperMsgEntity.getContactId()) {

                                    // Unread count example: 3 unread plus a text message gives 4;
                                    // a media type 5 message keeps 3; if the user has this
                                    // contact's chat open it becomes 0 either way. Sound and
                                    // vibration play only when that chat is not open and the type
                                    // is not 5.
                                    int numberCount = contactPersonInfoBean.getUnReadMessageNumber();
                                    if(chatWrapperMsgEntity.getMsgMediaType()!=5){
                                        numberCount = contactPersonInfoBean.getUnReadMessageNumber() + 1;
                                    }
                                    if (ChatConfigInfo.getInstance().getCurrentChat() != null
                                            && contactPersonInfoBean.getContactId() == ChatConfigInfo.getInstance().getCurrentChat().getUserId()) {
                                        numberCount = 0;
                                    } else if (chatWrapperMsgEntity.getMsgMediaType() != 5) {
                                        //非系统类型
                                        MessageProductFactory.createAudioAndVibrate();
                                    }

                                    //如果此联系人存在则更新
                                    contactPersonInfoBean
                                            .setLastMessage(MessageProductFactory.getContent(chatWrapperMsgEntity.getMsgBody()))
                                            .setTimeStamp(System.currentTimeMillis())
                                            .setUnReadMessageNumber(numberCount);
                                    // postValue rather than setValue because this runs on an io
                                    // thread; the entry was changed in place, so the same list
                                    // instance is posted to notify observers.
                                    chatListViewModel.getChatList().postValue(contactPersonInfoBeanList);
                                    FxLog.printLogD("testIm", "testIm contact 1");

                                    // Returns on the first match, so only one entry per contact id
                                    // is updated.
                                    return dbManager.update(contactPersonInfoBean);
                                }
                            }
                        }

                        FxLog.printLogD("testIm", "testIm contact 2");
                        //如果此联系人不存在,则新建
                        if(chatWrapperMsgEntity.getMsgMediaType()!=5){
                            MessageProductFactory.createAudioAndVibrate();
                        }
                        // No entry matched: a new contact row is created with this message's
                        // content.
                        return chatListViewModel.insertDB(chatWrapperMsgEntity.getContactId(), MessageProductFactory.getContent(chatWrapperMsgEntity.getMsgBody()));
                    }
                });

        Observable<Boolean> chat = Observable.just(chatWrapperMsgEntity)
                .flatMap(new Function<ChatWrapperMsgEntity, ObservableSource<Boolean>>() {
                    // Saving here is skipped when the user has this contact's chat open, except
                    // for a type 5 message while isMessageChat is false, which is saved anyway.
                    @Override
                    public ObservableSource<Boolean> apply(ChatWrapperMsgEntity chatWrapperMsgEntity) throws Exception {
                        //不在与此联系人的聊天界面时才由这里保存
                        if (ChatConfigInfo.getInstance().getCurrentChat() == null
                                || chatWrapperMsgEntity.getContactId() != ChatConfigInfo.getInstance().getCurrentChat().getUserId()
                                || (!ChatConfigInfo.getInstance().isMessageChat() && chatWrapperMsgEntity.getMsgMediaType() == 5)) {

                            //先判断在不在当前聊列表
                            LinkedList<ContactPersonInfoBean> linkedList = (LinkedList<ContactPersonInfoBean>) chatListViewModel.getChatList().getValue();

                            // Messages are stored only for contacts already in the chat list;
                            // otherwise false is emitted and nothing is saved.
                            if (linkedList != null) {
                                for (ContactPersonInfoBean chatData : linkedList) {
                                    if (chatData.getContactId() == chatWrapperMsgEntity.getContactId()) {
                                        //在当前聊天列表就保存
                                        ChatMessageDbManager dbManager = (ChatMessageDbManager) DataBaseContext.getSystemDbService("chat_message");
                                        FxLog.printLogD("testIm", "testIm chat 1");
                                        return dbManager.insert(chatWrapperMsgEntity);
                                    }
                                }
                            }
                        }

                        FxLog.printLogD("testIm", "testIm chat 2");
                        //都不是，就不保存了
                        return Observable.just(false);
                    }
                });


        // concat subscribes to chat only after contact completes, so chat reads the chat list as
        // the contact step left it; both steps run on the io thread given by subscribeOn.
        Observable.concat(contact, chat)
                .subscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(this))
                .subscribe(aBoolean -> {

                    FxLog.printLogD("testIm", "testIm Boolean:"+String.valueOf(aBoolean));

                });
    }

    /**
     * Starts the login screen, passing true to LoginActivity.getIntent, and closes this one.
     */
    public void logout() {
        startActivity(LoginActivity.getIntent(this, true));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the reference published in onCreate so it does not outlive this activity.
        ObjectInject.getInstance().injectObject("MainActivity", null);


        ImManager.unRegisterImMessageCallBack(this);
        // Tears down the chat configuration set up by init in onCreate; a new MainActivity calls
        // init again before super.onCreate.
        ChatConfigInfo.getInstance().destory();
    }
}
