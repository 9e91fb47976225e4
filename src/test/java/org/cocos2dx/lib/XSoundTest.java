/*
 * Tests XSound's background-music rules on Robolectric's shadow MediaPlayer, with two temp files
 * registered as playable 1000 ms tracks. A play request is ignored while a current path is set,
 * until the track completes or setCurrentPath(null) clears it, and pause only takes effect on a
 * playing track. Playback time moves only when the main looper is advanced.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class XSoundTest {
    private XSound music;
    private String track;
    private String other;

    private static String audioFile() throws Exception {
        File file = File.createTempFile("bgm", ".ogg");
        file.deleteOnExit();
        // Registers the path as 1000 ms long with no preparation delay; an unregistered file
        // cannot be played, as the first check in playsATrack relies on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return file.getPath();
    }

    private static void playFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void setUp() throws Exception {
        track = audioFile();
        other = audioFile();
        music = new XSound(RuntimeEnvironment.getApplication());
    }

    @Test
    public void playsATrack() throws Exception {
        File notAudio = File.createTempFile("bgm", ".ogg");
        notAudio.deleteOnExit();
        music.playBackgroundMusic(notAudio.getPath(), false);
        assertNull(music.mCurrentPath);

        music.playBackgroundMusic(track, false);

        assertTrue(music.mBackgroundMediaPlayer.isPlaying());
        assertFalse(music.mBackgroundMediaPlayer.isLooping());
        assertEquals(track, music.mCurrentPath);
        assertFalse(music.mPaused);
    }

    @Test
    public void requestsWaitUntilCompletionOrSetCurrentPathClearsThePath() {
        music.playBackgroundMusic(track, true);
        MediaPlayer looping = music.mBackgroundMediaPlayer;
        music.playBackgroundMusic(other, false);
        assertSame(looping, music.mBackgroundMediaPlayer);
        // A looping track never completes, so after 1500 ms, past its 1000 ms length, the first
        // path is still current and the second request stays ignored.
        playFor(1500);
        assertEquals(track, music.mCurrentPath);

        music.setCurrentPath(null);
        music.playBackgroundMusic(other, false);
        assertNotSame(looping, music.mBackgroundMediaPlayer);
        assertEquals(other, music.mCurrentPath);
        // 1001 ms is just past the 1000 ms length, so completion has fired and cleared the path.
        playFor(1001);
        assertNull(music.mCurrentPath);

        music.playBackgroundMusic(track, false);
        assertEquals(track, music.mCurrentPath);
        assertTrue(music.mBackgroundMediaPlayer.isPlaying());
    }

    @Test
    public void pausePausesOnlyAPlayingTrack() {
        // With nothing played yet, pausing must leave mPaused false.
        music.pauseBackgroundMusic();
        assertFalse(music.mPaused);

        music.playBackgroundMusic(track, false);
        music.pauseBackgroundMusic();
        assertFalse(music.mBackgroundMediaPlayer.isPlaying());
        assertTrue(music.mPaused);
    }
}
