/*
 * Keeps rooms keyed by user id and channel id in a map held only in memory, while the user, login
 * flag and next room id live in the preferences file. So a new widget instance forgets its rooms
 * but keeps counting room ids, and clearUser resets that count to 1. Both chat calls post their
 * work to the main looper, so their callbacks run only after the call has returned, even on the
 * main thread.
 */
package com.qiscus.multichannel;

/*
 * STAND-IN for the Qiscus Multichannel chat widget (com.qiscus.multichannel), because the Qiscus widget and
 * SDK can't be had here (vendor repository only) and neither can its chat server. A plain stand-in: it keeps
 * the chat user (in the app's SharedPreferences file "qiscus_multichannel_standin"), answers
 * hasSetupUser()/isLoggedIn(), clearUser() clears; initiateChat().startChat(..) logs the user in and reports
 * a chat room with an id (one room per user and channel) through InitiateCallback on the main looper;
 * openChatRoomById(..) opens no screen and reports the room (or an error) through its callback.
 * Written in Java so that `isLoggedIn` works both as a Kotlin property and as a call, as the app uses it.
 *
 * Set-up (com.brirotec.app.Application, in onCreate):
 *   qiscusMultiChatEngine = QiscusMultiChatEngine()
 *   qiscusMultichannelWidget = QiscusMultichannelWidget.setup(this, qiscusMultiChatEngine, "<app id>")
 * after which QiscusMultichannelWidget.getInstance() answers that widget.
 * For tests: chatRooms() lists the rooms reported, lastOpenedRoomId() the room last asked to open.
 */

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.qiscus.multichannel.util.QiscusChatRoomBuilder;
import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.QiscusMultiChatEngine;
import com.qiscus.sdk.chat.core.data.model.QChatRoom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QiscusMultichannelWidget {
    /** Data key by which a push message names the chat app it belongs to (stand-in rule, see isMultichannelMessage). */
    public static final String MESSAGE_APP_ID_KEY = "qiscus_app_id";

    private static volatile QiscusMultichannelWidget instance;

    private final SharedPreferences prefs;
    private final QiscusCore core;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, QChatRoom> rooms = new LinkedHashMap<>();
    private volatile Long lastOpenedRoomId;

    private QiscusMultichannelWidget(Context context, QiscusMultiChatEngine engine, String appId) {
        this.prefs = context.getApplicationContext().getSharedPreferences("qiscus_multichannel_standin", Context.MODE_PRIVATE);
        this.core = engine.get(QiscusMultiChatEngine.MULTICHANNEL_CORE);
        this.core.setAppId(appId);
    }

    public static QiscusMultichannelWidget setup(Context context, QiscusMultiChatEngine engine, String appId) {
        QiscusMultichannelWidget widget = new QiscusMultichannelWidget(context, engine, appId);
        instance = widget;
        return widget;
    }

    public static QiscusMultichannelWidget getInstance() {
        QiscusMultichannelWidget w = instance;
        if (w == null) throw new IllegalStateException("QiscusMultichannelWidget.setup(..) was not called (Application.onCreate)");
        return w;
    }

    // ---- user ----

    public void setUser(String userId, String name, String avatarUrl, Map<String, Object> extras) {
        if (userId == null || userId.isEmpty()) throw new IllegalArgumentException("userId is empty");
        SharedPreferences.Editor e = prefs.edit()
                .putString("user_id", userId)
                .putString("name", name)
                .putString("avatar_url", avatarUrl)
                .putBoolean("logged_in", false);
        StringBuilder sb = new StringBuilder();
        if (extras != null) for (Map.Entry<String, Object> x : extras.entrySet()) sb.append(x.getKey()).append('=').append(x.getValue()).append('\n');
        e.putString("extras", sb.toString()).apply();
    }

    public boolean hasSetupUser() {
        return prefs.getString("user_id", null) != null;
    }

    public boolean isLoggedIn() {
        return hasSetupUser() && prefs.getBoolean("logged_in", false);
    }

    public void clearUser() {
        prefs.edit().clear().apply();
        synchronized (rooms) { rooms.clear(); }
        lastOpenedRoomId = null;
    }

    /** Stand-in accessor: the user id set by setUser, or null. */
    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    // ---- chat ----

    public QiscusChatRoomBuilder initiateChat() {
        return new QiscusChatRoomBuilder(this);
    }

    /** Called by QiscusChatRoomBuilder.startChat: logs the user in and reports the user's room on the channel. */
    public void startChat(Activity activity, QiscusChatRoomBuilder builder, QiscusChatRoomBuilder.InitiateCallback callback) {
        main.post(() -> {
            callback.onProgress();
            String userId = getUserId();
            if (userId == null) {
                callback.onError(new IllegalStateException("No chat user: call setUser(..) first"));
                return;
            }
            prefs.edit().putBoolean("logged_in", true).apply();
            QChatRoom room;
            synchronized (rooms) {
                String key = userId + "#" + builder.getChannelId();
                room = rooms.get(key);
                if (room == null) {
                    long id = prefs.getLong("next_room_id", 1L);
                    prefs.edit().putLong("next_room_id", id + 1).apply();
                    String title = builder.getRoomTitle() != null ? builder.getRoomTitle() : userId;
                    room = new QChatRoom(id, title);
                    rooms.put(key, room);
                }
            }
            callback.onSuccess(room);
        });
    }

    /**
     * Opens no screen (there is no chat UI here); remembers the room when this user has it, else hands the
     * error to onError (the SDK's signature: the callers pass a (Throwable) -> Unit).
     */
    public void openChatRoomById(Context context, long roomId, boolean clearTaskActivity,
                                 kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError) {
        main.post(() -> {
            QChatRoom found = null;
            synchronized (rooms) {
                for (QChatRoom r : rooms.values()) if (r.getId() == roomId) found = r;
            }
            if (!isLoggedIn() || found == null) {
                onError.invoke(new IllegalStateException("No chat room " + roomId + " for the current user"));
            } else {
                lastOpenedRoomId = roomId;
            }
        });
    }

    public List<QChatRoom> chatRooms() {
        synchronized (rooms) { return new ArrayList<>(rooms.values()); }
    }

    public Long lastOpenedRoomId() {
        return lastOpenedRoomId;
    }

    // ---- push ----

    public void registerDeviceToken(QiscusCore coreSdk, String token) {
        if (coreSdk != null && token != null) coreSdk.registerDeviceToken(token);
    }

    /** Stand-in rule: a message is a chat message when its data names, under MESSAGE_APP_ID_KEY, the app id of one of the cores. */
    public boolean isMultichannelMessage(RemoteMessage remoteMessage, Collection<QiscusCore> cores) {
        if (remoteMessage == null || cores == null) return false;
        String appId = remoteMessage.getData().get(MESSAGE_APP_ID_KEY);
        if (appId == null) return false;
        for (QiscusCore c : cores) if (appId.equals(c.getAppId())) return true;
        return false;
    }
}
