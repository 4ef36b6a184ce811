package com.qiscus.multichannel;

/*
 * STAND-IN for the Qiscus Multichannel widget's config, because the Qiscus widget can't be had here
 * (vendor repository only, and no chat server). The app uses the enums Avatar (DISABLE) and
 * RoomSubtitle (ENABLE) on QiscusChatRoomBuilder; the builder keeps them on the room it reports.
 */
public class QiscusMultichannelWidgetConfig {
    public enum Avatar { ENABLE, DISABLE }

    public enum RoomSubtitle { ENABLE, DISABLE }
}
