/*
 * Runs one shared, static socket.io connection for a live room. initSocket connects on a
 * background thread, emits joinRoomEvent with the role, user and room, and registers listeners for
 * server events. Each listener turns the first event argument back into a string, maps it with
 * Gson onto a bean, and hands it to the callback last stored through socket, giftSocket,
 * teachingSocket, joinRoomSocket or exitRoomSocket; a null callback drops the event. The send
 * methods build JSON payloads, emit them on mSocket, and attach their reply listener only once,
 * guarded by static boolean flags. close disconnects, detaches most listeners and resets the
 * lecture flag.
 */
package com.ry.ranyeslive.socket;

import android.text.TextUtils;
import android.util.Log;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ry.ranyeslive.bean.socket.GiftGivingBean;
import com.ry.ranyeslive.bean.socket.HistoryMessageBean;
import com.ry.ranyeslive.bean.socket.JoinRoomBean;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.socket.gift.GiftCallBackListener;
import com.ry.ranyeslive.socket.teaching.TeachingCallBackListener;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间 socket.io 工具类：加入房间、讨论、讲课、送礼以及开课/下课事件
 */
public class SocketUtil {

    //初始化socket
    private static Socket mSocket;

    //聊天回调接口
    private static SocketCallBackListenerImp socketCallBackListener;
    //送礼回调接口
    private static GiftCallBackListener giftCallBackListener;
    //讲课 addTo讨论回调接口
    private static TeachingCallBackListener teachingCallBackListener;
    //加入房间回调接口
    private static JoinRoomCallBackListener joinRoomCallBackListener;
    //退出房间回调接口
    private static ExitRoomCallBackListener exitRoomCallBackListener;

    //判断是否只加载了一次
    private static boolean isDiscuss = true;
    /**
     * Set false when sendGift first attaches userSendGiftEvent; close does not reset it, so it
     * stays false for the life of the process.
     */
    private static boolean isGift = true;
    /**
     * One-time guard for userReceiveGiftEvent, cleared by the first initSocket run.
     */
    private static boolean isReceviceGift = true;
    /**
     * Shared by initSocket and sendCourseInfoParams, so sendCourseMessageEvent is attached to
     * lectureEvent at most once between calls to close.
     */
    private static boolean isCourse = true;
    private static boolean isJoinNumber = true;

