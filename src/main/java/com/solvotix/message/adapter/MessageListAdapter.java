/*
 * Renders one conversation, putting each message on the left when its recipient id equals the
 * logged-in user's id and on the right otherwise. getItemViewType picks a code from that side and
 * the message media type, the base class inflates the layout registered for that code, and
 * onBindViewHolder dispatches on the binding's class to one bind method per layout. Left rows take
 * the avatar from the partner passed to the constructor, right rows from User.get(). Each bind
 * method decides whether to show a time header by looking at the previous item in mData, and taps
 * on picture, avatar and content views go to the shared child-click listener.
 */
package com.solvotix.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.adapter.BaseMultiItemAdapter;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.gift.GiftInfo;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.message.R;
import com.solvotix.message.databinding.ChatMessageLeftGiftBinding;
import com.solvotix.message.databinding.ChatMessageLeftPicBinding;
import com.solvotix.message.databinding.ChatMessageLeftTextBinding;
import com.solvotix.message.databinding.ChatMessageRightGiftBinding;
import com.solvotix.message.databinding.ChatMessageRightPicBinding;
import com.solvotix.message.databinding.ChatMessageRightTextBinding;
import com.solvotix.message.util.BitmapUtil;
import com.solvotix.message.util.MessageProductFactory;
import com.example.album.ImageLoader;

import java.io.File;
import java.util.List;

/**
 * 聊天内容Adapter
 */
public class MessageListAdapter extends BaseMultiItemAdapter<ChatWrapperMsgEntity> {
    /**
     * Codes for left-side rows returned by getItemViewType; the right-side set below keeps the
     * same last digit but starts at 20 instead of 10.
     */
    private static final int LEFT_TEXT = 10;
    private static final int LEFT_PIC = 11;
    private static final int LEFT_AUDIO = 12;
    private static final int LEFT_GIFT = 13;

    private static final int RIGHT_TEXT = 20;
    private static final int RIGHT_PIC = 21;
    private static final int RIGHT_AUDIO = 22;
    private static final int RIGHT_GIFT = 23;

    /**
     * The conversation partner: its picture fills left avatars and its name goes into the
     * right-side gift caption.
     */
    private UserInfo userInfo;

    /**
     * Each registered code ties a view type from getItemViewType to the layout the base class
     * inflates, which in turn fixes the binding class onBindViewHolder receives.
     */
    public MessageListAdapter(UserInfo userInfo, List<ChatWrapperMsgEntity> data) {
        super(data);
        this.userInfo = userInfo;
        addItemType(LEFT_TEXT, R.layout.chat_message_left_text);
        addItemType(LEFT_PIC, R.layout.chat_message_left_pic);
        addItemType(RIGHT_TEXT, R.layout.chat_message_right_text);
        addItemType(RIGHT_PIC, R.layout.chat_message_right_pic);

        addItemType(LEFT_GIFT, R.layout.chat_message_left_gift);
        addItemType(RIGHT_GIFT, R.layout.chat_message_right_gift);

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewDataBinding binding, ChatWrapperMsgEntity entity, int position) {
        // Dispatch is by binding class rather than view type, so each layout's generated binding
        // class must stay distinct; a binding matching none of these gets only the click wiring
        // below.
        if (binding instanceof ChatMessageLeftTextBinding) {
            // 对方发送过来的文本消息
            onBindLeftText((ChatMessageLeftTextBinding) binding, entity, position);
        } else if (binding instanceof ChatMessageLeftPicBinding) {
            // 对方发送过来的图片消息
            onBindLeftPic((ChatMessageLeftPicBinding) binding, entity, position);
        } else if (binding instanceof ChatMessageRightTextBinding) {
            // 我发送出去的文本消息
            onBindRightText((ChatMessageRightTextBinding) binding, entity, position);
        } else if (binding instanceof ChatMessageRightPicBinding) {
            // 我发送出去的图片消息
            onBindRightPic((ChatMessageRightPicBinding) binding, entity, position);
        } else if (binding instanceof ChatMessageLeftGiftBinding) {
            // 收到对方礼物
            onBindLeftGift(((ChatMessageLeftGiftBinding) binding), entity, position);
        } else if (binding instanceof ChatMessageRightGiftBinding) {
            //赠送礼物
            onBindRightGift(((ChatMessageRightGiftBinding) binding), entity, position);
        }
        // Lookups by id work across layouts because they share these ids; a layout lacking one
        // yields null, which setOnClickListener skips.
        View root = binding.getRoot();
        setOnClickListener(root.findViewById(R.id.iv_pic), position);
        setOnClickListener(root.findViewById(R.id.iv_head), position);
        setOnClickListener(root.findViewById(R.id.tv_content), position);
    }

