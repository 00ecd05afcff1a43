/*
 * Plays the game's sound effects and music through one static MediaPlayer reference. Each Start
 * method runs only when Screen1_main.MusicOperaction is 0. It creates a new player for its raw
 * resource, points mMediaPlayer at it and starts it. The shared completion listener releases
 * players that finish, and stopSound stops and releases whichever player mMediaPlayer currently
 * holds.
 */
package com.calronex.kbcplaytowin.Function;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.calronex.kbcplaytowin.R;
import com.calronex.kbcplaytowin.Screen1_main;

public class sound {
    /**
     * Holds only the most recently started player; once it is replaced, earlier players can no
     * longer be reached from here.
     */
    private static MediaPlayer mMediaPlayer = null;
    /**
     * Frees each player once it has played; mMediaPlayer is cleared when it is the one done.
     */
    private static final MediaPlayer.OnCompletionListener release = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // The identity check keeps a newer player in mMediaPlayer when an older, replaced one
            // finishes.
            if (mp == mMediaPlayer) {
                mMediaPlayer = null;
            }
            mp.release();
        }
    };

    public static void StartSound(Context c) {

        // MusicOperaction is read on every call, so any value other than 0 silences every sound
        // from this class.
        if(Screen1_main.MusicOperaction == 0) {
            // The previous player is not stopped, so it keeps playing alongside the new one until
            // it completes and the listener frees it.
            mMediaPlayer = MediaPlayer.create(c, R.raw.kbc_main);
            mMediaPlayer.setOnCompletionListener(release);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        }

    }

    public static void StartSoundcque(Context c) {

        if(Screen1_main.MusicOperaction == 0) {
            mMediaPlayer = MediaPlayer.create(c, R.raw.qtn);
            mMediaPlayer.setOnCompletionListener(release);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        }

    }

    public static void StartSoundLeaderbord(Context c) {
        if(Screen1_main.MusicOperaction == 0) {

            mMediaPlayer = MediaPlayer.create(c, R.raw.leaderboard_sound);
            mMediaPlayer.setOnCompletionListener(release);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A looping player never fires onCompletion, so the listener never frees it. Only
            // stopSound does, and only while mMediaPlayer still refers to it, that is, before
            // another Start call replaces it.
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }

    }

    public static void StartSoundans(Context c) {
        if(Screen1_main.MusicOperaction == 0) {
            mMediaPlayer = MediaPlayer.create(c, R.raw.ansbuttonclicksound);
            mMediaPlayer.setOnCompletionListener(release);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        }
    }

    public static void StartSoundWrong(Context c) {
        if(Screen1_main.MusicOperaction == 0) {
            mMediaPlayer = MediaPlayer.create(c, R.raw.wrong);
            mMediaPlayer.setOnCompletionListener(release);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        }
    }

    public static void StartSoundButtonclick(Context c) {
        if(Screen1_main.MusicOperaction == 0) {
            mMediaPlayer = MediaPlayer.create(c, R.raw.button);
            mMediaPlayer.setOnCompletionListener(release);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        }

    }

    public static void StartSoundlifeline(Context c) {
        if(Screen1_main.MusicOperaction == 0) {
            mMediaPlayer = MediaPlayer.create(c, R.raw.lifelinesound);
            mMediaPlayer.setOnCompletionListener(release);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        }
    }

    public static void StartSound_timesup(Context c) {
        if(Screen1_main.MusicOperaction == 0) {
            mMediaPlayer = MediaPlayer.create(c, R.raw.times_up);
            mMediaPlayer.setOnCompletionListener(release);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        }
    }

    public static void StartSound_Right_Ans(Context c) {

        if(Screen1_main.MusicOperaction == 0) {
            mMediaPlayer = MediaPlayer.create(c, R.raw.clapping);
            mMediaPlayer.setOnCompletionListener(release);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        }
    }

    /**
     * Affects only the latest player. Setting the field to null afterwards makes a repeated call
     * do nothing.
     */
    public static void stopSound(Context c) {

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
