package com.dorbefen.locationmanager.logger;

import android.content.Context;
import android.media.MediaPlayer;

import com.dorbefen.locationmanager.adapter.TSConfig;

/** Plays debug sounds from the app's raw resources while the config's debug flag is on. */
public class TSMediaPlayer {
    private static TSMediaPlayer instance;

    public static synchronized TSMediaPlayer getInstance() {
        if (instance == null) {
            instance = new TSMediaPlayer();
        }
        return instance;
    }

    /** Plays the raw resource named soundCode; nothing when debug is off, the code is empty or no such sound exists. */
    public void debug(Context context, String soundCode) {
        if (soundCode == null || soundCode.isEmpty() || !TSConfig.getInstance(context).getDebug()) {
            return;
        }
        // getIdentifier gives 0 for an unknown name; create gives null when the resource cannot be
        // played.
        int id = context.getResources().getIdentifier(soundCode, "raw", context.getPackageName());
        MediaPlayer player = (id != 0) ? MediaPlayer.create(context, id) : null;
        if (player == null) {
            TSLog.logger.warn(TSLog.warn("no sound " + soundCode));
            return;
        }
        // The player releases itself when playback ends; no reference to it is kept.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
