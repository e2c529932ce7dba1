/*
 * Runs a one-to-one chat screen with one other user, covering text, picture and gift messages,
 * follow, block, report and video-call actions. Older history arrives page by page from
 * ChatMessageVM's LiveData and is put at the front of chatList, while live IM messages from
 * onMessageArrived and messages sent here are added at its end. Sending goes through
 * constructMessage and refreshList, which add the message to the list, save it to the database and
 * update the contact list view model. A picture is shown locally first, then uploaded, and
 * resetImageChatMsg finds it by local path to send it or mark it failed. Permission-guarded
 * actions run through the generated MessageFragmentPermissionsDispatcher, and the IM callback is
 * registered in initListener and removed on back or in onDestroy.
 */
package com.solvotix.message.component;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.IMLuckyPrize;
import com.solvotix.common.component.entity.IMUserInfoChange;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.gift.GiftBoardDialogFragment;
import com.solvotix.common.component.gift.GiftWinningDialogFragment;
import com.solvotix.common.component.permissions.PermissionTipDF;
import com.solvotix.common.component.permissions.PermissionUtils;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.OssUploadHelper;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.core.ChatMessageDbManager;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.core.IMErrorCodeUtil;
import com.solvotix.im.core.IMMessageDispatcher;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.entity.IMMessageANKEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.message.R;
import com.solvotix.message.adapter.MessageListAdapter;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.message.config.ChatListViewModel;
import com.solvotix.message.databinding.ChatMessageFragmentBinding;
import com.solvotix.message.util.ImageUploadTask;
import com.solvotix.message.util.MessageProductFactory;
import com.solvotix.message.vm.ChatMessageVM;
import com.example.album.PhotoBrowseDF;
import com.example.album.PhotoListActivity;
import com.example.album.entity.PhotoItem;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.param.RxHttp;

/**
 * 聊天
 * 要调用权限的方法 需要在直接上添加@NeedsPermission注解
 * 似于的权限说明在onPermissionDenied中触发
 */
@RuntimePermissions
public class MessageFragment extends BaseFragment implements View.OnClickListener, IMMessageDispatcher.ImMessageListener, OnItemChildClickListener, GiftBoardDialogFragment.OnSendGiftSuccessListener {
    private ChatMessageFragmentBinding mBinding;
    private UserInfo otherUserInfo;
    private ContactPersonInfoBean contactPersonInfoBean;
    /**
     * Messages ordered oldest first: history pages are inserted at index 0 and new messages
     * appended, so adapter positions in every notify call are indices into this list.
     */
    private List<ChatWrapperMsgEntity> chatList;
    private ChatMessageVM chatMessageVM;
    private MessageListAdapter messageListAdapter;
    /**
     * Database service for chat messages; every add, status change and receive is written through
     * it with a fire-and-forget subscribe.
     */
    private ChatMessageDbManager chatMessageDbManager;
    private ChatListViewModel chatListVM;
    /**
     * Request code that onActivityResult matches to recognise the album picker's result.
     */
    private static final int REQUEST_PHOTO_CODE = 0x100;
    /**
     * Held so wealth updates from CNetMsgUserInforChangeNotify can reach the open gift board;
     * replaced on each gift click and re-found by tag in onCreate.
     */
    private GiftBoardDialogFragment giftBoardDialogFragment;

