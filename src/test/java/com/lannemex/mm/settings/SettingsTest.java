/*
 * Drives SettingsActivity and SettingsPINActivity under Robolectric and checks SettingsConfig
 * against them. The enable switch gates the new-PIN and reset-PIN buttons; each button starts the
 * PIN screen in its own mode; a PIN is saved only when the two entries match and, on reset, the
 * old one is right; turning the switch off asks first, then forgets the PIN. The PIN screen is
 * built by hand from the intent the button started, so both screens share state only through
 * SettingsConfig and the static PIN_MODE.
 */
package com.lannemex.mm.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.lannemex.mm.AppTest;
import com.lannemex.mm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

    /**
     * Clicks the button, takes the intent it started from AppTest's nextStarted, checks that it
     * targets SettingsPINActivity with the static PIN_MODE set to the given mode (0 for a new PIN,
     * 1 for a reset), then builds that activity from the same intent.
     */
    private SettingsPINActivity openPIN(Button button, int mode) {
        button.performClick();
        Intent intent = nextStarted();
        assertEquals(SettingsPINActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(mode, SettingsPINActivity.PIN_MODE);
        return Robolectric.buildActivity(SettingsPINActivity.class, intent).setup().get();
    }

    private static void type(SettingsPINActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theSwitchEnablesAPinThatIsSetResetAndTurnedOffAfterAsking() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        Switch enable = settings.findViewById(R.id.settings_enable_pin_switch);
        Button newPIN = settings.findViewById(R.id.settings_new_pin_button);
        Button resetPIN = settings.findViewById(R.id.settings_reset_pin_button);
        // With the switch off, setting a PIN is not offered.
        assertFalse(newPIN.isEnabled());

        enable.setChecked(true);
        assertTrue(newPIN.isEnabled());
        assertFalse(resetPIN.isEnabled());
        SettingsPINActivity pin = openPIN(newPIN, 0);
        type(pin, R.id.settings_pin_new_pin_et, "1234");
        // 1234 against 1235 must be refused with the do-not-match toast, leaving the screen open
        // for the corrected entry.
        type(pin, R.id.settings_pin_new_pin_confirm_et, "1235");
        pin.findViewById(R.id.settings_pin_new_pin_save_button).performClick();
        assertEquals(app.getString(R.string.loc_pin_do_not_match), ShadowToast.getTextOfLatestToast());
        type(pin, R.id.settings_pin_new_pin_confirm_et, "1234");
        pin.findViewById(R.id.settings_pin_new_pin_save_button).performClick();
        assertTrue(pin.isFinishing());
        assertTrue(SettingsConfig.checkPIN(app, "1234"));

        // The buttons are expected to follow the saved PIN only after a pause and resume: new PIN
        // off, reset on.
        controller.pause().resume();
        assertFalse(newPIN.isEnabled());
        assertTrue(resetPIN.isEnabled());
        pin = openPIN(resetPIN, 1);
        // A wrong old PIN, with the new fields still empty, is refused with the old-pin-is-wrong
        // toast.
        type(pin, R.id.settings_pin_reset_pin_old_et, "0000");
        pin.findViewById(R.id.settings_pin_reset_pin_save_button).performClick();
        assertEquals(app.getString(R.string.loc_old_pin_is_wrong), ShadowToast.getTextOfLatestToast());
        type(pin, R.id.settings_pin_reset_pin_old_et, "1234");
        type(pin, R.id.settings_pin_reset_pin_new_et, "5678");
        type(pin, R.id.settings_pin_reset_pin_confirm_new_et, "5678");
        pin.findViewById(R.id.settings_pin_reset_pin_save_button).performClick();
        assertTrue(SettingsConfig.checkPIN(app, "5678"));

        // Unchecking opens a warning dialog: its negative button must put the switch back on and
        // keep the PIN.
        enable.setChecked(false);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the work posted by the dialog click run before the switch and stored state are
        // read.
        idle();
        assertTrue(enable.isChecked());
        assertTrue(SettingsConfig.hasEnabledNewPIN(app));
        enable.setChecked(false);
        warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button turns off both the PIN and custom authentication.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(SettingsConfig.hasEnabledNewPIN(app));
        assertFalse(SettingsConfig.hasEnabledCustomAuthentication(app));
    }

    @Test
    public void leavingWithNoPinTurnsTheSwitchOff() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        ((Switch) controller.get().findViewById(R.id.settings_enable_pin_switch)).setChecked(true);
        // Checking the switch alone turns custom authentication on, with no PIN yet saved.
        assertTrue(SettingsConfig.hasEnabledCustomAuthentication(app));
        // Pausing the screen while no PIN exists turns custom authentication off again.
        controller.pause();
        assertFalse(SettingsConfig.hasEnabledCustomAuthentication(app));
    }

    @Test
    public void aPinIsFourDigitsAndTurningItOffForgetsIt() {
        // A three-digit PIN is not stored, so no PIN counts as enabled and even an empty entry
        // does not match.
        SettingsConfig.savePIN(app, "123");
        assertFalse(SettingsConfig.hasEnabledNewPIN(app));
        assertFalse(SettingsConfig.checkPIN(app, ""));
        SettingsConfig.savePIN(app, "1234");
        assertTrue(SettingsConfig.hasEnabledNewPIN(app));
        assertTrue(SettingsConfig.checkPIN(app, "1234"));
        assertFalse(SettingsConfig.checkPIN(app, "4321"));
        // Only the exact four digits match; a longer entry or null is refused.
        assertFalse(SettingsConfig.checkPIN(app, "12345"));
        assertFalse(SettingsConfig.checkPIN(app, null));
        // Turning the PIN status off makes the saved PIN stop matching.
        SettingsConfig.saveNewPINStatus(app, false);
        assertFalse(SettingsConfig.checkPIN(app, "1234"));
    }
}
