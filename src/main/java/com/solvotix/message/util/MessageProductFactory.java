/*
 * Builds the chat wrappers stored for each conversation, and a few helpers used around them.
 * Outgoing text, gift and picture messages each fill a head with a new serial number, the current
 * user as sender and the recipient as target. They then fill a typed body and wrap both in a
 * ChatWrapperMsgEntity whose msgId is that serial number. Incoming JSON goes the other way: its
 * command name picks the entity class in createChatImMsgEntity, and createChatReceiveMessage wraps
 * the result. The remaining helpers give preview text, call-end reasons, a sound and vibration
 * alert, and a parsed system notice.
 */
package com.solvotix.message.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.media.AudioRingManager;
import com.solvotix.common.component.setting.SettingConfig;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.gift.GiftInfo;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.chat.system.IMSystemNotifyMsgBodyEntity;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.core.IMErrorCodeUtil;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

/**
 * Static helpers only; the one field is the vibration pattern used by createAudioAndVibrate.
 */
public class MessageProductFactory {


    /**
     * Builds an outgoing text message to userInfo; contact id and to id are both the recipient, so
     * the message files under that conversation.
     */
    public static ChatWrapperMsgEntity createSendTextMessage(UserInfo userInfo, String szText) {

        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        // The sn is read once and reused for the head's sn and for the serial number that getMsgId
        // derives from it with the sender id, so head and wrapper carry the same id.
        long sn = ImManager.getImConfigManager().getCurrNowSn();
        long serailNumber = ImManager.getMsgId(User.get().getUserId(), sn);
        // This command name must match the one createChatImMsgEntity and getMsgMediaTypeByName
        // check, so a received text parses and maps to media type 1.
        head.setName("CNetMsgUserSendTxtMsg");  //文本消息指令
        head.setAim_id(userInfo.getUserId());
        head.setSn(sn);
        head.setUid(User.get().getUserId());
        head.setTime(System.currentTimeMillis());
        head.setSerailNumber(serailNumber);
        IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity body = new IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity();
        body.setM_dwToUserId(userInfo.getUserId());
        body.setM_szFromMsgBody(szText);
        body.setM_szFromName(User.get().getName());
        body.setM_szToName(userInfo.getName());
        body.setM_btIsFree(1);
        IMChatTextEmojiMsgEntity imChatTextEmojiMsgEntity = new IMChatTextEmojiMsgEntity();
        imChatTextEmojiMsgEntity.setHead(head);
        imChatTextEmojiMsgEntity.setBody(body);

        ChatWrapperMsgEntity imWrapperMsgEntity = new ChatWrapperMsgEntity();
        // The text wrapper starts with send status 2, like the gift message; the picture message
        // starts at 1.
        imWrapperMsgEntity
                .setContactId(userInfo.getUserId())
                .setFromId(User.get().getUserId())
                .setToId(userInfo.getUserId())
                .setMsgId(imChatTextEmojiMsgEntity.getHead().getSerailNumber())
                .setMsgBody(imChatTextEmojiMsgEntity)
                .setMsgMediaType(1)  //文本类型
                .setMsgSendStatus(2)
                .setMsgUpTime(System.currentTimeMillis());

        return imWrapperMsgEntity;
    }


