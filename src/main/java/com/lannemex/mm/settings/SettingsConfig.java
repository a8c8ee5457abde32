/*
 * Static helpers that keep the PIN settings in one private SharedPreferences store: an
 * authentication switch flag, a PIN-exists flag and the PIN string itself. Every write uses
 * commit, which finishes synchronously, so a read right after a save sees the new value.
 */
package com.lannemex.mm.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SettingsConfig {

	private static final String STORE_NAME = "com.lannemex.mm.settings.store";
	private static final String ENABLE_CUSTOM_AUTH = "com.lannemex.mm.settings.store.custom.auth";
	private static final String ENABLE_PIN = "com.lannemex.mm.settings.store.new.pin";
	private static final String USER_PIN = "com.lannemex.mm.settings.store.user.pin";

	/**
	 * Action strings for intents sent through LocalBroadcastManager; SettingsPINActivity sends the
	 * login and reset ones.
	 */
	public static final String LOG_IN_EVENT = "com.lannemex.mm.pin.authorization";
	public static final String LOG_OUT_EVENT = "com.lannemex.mm.pin.unauthorization";
	public static final String LOG_RESET_EVENT = "com.lannemex.mm.pin.reauthorization";

	public static void saveCustomAuthenticationStatus(Context context, boolean status){
		SharedPreferences.Editor editor = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(ENABLE_CUSTOM_AUTH, status);
		editor.commit();
	}

	public static boolean hasEnabledCustomAuthentication(Context context){
		SharedPreferences preferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
		Log.e("Set Config:", String.valueOf(preferences.getBoolean(ENABLE_CUSTOM_AUTH, false)));
		return preferences.getBoolean(ENABLE_CUSTOM_AUTH, false);
	}

	/**
	 * Clearing the flag also blanks the stored PIN in the same commit, so the old PIN is discarded
	 * along with it.
	 */
	public static void saveNewPINStatus(Context context, boolean status){
		SharedPreferences.Editor editor = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(ENABLE_PIN, status);
		if (!status) {
			editor.putString(USER_PIN, "");
		}
		editor.commit();
	}

	public static boolean hasEnabledNewPIN(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
		Log.e("Set Config 2:", String.valueOf(preferences.getBoolean(ENABLE_PIN, false)));
		return preferences.getBoolean(ENABLE_PIN, false);
	}

	/**
	 * Accepts only a non-null, 4-character PIN; any other input is dropped, and neither the PIN
	 * nor its flag changes. The PIN is written first, then the flag is set in a second commit.
	 */
	public static void savePIN(Context context, String pin) {
		if (pin != null && pin.length() == 4) {
			SharedPreferences.Editor editor = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).edit();
			editor.putString(USER_PIN, pin);
			editor.commit();
			saveNewPINStatus(context, true);
		}
	}

	/**
	 * Only a 4-character string equal to the stored PIN passes; for example "123" fails on its
	 * length before the store is read.
	 */
	public static boolean checkPIN(Context context, String pin) {
		if (pin == null) {
			return false;
		} else if (pin.length() != 4) {
			return false;
		} else if (getPIN(context).equals(pin)) {
			return true;
		} else {
			return false;
		}
	}

	private static String getPIN(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(USER_PIN, "");
	}
}
