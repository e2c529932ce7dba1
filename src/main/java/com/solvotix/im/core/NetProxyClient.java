/*
 * Keeps one IM server connection alive through a native NetProxy, driven by the IMStatus value in
 * mCurrStatus. A connect thread checks that state every 100 ms: in CLOSE it opens a socket to the
 * configured gate or requests a gate, and in OPEN it sends a logon request. A receive thread pops
 * JSON messages and onMessageReceive moves the state forward, to OPEN on a connect ack or AUTHED
 * on a successful logon, or back to CLOSE on errors. A six-second main-thread timeout covers the
 * connect and logon steps, and once authenticated a ten-second heartbeat drops the state to CLOSE
 * when the server goes quiet. destory stops all of this and clears the singleton, so the next
 * getInstance builds a fresh client.
 */
package com.solvotix.im.core;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.callback.ResultCallBack;
import com.solvotix.common.component.User;
import com.solvotix.echat.messageutil.NetProxy;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.constant.IMStatus;
import com.solvotix.im.entity.IMMessageACKEntity;
import com.solvotix.im.entity.IMMessageANKEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.im.entity.IMMessageHeartEntity;
import com.solvotix.im.entity.IMMessageLogonAuthEntity;
import com.solvotix.im.entity.IMMessageLogonRspEntity;
import com.solvotix.im.entity.IMMessageLogoutEntity;
import com.solvotix.im.entity.IMMessageReplyEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class NetProxyClient {
    private final String TAG = "NetProxyClient";
    private static NetProxyClient netProxyClient = null;
    /**
     * Heartbeat interval in seconds, used as the Observable.interval period in startSendHeart.
     */
    private static final int mHeartTime = 10;
    /**
     * Largest unsigned 32-bit value; a logon response whose head sn reaches it makes the stored
     * current sn wrap to 0.
     */
    private long MAXVALUE = 4294967295L;

    /**
     * Subscription for the heartbeat ticks; it is disposed before each restart, on a heartbeat
     * timeout and in destory.
     */
    private Disposable  heartDisposable;

    /**
     * Codes returned by mNetProxy.getNetState(); connect uses NOT_INIT, WAIT_TO_CONNECT and ONLINE
     * to decide whether to rebuild the proxy, and printImStatus logs the rest.
     */
    private static final int EN_NET_STATUE_NOT_INIT = -1;
    private static final int EN_NET_STATUE_INVALID = 0;
    private static final int EN_NET_STATUE_OFFLINE = 1;
    private static final int EN_NET_STATUE_WAIT_TO_CONNECT = 2;
    private static final int EN_NET_STATUE_CONNECTIONG = 3;
    private static final int EN_NET_STATUE_ONLINE = 4;
    private static final int EN_NET_STATUE_AUTHED = 5;
    private static final int EN_NET_STATUE_WAIT_TO_CLOSE = 6;
    /**
     * Error code in a CNetMsgAnk body that onMessageReceive treats as the gate closing; it is
     * compared with the ANK code, not with the net-state codes above that share the value 4.
     */
    private static final int ERR_NET_CLOSE =4;
    /**
     * Loop condition for both worker threads and part of the heartbeat check; startThread sets it
     * and destory clears it.
     */
    private volatile boolean isNormal = true;

    /**
     * Both thread fields are volatile so isStart and destory, called from other threads, see the
     * latest thread object.
     */
    private volatile Thread connetThread;
    private volatile Thread msgThread;
    /**
     * Milliseconds the receive thread sleeps before each PopNetMsgAsJson call.
     */
    private static final int LOOP_NORMAL_TIME = 10;

    private NetProxy mNetProxy;
    /**
     * The client's own connection state, separate from the native net state; it is written by the
     * connect thread, the receive thread, the main-thread timeout and the heartbeat ticks.
     */
    private volatile IMStatus mCurrStatus = IMStatus.NET_STATE_CLOSE;

    /**
     * Pause between passes of the connect loop, in milliseconds.
     */
    private final static long sleepTime = 100L; //millionsecond


    /**
     * Static so it outlives a client cleared by destory(false); registerBroadcast creates it only
     * when it is null.
     */
    private static ImBroadCastReceiver imBroadCastReceiver;

    /**
     * Milliseconds the main-thread handler waits for a connect ack or a logon response before
     * timeOutRunnable runs.
     */
    private final static int connTimeOutTime = 6000; //millionsecond

    /**
     * A CNetMsgAck whose main and sub command IDs both equal these values marks the socket as
     * connected and moves the state to OPEN.
     */
    private static final int NEW_MISSAGE_MAINID_CONNECTED = 0;
    private static final int NEW_MESSAGE_SUB_CONNEDTED    = 0;

    /**
     * Counts ANK messages carrying ERR_NET_CLOSE; it is not cleared on success, so the fifth one
     * in total resets the config and restarts the count.
     */
    private int recvErrorTimes = 0;

    /**
     * Counts logon timeouts; a successful logon clears it, and the second timeout resets the
     * config.
     */
    private int authingTimes = 0;


    /**
     * Time in milliseconds of the last server heartbeat with scene type 0, or of the heartbeat
     * start; volatile because the receive thread writes it and the heartbeat ticks read it.
     */
    private volatile long lastTime = 0;


    /**
     * Creates and initializes the native proxy up front; connect later destroys and re-initializes
     * it when its state calls for a fresh socket.
     */
    private NetProxyClient() {
        mNetProxy = new NetProxy();

        mNetProxy.initNetProxy();



    }


    /**
     * Double-checked creation of the shared client; destory sets netProxyClient to null, so the
     * next call builds a new client with a new NetProxy.
     */
    public static NetProxyClient getInstance(){

        if (netProxyClient == null) {

            synchronized (NetProxyClient.class) {
                if (netProxyClient == null) {
                    netProxyClient = new NetProxyClient();
                }
            }

        }


        return netProxyClient;
    }







    /**
     * Entry point for starting the connection: with a stored gate and port it starts the threads
     * at once, otherwise it requests a gate first and starts them only when that request succeeds.
     */
    void startConnectIm() {

        if (NetworkUtils.isConnected()) {

            String gate = ImConfigManager.getInstance().getGate();
            int port = ImConfigManager.getInstance().getPort();

            FxLog.printLogD(TAG, "startConnectIm-gate:" + gate + "-port:" + port);

            // Both a non-empty gate and a positive port are needed; either one missing goes
            // through allotgate.
            if (!TextUtils.isEmpty(gate) && port > 0) {
                FxLog.printLogD(TAG, "allotgate startThread");
                startThread();
            } else {
                // On failure no thread starts here, so the connection stays down until this method
                // is called again.
                IMHttpRequest.allotgate(new ResultCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        FxLog.printLogD(TAG, "allotgate onSuccess");
                        startThread();
                    }

                    @Override
                    public void onFailed(String message) {
                        FxLog.printLogD(TAG, "allotgate onFailed");
                    }
                });
            }

        } else {
            FxLog.printLogD(TAG, "startConnectIm 无网络连接");
        }


        // Runs whether or not the network is up; registerBroadcast itself skips the work when a
        // receiver already exists.
        registerBroadcast();

    }


    /**
     * Starts or restarts both worker threads; isNormal is set first because both loops exit as
     * soon as it is false.
     */
    private void startThread(){
        setNormal(true);
        startRecvMsgThread();

        // Interrupts any earlier connect loop so that only one loop drives mCurrStatus.
        if (connetThread != null && connetThread.isAlive()) {
            connetThread.interrupt();
            connetThread = null;
        }

        connetThread = new Thread() {
            @Override
            public void run() {
                // Only CLOSE and OPEN cause work; in CONNECTING, AUTHING and AUTHED the loop just
                // sleeps until the receive thread or the timeout changes the state.
                while (isNormal && !isInterrupted()) {
                    switch (mCurrStatus) {
                        case NET_STATE_CLOSE:
                            // Gate and port are read again on every pass because the timeout and
                            // the logon handling can change or reset them.
                            String gate = ImConfigManager.getInstance().getGate();
                            int port = ImConfigManager.getInstance().getPort();
                            FxLog.printLogD(TAG, "connetThread gate:" + gate + "-port:" + port);
                            if (!TextUtils.isEmpty(gate) && port > 0) {
                                String sessionKey = ImConfigManager.getInstance().getSession();
                                FxLog.printLogD(TAG, "sessionKey:" + sessionKey);
                                // With an empty session nothing is sent and the state stays CLOSE,
                                // so the loop keeps polling until a session key is stored.
                                if (!TextUtils.isEmpty(sessionKey)) {
                                    connect(gate, port);
                                }
                            } else {
                                // Called with no callback on each pass while the gate is missing;
                                // the loop stays in CLOSE and checks the gate again on the next
                                // pass.
                                IMHttpRequest.allotgate(null);
                            }
                            break;
                        case NET_STATE_OPEN:
                            // connAuth switches the state to AUTHING, so the logon request goes
                            // out once for each entry into OPEN.
                            printImStatus();
                            connAuth();
                            break;
                        default:
                    }
                    // An interrupt during the sleep ends the loop; an interrupt at any other point
                    // is caught by the isInterrupted check.
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        };

        connetThread.start();

    }


    /**
     * Registers one app-wide receiver for screen-on, user-present, connectivity-change and one
     * app-specific action, and starts its alive check; the static null check keeps it from being
     * registered twice.
     */
    private void registerBroadcast() {

        if ( imBroadCastReceiver == null ) {
            imBroadCastReceiver = new ImBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.USER_PRESENT");
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addAction("lovebird.im.dead");

            Utils.getApp().registerReceiver(imBroadCastReceiver, intentFilter);

            imBroadCastReceiver.startCheckServiceAlive();

        }

    }


    /**
     * Synchronized with resetStatus; it sets CONNECTING before touching the socket so the connect
     * loop does not call it again on its next pass.
     */
    private synchronized void connect(String url, int port) {

        printImStatus();

        if (NetworkUtils.isConnected()) {

            mCurrStatus = IMStatus.NET_STATE_CONNECTING;

            // A proxy left in WAIT_TO_CONNECT or ONLINE is destroyed and re-initialized before
            // reuse, and one in NOT_INIT is only initialized; for example, state 4 (ONLINE) goes
            // through destroy and init.
            if ( mNetProxy.getNetState() == EN_NET_STATUE_WAIT_TO_CONNECT ||
                    mNetProxy.getNetState() == EN_NET_STATUE_ONLINE ) {
                mNetProxy.destroyNetProxy();
                mNetProxy.initNetProxy();

            } else if ( mNetProxy.getNetState() == EN_NET_STATUE_NOT_INIT ) {
                mNetProxy.initNetProxy();
            }

            // StartNet must come before ResetSocket, which points the socket at the given gate and
            // port.
            mNetProxy.StartNet();
            mNetProxy.ResetSocket(url, port);

            printImStatus();
            // Arms the six-second timeout; only the CNetMsgAck with IDs 0/0 stops it, and
            // otherwise timeOutRunnable handles the CONNECTING state.
            startImConnectTimeOut();
            FxLog.printLogD(TAG, "connecting");
        } else {
            // Without network the state stays CLOSE, so the connect loop retries on its next pass.
            FxLog.printLogD(TAG, "connect 无网络连接 mCurrStatus:" + mCurrStatus);
        }

    }

    /**
     * Replaces any running receive thread with one that polls the native proxy every 10 ms and
     * hands each non-empty message to onMessageReceive.
     */
    private void startRecvMsgThread(){


        if (msgThread != null && msgThread.isAlive() ) {
            msgThread.interrupt();
            msgThread = null;
        }



        msgThread = new Thread(){
            @Override
            public void run() {
                while(isNormal && !isInterrupted()) {

                    try {
                        Thread.sleep(LOOP_NORMAL_TIME);
                        // Returns one message per call; null or an empty array means nothing is
                        // queued.
                        byte[] message = mNetProxy.PopNetMsgAsJson();
                        if ( message != null && message.length > 0 ) {
                            // Decoded with the platform default charset.
                            String messageJson = new String(message);
                            FxLog.printLogD("messageIn","messageJson："+ messageJson);
                            onMessageReceive(messageJson);
                        }

                    } catch (InterruptedException e) {
                        break;
                    } catch (Exception e) {
                        // Any other exception is only printed, so one bad message does not stop
                        // the loop.
                        e.printStackTrace();
                    }

                }
            }
        };

        msgThread.start();

    }

    /**
     * Sends the logon request; the state becomes AUTHING before sending so the connect loop does
     * not send it again while the request is pending.
     */
    private void connAuth() {

        if (NetworkUtils.isConnected()) {
            mCurrStatus = IMStatus.NET_STATE_AUTHING;

            IMMessageLogonAuthEntity logonEntity =
                    new IMMessageLogonAuthEntity();
            IMMessageLogonAuthEntity.NewMessageLogonAuthBodyEntity
                    bodyEntity = new IMMessageLogonAuthEntity.NewMessageLogonAuthBodyEntity();
            IMMessageBaseEntity.IMMessageHeadEntity
                    headEntity = new IMMessageBaseEntity.IMMessageHeadEntity();


            headEntity.setName("CNetMsgLogonReq");
            // Fixed sn of 10000 and protocol version 114 on the logon head; the serial number is
            // built from the user id and the same 10000.
            headEntity.setSn(10000L);
            headEntity.setVersion(114);
            headEntity.setSerailNumber(ImManager.getMsgId(ImConfigManager.getInstance().getUserId(), 10000L));

            headEntity.setUid(ImConfigManager.getInstance().getUserId());


            logonEntity.setHead(headEntity);


            bodyEntity.setM_szSession(ImConfigManager.getInstance().getSession());
            // Device type 1 is also sent in the logout request.
            bodyEntity.setM_enDeviceType(1);
            bodyEntity.setM_dwVersion(AppUtils.getAppVersionCode());
            bodyEntity.setM_dwUserId(ImConfigManager.getInstance().getUserId());
            bodyEntity.setM_szDeviceId(ImConfigManager.getInstance().getUniqueID());


            logonEntity.setBody(bodyEntity);

            // The send result is ignored; if the request is lost, the timeout armed below moves
            // the state back to OPEN or CLOSE.
            sendMsgToServer(logonEntity.toJson());
            FxLog.printLogD(TAG, "connAuth logonEntity：" + logonEntity.toJson());

            startImConnectTimeOut();
        } else {
            FxLog.printLogD(TAG, "connAuth 无网络连接");
        }

    }

    /**
     * Encodes with the platform default charset and returns true only when SendNetMsg returns 0;
     * any other result is logged as a warning.
     */
    boolean sendMsgToServer(String message) {

        FxLog.printLogD("im", "sendMsgToServer message:" + message);

        byte[] srtByte = message.getBytes();
        int result = mNetProxy.SendNetMsg(srtByte);

        FxLog.printLogD("im", "sendMsgToServer message result:" + result);

        if (result != 0) {
            FxLog.logW("im", "send im message Failed message:" + message);
        }

        return result == 0;
    }


    /**
     * Order matters: the state goes to CLOSE and isNormal is cleared so the loops stop at their
     * next check, and the logout is sent while mNetProxy still exists, before destroyNetProxy
     * tears it down.
     */
    void destory(boolean isUserControl) {

        FxLog.printLogD(TAG, " destory ");

        mCurrStatus = IMStatus.NET_STATE_CLOSE;

        //手动登出
        setNormal(false);
        sendLogoutMsg();

        if(connetThread != null && !connetThread.isInterrupted()) {
            connetThread.interrupt();
            connetThread = null;
        }


        if ( msgThread != null && !msgThread.isInterrupted()) {
            msgThread.interrupt();
            msgThread = null;
        }


        if ( mNetProxy != null ) {
            mNetProxy.destroyNetProxy();
        }


        if (heartDisposable != null && !heartDisposable.isDisposed()) {
            heartDisposable.dispose();
        }

        // Later getInstance calls build a new client; isUserControl only decides whether the
        // shared receiver is torn down as well.
        netProxyClient = null;

        // Without user control the receiver stays registered and its alive check keeps running; the
        // next client keeps using it.
        if (isUserControl && imBroadCastReceiver != null) {
            imBroadCastReceiver.stopCheckServiceAlive();
            Utils.getApp().unregisterReceiver(imBroadCastReceiver);
            imBroadCastReceiver = null;
        }


    }

    /**
     * Builds the logout request from User.get() for the user id and from the stored current sn;
     * its send result is not checked.
     */
    private void sendLogoutMsg() {
        IMMessageLogoutEntity entity = new IMMessageLogoutEntity();
        IMMessageBaseEntity.IMMessageHeadEntity headEntity = new IMMessageBaseEntity.IMMessageHeadEntity();
        IMMessageLogoutEntity.IMMessageLogoutBodyEntity body = new IMMessageLogoutEntity.IMMessageLogoutBodyEntity();

        headEntity.setName("CNetMsgLogoutReq");
        headEntity.setSn(ImManager.getImConfigManager().getCurrNowSn());
        headEntity.setUid(User.get().getUserId());

        body.setM_dwUserId(User.get().getUserId());
        body.setM_dwVersion(AppUtils.getAppVersionCode());
        body.setM_enDeviceType(1);
        body.setM_szDeviceId(ImConfigManager.getInstance().getUniqueID());

        entity.setHead(headEntity);
        entity.setBody(body);

        sendMsgToServer(entity.toJson());

    }


    /**
     * True only in AUTHED; an open but unauthenticated socket (OPEN or AUTHING) does not count.
     */
    public boolean isConnected() {
        return mCurrStatus == IMStatus.NET_STATE_AUTHED;
    }


    /**
     * True only when both worker threads exist and are running.
     */
    public boolean isStart(){
        return ( connetThread != null && msgThread != null  && connetThread.isAlive() && msgThread.isAlive());
    }


    /**
     * Every message first goes through needReplyCheck, then is routed by substring matches on its
     * raw JSON name; these matches need compact JSON with no space around the colon.
     */
    private void onMessageReceive(String message){
        try {

            needReplyCheck(message);


            if ( !TextUtils.isEmpty(message) && message.contains("\"name\":\"CNetMsgLogonRsp\"")) {
                FxLog.printLogD(TAG, "message CNetMsgLogonRsp:" + message);
                IMMessageLogonRspEntity entity = GsonUtils.fromJson(message, IMMessageLogonRspEntity.class);
                if ( entity != null && entity.getBody() != null ) {

                    IMMessageLogonRspEntity.NewMessageLogonRspBodyEntity bodyEntity = entity.getBody();

                    // Result 0 is a successful logon; 2003 and 2062 are passed to the dispatcher,
                    // 2004 closes after a delay, and any other result clears the session.
                    if (entity.getBody().getM_dwResult() == 0) {

                        stopImConnectTimeOut();

                        authingTimes = 0;
                        mCurrStatus = IMStatus.NET_STATE_AUTHED;

                        FxLog.printLogD(TAG, "连接成功");
                        startSendHeart();

                        // Posted to the main looper because this code runs on the receive thread.
                        timeOutHandler.post(()->{
                            ToastUtils.showShort("IM连接成功");
                        });

                        // A reallot flag of 1 resets the gate configuration even though this logon
                        // succeeded.
                        if (bodyEntity.getM_btReallot() == 1) {
                            ImConfigManager.getInstance().reset();
                        }


                        // The stored sn only moves forward, except for a wrap: with stored 500, a
                        // head sn of 800 stores 800, 300 leaves 500, and 4294967295 stores 0.
                        if (entity.getHead().getSn() >= ImConfigManager.getInstance().getCurrNowSn() || entity.getHead().getSn() >= MAXVALUE) {
                            if ( entity.getHead().getSn() >= MAXVALUE ){
                                ImConfigManager.getInstance().setCurrNowSn(0L);
                            } else {
                                ImConfigManager.getInstance().setCurrNowSn(entity.getHead().getSn());
                            }
                        }


                        // Saves the resolved address of the current gate; timeOutRunnable reads it
                        // when a later connect times out.
                        String ipAddress = ImConfigManager.getInstance().transferUrl2Ip(ImConfigManager.getInstance().getGate());

                        ImConfigManager.getInstance().setIp(ipAddress);


                    } else if ( bodyEntity.getM_dwResult() == 2003){
                        //消息分发
                        messageDispatcher.dispatchMessage(message);

                    } else if (bodyEntity.getM_dwResult() == 2062 ) {
                        //消息分发
                        messageDispatcher.dispatchMessage(message);

                    }else if ( bodyEntity.getM_dwResult() == 2004 ){
                        //登录频繁

                        timeOutHandler.postDelayed(()->{
                            // Runs two seconds later on the main thread; until then the state
                            // stays AUTHING and the connect loop waits.
                            mNetProxy.destroyNetProxy();
                            mCurrStatus = IMStatus.NET_STATE_CLOSE;
                            FxLog.logW("im", "im连接操作太频繁");
                            FxLog.printLogD(TAG, "连接操作太频繁");

                        },2000);



                    } else {

                        // With the session cleared the connect loop stays in CLOSE without
                        // connecting, because it needs a non-empty session key.
                        FxLog.logW("im", "sessionkey失效，重置");
                        FxLog.printLogD(TAG, "sessionkey失效，重置");

                        ImConfigManager.getInstance().setSession(null);
                        mCurrStatus = IMStatus.NET_STATE_CLOSE;
                    }

                }
            } else if ( !message.contains("\"name\":\"CNetMsgLogoutRsp\"")) {
                // CNetMsgLogoutRsp is dropped without dispatch; heartbeats with scene type 0 only
                // refresh lastTime, and those with any other scene type go to the dispatcher.
                if ( message.contains("\"name\":\"CNetMsgCommUserHeartBeat\"")) {
                    if ( message.contains("\"m_wSceneType\":0")){
                        lastTime = System.currentTimeMillis();
                    } else {
                        messageDispatcher.dispatchMessage(message);
                    }

                } else if ( !TextUtils.isEmpty(message) && message.contains("\"name\":\"CNetMsgAck\"")) {
                    // Only the ack with main and sub IDs 0/0 opens the connection and stops the
                    // connect timeout; the connect loop then sends the logon on its next pass.
                    IMMessageACKEntity ackEntity = GsonUtils.fromJson(message, IMMessageACKEntity.class);
                    if ( ackEntity != null && ackEntity.getBody() != null &&
                            ackEntity.getBody().getwMainCmdID() == NEW_MISSAGE_MAINID_CONNECTED
                            && ackEntity.getBody().getwSubCmdID() == NEW_MESSAGE_SUB_CONNEDTED ) {
                        mCurrStatus = IMStatus.NET_STATE_OPEN;
                        FxLog.printLogD(TAG, "CNetMsgAck message:" + message);
                        stopImConnectTimeOut();
                    } else {
                        FxLog.printLogD(TAG, "dispatchMessage CNetMsgAck message:" + message);
                        messageDispatcher.dispatchMessage(message);
                    }

                } else if ( !TextUtils.isEmpty(message) && message.contains("\"name\":\"CNetMsgAnk\"")) {
                    IMMessageANKEntity ankEntity = GsonUtils.fromJson(message, IMMessageANKEntity.class);

                    // Error code 4 closes the state so the connect loop reconnects; other ANKs go
                    // to the dispatcher.
                    if ( ankEntity.getBody()!=null && ankEntity.getBody().getM_dwErrCode() == ERR_NET_CLOSE) {

                        FxLog.logW("im", "网络关闭,收到ANk errcode = 4的情况，当网关完全关闭后，会连续触发该消息");
                        FxLog.printLogD(TAG, "网络关闭,收到ANk recvErrorTimes-message:"+ recvErrorTimes + "-" +message);

                        mCurrStatus = IMStatus.NET_STATE_CLOSE;


                        recvErrorTimes++;
                        // On the fifth such ANK the gate config is reset, so the next pass of the
                        // connect loop requests a new gate.
                        if (recvErrorTimes >= 5) {
                            ImConfigManager.getInstance().reset();
                            recvErrorTimes = 0;
                        }

                    } else {
                        FxLog.printLogD(TAG, "dispatchMessage CNetMsgAnk message:" + message);
                        messageDispatcher.dispatchMessage(message);
                    }
                } else {
                    //消息分发
                    messageDispatcher.dispatchMessage(message);
                }
            }
        } catch (Exception e) {
            // Parse or dispatch errors are logged and the message is dropped; the receive loop
            // goes on.
            e.printStackTrace();
            FxLog.logE("im","onMessageReceive",e.toString());
        }
    }




    /**
     * Sends a receipt when the message name is in the server-provided set of names that need one;
     * missing head, name or SerailNumber throws JSONException, which is caught here, so routing in
     * onMessageReceive still goes ahead.
     */
    private void needReplyCheck(String message) {
        //判断是否需要回执
        try {
            JSONObject jsonObject = new JSONObject(message);
            JSONObject jsonObjectHead = jsonObject.getJSONObject("head");

            if ( jsonObjectHead !=null ){
                String infoObjectName = jsonObjectHead.getString("name");
                long infoObjectSn  = jsonObjectHead.getLong("SerailNumber");


                // While the set has not been loaded, each message triggers a request for it, and
                // that message gets no receipt.
                if ( ImConfigManager.getInstance().getImNeedReplyInfoSet() == null ) {

                    //向服务端查询需要回执的消息列表

                    ImManager.reqImConfigInfo();



                } else if ( ImConfigManager.getInstance().getImNeedReplyInfoSet() != null
                        && ImConfigManager.getInstance().getImNeedReplyInfoSet().contains(infoObjectName)) {

                    //收到服务器消息后，立即发送回执
                    sendReply(infoObjectSn);

                    // The receipt carries the message's own SerailNumber, read above.
                    FxLog.printLogD(TAG, "needReply true");

                } else {
                    FxLog.printLogD(TAG, "needReply false");
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 消息回执
     * @param muid  消息的重传id
     */
    private void sendReply(long muid){
        // Builds a CNetMsgUserReceipt whose uid and aim_id are both the current user and whose
        // body holds the given serial number.
        IMMessageReplyEntity replyEntity = new IMMessageReplyEntity();
        IMMessageBaseEntity.IMMessageHeadEntity head = new IMMessageBaseEntity.IMMessageHeadEntity();
        head.setName("CNetMsgUserReceipt");
        head.setUid(User.get().getUserId());
        head.setAim_id(User.get().getUserId());

        IMMessageReplyEntity.IMMessageReplyBodyEntity body = new IMMessageReplyEntity.IMMessageReplyBodyEntity();
        body.setM_fwMsgSN(muid);

        replyEntity.setHead(head);
        replyEntity.setBody(body);

        sendMsgToServer(replyEntity.toJson());
        FxLog.printLogD(TAG, "sendReply CNetMsgUserReceipt muid = "+muid);
    }



    /**
     * Restarts the heartbeat: the earlier subscription is disposed, and lastTime is set to now so
     * the first tick passes the 60-second check.
     */
    private void startSendHeart(){
        FxLog.printLogD(TAG, " startSendHeart ");
        if (heartDisposable != null && !heartDisposable.isDisposed()) {
            heartDisposable.dispose();
        }


        lastTime = System.currentTimeMillis();

        // interval runs its ticks on RxJava's computation scheduler, with the first tick at once
        // and then one every mHeartTime seconds.
        heartDisposable = Observable
                .interval(0, mHeartTime, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    // lastTime moves only when a heartbeat with m_wSceneType 0 arrives or when the
                    // heartbeat starts. Sixty seconds without one drops the state to CLOSE, and
                    // the connect loop then reconnects. Math.abs also counts a clock set back by
                    // more than 60 s as a timeout. A timeout disposes the ticks, and the next
                    // successful logon starts them again.
                    if ( Math.abs(System.currentTimeMillis() - lastTime )< 60000 && getInstance().isNormal()) {
                            FxLog.printLogD(TAG, " sendHeartMessage ");
                            sendHeartMessage();
                        } else {
                            // For example, with lastTime at 0 and no server heartbeat, the ticks
                            // at 0, 10, 20, 30, 40 and 50 seconds send, and at 60 seconds the gap
                            // is 60000, which fails the check.
                            FxLog.printLogD(TAG, " sendHeartMessage timeout ");
                            getInstance().resetStatus();
                            FxLog.printLogD(TAG, " resetStatus ");

                            // The heartbeat stops itself on a timeout or after destory has cleared isNormal.
                            if ( heartDisposable != null && !heartDisposable.isDisposed()){
                                heartDisposable.dispose();
                            }
                        }
                });
    }


    /**
     * Sends a heartbeat with scene type and scene ID 0, the scene type that the receive path
     * treats as a liveness heartbeat.
     */
    private void sendHeartMessage(){
        IMMessageHeartEntity imMessageHeartEntity = new IMMessageHeartEntity();
        IMMessageBaseEntity.IMMessageHeadEntity headEntity = new IMMessageBaseEntity.IMMessageHeadEntity();
        headEntity.setName("CNetMsgCommUserHeartBeat");

        headEntity.setUid(User.get().getUserId());


        IMMessageHeartEntity.IMMessageHeartBodyEntity bodyEntity = new IMMessageHeartEntity.IMMessageHeartBodyEntity();
        bodyEntity.setM_wSceneType(0);
        bodyEntity.setM_dwSceneID(0);

        imMessageHeartEntity.setHead(headEntity);
        imMessageHeartEntity.setBody(bodyEntity);
        sendMsgToServer(imMessageHeartEntity.toJson());
    }


    /**
     * Synchronized on the same lock as connect, so a reset cannot land in the middle of connect's
     * state changes.
     */
    public synchronized void resetStatus(){
        mCurrStatus = IMStatus.NET_STATE_CLOSE;
    }


    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public boolean isNormal() {
        return isNormal;
    }


    //消息分发器
    private IMMessageDispatcher messageDispatcher = new IMMessageDispatcher();


    /**
     * Removing before posting keeps at most one timeout pending; connect and connAuth each re-arm
     * it for another six seconds.
     */
    private void startImConnectTimeOut(){
        timeOutHandler.removeCallbacks(timeOutRunnable);
        timeOutHandler.postDelayed(timeOutRunnable,connTimeOutTime);
    }

    /**
     * Called when the connect ack or a successful logon response arrives.
     */
    private void stopImConnectTimeOut(){
        timeOutHandler.removeCallbacks(timeOutRunnable);
    }

    /**
     * Bound to the main looper, so the timeout, the success toast and the delayed close for result
     * 2004 all run on the main thread.
     */
    private Handler timeOutHandler = new Handler(Looper.getMainLooper());
    Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            FxLog.printLogD(TAG, "timeOutRunnable mCurrStatus:" + mCurrStatus);
            // Only CONNECTING and AUTHING are handled; in any other state a timeout changes
            // nothing.
            if (mCurrStatus == IMStatus.NET_STATE_CONNECTING){

                String ipAddress = ImConfigManager.getInstance().getIp();

                FxLog.printLogD(TAG, "timeOutRunnable ipAddress:" + ipAddress);

                // An empty stored IP, or one that passes isIPAddress, resets the whole config; any
                // other stored value becomes the new gate and the IP is cleared before the next
                // attempt.
                if ( TextUtils.isEmpty(ipAddress) || ImConfigManager.getInstance().isIPAddress(ipAddress)) {
                    ImConfigManager.getInstance().reset();
                } else {
                    ImConfigManager.getInstance().setGate(ipAddress).setIp(null);
                }

                mCurrStatus = IMStatus.NET_STATE_CLOSE;
            } else if (mCurrStatus == IMStatus.NET_STATE_AUTHING) {
                // The first logon timeout goes back to OPEN so the connect loop resends the logon,
                // and the second resets the config; for example, a logon at 0 s times out at 6 s
                // (count 1, resend), then again at 12 s (count 2, reset, CLOSE, count 0).
                authingTimes++;
                FxLog.printLogD(TAG, "timeOutRunnable authingTimes:" + authingTimes);
                if (authingTimes >= 2) {
                    ImConfigManager.getInstance().reset();
                    mCurrStatus = IMStatus.NET_STATE_CLOSE;
                    authingTimes = 0;
                } else {
                    mCurrStatus = IMStatus.NET_STATE_OPEN;
                }
            }

        }
    };


    /**
     * Logs the name of the native net state; NOT_INIT and any other unlisted value match no case
     * and log nothing.
     */
    private void printImStatus() {

        switch (mNetProxy.getNetState()) {
            case EN_NET_STATUE_INVALID:
                FxLog.printLogD(TAG,"EN_NET_STATUE_INVALID");
                break;
            case EN_NET_STATUE_OFFLINE:
                FxLog.printLogD(TAG,"EN_NET_STATUE_OFFLINE");
                break;
            case EN_NET_STATUE_WAIT_TO_CONNECT:
                FxLog.printLogD(TAG,"EN_NET_STATUE_WAIT_TO_CONNECT");
                break;
            case EN_NET_STATUE_CONNECTIONG:
                FxLog.printLogD(TAG,"EN_NET_STATUE_CONNECTIONG");
                break;
            case EN_NET_STATUE_ONLINE:
                FxLog.printLogD(TAG,"EN_NET_STATUE_ONLINE");
                break;
            case EN_NET_STATUE_AUTHED:
                FxLog.printLogD(TAG,"EN_NET_STATUE_AUTHED");
                break;
            case EN_NET_STATUE_WAIT_TO_CLOSE:
                FxLog.printLogD(TAG,"EN_NET_STATUE_WAIT_TO_CLOSE");
                break;
        }

    }
}