    /**
     * Builds an outgoing gift message; the gift details travel as JSON inside m_szContent rather
     * than as separate body fields.
     */
    public static ChatWrapperMsgEntity createSendGiftMessage(UserInfo userInfo, int giftcount, GiftListItem giftListItem) {
        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        long sn = ImManager.getImConfigManager().getCurrNowSn();
        long serailNumber = ImManager.getMsgId(User.get().getUserId(), sn);
        // Gift type 0 selects the private-notify command, and any other value, such as 2, selects
        // the other gift command; both map to media type 6 on receipt.
        if (giftListItem.getGifttype() == 0) {
            head.setName("CNetMsCommPrivateNotify");
        } else {
            head.setName("CNetUserMsgIndianaGiftMsgNotify");
        }
        head.setAim_id(userInfo.getUserId());
        head.setSn(sn);
        head.setUid(User.get().getUserId());
        head.setTime(System.currentTimeMillis());
        head.setSerailNumber(serailNumber);
        IMChatGiftMsgEntity.ChatGiftMsgBodyEntity body = new IMChatGiftMsgEntity.ChatGiftMsgBodyEntity();
        // GiftInfo records sender id, name and picture. On receipt, createChatReceiveMessage
        // parses this JSON back and uses its from field as the contact id.
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setGift_id(giftListItem.getGiftid());
        giftInfo.setGift_name(giftListItem.getGiftname());
        giftInfo.setGift_pic(giftListItem.getPic_url());
        giftInfo.setGift_type(giftListItem.getGifttype());
        giftInfo.setFromUserPic(User.get().getUserPic());
        giftInfo.setFromname(User.get().getName());
        giftInfo.setFrom(User.get().getUserId());
        giftInfo.setTo(userInfo.getUserId());
        body.setM_dwUserId(userInfo.getUserId());
        body.setM_dwCount(giftcount);
        // m_dwexp1 repeats the sender id, alongside m_dwUserId, which holds the recipient.
        body.setM_dwexp1(User.get().getUserId());
        body.setM_szContent(GsonUtils.toJson(giftInfo));

        IMChatGiftMsgEntity entity = new IMChatGiftMsgEntity();
        entity.setHead(head);
        entity.setBody(body);
        ChatWrapperMsgEntity imchatGiftMsgEntity = new ChatWrapperMsgEntity();
        imchatGiftMsgEntity.setContactId(userInfo.getUserId())
                .setFromId(User.get().getUserId())
                .setToId(userInfo.getUserId())
                .setMsgId(head.getSerailNumber())
                .setMsgBody(entity)
                .setMsgMediaType(6)
                .setMsgSendStatus(2)
                .setMsgUpTime(System.currentTimeMillis());
        return imchatGiftMsgEntity;
    }


    /**
     * Builds an outgoing picture message from a local file path, which is stored as both the photo
     * name and the local path.
     */
    public static ChatWrapperMsgEntity createSendPictureMessage(UserInfo userInfo, String mPicture1FilePath) {

        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        long sn = ImManager.getImConfigManager().getCurrNowSn();
        long serailNumber = ImManager.getMsgId(User.get().getUserId(), sn);

        head.setName("CNetMsgUserPhoto");  //图片类消息指令
        head.setAim_id(userInfo.getUserId());
        head.setSn(sn);
        head.setUid(User.get().getUserId());
        head.setTime(System.currentTimeMillis());
        head.setSerailNumber(serailNumber);

        IMChatPictureMsgEntity.ChatPictureMsgBodyEntity body = new IMChatPictureMsgEntity.ChatPictureMsgBodyEntity();
        body.setM_dwToUserId(userInfo.getUserId());
        body.setM_szPhotoName(mPicture1FilePath);
        body.setM_szPhotoLocalPath(mPicture1FilePath);
        body.setM_szFromName(User.get().getName());
        body.setM_szToName(userInfo.getName());
        // Reads the dimensions from the file itself; index 0 is used as width and index 1 as
        // height.
        int[] imageSize = BitmapUtil.getImageSize(mPicture1FilePath);
        body.setM_wPhotoWidth(imageSize[0]);
        body.setM_wPhotoHeight(imageSize[1]);
        body.setM_btIsFree(1);

        IMChatPictureMsgEntity imChatPictureMsgEntity = new IMChatPictureMsgEntity();
        imChatPictureMsgEntity.setHead(head);
        imChatPictureMsgEntity.setBody(body);

        ChatWrapperMsgEntity imWrapperMsgEntity = new ChatWrapperMsgEntity();
        imWrapperMsgEntity
                .setContactId(userInfo.getUserId())
                .setFromId(User.get().getUserId())
                .setToId(userInfo.getUserId())
                .setMsgId(imChatPictureMsgEntity.getHead().getSerailNumber())
                .setMsgBody(imChatPictureMsgEntity)
                .setMsgMediaType(3)   //图片类型
                .setMsgSendStatus(1)
                .setMsgUpTime(System.currentTimeMillis());

        return imWrapperMsgEntity;
    }

