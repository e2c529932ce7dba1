/*
 * Process-wide session state for the signed-in user, created lazily as a singleton. On first
 * access it loads the user id, login token, session key and selected country from Preferences.
 * set(Login) replaces the credentials and writes them back, while setMe(Me) fills the profile in
 * memory only. The name, avatar and year go through LiveData so that screens can observe them.
 * logout clears only the user id, and country changes are written through as soon as they are set.
 */
package com.solvotix.common.component;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.fxloglib.core.FxLog;
import com.example.component_common.R;

public class User {
    /**
     * volatile makes the double-checked locking in get() work; without it, another thread could
     * see a reference to a User whose constructor has not finished.
     */
    private static volatile User mUser;
    private int userId;
    private String loginToken;
    private String sessionKey;

    /**
     * These are updated with postValue, so setMe may run on any thread; the new value lands later
     * on the main thread, and getName() called right after setMe can still return the old value.
     */
    private MutableLiveData<String> liveNickname = new MutableLiveData<>();
    private MutableLiveData<String> liveHead = new MutableLiveData<>();
    private MutableLiveData<Integer> liveYear = new MutableLiveData<>();
    //甜蜜
    private int sweetCounts;
    //关注
    private int focusCounts;
    //粉丝
    private int fansCounts;
    //添加归属名片状态
    private int isVideoCardOn;
    //归属卡数量
    private int videoCardCount;
    //赚取奖励
    private String earnRewardsLink;
    //邀请奖励
    private String inviterRewardsLink;
    //视频名片
    private String videochatCardLink;

    /**
     * Written to Preferences in each setter, so the chosen country survives a restart without
     * calling saveToSp.
     */
    private int selectedCountryId;
    private String selectedCountryName;

    private static final String USER_ID = "userId";
    private static final String LOGIN_TOKEN = "loginToken";
    private static final String SESSION_KEY = "sessionKey";
    private static final String SELECTED_COUNTRY_ID_KEY = "countryIdKey";
    private static final String SELECTED_COUNTRY_NAME_KEY = "countryNameKey";

    private int sex;

    /**
     * Runs once, inside get(); it needs Preferences and Utils.getApp() to be usable, so the first
     * get() must come after application setup. With nothing saved, userId is -1 and the token and
     * session key are empty strings.
     */
    private User() {
        SharedPreferences sp = Preferences.getInstance();
        userId = sp.getInt(USER_ID, -1);
        loginToken = sp.getString(LOGIN_TOKEN, "");
        sessionKey = sp.getString(SESSION_KEY, "");
        selectedCountryId = Preferences.getValue(SELECTED_COUNTRY_ID_KEY, 999999);
        selectedCountryName = Preferences.getValue(SELECTED_COUNTRY_NAME_KEY, Utils.getApp().getResources().getString(R.string.allworld));
    }

    /**
     * The null check outside the lock skips synchronization once the instance exists; the second
     * check inside stops two racing threads from both constructing one.
     */
    public static User get() {
        if (mUser == null) {
            synchronized (User.class){
                if (mUser == null) {
                    mUser = new User();
                }
            }
        }
        return mUser;
    }

    /**
     * Nothing here is written to Preferences, so the profile must be fetched again after each
     * process start; a null me throws a NullPointerException on the first getter.
     */
    public void setMe(Me me) {
        liveNickname.postValue(me.getName());
        liveHead.postValue(me.getUserPic());
        liveYear.postValue(me.getYear());
        sweetCounts = me.getSweetCounts();
        focusCounts = me.getFocusCounts();
        fansCounts = me.getFansCounts();
        isVideoCardOn = me.getIsVideoCardOn();
        videoCardCount = me.getVideoCardCount();
        earnRewardsLink = me.getEarnRewardsLink();
        inviterRewardsLink = me.getInviterRewardsLink();
        videochatCardLink = me.getVideochatCardLink();
    }

    /**
     * sex is held only in memory and is not saved by saveToSp, so after a restart getSex returns 0
     * until set runs again.
     */
    public void set(Login login) {
        userId = login.getUserId();
        loginToken = login.getLoginToken();
        sessionKey = login.getSessionKey();
        sex = login.getSex();
        saveToSp();
        FxLog.printLogD("login","userId:"+userId);
    }

    public int getUserId() {
        return userId;
    }

    public MutableLiveData<String> getLiveNickname() {
        return liveNickname;
    }

    public MutableLiveData<String> getLiveHead() {
        return liveHead;
    }

    public MutableLiveData<Integer> getLiveYear() {
        return liveYear;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Changes memory only; unless saveToSp is called afterwards, the next process start loads the
     * previously saved key.
     */
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public int getSelectedCountryId() {
        return selectedCountryId;
    }

    /**
     * Updates the field and Preferences together, so the in-memory value and the stored value stay
     * in step.
     */
    public void setSelectedCountryId(int selectedCountryId) {
        this.selectedCountryId = selectedCountryId;

        Preferences.setValue(SELECTED_COUNTRY_ID_KEY, selectedCountryId);
    }

    public String getSelectedCountryName() {
        return selectedCountryName;
    }

    public void setSelectedCountryName(String selectedCountryName) {
        this.selectedCountryName = selectedCountryName;
        Preferences.setValue(SELECTED_COUNTRY_NAME_KEY, selectedCountryName);
    }

    public String getName() {
        return liveNickname.getValue();
    }

    public int getYear() {
        // 0 until a year has been delivered.
        Integer year = liveYear.getValue();
        return year == null ? 0 : year;
    }

    public String getUserPic() {
        return liveHead.getValue();
    }

    public int getSweetCounts() {
        return sweetCounts;
    }

    public int getFocusCounts() {
        return focusCounts;
    }

    public int getFansCounts() {
        return fansCounts;
    }

    public int getIsVideoCardOn() {
        return isVideoCardOn;
    }

    public int getVideoCardCount() {
        return videoCardCount;
    }

    public String getEarnRewardsLink() {
        return earnRewardsLink;
    }

    public String getInviterRewardsLink() {
        return inviterRewardsLink;
    }

    public String getVideochatCardLink() {
        return videochatCardLink;
    }

    public int getSex(){
        return sex;
    }

    /**
     * Writes the current id, token and session key, the same three values the constructor reads
     * back.
     */
    public void saveToSp() {

        Preferences.setValue(USER_ID, userId);
        Preferences.setValue(LOGIN_TOKEN, loginToken);
        Preferences.setValue(SESSION_KEY, sessionKey);
    }

    /**
     * Only the id is reset, in memory and in Preferences; the token, session key and profile
     * fields keep their values until the next set or setMe.
     */
    public void logout() {
        userId = -1;
        Preferences.setValue(USER_ID, -1);
    }
}
