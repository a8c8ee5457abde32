/*
 * Turns media button broadcasts into play or pause calls on the player held by SinglePlayer,
 * ignoring other intents, missing key events and any exception thrown while handling.
 */
package com.brimetia.exosimplify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Handles media button play and pause events for the shared player.
 */
public class RemoteReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String intentAction = intent.getAction();
			if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
				return;
			}
			KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			if (event == null) {
				return;
			}
			int action = event.getAction();
			// Only key-down acts, so a press that sends both down and up events acts once.
			if (action == KeyEvent.ACTION_DOWN) {
				switch (event.getKeyCode()) {
					case KeyEvent.KEYCODE_MEDIA_PLAY:
						SinglePlayer.getInstance().player.play();
						break;

					case KeyEvent.KEYCODE_MEDIA_PAUSE:
						SinglePlayer.getInstance().player.pause();
						break;
				}
			}
		} catch (Exception ignored) {
		}
	}
}
