/*
 * Shows the system notice list, one row per SystemMsgInfoBean, with the row layout chosen directly
 * from the bean's message type. onBindViewHolder dispatches on the binding class to the notify,
 * advert or picture binder, and the first two also set the receive time.
 */
package com.solvotix.message.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.adapter.BaseMultiItemAdapter;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.message.R;
import com.solvotix.message.databinding.SystemMessageAdvBinding;
import com.solvotix.message.databinding.SystemMessageNotifyBinding;
import com.solvotix.message.databinding.SystemMessagePicBinding;

import java.util.List;

/**
 * 系统消息通知列表Adapter
 */
public class SystemMessageListAdapter extends BaseMultiItemAdapter<SystemMsgInfoBean> {
    /**
     * 由于bindviewholder  需要进行判断绑定了哪个 binding 所以 msgtype 只可以为  0 1 2
     */
    private static final int MSG_NOTIFY = 0;
    private static final int MSG_ADV = 1;
    private static final int MSG_PIC = 2;

    public SystemMessageListAdapter(List<SystemMsgInfoBean> data) {
        super(data);
        // Registering each code with its layout is what lets getItemViewType return getMsgType
        // unchanged; a bean of type 1, for example, inflates system_message_adv.
        addItemType(MSG_NOTIFY, R.layout.system_message_notify);
        addItemType(MSG_ADV, R.layout.system_message_adv);
        addItemType(MSG_PIC, R.layout.system_message_pic);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewDataBinding binding, SystemMsgInfoBean entity, int position) {
        if (binding instanceof SystemMessagePicBinding) {
            onBindPic((SystemMessagePicBinding) binding, entity, position);
        } else if (binding instanceof SystemMessageAdvBinding) {
            onBindAdv((SystemMessageAdvBinding) binding, entity, position);
        } else if (binding instanceof SystemMessageNotifyBinding) {
            onBindNotify((SystemMessageNotifyBinding) binding, entity, position);
        }

    }

    /**
     * 第三种图片，暂不绑定内容
     */
    private void onBindPic(SystemMessagePicBinding binding, SystemMsgInfoBean entity, int position) {
    }

    /**
     * 第二种广告
     */
    private void onBindAdv(SystemMessageAdvBinding binding, SystemMsgInfoBean entity, int position) {
        // Advert rows use a fixed "系统公告" (system notice) title and show the message title as the
        // short content line.
        checkTime(position, binding.tvTime);
        binding.tvSystemTitle.setText("系统公告");
        binding.tvSystemSimpleContent.setText(entity.getMsgtitle());
    }

    /**
     * 第一种文字消息通知
     */
    private void onBindNotify(SystemMessageNotifyBinding binding, SystemMsgInfoBean entity, int position) {
        checkTime(position, binding.tvTime);
        binding.tvSystemTitle.setText(entity.getMsgtitle());
        // Content is parsed as HTML, so markup in getMsgContent renders as styled text rather than
        // literal tags.
        binding.tvSystemSimpleContent.setText(Html.fromHtml(entity.getMsgContent()));
    }

    /**
     * 显示 item 的接收时间
     */
    private void checkTime(int position, TextView time) {
        SystemMsgInfoBean systemMsgInfoBean = mData.get(position);
        // Every row shows its own receive time, with no comparison against the previous item.
        time.setText(TimeHelper.getTimeString(systemMsgInfoBean.getReceiveTime(), true));
    }

    @Override
    public int getItemViewType(int position) {
        SystemMsgInfoBean systemMsgInfoBean = mData.get(position);
        // The stored type is used as the view type without any mapping.
        return systemMsgInfoBean.getMsgType();
    }
}