    /*
     * 返回聊天消息的实体类  不一定是发送给自己的消息 也包括通话记录
     * @param protoType 消息类型
     * @param info 聊天信息的json
     * @return
     * */
    public static ChatWrapperMsgEntity createChatReceiveMessage(String protoType, String info) {
        // Call-end records take sender and receiver from the caller and called ids in the body,
        // not from the head. Contact is whichever side is not the current user: caller 10, called
        // 20 and current user 10 give contact 20, and current user 20 gives contact 10.
        if (protoType.equals("CNetMsgAudioChatChatOver")) {
            // The cast matches the class createChatImMsgEntity picks for this command.
            IMAudioChatOverEntity body = (IMAudioChatOverEntity) createChatImMsgEntity(protoType, info);
            int sndUid = body.getBody().getM_dwCallerUID();
            int rcvUid = body.getBody().getM_dwCalledUID();
            ChatWrapperMsgEntity entity = new ChatWrapperMsgEntity();
            entity.setMsgSendStatus(2)
                    .setMsgMediaType(5)
                    .setMsgBody(body)
                    .setMsgId(body.getHead().getSerailNumber())
                    .setFromId(sndUid)
                    .setToId(rcvUid)
                    .setContactId(sndUid == User.get().getUserId() ? rcvUid : sndUid)
                    .setMsgUpTime(System.currentTimeMillis());
            return entity;
        } else {
            // protoType must be one of the commands createChatImMsgEntity knows, since an unknown
            // one leaves body null and the head reads below need it.
            IMMessageBaseEntity body = createChatImMsgEntity(protoType, info);
            //如果收到的图片消息，将服务器上的地址赋值给本地地址
            if (protoType.equals("CNetMsgUserPhoto")) {
                IMChatPictureMsgEntity pictureBody = (IMChatPictureMsgEntity) body;
                // A received picture has only the server name, so it is copied into the local-path
                // field; outgoing pictures hold the file path there instead.
                pictureBody.getBody().setM_szPhotoLocalPath(pictureBody.getBody().getM_szPhotoName());
            }
            ChatWrapperMsgEntity entity = new ChatWrapperMsgEntity();
            // Media type comes from the head's name rather than from protoType, and contact
            // defaults to the head's sender uid.
            entity.setMsgSendStatus(2)
                    .setMsgMediaType(getMsgMediaTypeByName(body.getHead().getName()))
                    .setMsgBody(body)
                    .setMsgId(body.getHead().getSerailNumber())
                    .setFromId(body.getHead().getUid())
                    .setToId(body.getHead().getAim_id())
                    .setContactId(body.getHead().getUid())
                    .setMsgUpTime(System.currentTimeMillis());

            // For either gift command, the contact is replaced by GiftInfo.from parsed from the
            // content JSON, which is the sender id that createSendGiftMessage wrote.
            if (protoType.equals("CNetMsCommPrivateNotify") || protoType.equals("CNetUserMsgIndianaGiftMsgNotify")) {
                IMChatGiftMsgEntity giftBody = (IMChatGiftMsgEntity) body;
                String giftStr = giftBody.getBody().getM_szContent();
                GiftInfo giftInfo = GsonUtils.fromJson(giftStr, GiftInfo.class);
                entity.setContactId(giftInfo.getFrom());
            }
            return entity;
        }

    }


    /**
     * 根据消息指令 及聊天内容 转换为数据库的消息体
     *
     * @param protoType
     * @param info
     * @return
     * @see IMMessageBaseEntity
     * @see ChatWrapperMsgEntity
     */
    private static IMMessageBaseEntity createChatImMsgEntity(String protoType, String info) {

        // Stays null when protoType matches none of the five command names below.
        IMMessageBaseEntity body = null;

        if (protoType.equals("CNetMsgUserSendTxtMsg")) {
            body = GsonUtils.fromJson(info, IMChatTextEmojiMsgEntity.class);

        } else if (protoType.equals("CNetMsgUserPhoto")) {  //图片消息
            body = GsonUtils.fromJson(info, IMChatPictureMsgEntity.class);

        } else if (protoType.equals("CNetMsCommPrivateNotify") || protoType.equals("CNetUserMsgIndianaGiftMsgNotify")) {  //礼物消息
            body = GsonUtils.fromJson(info, IMChatGiftMsgEntity.class);

        } else if (protoType.equals("CNetMsgAudioChatChatOver")) {   //视频聊天结束后返回的消息
            body = GsonUtils.fromJson(info, IMAudioChatOverEntity.class);

        }
        return body;
    }

    /**
     * Returns a short label for a message: the body text for text messages and fixed labels for
     * pictures, video calls and gifts. Any other type, or a null entity, falls back to the gift
     * label set as the initial value.
     */
    public static String getContent(IMMessageBaseEntity messageEntity) {
        String content = "[礼物]";
        if (messageEntity instanceof IMChatTextEmojiMsgEntity) {
            IMChatTextEmojiMsgEntity entity = (IMChatTextEmojiMsgEntity) messageEntity;
            content = entity.getBody().getM_szFromMsgBody();

        } else if (messageEntity instanceof IMChatPictureMsgEntity) {
            content = "[图片]";

        } else if (messageEntity instanceof IMAudioChatOverEntity) {
            content = "[视频通话]";

        } else if (messageEntity instanceof IMChatGiftMsgEntity) {
            content = "[礼物]";
        }
        return content;
    }

