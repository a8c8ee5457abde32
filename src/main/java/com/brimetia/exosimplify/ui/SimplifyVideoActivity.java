/*
 * Plays the URL from the "url" extra in the one ExoPlayer kept in SinglePlayer, so other code
 * reaching SinglePlayer sees the same player. onCreate builds that player only when none is held,
 * attaches it to the view, then sets the media, prepares and starts playback. onDestroy releases
 * it and clears the field, so the next onCreate builds a fresh one.
 */
package com.brimetia.exosimplify.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brimetia.exosimplify.R;
import com.brimetia.exosimplify.SinglePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Plays the extra "url" in the shared player, with the extra "title" in the action bar.
 */
public class SimplifyVideoActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_exo);
		getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

		SinglePlayer singlePlayer = SinglePlayer.getInstance();
		// A player still held, for example from another instance of this screen, is reused rather
		// than replaced.
		if (singlePlayer.player == null) {
			singlePlayer.player = new ExoPlayer.Builder(this).build();
		}
		StyledPlayerView playerView = findViewById(R.id.styledPlayerView);
		playerView.setPlayer(singlePlayer.player);
		// setMediaItem replaces whatever the reused player held before, so it plays only this
		// screen's URL.
		singlePlayer.player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("url")));
		singlePlayer.player.prepare();
		singlePlayer.player.play();
	}

	@Override
	protected void onDestroy() {
		onAppKill();
		super.onDestroy();
	}

	/**
	 * Releases the shared player when the screen goes away.
	 */
	public void onAppKill() {
		SinglePlayer singlePlayer = SinglePlayer.getInstance();
		if (singlePlayer.player != null) {
			singlePlayer.player.release();
			// Clearing the field matters: a released player cannot play again, and the null makes
			// the next onCreate build a new one.
			singlePlayer.player = null;
		}
	}
}
