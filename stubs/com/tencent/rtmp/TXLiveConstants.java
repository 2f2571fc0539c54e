package com.tencent.rtmp;

/**
 * Stand-in for the Tencent LiteAV video player (com.tencent.rtmp, not served on Maven Central): event codes, event-bundle keys and render
 * modes of the player.
 */
public class TXLiveConstants {
    /** Playback started. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Position report: EVT_PLAY_PROGRESS and EVT_PLAY_DURATION, in seconds. */
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    /** The stream reached its end. */
    public static final int PLAY_EVT_PLAY_END = 2006;
    /** The stream could not be reached. */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
    public static final String EVT_PARAM1 = "EVT_PARAM1";
    public static final String EVT_PARAM2 = "EVT_PARAM2";

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
}