    /**
     * 根据名字返回消息类型
     *
     * @param messageName
     * @return
     */
    private static int getMsgMediaTypeByName(String messageName) {
        // Unknown names, including the call-end command, fall back to 1 (text); call-end wrappers
        // get media type 5 set directly in createChatReceiveMessage instead.
        switch (messageName) {
            case "CNetMsgUserSendTxtMsg": //文本消息
                return 1;
            case "CNetMsgUserPhoto": //图片类消息
                return 3;
            case "CNetMsCommPrivateNotify":  //礼物消息
            case "CNetUserMsgIndianaGiftMsgNotify":  //夺宝消息
                return 6;
            default:
                return 1;
        }
    }

    /**
     * 返回视频邀请挂断的原因
     */
    public static String getVideoChatOverReason(IMAudioChatOverEntity.IMAudioChatOverBodyEntity body) {
        // The error code picks the result. Code 0 means a normal end and returns the duration. Any
        // other code is looked up in the error map by its decimal string, so 3 looks up "3", and a
        // code missing from the map yields null.
        int reason = body.getM_enErrCode();
        FxLog.printLogD("getVideoChatOverReason", "getVideoChatOverReason:" + reason);
        // Without a loaded error map, a generic end text is returned even for a normal end, so no
        // duration is shown.
        if (IMErrorCodeUtil.getImErrorCodeMap() == null) {
            return "通话结束";
        }
        if (reason == 0) {  //如果是正常的, 返回当前通话时间
            // m_dwCallTime is multiplied by 1000 before formatting, so 65 becomes 65000 for
            // TimeHelper.getTimeStrNoHour.
            return "通话时长 " + TimeHelper.getTimeStrNoHour(body.getM_dwCallTime() * 1000);

        } else {
            return IMErrorCodeUtil.getImErrorCodeMap().get(reason + "");
        }
    }

    /**
     * 生成提示音及震动
     */
    public static final long[] vibrate = new long[]{100, 200, 100, 200};

    /**
     * Plays the vibration pattern once, since a repeat index of -1 means no repeat. In Android's
     * pattern format that is wait 100 ms, vibrate 200, pause 100, vibrate 200. It then plays the
     * ring sound.
     */
    public static void createAudioAndVibrate() {
        // Vibration and sound share this one setting, so turning it off silences both.
        if (SettingConfig.getInstance().getPrivateChatAudioTip()) {
            VibrateUtils.vibrate(vibrate, -1);
            AudioRingManager.getInstance().sound();
        }
    }

    /**
     * 解析系统消息
     *
     * @param body
     * @return
     */
    public static SystemMsgInfoBean parseSystemMsg(IMSystemNotifyMsgBodyEntity body) {
        // The bean is created before the try, so a non-null bean is returned even when the content
        // is not valid JSON, just left unfilled.
        SystemMsgInfoBean systemMsgInfoBean = new SystemMsgInfoBean();
        try {
            String body1 = body.getM_szContent();
            JSONObject jsonObject = new JSONObject(body1);
            // Both keys are optional; a missing sysname or body leaves that field unset without
            // failing.
            if (jsonObject.has("sysname")) {
                String sysname = jsonObject.getString("sysname");
                systemMsgInfoBean.setMsgtitle(sysname);
            }
            if (jsonObject.has("body")) {
                String msgcontent = jsonObject.getString("body");
                systemMsgInfoBean.setMsgContent(msgcontent);
                //解析h5标签
                org.jsoup.nodes.Document doc = Jsoup.parse(msgcontent);
                //获取所有a标签
                Elements link = doc.select("a");
                // Only the first anchor's href is kept, so a body with two links stores the first,
                // and a body with none leaves link unset.
                if (link.size() > 0) {
                    String link_url = link.get(0).attr("href");
                    systemMsgInfoBean.setLink(link_url);
                }
            }
            // Read status, receive time and type are set only after parsing succeeds; a
            // JSONException skips these three lines.
            systemMsgInfoBean.setReadStatus(1);
            systemMsgInfoBean.setReceiveTime(System.currentTimeMillis());
            systemMsgInfoBean.setMsgType(SystemMsgInfoBean.SYSTEM_TYPE_MSG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return systemMsgInfoBean;
    }


}