    private void onBindLeftText(ChatMessageLeftTextBinding binding, ChatWrapperMsgEntity entity, int position) {
        binding.ivHead.setImage(userInfo.getUserPic());
        checkTime(position, binding.tvTime);
        setSendStatus(entity, binding.progressBar, binding.ivError);
        // Media type 1 is plain text; any other type reaching this layout (5, via getItemViewType)
        // is shown with a video icon and the call-end reason built by MessageProductFactory.
        if (entity.getMsgMediaType() == 1) {
            //普通文本信息
            IMChatTextEmojiMsgEntity imChatTextEmojiMsgEntity = (IMChatTextEmojiMsgEntity) entity.getMsgBody();
            // Clearing compound drawables matters because a recycled view may still carry the
            // video icon from an earlier call-end row.
            binding.tvContent.setCompoundDrawables(null, null, null, null);
            binding.tvContent.setText(imChatTextEmojiMsgEntity.getBody().getM_szFromMsgBody());
        } else {
            // The body is cast to the call-over body type, so any non-1 media type routed to a
            // text layout must carry that body.
            binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_icon_video,0,0,0);
            //视频通话结束原因
            binding.tvContent.setText(MessageProductFactory.getVideoChatOverReason((IMAudioChatOverEntity.IMAudioChatOverBodyEntity) entity.getMsgBody().getBody()));
        }
    }

    private void onBindLeftPic(ChatMessageLeftPicBinding binding, ChatWrapperMsgEntity entity, int position) {
        binding.ivHead.setImage(userInfo.getUserPic());
        checkTime(position, binding.tvTime);
        setSendStatus(entity, binding.progressBar, binding.ivError);
        IMChatPictureMsgEntity.ChatPictureMsgBodyEntity bodyEntity = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) entity.getMsgBody().getBody();
        // BitmapUtil.caculateBitmapSize turns the stored photo width and height into a display
        // size; the layout params are set to it before loading so the row is sized before the
        // image arrives, and ImageLoader gets the same size.
        int[] size = BitmapUtil.caculateBitmapSize(bodyEntity.getM_wPhotoWidth(), bodyEntity.getM_wPhotoHeight());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivPic.getLayoutParams();
        layoutParams.width = size[0];
        layoutParams.height = size[1];
        binding.ivPic.setLayoutParams(layoutParams);
        ImageLoader.load(bodyEntity.getM_szPhotoName(), binding.ivPic, size[0], size[1]);
    }

    private void onBindRightText(ChatMessageRightTextBinding binding, ChatWrapperMsgEntity entity, int position) {
        binding.ivHead.setImage(User.get().getUserPic());
        checkTime(position, binding.tvTime);
        setSendStatus(entity, binding.progressBar, binding.ivError);
        if (entity.getMsgMediaType() == 1) {
            IMChatTextEmojiMsgEntity imChatTextEmojiMsgEntity = (IMChatTextEmojiMsgEntity) entity.getMsgBody();
            binding.tvContent.setCompoundDrawables(null, null, null, null);
            binding.tvContent.setText(imChatTextEmojiMsgEntity.getBody().getM_szFromMsgBody());
        } else {
            binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_icon_video,0,0,0);
            //视频通话结束原因
            binding.tvContent.setText(MessageProductFactory.getVideoChatOverReason((IMAudioChatOverEntity.IMAudioChatOverBodyEntity) entity.getMsgBody().getBody()));
        }
    }

    private void onBindRightPic(ChatMessageRightPicBinding binding, ChatWrapperMsgEntity entity, int position) {
        checkTime(position, binding.tvTime);
        setSendStatus(entity, binding.progressBar, binding.ivError);
        binding.ivHead.setImage(User.get().getUserPic());
        ImageView ivPic = binding.ivPic;
        IMChatPictureMsgEntity.ChatPictureMsgBodyEntity bodyEntity = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) entity.getMsgBody().getBody();
        int[] size = BitmapUtil.caculateBitmapSize(bodyEntity.getM_wPhotoWidth(), bodyEntity.getM_wPhotoHeight());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivPic.getLayoutParams();
        layoutParams.width = size[0];
        layoutParams.height = size[1];
        ivPic.setLayoutParams(layoutParams);
        // Right picture rows prefer the sender's local file and fall back to the remote name when
        // the local path is empty or the file no longer exists; a path that is set but deleted
        // loads the url.
        String localPath = bodyEntity.getM_szPhotoLocalPath();
        String url = bodyEntity.getM_szPhotoName();
        if (!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            if (file.exists()) {
                ImageLoader.load(localPath, ivPic, size[0], size[1]);
            } else {
                ImageLoader.load(url, ivPic, size[0], size[1]);
            }
        } else {
            ImageLoader.load(url, ivPic, size[0], size[1]);
        }
    }

    private void onBindLeftGift(ChatMessageLeftGiftBinding binding, ChatWrapperMsgEntity entity, int position) {
        checkTime(position, binding.tvTime);
        binding.ivHead.setImage(userInfo.getUserPic());
        // Gift details sit as JSON text in the body's content and are parsed with GsonUtils into
        // GiftInfo, while the count comes from the body itself and shows as "X3" for a count of 3.
        IMChatGiftMsgEntity giftMsgEntity = (IMChatGiftMsgEntity) entity.getMsgBody();
        IMChatGiftMsgEntity.ChatGiftMsgBodyEntity body = giftMsgEntity.getBody();
        String szContent = body.getM_szContent();
        GiftInfo giftInfo = GsonUtils.fromJson(szContent, GiftInfo.class);
        // The received caption is the sender name from the JSON followed by "送你" (gave you); the
        // sent caption below is "赠：" plus the partner's name.
        binding.tvPersonInfo.setText(giftInfo.getFromname() + "送你");
        binding.tvGiftName.setText(giftInfo.getGift_name());
        binding.tvGiftCount.setText("X" + body.getM_dwCount());
        ImageLoader.load(giftInfo.getGift_pic(), binding.ivGiftPic);
    }

    private void onBindRightGift(ChatMessageRightGiftBinding binding, ChatWrapperMsgEntity entity, int position) {
        checkTime(position, binding.tvTime);
        binding.ivHead.setImage(User.get().getUserPic());
        IMChatGiftMsgEntity giftMsgEntity = (IMChatGiftMsgEntity) entity.getMsgBody();
        String szContent = giftMsgEntity.getBody().getM_szContent();
        GiftInfo giftInfo = GsonUtils.fromJson(szContent, GiftInfo.class);
        binding.tvPersonInfo.setText("赠：" + userInfo.getName());
        binding.tvGiftName.setText(giftInfo.getGift_name());
        binding.tvGiftCount.setText("X" + giftMsgEntity.getBody().getM_dwCount());
        ImageLoader.load(giftInfo.getGift_pic(), binding.ivGiftPic);
    }

    private void setSendStatus(ChatWrapperMsgEntity entity, ProgressBar pb, ImageView error) {
        // Status 1 shows the progress bar, 2 hides both views, and any other value, including 0,
        // shows the error icon. INVISIBLE keeps the space reserved, so the bubble does not shift
        // when the status changes.
        if (entity.getMsgSendStatus() == 1) {
            // 发送中
            pb.setVisibility(View.VISIBLE);
            error.setVisibility(View.INVISIBLE);
        } else if (entity.getMsgSendStatus() == 2) {
            // 发送成功
            pb.setVisibility(View.INVISIBLE);
            error.setVisibility(View.INVISIBLE);
        } else {
            // 发送失败
            pb.setVisibility(View.INVISIBLE);
            error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否显示时间
     */
    private void checkTime(int position, TextView time) {
        ChatWrapperMsgEntity chatWrapperMsgEntity = mData.get(position);
        // The first item always gets a time header; each later item shows one only when
        // TimeHelper.compareTime returns true for the previous and current upload times.
        if (position == 0) {
            time.setText(TimeHelper.getTimeString(chatWrapperMsgEntity.getMsgUpTime(),true));
            time.setVisibility(View.VISIBLE);
        } else {
            ChatWrapperMsgEntity chatWrapperMsgEntityBefore = mData.get(position - 1);
            if (TimeHelper.compareTime(chatWrapperMsgEntityBefore.getMsgUpTime(), chatWrapperMsgEntity.getMsgUpTime())) {
                time.setText(TimeHelper.getTimeString(chatWrapperMsgEntity.getMsgUpTime(),true));
                time.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE removes the header's space on a recycled row that
                // showed one before.
                time.setVisibility(View.GONE);
            }
        }
    }

    private void setOnClickListener(View v, int position) {
        // The null check lets the same wiring run for every layout, since a layout may lack some
        // of these ids.
        if (v == null) {
            return;
        }
        // The tapped view is passed on so the receiver can tell picture, avatar and content apart
        // by id; the position is the one captured at bind time.
        v.setOnClickListener(v1 -> {
            if (mOnChildClick != null) {
                mOnChildClick.onClick(v1, position);
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        ChatWrapperMsgEntity chatWrapperMsgEntity = mData.get(position);
        // ToId 为当前登陆 User 则自己为接受者
        int msg_type;

        // A message addressed to the logged-in user counts as received and goes left; any other,
        // including ones the user sent, goes right.
        if (chatWrapperMsgEntity.getToId() == User.get().getUserId()) {
            if (chatWrapperMsgEntity.getMsgMediaType() == 1) {
                msg_type = LEFT_TEXT;
            } else if (chatWrapperMsgEntity.getMsgMediaType() == 3) {
                msg_type = LEFT_PIC;
            } else if (chatWrapperMsgEntity.getMsgMediaType() == 4) {
                msg_type = LEFT_AUDIO;
            } else if (chatWrapperMsgEntity.getMsgMediaType() == 5) {
                // Media type 5 shares the text layout; the text bind methods render it with the
                // video icon and call-end reason because it is not 1.
                msg_type = LEFT_TEXT;
            } else if (chatWrapperMsgEntity.getMsgMediaType() == 6) {
                msg_type = LEFT_GIFT;
            } else {
                // Media types other than 1, 3, 4, 5 and 6, such as 2, get code 0.
                msg_type = 0;
            }
        } else {
            if (chatWrapperMsgEntity.getMsgMediaType() == 1) {
                msg_type = RIGHT_TEXT;
            } else if (chatWrapperMsgEntity.getMsgMediaType() == 3) {
                msg_type = RIGHT_PIC;
            } else if (chatWrapperMsgEntity.getMsgMediaType() == 4) {
                msg_type = RIGHT_AUDIO;
            } else if (chatWrapperMsgEntity.getMsgMediaType() == 5) {
                msg_type = RIGHT_TEXT;
            } else if (chatWrapperMsgEntity.getMsgMediaType() == 6) {
                msg_type = RIGHT_GIFT;
            } else {
                msg_type = 0;
            }
        }
        return msg_type;
    }
}
