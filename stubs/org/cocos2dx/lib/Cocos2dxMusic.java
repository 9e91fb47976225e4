// Stand-in for the cocos2d-x engine's background-music player (not this project's): the members XSound uses.
package org.cocos2dx.lib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

public class Cocos2dxMusic {
    protected final Context mContext;
    protected MediaPlayer mBackgroundMediaPlayer;
    protected String mCurrentPath;
    protected boolean mPaused;

    public Cocos2dxMusic(Context context) {
        mContext = context;
    }

    public void playBackgroundMusic(String path, boolean isLoop) {
    }

    public void pauseBackgroundMusic() {
    }

    /** A prepared player for a file path or an asset name, or null when it can't be had. */
    protected MediaPlayer createMediaplayer(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            if (path.startsWith("/")) {
                player.setDataSource(path);
            } else {
                AssetFileDescriptor fd = mContext.getAssets().openFd(path);
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
            player.prepare();
            return player;
        } catch (Exception e) {
            Log.e("Cocos2dxMusic", "createMediaplayer: " + e);
            player.release();
            return null;
        }
    }
}
