/*
 * PIN screen with three panels in one layout, chosen by the static PIN_MODE: create a PIN, change
 * it after entering the old one, or enter it to unlock. onCreate wires the fields and buttons of
 * all three panels. barTitle, run on every resume, shows only the panel for the current mode and
 * sets the action bar title. Accepted entries are written through SettingsConfig and close the
 * screen; a correct unlock also sends LOG_IN_EVENT. In unlock mode, the reset menu item clears the
 * PIN and sends LOG_RESET_EVENT through LocalBroadcastManager. Rejected entries vibrate and show a
 * toast.
 */
package com.lannemex.mm.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannemex.mm.R;

public class SettingsPINActivity extends AppCompatActivity {
    // 0. new pin, 1. reset pin, 2. pin check
    public static int PIN_MODE = 0;

    /**
     * All three panels exist in the layout at once; barTitle hides two of them.
     */
    private LinearLayout llNewPIN, llResetPIN, llCheckPIN;
    private EditText etNewPin, etConfirmNewPin;
    private EditText etResetOldPin, etResetNewPin, etResetConfirmNewPin;
    private EditText etCheckPIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_pin);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        llNewPIN = findViewById(R.id.settings_pin_new_pin_ll);
        llResetPIN = findViewById(R.id.settings_pin_reset_pin_ll);
        llCheckPIN = findViewById(R.id.settings_check_new_pin_ll);

        etNewPin = findViewById(R.id.settings_pin_new_pin_et);
        // Opening with focus in the first field and the keyboard forced visible lets the user type
        // straight away.
        if (etNewPin.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        etConfirmNewPin = findViewById(R.id.settings_pin_new_pin_confirm_et);
        Button savePINbutton = findViewById(R.id.settings_pin_new_pin_save_button);
        savePINbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNewPIN();
            }
        });
        etNewPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing the fourth digit enables the confirm field and moves focus into
                // it; deleting a digit disables it again, so a confirmation can only be typed
                // against a 4-character PIN.
                if (etNewPin.getText().toString().length() == 4) {
                    etConfirmNewPin.setEnabled(true);
                    if (etConfirmNewPin.requestFocus()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                } else {
                    etConfirmNewPin.setEnabled(false);
                }
            }
        });
        etConfirmNewPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard submits like the save button; returning true consumes the
                // action, while other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveNewPIN();
                    return true;
                }
                return false;
            }
        });

        etResetOldPin = findViewById(R.id.settings_pin_reset_pin_old_et);
        etResetNewPin = findViewById(R.id.settings_pin_reset_pin_new_et);
        etResetConfirmNewPin = findViewById(R.id.settings_pin_reset_pin_confirm_new_et);
        Button saveResetPinButton = findViewById(R.id.settings_pin_reset_pin_save_button);
        saveResetPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPIN();
            }
        });

        Button checkPIN = findViewById(R.id.settings_pin_check_pin_save_button);
        checkPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPIN();
            }
        });
        etCheckPIN = findViewById(R.id.settings_pin_check_pin_et);
        etCheckPIN.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkPIN();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pin, menu);
        // Only this line makes the reset item visible, so it shows just in unlock mode.
        if (PIN_MODE == 2) {
            menu.findItem(R.id.menu_action_pin_reset).setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reset item acts only in unlock mode; any other item, such as the Up arrow, just
        // closes the screen.
        if (item.getItemId() == R.id.menu_action_pin_reset) {
            if (PIN_MODE == 2) {
                // finish only schedules the close, so the writes and broadcast below still run.
                finish();
                SettingsConfig.saveCustomAuthenticationStatus(getApplicationContext(), false);
                // Passing false also blanks the stored PIN, so the PIN the user could not enter is
                // discarded together with its flag.
                SettingsConfig.saveNewPINStatus(getApplicationContext(), false);
                Intent resetIntent = new Intent(SettingsConfig.LOG_RESET_EVENT);
                // A local broadcast reaches only receivers registered in this app's process.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(resetIntent);
            }
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-run on each resume so the visible panel follows PIN_MODE as it stands at that moment.
        barTitle();
    }

    private void barTitle() {
        // Hiding every panel first leaves exactly one visible for modes 0 to 2 and none for any
        // other value, which gets only the generic title.
        llNewPIN.setVisibility(View.GONE);
        llResetPIN.setVisibility(View.GONE);
        llCheckPIN.setVisibility(View.GONE);

        switch (PIN_MODE) {
            case 0:
                getSupportActionBar().setTitle(getString(R.string.loc_new_pin));
                llNewPIN.setVisibility(View.VISIBLE);
                break;
            case 1:
                getSupportActionBar().setTitle(getString(R.string.loc_reset_pin));
                llResetPIN.setVisibility(View.VISIBLE);
                break;
            case 2:
                getSupportActionBar().setTitle(getString(R.string.loc_enter_your_pin));
                llCheckPIN.setVisibility(View.VISIBLE);
                break;
            default:
                getSupportActionBar().setTitle(getString(R.string.loc_pin_settings));
        }
    }

    private void saveNewPIN() {
        String newPIN = etNewPin.getText().toString();
        String confirmPIN = etConfirmNewPin.getText().toString();
        if (newPIN.equals(confirmPIN)) {
            // The authentication flag is set before the PIN is saved because
            // SettingsActivity.onPause clears it while no PIN exists, which is the case when this
            // screen is opened from there.
            SettingsConfig.saveCustomAuthenticationStatus(getApplicationContext(), true);
            SettingsConfig.savePIN(getApplicationContext(), confirmPIN);
            finish();
        } else {
            vibrate();
            Toast.makeText(this, getString(R.string.loc_pin_do_not_match), Toast.LENGTH_LONG).show();
        }
    }

    private void checkPIN() {
        String pin = etCheckPIN.getText().toString();
        // On success the screen closes and LOG_IN_EVENT reaches receivers registered for it.
        if (SettingsConfig.checkPIN(getApplicationContext(), pin)) {
            finish();
            Intent loginIntent = new Intent(SettingsConfig.LOG_IN_EVENT);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(loginIntent);
        } else {
            vibrate();
            Toast.makeText(this, getString(R.string.loc_wrong_pin), Toast.LENGTH_LONG).show();
        }
    }

    private void resetPIN() {
        String oldPIN = etResetOldPin.getText().toString();
        // The old PIN is checked first, so a wrong old PIN is reported even when the two new
        // entries match.
        if (SettingsConfig.checkPIN(getApplicationContext(), oldPIN)) {
            String newPIN = etResetNewPin.getText().toString();
            String confirmPIN = etResetConfirmNewPin.getText().toString();
            if (newPIN.equals(confirmPIN)) {
                // The flag is set again together with the new PIN, as in saveNewPIN.
                SettingsConfig.saveCustomAuthenticationStatus(getApplicationContext(), true);
                SettingsConfig.savePIN(getApplicationContext(), confirmPIN);
                finish();
            } else {
                vibrate();
                Toast.makeText(this, getString(R.string.loc_pin_do_not_match), Toast.LENGTH_LONG).show();
            }
        } else {
            vibrate();
            Toast.makeText(this, getString(R.string.loc_old_pin_is_wrong), Toast.LENGTH_LONG).show();
        }
    }

    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The argument is in milliseconds, so this gives half a second of vibration as feedback
        // for each rejected entry in this activity.
        v.vibrate(500);
    }
}
