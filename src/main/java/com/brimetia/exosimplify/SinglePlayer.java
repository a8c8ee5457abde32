package com.brimetia.exosimplify;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Holds the one ExoPlayer that the video screen plays with and the media buttons control.
 */
public class SinglePlayer {
	private static SinglePlayer instance;

	/**
	 * Set by SimplifyVideoActivity while it shows, null once released.
	 */
	public ExoPlayer player;

	public static synchronized SinglePlayer getInstance() {
		if (instance == null) {
			instance = new SinglePlayer();
		}
		return instance;
	}
}
