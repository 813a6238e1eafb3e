package ru.minoza.games.clumpsofclumps.service;

import org.anddev.andengine.audio.music.Music;

/**
 * Service which controls music processes
 */
public class MusicService {
    /**
     * One shared Music. Every call does nothing until setMusic supplies one.
     */
    private static MusicService ourInstance = new MusicService();

    private Music mMusic;
    private long mPrevPlayTime;

    public static MusicService getInstance() {
        return ourInstance;
    }

    private MusicService() {
    }

    public Music getMusic() {
        return mMusic;
    }

    public void setMusic(Music pMusic) {
        mMusic = pMusic;
    }

    /**
     * Plays music
     */
    public void play() {
        if (mMusic != null) {
            // The state checks make repeated play or pause calls harmless.
            if (!mMusic.isPlaying()) {
                mMusic.play();
            }
        }
    }

    /**
     * Pauses playing music
     */
    public void pause() {
        if (mMusic != null) {
            if (mMusic.isPlaying()) {
                mMusic.pause();
            }
        }
    }

    /**
     * Changing playing state
     *
     * @param pPlay - flag.
     *              <b>true</b> - game is in the foreground,
     *              <b>false</b> - game is in the background
     */
    public synchronized void changeState(boolean pPlay) {
        // Synchronized so the timestamp written on play and read on pause stay consistent across
        // threads.
        try {
            if (pPlay) {
                play();

                //Recording the timestamp
                mPrevPlayTime = System.currentTimeMillis();
            } else {
                //A "false" call shortly after a "true" one is ignored; only if more than 1000ms
                // have passed since the last "true" call the game is in the background and we can pause
                if (System.currentTimeMillis() - mPrevPlayTime > 1000){
                    pause();
                }
            }
        } catch (Exception e) {

        }

    }
}
