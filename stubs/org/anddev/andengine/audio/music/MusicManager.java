/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * the engine's music, handed to MusicFactory; only there when the options need music.
 */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
