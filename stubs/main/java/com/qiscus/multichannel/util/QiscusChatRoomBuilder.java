/*
 * Each setter records a chat-room option and returns the builder for chaining. Until set, options
 * default to showing loading, avatar ENABLE, subtitle DISABLE, channel id 0, and the rest false or
 * null. Each option can be read back through its getter.
 */
package com.qiscus.multichannel.util;

/*
 * STAND-IN for the Qiscus Multichannel widget's chat-room builder, because the Qiscus widget can't be had
 * here (vendor repository only, no chat server). The fluent members MessageFragment/JobFragment call, and
 * InitiateCallback. startChat hands on to QiscusMultichannelWidget (stand-in), which reports a room.
 */

import android.app.Activity;

import com.qiscus.multichannel.QiscusMultichannelWidget;
import com.qiscus.multichannel.QiscusMultichannelWidgetConfig;
import com.qiscus.sdk.chat.core.data.model.QChatRoom;

public class QiscusChatRoomBuilder {
    private final QiscusMultichannelWidget widget;
    private boolean showLoading = true;
    private int channelId;
    private String roomTitle;
    private QiscusMultichannelWidgetConfig.Avatar avatar = QiscusMultichannelWidgetConfig.Avatar.ENABLE;
    private QiscusMultichannelWidgetConfig.RoomSubtitle subtitleType = QiscusMultichannelWidgetConfig.RoomSubtitle.DISABLE;
    private String subtitle;
    private boolean showSystemMessage;
    private boolean sessional;

    public QiscusChatRoomBuilder(QiscusMultichannelWidget widget) {
        this.widget = widget;
    }

    public QiscusChatRoomBuilder showLoadingWhenInitiate(boolean show) { this.showLoading = show; return this; }

    public QiscusChatRoomBuilder setChannelId(int channelId) { this.channelId = channelId; return this; }

    public QiscusChatRoomBuilder setRoomTitle(String title) { this.roomTitle = title; return this; }

    public QiscusChatRoomBuilder setAvatar(QiscusMultichannelWidgetConfig.Avatar avatar) { this.avatar = avatar; return this; }

    public QiscusChatRoomBuilder setRoomSubtitle(QiscusMultichannelWidgetConfig.RoomSubtitle type, String subtitle) {
        this.subtitleType = type;
        this.subtitle = subtitle;
        return this;
    }

    public QiscusChatRoomBuilder setShowSystemMessage(boolean show) { this.showSystemMessage = show; return this; }

    public QiscusChatRoomBuilder setSessional(boolean sessional) { this.sessional = sessional; return this; }

    public void startChat(Activity activity, InitiateCallback callback) {
        widget.startChat(activity, this, callback);
    }

    public int getChannelId() { return channelId; }

    public String getRoomTitle() { return roomTitle; }

    public boolean isShowLoading() { return showLoading; }

    public QiscusMultichannelWidgetConfig.Avatar getAvatar() { return avatar; }

    public QiscusMultichannelWidgetConfig.RoomSubtitle getSubtitleType() { return subtitleType; }

    public String getSubtitle() { return subtitle; }

    public boolean isShowSystemMessage() { return showSystemMessage; }

    public boolean isSessional() { return sessional; }

    public interface InitiateCallback {
        void onProgress();

        void onSuccess(QChatRoom chatRoom);

        void onError(Throwable throwable);
    }
}