    /**
     * The other user is required and a null one throws at once; the contact bean is optional and
     * only stored when present, so onCreate then reads null for it.
     */
    public static MessageFragment createInstance(UserInfo userInfo, ContactPersonInfoBean contactPersonInfoBean) {
        if (userInfo == null) {
            throw new IllegalArgumentException("otherUserInfo must not be null");
        }
        MessageFragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", userInfo);
        if (contactPersonInfoBean != null) {
            bundle.putParcelable("contactPersonInfoBean", contactPersonInfoBean);
        }
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    /**
     * Expects the arguments set by createInstance, since the bundle is read without a null check.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        otherUserInfo = bundle.getParcelable("userInfo");
        contactPersonInfoBean = bundle.getParcelable("contactPersonInfoBean");
        chatMessageVM = ViewModelProviders.of(this).get(ChatMessageVM.class);
        chatList = new LinkedList<>();
        chatListVM = ChatConfigInfo.getInstance().getChatListViewModel();
        // Without the shared chat list view model the hosting activity is finished.
        if (chatListVM == null) {
            mActivity.finish();
        }
        // Looks up the message database service by the name "chat_message" and casts it to the
        // manager type.
        chatMessageDbManager = (ChatMessageDbManager) DataBaseContext.getSystemDbService("chat_message");

        // A gift board that was open when the screen was recreated reports to this fragment again.
        giftBoardDialogFragment = (GiftBoardDialogFragment) getFragmentManager().findFragmentByTag(GiftBoardDialogFragment.class.getSimpleName());
        if (giftBoardDialogFragment != null) giftBoardDialogFragment.setOnSendGiftSuccessListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.chat_message_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binds this fragment as the click handler and both users to the layout; showMoreMenu and
        // the follow actions later read the other user back from the binding.
        mBinding.setClick(this);
        mBinding.setUser(otherUserInfo);
        mBinding.setMe(User.get());
        //先加载存在数据块
        chatMessageVM.getLiveData().observe(this, chatWrapperMsgEntities -> {
            // Each emission is one page of older messages, and an empty page is ignored. The page
            // goes in front of the existing items, the adapter is created on the first non-empty
            // page, and the list then scrolls to the last item of the new page. Example: 20
            // messages are shown and a page of 15 arrives, so 15 items are inserted at 0 to 14 and
            // the list scrolls to 14, keeping the reader near the old top.
            if (chatMessageVM.getLiveData().getValue().size() > 0) {
                chatList.addAll(0, chatWrapperMsgEntities);
                if (messageListAdapter == null) {
                    messageListAdapter = new MessageListAdapter(otherUserInfo, chatList);
                    mBinding.lmrMessageList.setAdapter(messageListAdapter);
                    mBinding.lmrMessageList.scrollToPosition(chatList.size() - 1);
                    messageListAdapter.setOnItemChildClick(this);
                }
                if (chatWrapperMsgEntities.size() > 0) {
                    messageListAdapter.notifyItemRangeInserted(0, chatWrapperMsgEntities.size());
                    mBinding.lmrMessageList.scrollToPosition(chatWrapperMsgEntities.size() - 1);
                }
            }

        });
        // The observer is attached first, then the contact is handed to the view model, and only
        // then does loading start.
        chatMessageVM.setUserInfo(otherUserInfo);
        chatMessageVM.initData();
        //初始化监听
        initListener();
    }

    /**
     * Sets up the input, list touch, paging and IM listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mBinding.etMessageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is shown only while the input holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.btMessageSend.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.btMessageSend.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hides the keyboard on touch-down and returns false so the list still scrolls.
        mBinding.lmrMessageList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(mActivity);
            }
            return false;
        });
        mBinding.lmrMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs when the list can no longer scroll up. A further page is requested only if
                // the last page held at least 16 messages, so a page of 15 or fewer is taken as
                // the end of history and stops paging.
                if (!recyclerView.canScrollVertically(-1)) {
                    if (chatMessageVM.getLiveData().getValue() == null || chatMessageVM.getLiveData().getValue().size() < 16) {
                        return;
                    }
                    chatMessageVM.refresh();
                }
            }
        });
        //点击输入框时滚动到最新消息
        mBinding.etMessageInput.setOnTouchListener((v, event) -> {
            // On touch-down the list jumps to the newest message after a 200 ms delay; returning
            // false leaves normal input handling in place.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (chatList.size() > 0) {
                    mBinding.lmrMessageList.postDelayed(() -> mBinding.lmrMessageList.scrollToPosition(chatList.size() - 1), 200);
                }
            }
            return false;
        });
        // From here on onMessageArrived receives the types listed in getMessageType.
        ImManager.registerImMessageCallBack(this);
    }

    /**
     * Handles the header and input-bar buttons by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_message_back) {
            // Unregisters before finishing, so no IM message reaches a fragment that is leaving.
            ImManager.unRegisterImMessageCallBack(this);
            mActivity.finish();
        } else if (id == R.id.bt_message_facous) {
            addFollow(otherUserInfo.getUserId());
        } else if (id == R.id.img_message_more) {
            showMoreMenu(v);
        } else if (id == R.id.img_message_video) {
            MessageFragmentPermissionsDispatcher.videoChatWithPermissionCheck(this);
        } else if (id == R.id.img_message_gift) {
            // Each gift click builds a new board aimed at the other user, with this fragment as
            // the success listener that adds the gift message.
            giftBoardDialogFragment = GiftBoardDialogFragment.createInstance(1)
                    .setSouceType(0)
                    .setGetterId(otherUserInfo.getUserId())
                    .setOnSendGiftSuccessListener(this);
            giftBoardDialogFragment.show(getFragmentManager());
        } else if (id == R.id.img_message_picture) {
            // Asks the server whether a picture may be sent to this user. Only a successful
            // response goes on to the permission check and album, and an error goes to
            // OnClickErrorHandler instead.
            RxHttp.postEncryptForm("/msgRestric/checkSendPic")
                    .subscribeOn(Schedulers.io())
                    .add("touserid", otherUserInfo.getUserId())
                    .asResponse(String.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(s -> {
                        MessageFragmentPermissionsDispatcher.selectPhotoWithPermissionCheck(this);
                    }, OnClickErrorHandler.INSTANCE);

        } else if (id == R.id.bt_message_send) {
            // The input is cleared before the empty check, so an empty send only shows the hint
            // toast.
            String content = mBinding.etMessageInput.getText().toString();
            mBinding.etMessageInput.setText("");
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入消息内容");
                return;
            }
            //更新数据
            ImManager.sendMessage(constructMessage(1, content).getMsgBody());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher, which then calls the method for the
        // granted, denied or never-ask case.
        MessageFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 选择相册
     */
    @NeedsPermission(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void selectPhoto() {
        // Opens the album picker, and its selection comes back to onActivityResult under
        // REQUEST_PHOTO_CODE.
        Intent intent = PhotoListActivity.getIntent(getContext(), 9);
        startActivityForResult(intent, REQUEST_PHOTO_CODE);
    }

    /**
     * 权限被拒绝
     */
    @OnPermissionDenied(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onSelectPhotoDenied() {
        // Shows a denial tip whose confirm button runs the permission check again.
        PermissionTipDF.showSelectPhotoDenied(getChildFragmentManager(), (dialogInterface, i) -> {
            //再次校验权限
            MessageFragmentPermissionsDispatcher.selectPhotoWithPermissionCheck(this);
        });
    }

    /**
     * 权限被拒绝不再提醒
     */
    @OnNeverAskAgain(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onSelectPhotoNeverAskAgain() {
        // When the system will no longer ask, the tip sends the user to the app's permission
        // settings instead.
        PermissionTipDF.showSelectPhotoNeverAskAgain(getChildFragmentManager(), (dialogInterface, i) -> {
            //跳转权限设置
            PermissionUtils.toPermissionSetting(getActivity());
        });
    }


    /**
     * 视频开启
     */
    @NeedsPermission(value = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void videoChat() {
        // Looks up the call-request method by name through ObjectInject and invokes it statically
        // with the activity, the other user's id and two fixed arguments. If the name is not found
        // nothing happens, and invocation errors are only printed.
        Method method = ObjectInject.getInstance().getMethod("videoChatHttpRequest");
        if (method != null) {
            method.setAccessible(true);
            try {
                method.invoke(null, mActivity, otherUserInfo.getUserId(), 1, 1);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @OnPermissionDenied(value = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onVideoChatDenied() {
        // Same retry flow as the photo denial, worded for video chat.
        PermissionTipDF.showSitWaitingDenied(getChildFragmentManager(), "视频聊", (dialogInterface, i) -> {
            //再次校验权限
            MessageFragmentPermissionsDispatcher.videoChatWithPermissionCheck(this);
        });
    }

    @OnNeverAskAgain(value = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onVideoChatNeverAskAgain() {
        PermissionTipDF.showSitWaitingNeverAskAgain(getChildFragmentManager(), "视频聊", (dialogInterface, i) -> {
            //跳转权限设置
            PermissionUtils.toPermissionSetting(getActivity());
        });
    }


    @Override
    @SuppressLint("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored for every request code.
        if (data == null) return;
        if (requestCode == REQUEST_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<PhotoItem> photoItems = data.getParcelableArrayListExtra("selectPhotoList");
            // For each chosen photo a picture message carrying the local path is shown and saved
            // at once, and then the file is uploaded. Success reports the upload's local path and
            // URL to resetImageChatMsg, while failure reports the photo's own path with a null
            // URL, which marks that message failed.
            for (PhotoItem photoItem : photoItems) {
                //本地图片发送
                constructMessage(3, photoItem.getPath());
                ImageUploadTask imageUploadTask = new ImageUploadTask(OssUploadHelper.TYPE_UPLOAD_CHAT_IMAGE, 1, photoItem.getPath());
                //上传网络图片回调
                imageUploadTask.upLoadFile().observeOn(AndroidSchedulers.mainThread()).subscribe(uploadResult -> resetImageChatMsg(uploadResult.getLocalPath(), uploadResult.getUrl()),
                        throwable -> resetImageChatMsg(photoItem.getPath(), null));
            }
        }
    }

    @Override
    public String[] getMessageType() {
        // The IM message types this listener subscribes to. Acknowledgement, user-info change and
        // lucky-prize messages have their own branches in onMessageArrived, and the rest are
        // treated as incoming chat messages.
        return new String[]{
                "CNetMsgUserSendTxtMsg",
                "CNetMsgUserPhoto",
                "CNetMsCommPrivateNotify",
                "CNetUserMsgIndianaGiftMsgNotify",
                "CNetMsgAudioChatChatOver",
                "CNetMsgAnk",
                "CNetMsgUserInforChangeNotify",
                "CNetMsgLuckyWindowPop"
        };
    }

    @Override
    public void onMessageArrived(String type, String message) {
        // An acknowledgement whose main command id is 24 marks every list entry whose id equals
        // the acknowledged serial number with status 3, saves it and shows the error text mapped
        // from the error code.
        if (type.equals("CNetMsgAnk")) {
            //回执
            FxLog.printLogD("MessageFragment", "ANK:" + message);
            IMMessageANKEntity ankEntity = GsonUtils.fromJson(message, IMMessageANKEntity.class);
            if (ankEntity.getBody().getwMainCmdID() == 24) {
                //更新数据
                for (int i = chatList.size() - 1; i >= 0; i--) {
                    ChatWrapperMsgEntity chatWrapperMsgEntity = chatList.get(i);
                    if (chatWrapperMsgEntity.getMsgId() == ankEntity.getHead().getSerailNumber()) {
                        chatWrapperMsgEntity.setMsgSendStatus(3);
                        messageListAdapter.notifyItemChanged(i);
                        chatMessageDbManager.update(chatWrapperMsgEntity).subscribe();
                        if (IMErrorCodeUtil.getImErrorCodeMap() != null) {
                            //错误提示
                            ToastUtils.showShort(IMErrorCodeUtil.getImErrorCodeMap().get(ankEntity.getBody().getM_dwErrCode() + ""));
                        }

                    }
                }
            }

        } else if (type.equals("CNetMsgUserInforChangeNotify")) {
            //用户财富值修改
            Type type1 = ParameterizedTypeImpl.get(IMMessageBaseEntity.class, IMUserInfoChange.class);
            IMMessageBaseEntity<IMUserInfoChange> imMessageBaseEntity = GsonUtils.fromJson(message, type1);
            // The new energy count only reaches the gift board while it is showing.
            if (giftBoardDialogFragment != null && giftBoardDialogFragment.isShowing()) {
                giftBoardDialogFragment.setWealth(imMessageBaseEntity.getBody().getM_llEneryCounts());
            }
        } else if (type.equals("CNetMsgLuckyWindowPop")) {
            //中奖
            if (!ChatConfigInfo.getInstance().isVideoChat()) {
                Type type1 = ParameterizedTypeImpl.get(IMMessageBaseEntity.class, IMLuckyPrize.class);
                IMMessageBaseEntity<IMLuckyPrize> imMessageBaseEntity = GsonUtils.fromJson(message, type1);
                IMLuckyPrize luckyPrize = imMessageBaseEntity.getBody();
                GiftWinningDialogFragment.createInstance(luckyPrize).show(getFragmentManager());
            }

        } else if (ChatConfigInfo.getInstance().isVideoChat() && type.equals("CNetMsgAudioChatChatOver") || !ChatConfigInfo.getInstance().isVideoChat()) {
            //不是挂断接收消息 视频列表来的也放行
            ChatWrapperMsgEntity msgEntity = MessageProductFactory.createChatReceiveMessage(type, message);
            // Messages built for any other contact are dropped, so only this conversation's
            // messages are added and saved.
            if (msgEntity.getContactId() == otherUserInfo.getUserId()) {
                chatList.add(msgEntity);
                //无历史消息时列表尚未创建适配器
                if (messageListAdapter == null) {
                    messageListAdapter = new MessageListAdapter(otherUserInfo, chatList);
                    mBinding.lmrMessageList.setAdapter(messageListAdapter);
                    messageListAdapter.setOnItemChildClick(this);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) (mBinding.lmrMessageList.getLayoutManager());
                // Read before the insert notification so it reflects what the user saw. Example:
                // 10 messages, and index 9 was visible; after the add the size is 11 and 9 equals
                // 11 - 2, so the list follows to index 10. If the user had scrolled up, it stays
                // put.
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                messageListAdapter.notifyItemInserted(chatList.size() - 1);
                //符合条件的可以滚动到最新一条消息处
                if (lastItemPosition == chatList.size() - 2) {
                    mBinding.lmrMessageList.scrollToPosition(chatList.size() - 1);
                }
                //存入数据库
                chatMessageDbManager.insert(msgEntity).subscribe();
            }
        }
    }

    /**
     * Type 3 builds a picture message with content as its local path, and any other type builds a
     * text message. Either way the message is added, saved and listed before being returned.
     */
    private ChatWrapperMsgEntity constructMessage(int type, String content) {
        ChatWrapperMsgEntity chatWrapperMsgEntity;
        if (type == 3) {
            chatWrapperMsgEntity = MessageProductFactory.createSendPictureMessage(otherUserInfo, content);
        } else {
            chatWrapperMsgEntity = MessageProductFactory.createSendTextMessage(otherUserInfo, content);
        }
        refreshList(chatWrapperMsgEntity);
        return chatWrapperMsgEntity;
    }

    /**
     * Adds a newly sent message. The adapter is created here if no history or earlier message made
     * one, and the list always jumps to the new last item.
     */
    private void refreshList(ChatWrapperMsgEntity chatWrapperMsgEntity) {
        chatList.add(chatWrapperMsgEntity);
        if (messageListAdapter == null) {
            messageListAdapter = new MessageListAdapter(otherUserInfo, chatList);
            mBinding.lmrMessageList.setAdapter(messageListAdapter);
            messageListAdapter.setOnItemChildClick(this);
        }
        messageListAdapter.notifyItemInserted(chatList.size() - 1);
        mBinding.lmrMessageList.scrollToPosition(chatList.size() - 1);
        //存入数据库
        chatMessageDbManager.insert(chatWrapperMsgEntity).subscribe();
        //加入至消息列表
        chatListVM.checkData(contactPersonInfoBean, MessageProductFactory.getContent(chatWrapperMsgEntity.getMsgBody()), otherUserInfo);

    }

    /**
     * @param uploadFilePath 文件路径
     * @param picUrl         图片网络地址
     */
    private void resetImageChatMsg(String uploadFilePath, String picUrl) {
        // Matches an upload result to its picture message and either sends it or marks it failed.
        FxLog.printLogD("ImageUploadTask", "uploadFilePath:" + uploadFilePath + "-picUrl:" + picUrl);
        // Scans from newest to oldest and stops at the first picture message (media type 3) with
        // the same local path. When the same file was sent twice, only the most recent message is
        // updated per result.
        for (int i = chatList.size() - 1; i >= 0; i--) {
            ChatWrapperMsgEntity chatWrapperMsgEntity = chatList.get(i);
            if (chatWrapperMsgEntity.getMsgMediaType() == 3) {
                IMChatPictureMsgEntity.ChatPictureMsgBodyEntity bodyEntity = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) chatWrapperMsgEntity.getMsgBody().getBody();
                String localFilePath = bodyEntity.getM_szPhotoLocalPath();
                if (uploadFilePath.equals(localFilePath)) {
                    //重置图片
                    if (!TextUtils.isEmpty(picUrl)) {
                        // The uploaded URL replaces the photo name in the body, and the message is
                        // set to status 2 before its body goes out over IM.
                        bodyEntity.setM_szPhotoName(picUrl);
                        //图片回调成功 则开始发送长连接消息
                        chatWrapperMsgEntity.setMsgSendStatus(2);
                        //设置发送中
                        ImManager.sendMessage(chatWrapperMsgEntity.getMsgBody());
                    } else {
                        //失败;
                        chatWrapperMsgEntity.setMsgSendStatus(3);
                    }
                    messageListAdapter.notifyItemChanged(i);
                    //刷新数据
                    chatMessageDbManager.update(chatWrapperMsgEntity).subscribe();
                    //设置完图片路径（可见）或者发送失败，则跳出
                    return;
                }
            }
        }
    }

    /**
     * Builds the overflow menu; the remark, report and user-centre screens are resolved by class
     * name through ObjectInject.
     */
    private void showMoreMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.inflate(R.menu.menu_more);
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.remark) {
                Intent intent = new Intent(mActivity, ObjectInject.getInstance().getClass("SetRemarkActivity"));
                intent.putExtra("toUserId", otherUserInfo.getUserId());
                mActivity.startActivity(intent);
            } else if (itemId == R.id.del_follow) {
                delFollow(otherUserInfo.getUserId());
            } else if (itemId == R.id.block) {
                pullBlackMenu(otherUserInfo.getUserId());
            } else if (itemId == R.id.report) {
                Intent intent = new Intent(mActivity, ObjectInject.getInstance().getClass("ReportActivity"));
                intent.putExtra("toUserId", otherUserInfo.getUserId());
                mActivity.startActivity(intent);
            }
            return false;
        });
        // The unfollow item is made visible only when the bound user is already followed.
        if (mBinding.getUser().isFollow()) {
            popupMenu.getMenu().findItem(R.id.del_follow).setVisible(true);
        }
        popupMenu.show();
    }

    /**
     * On success the contact is passed to the chat list view model's block handling, and any
     * failure only shows a toast.
     */
    private void pullBlackMenu(long userid) {
        RxHttp.postEncryptForm("/userBlack/createBlack")
                .add("blackUserid", userid)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    chatListVM.pullBlackMenu(contactPersonInfoBean);
                    ToastUtils.showShort("拉黑成功");
                }, throwable -> ToastUtils.showShort("拉黑失败"));
    }

    /**
     * 添加关注
     */
    private void addFollow(int toUserId) {
        // On success the bound user is marked followed, the follow button hidden and the contact
        // list entry refreshed with no new preview text; errors go to AddFollowErrorHandler.
        HttpCommonWrapper.addFollow(toUserId)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mBinding.getUser().setFollowed();
                    mBinding.btMessageFacous.setVisibility(View.INVISIBLE);
                    chatListVM.checkData(contactPersonInfoBean, null, mBinding.getUser());
                    ToastUtils.showShort("关注成功");
                }, AddFollowErrorHandler.INSTANCE);
    }

    /**
     * 删除关注
     */
    private void delFollow(int toUserId) {
        // Reverses addFollow: the user is marked not followed, the follow button is shown again
        // and the contact list entry refreshed.
        HttpCommonWrapper.delFollow(toUserId)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mBinding.getUser().setNoFollow();
                    mBinding.btMessageFacous.setVisibility(View.VISIBLE);
                    chatListVM.checkData(contactPersonInfoBean, null, mBinding.getUser());
                    ToastUtils.showShort("取消关注成功");
                }, DelFollowErrorHandler.INSTANCE);
    }

    static void handleAddFollowError(ErrorInfo error) {
        // Shows the follow failure text through ErrorInfo.
        error.show("关注失败");
    }

    static void handleDelFollowError(ErrorInfo error) {
        error.show("取消关注失败");
    }

    /**
     * Takes the error without showing anything.
     */
    static void handleOnClickError(ErrorInfo error) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here as well removes the listener when the fragment is destroyed without
        // the back button.
        ImManager.unRegisterImMessageCallBack(this);
    }

    /**
     * Handles clicks on parts of a list item; position indexes chatList.
     */
    @Override
    public void onClick(View view, int position) {
        int view_id = view.getId();
        ChatWrapperMsgEntity chatWrapperMsgEntity = chatList.get(position);
        if (view_id == R.id.iv_pic) {
            //图片预览
            String where = "contact_id=? and msg_type=?";
            // Loads every picture message (type "3") for this contact from the database to build
            // the gallery.
            chatMessageDbManager.query(chatWrapperMsgEntity.getContactId(), where, new String[]{chatWrapperMsgEntity.getContactId() + "", "3"})
                    .as(RxLife.asOnMain(this))
                    .subscribe(chatWrapperMsgEntities -> {
                        // Defaults to the last picture and is replaced by the index whose message
                        // id matches the tapped one. Example: five pictures with the tapped one
                        // second gives index 1; if none matches, it stays at 4.
                        int clickIndex = chatWrapperMsgEntities.size() - 1;//默认从最后一张照片开始
                        ArrayList<PhotoItem> list = new ArrayList<>();
                        for (int i = 0; i < chatWrapperMsgEntities.size(); i++) {
                            IMChatPictureMsgEntity.ChatPictureMsgBodyEntity bodyEntity = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) chatWrapperMsgEntities.get(i).getMsgBody().getBody();
                            PhotoItem photoItem = new PhotoItem();
                            photoItem.setPath(bodyEntity.getM_szPhotoLocalPath());
                            list.add(photoItem);
                            //获得 点击picture 的一个位置
                            if (chatWrapperMsgEntities.get(i).getMsgId() == chatWrapperMsgEntity.getMsgId()) {
                                clickIndex = i;
                            }
                        }
                        PhotoBrowseDF photoBrowseDF = PhotoBrowseDF.newInstance(list, list, clickIndex, list.size());
                        photoBrowseDF.show(mActivity.getSupportFragmentManager(), photoBrowseDF.getClass().getName());
                    });

        } else if (view_id == R.id.tv_content) {
            // Only a media type 5 message, tapped by a user whose sex value is 1, starts the video
            // chat permission flow.
            if (chatWrapperMsgEntity.getMsgMediaType() != 5) return;
            if (User.get().getSex() != 1) return;
            //打开视频聊天
            MessageFragmentPermissionsDispatcher.videoChatWithPermissionCheck(this);
        } else if (view_id == R.id.iv_head) {
            Intent intent = new Intent(mActivity, ObjectInject.getInstance().getClass("UserCenterActivity"));
            FxLog.printLogD("user_center", " chatWrapperMsgEntity.getFromId():" + chatWrapperMsgEntity.getFromId());
            // The sender id is narrowed to int for the extra.
            intent.putExtra("toUserId", (int) chatWrapperMsgEntity.getFromId());
            mActivity.startActivity(intent);
        }

    }

    @Override
    public void onSendSuccess(int count, GiftListItem giftListItem) {
        // Called by the gift board after a gift is sent; builds a gift message for the other user
        // and adds it through refreshList.
        ChatWrapperMsgEntity chatWrapperMsgEntity = MessageProductFactory.createSendGiftMessage(otherUserInfo, count, giftListItem);
        refreshList(chatWrapperMsgEntity);
        chatMessageDbManager.insert(chatWrapperMsgEntity);
    }
}