    //收到开始直播的回调
    private static Emitter.Listener openLiveEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Only logs the reply to openLiveRoomEvent; no callback is notified.
            Log.e("====args start", "" + args[0]);
        }
    };

    //直播间内：主动送礼
    private static Emitter.Listener userSendGiftEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Expects a JSONObject as the first argument; it is turned back into a string so Gson
            // can map it onto GiftGivingBean.
            JSONObject data = (JSONObject) args[0];
            String str = data.toString();
            GiftGivingBean giftGivingBean = new Gson().fromJson(str, GiftGivingBean.class);
            // After the first sendGift call, both this listener and userReceiveGiftEvent sit on
            // givingGiftEvent, so one incoming gift reaches sendGiftEvent here and receiveGift in
            // the other listener.
            if (socketCallBackListener != null) socketCallBackListener.sendGiftEvent(giftGivingBean);
        }
    };

    //直播间内：监听收到别人送礼
    private static Emitter.Listener userReceiveGiftEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            String str = data.toString();
            GiftGivingBean giftGivingBean = new Gson().fromJson(str, GiftGivingBean.class);
            // Forwards to the gift callback rather than the chat callback.
            if (giftCallBackListener != null) giftCallBackListener.receiveGift(giftGivingBean);
        }

    };

    //加入聊天的回调事件
    private static Emitter.Listener inithistorytalkEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The history payload is a JSON array; an event that has no arguments is ignored.
            if (args != null && args.length > 0) {
                JSONArray data = (JSONArray) args[0];
                String list = data.toString();
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds a list of
                // ResultMessageBean items.
                List<HistoryMessageBean.ResultMessageBean> historyList = gson.fromJson(list, new TypeToken<List<HistoryMessageBean.ResultMessageBean>>() {
                }.getType());
                if (socketCallBackListener != null) socketCallBackListener.history(historyList);
            }
        }
    };

    //收到讨论消息
    private static Emitter.Listener receiveMessageEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            String str = data.toString();
            HistoryMessageBean.ResultMessageBean resultMessageBean = new Gson().fromJson(str, HistoryMessageBean.ResultMessageBean.class);
            // This listener shares discussEvent with sendDiscussMessageEvent. Once a discuss
            // message has been sent, every incoming discussEvent reaches both receiveMessage here
            // and addCourseMessage.
            if (socketCallBackListener != null) socketCallBackListener.receiveMessage(resultMessageBean);
        }
    };

    //发送消息收到更新
    private static Emitter.Listener sendDiscussMessageEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data=(JSONObject)args[0];
            String str=data.toString();
            HistoryMessageBean.ResultMessageBean bean=new Gson().fromJson(str, HistoryMessageBean.ResultMessageBean.class);
            // A null parse result is skipped before addCourseMessage is called.
            if (bean != null && socketCallBackListener != null) socketCallBackListener.addCourseMessage(bean);
        }
    };

    //讲课消息的回调
    private static Emitter.Listener sendCourseMessageEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            String str = data.toString();
            HistoryMessageBean.ResultMessageBean bean = new Gson().fromJson(str, HistoryMessageBean.ResultMessageBean.class);
            // Lecture messages go to teachingCallBackListener, not to the chat callback.
            if (teachingCallBackListener != null) teachingCallBackListener.teachingCourse(bean);
        }
    };

    //加入当前房间的回调
    private static Emitter.Listener joinRoom = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("===joinnumber =======", "" + args[0]);
            JSONObject data = (JSONObject) args[0];
            String str = data.toString();
            JoinRoomBean joinRoomBean = new Gson().fromJson(str, JoinRoomBean.class);
            // The joinRoomEvent reply is parsed into the same JoinRoomBean type that the exitRoom
            // listener uses.
            if (joinRoomCallBackListener != null) joinRoomCallBackListener.joinLiveRoom(joinRoomBean);
        }

    };


    //退出房间的回调
    public static Emitter.Listener exitRoom = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("====join number", "" + args[0]);
            JSONObject data = (JSONObject) args[0];
            String str = data.toString();
            JoinRoomBean joinRoomBean = new Gson().fromJson(str, JoinRoomBean.class);
            // Both the parsed bean and the callback must be non-null before exitRoom is called.
            if (joinRoomBean != null && exitRoomCallBackListener != null) exitRoomCallBackListener.exitRoom(joinRoomBean);
        }

    };


    //收到VIP的回调
    private static Emitter.Listener initVipListEvent = new Emitter.Listener() {
        // Attached in initSocket and detached in close, but its payload is discarded.
        @Override
        public void call(Object... args) {
        }
    };

    //收到初始化嘉宾的回调
    private static Emitter.Listener initGuestEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };

    //收到初始化文本消息的回调
    private static Emitter.Listener talkContentEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };

    //初始化socket,并且调取加入房间接口
    public static void initSocket(final String roleType, final String userid, final String roomId) {
        // Read on the calling thread before the worker starts, so the worker uses the value
        // captured here.
        final String netWorkIp = LoginSharedPreferencesUtil.getNetWorkIp(ConstantLoginKey.NET_WORK_IP);
        // Connecting and registering happen on a new thread, and initSocket returns at once. Until
        // that thread assigns mSocket, the send methods find either null or the previous socket.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each call creates a new client and stores it in the shared static mSocket,
                    // which every other method uses.
                    mSocket = IO.socket("http://chat.example:9092");//加入房间
                    //连接
                    mSocket.connect();
                    JSONObject userJsonObject = null;
                    try {
                        userJsonObject = new JSONObject();
                        userJsonObject.put("type", roleType);
                        userJsonObject.put("userId", userid);
                        userJsonObject.put("roomId", roomId);
                        // TextUtils.isEmpty already covers both null and empty, so the ip key is
                        // sent only when a stored address exists.
                        if (!TextUtils.isEmpty(netWorkIp) && !netWorkIp.equals("")) {
                            userJsonObject.put("ip", netWorkIp);
                        }
                        //发送消息joinRoomEvent
                        mSocket.emit("joinRoomEvent", userJsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //加入当前房间
                    mSocket.on("joinRoomEvent", joinRoom);
                    //初始化聊天室接口
                    mSocket.on("initEvent", inithistorytalkEvent);
                    //初始化VIP
                    mSocket.on("initVipEvent", initVipListEvent);
                    //初始化嘉宾
                    mSocket.on("initGuestEvent", initGuestEvent);
                    //讨论消息
                    mSocket.on("discussEvent", receiveMessageEvent);
                    mSocket.on("offlineEvent", exitRoom);//退出房间的回调
                    //老师讲课消息(听课的人也要实时收到)
                    if (isCourse) {
                        // The flag stops a second initSocket, or an earlier sendCourseInfoParams,
                        // from attaching the same lecture listener again, which would deliver each
                        // lecture twice.
                        mSocket.on("lectureEvent", sendCourseMessageEvent);
                        isCourse = false;
                    }
                    //收到赠送礼物的回调
                    if (isReceviceGift) {
                        // close does not reset isReceviceGift, so only the first initSocket
                        // attaches this listener; a later socket created by initSocket does not
                        // get it.
                        mSocket.on("givingGiftEvent", userReceiveGiftEvent);
                        isReceviceGift = false;
                    }
                } catch (URISyntaxException e) {
                    // A malformed URI leaves mSocket unchanged, and no listener is registered.
                    e.printStackTrace();
                }
            }
        }).start();

    }


    //直播间发送开课或下课事件
    public static void addStartLiveCourseParams(String cid, int isOpenLive) {
        // Requires mSocket to have been set by initSocket; isOpenLive is passed through unchanged
        // as isGoing.
        JSONObject courseInfo = new JSONObject();
        try {
            courseInfo.put("cid", cid);
            //是否开课
            courseInfo.put("isGoing", isOpenLive);
            mSocket.emit("openLiveRoomEvent", courseInfo);
            //开课
            mSocket.on("openLiveRoomEvent", openLiveEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    //老师直播间主动准备发送聊天信息
    public static void addInitDiscussParams(String content, boolean isQuestions, int contentType) {
        //发送消息的对象
        JSONObject jsonObject = null;
        try {
            // Examples: contentType 1 with isQuestions true gives type Ask and contentType Text;
            // contentType 2 gives type Default and contentType Img; any other value, such as 3,
            // gives type Default with no contentType key.
            jsonObject = new JSONObject();
            jsonObject.put("content", content);
            //contentType==1 时根据 isQuestions 区分提问和普通消息
            if (contentType == 1) {
                if (isQuestions) {
                    jsonObject.put("type", "Ask");
                } else if (!isQuestions) {
                    jsonObject.put("type", "Default");
                }
            } else {
                jsonObject.put("type", "Default");
            }

            //1：文本 2：图片
            if (contentType == 1) {
                jsonObject.put("contentType", "Text");
            } else if (contentType == 2) {
                jsonObject.put("contentType", "Img");
            }
            mSocket.emit("discussEvent", jsonObject);
            // isDiscuss is shared with sendCourseInfoParams, so whichever method sends a discuss
            // message first attaches sendDiscussMessageEvent.
            if (isDiscuss) {
                mSocket.on("discussEvent", sendDiscussMessageEvent);
                isDiscuss = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    //主动直播间老师或者学员主动送礼：
    public static void sendGift(String tId, String gid, String uid) {
        try {
            // Android's JSONObject drops a key whose value is null, so a null id is left out of
            // the payload rather than sent as null.
            JSONObject sendinfo = new JSONObject();
            sendinfo.put("tId", tId);
            sendinfo.put("gid", gid);
            sendinfo.put("uid", uid);
            mSocket.emit("givingGiftEvent", sendinfo);
            if (isGift) {
                mSocket.on("givingGiftEvent", userSendGiftEvent);
                isGift = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 老师直播间主动准备发送讲课或讨论信息 type : Text(文字),
     * Voice(语音)
     */
    public static void sendCourseInfoParams(String cid, String content, boolean type, int contentType) {
        //发送消息的对象
        JSONObject jsonObject = null;
        try {
            // Examples: contentType 5 with type true emits lectureEvent with type Text; with type
            // false it emits discussEvent with type Default and contentType Text; contentType 6
            // emits lectureEvent with type Voice whatever type is; any other contentType emits
            // nothing.
            jsonObject = new JSONObject();
            jsonObject.put("cid", cid);
            jsonObject.put("content", content);
            //contentType==5 发送文字（type为true时讲课，否则讨论） contentType==6 发送语音
            if (contentType == 5) {
                if (type) {
                    jsonObject.put("type", "Text");
                    mSocket.emit("lectureEvent", jsonObject);
                    if (isCourse) {
                        mSocket.on("lectureEvent", sendCourseMessageEvent);
                        isCourse = false;
                    }
                } else if (!type) {
                    jsonObject.put("type", "Default");
                    jsonObject.put("contentType", "Text");
                    mSocket.emit("discussEvent", jsonObject);
                    //与 addInitDiscussParams 同一个监听，用同一个标记，避免注册两次
                    if (isDiscuss) {
                        mSocket.on("discussEvent", sendDiscussMessageEvent);
                        isDiscuss = false;
                    }
                }

            } else if (contentType == 6) {
                jsonObject.put("type", "Voice");
                mSocket.emit("lectureEvent", jsonObject);
                if (isCourse) {
                    mSocket.on("lectureEvent", sendCourseMessageEvent);
                    isCourse = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    //聊天socket的回调接口
    public static void socket(SocketCallBackListenerImp socketCallBack) {
        // Holds a single listener: a later call replaces the earlier one, and passing null stops
        // chat events from being delivered.
        socketCallBackListener = socketCallBack;
    }

    //送礼socket的回调接口(同聊天)
    public static void giftSocket(GiftCallBackListener callBackListener) {
        // Replaces the previous gift callback; with null, userReceiveGiftEvent drops incoming
        // gifts.
        giftCallBackListener = callBackListener;
    }

    //讨论和讲课的回调接口
    public static void teachingSocket(TeachingCallBackListener listener) {
        // Replaces the previous teaching callback; with null, lecture messages are dropped.
        teachingCallBackListener = listener;
    }

    //加入房间的回调接口
    public static void joinRoomSocket(JoinRoomCallBackListener listener) {
        // Replaces the previous join callback; with null, joinRoomEvent replies are only logged.
        joinRoomCallBackListener = listener;
    }

    //退出房间的回调接口
    public static void exitRoomSocket(ExitRoomCallBackListener listener) {
        // Replaces the previous exit callback; with null, offlineEvent payloads are parsed and
        // then dropped.
        exitRoomCallBackListener = listener;
    }

    //用户退出房间的时候，需要关闭socket
    public static void close() {
        // Does nothing if initSocket has never assigned a socket.
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off("discussEvent", receiveMessageEvent);
            mSocket.off("joinRoomEvent", joinRoom);
            mSocket.off("offlineEvent", exitRoom);
            mSocket.off("initEvent", inithistorytalkEvent);
            mSocket.off("initVipEvent", initVipListEvent);
            mSocket.off("initGuestEvent", initGuestEvent);
            mSocket.off("lectureEvent", sendCourseMessageEvent);
            mSocket.off("openLiveRoomEvent", openLiveEvent);
            // Only isCourse is reset after this; isDiscuss, isGift and isReceviceGift keep their
            // values, so their listeners are not attached again on a later socket.
            mSocket.close();
            //讲课监听已移除，下次进入房间时重新注册
            isCourse = true;
        }

    }
}
