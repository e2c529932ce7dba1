package com.solvotix.lovebirds.helper;

import android.content.Context;
import android.content.Intent;

import com.solvotix.common.component.User;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.lovebirds.component.activity.WebActivity;

/**
 * Each method only builds an Intent for WebActivity, and the caller must start it. URLs are read
 * from User.get() or JavaGlobalConfig on every call, so no value is cached here.
 */
public class WebHelper {

    /**
     * 赚取奖励
     * @param context 上下文
     * @return Intent
     */
    public static Intent earnAward(Context context) {
        return WebActivity.getIntent(context, User.get().getEarnRewardsLink());
    }

    /**
     * 邀请奖励
     * @param context 上下文
     * @return Intent
     */
    public static Intent inviteAward(Context context) {
        return WebActivity.getIntent(context, User.get().getInviterRewardsLink());
    }

    /**
     * 视频聊天卡
     * @param context 上下文
     * @return Intent
     */
    public static Intent videoChatCard(Context context) {
        return WebActivity.getIntent(context, User.get().getVideochatCardLink());
    }


    /**
     * 米岛标准
     * @param context 上下文
     * @return Intent
     */
    public static Intent norraTiaStandard(Context context) {
        // The config key must match a key held by JavaGlobalConfig. The remaining methods below
        // follow the same pattern with their own keys.
        return WebActivity.getIntent(context, JavaGlobalConfig.getInstance().getConfig("m1000"));
    }

    /**
     * 充值记录
     * @param context 上下文
     * @return Intent
     */
    public static Intent rechargeDetail(Context context) {
        Intent intent = WebActivity.getIntent(context, JavaGlobalConfig.getInstance().getConfig("m1002"));
        // Only the recharge record page sets title_bar to true. The other intents leave it unset,
        // so WebActivity uses its default.
        intent.putExtra("title_bar", true);
        return intent;
    }

    /**
     * 用户服务协议
     * @param context 上下文
     * @return Intent
     */
    public static Intent userAgreement(Context context) {
        return WebActivity.getIntent(context, JavaGlobalConfig.getInstance().getConfig("m1003"));
    }

    /**
     * 用户隐私条款
     * @param context 上下文
     * @return Intent
     */
    public static Intent privacyClause(Context context) {
        return WebActivity.getIntent(context, JavaGlobalConfig.getInstance().getConfig("m1004"));
    }

    /**
     * 充值协议
     * @param context 上下文
     * @return Intent
     */
    public static Intent rechargeAgreement(Context context) {
        return WebActivity.getIntent(context, JavaGlobalConfig.getInstance().getConfig("m1005"));
    }
}
