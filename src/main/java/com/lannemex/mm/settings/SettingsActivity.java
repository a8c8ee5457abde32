/*
 * Settings screen that turns custom PIN authentication on and off and opens the PIN editor to
 * create or change a PIN. A switch and two buttons mirror two boolean flags kept by
 * SettingsConfig. customAuthenticationStatus and PINStatus re-read those flags after each change
 * and on every resume, so the controls match stored state. Turning the switch off while a PIN
 * exists asks for confirmation, then clears both flags. The static PIN_MODE is set before
 * SettingsPINActivity opens, and onPause drops the authentication flag again whenever no PIN has
 * been saved.
 */
package com.lannemex.mm.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lannemex.mm.R;

public class SettingsActivity extends AppCompatActivity {

    /**
     * At most one of these is enabled at a time; PINStatus decides which.
     */
    private Button resetPINButton, newPINButton;
    private Switch enableDisableSwitch;
    /**
     * Holds the activity itself so the anonymous listener can pass it to AlertDialog.Builder,
     * where a bare this would mean the listener.
     */
    private SettingsActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sContext = this;
        enableDisableSwitch = findViewById(R.id.settings_enable_pin_switch);
        // Calling setChecked elsewhere also fires this listener when the state actually changes,
        // for example from the dialog's No button or from customAuthenticationStatus on resume.
        enableDisableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {// write true to preference
                    SettingsConfig.saveCustomAuthenticationStatus(getApplicationContext(), true);
                    // Re-syncs the switch and both buttons from the stored flags right after the
                    // write.
                    customAuthenticationStatus();
                    PINStatus();
                } else { // write false to preference
                    // Confirmation is needed only when a PIN exists, because Yes erases it; with
                    // authentication on but no PIN, the flag is simply turned off.
                    if (SettingsConfig.hasEnabledCustomAuthentication(getApplicationContext()) &&
                            SettingsConfig.hasEnabledNewPIN(getApplicationContext())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(sContext);
                        builder.setTitle(getString(R.string.loc_warning));
                        builder.setMessage(getString(R.string.loc_pin_disable_warning));
                        builder.setNegativeButton(getString(R.string.loc_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Re-checking the switch fires the listener with true, which
                                // writes the flag back to true and refreshes the buttons.
                                enableDisableSwitch.setChecked(true);
                            }
                        });
                        builder.setPositiveButton(getString(R.string.loc_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SettingsConfig.saveCustomAuthenticationStatus(getApplicationContext(), false);
                                // Passing false also blanks the stored PIN inside SettingsConfig.
                                SettingsConfig.saveNewPINStatus(getApplicationContext(), false);
                                PINStatus();
                            }
                        });
                        builder.show();
                    } else {
                        SettingsConfig.saveCustomAuthenticationStatus(getApplicationContext(), false);
                        PINStatus();
                    }
                }
            }
        });

        newPINButton = findViewById(R.id.settings_new_pin_button);
        newPINButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPINActivity();
            }
        });

        resetPINButton = findViewById(R.id.settings_reset_pin_button);
        resetPINButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openResetPINActivity();
            }
        });

        // Initial sync; the fields are assigned above, so the null checks in both helpers pass.
        customAuthenticationStatus();
        PINStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flags may have changed in SettingsPINActivity, so the controls are re-read each time
        // the screen returns to the front.
        customAuthenticationStatus();
        PINStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Opening the PIN editor also pauses this screen, so the flag is cleared here and
        // SettingsPINActivity sets it again when it saves a PIN; if the user backs out without
        // saving, onResume reads false and unchecks the switch.
        if (!SettingsConfig.hasEnabledNewPIN(getApplicationContext())) {
            SettingsConfig.saveCustomAuthenticationStatus(getApplicationContext(), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the Up arrow enabled in onCreate, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void customAuthenticationStatus() {
        if (enableDisableSwitch != null) {
            // Fires the switch listener only when the stored value differs from the current
            // checked state.
            enableDisableSwitch.setChecked(SettingsConfig.hasEnabledCustomAuthentication(this));
        }
    }

    /**
     * Example: authentication on with no PIN enables New PIN and disables Reset; authentication on
     * with a PIN flips that; authentication off disables both.
     */
    private void PINStatus() {
        if (newPINButton != null) {
            if (SettingsConfig.hasEnabledCustomAuthentication(this) && !SettingsConfig.hasEnabledNewPIN(this)) {
                newPINButton.setEnabled(true);
            } else {
                newPINButton.setEnabled(false);
            }
        }
        if (resetPINButton != null) {
            if (SettingsConfig.hasEnabledCustomAuthentication(this) && SettingsConfig.hasEnabledNewPIN(this)) {
                resetPINButton.setEnabled(true);
            } else {
                resetPINButton.setEnabled(false);
            }
        }
    }

    private void openPINActivity() {
        // PIN_MODE is static and is read by SettingsPINActivity in onResume and
        // onCreateOptionsMenu, so it has to be set before startActivity.
        SettingsPINActivity.PIN_MODE = 0;
        Intent intent = new Intent(this, SettingsPINActivity.class);
        startActivity(intent);
    }

    private void openResetPINActivity() {
        // Mode 1 makes the editor show the change-PIN panel, which asks for the old PIN first.
        SettingsPINActivity.PIN_MODE = 1;
        Intent intent = new Intent(this, SettingsPINActivity.class);
        startActivity(intent);
    }
}
