/*
 * Base activity giving every subclass the shared helpers of the Common interface: opening a link
 * in an external viewer, showing a toast and closing the soft keyboard.
 */
package com.lannemex.mm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lannemex.mm.helper.Helper;

public class BaseActivity extends AppCompatActivity implements Common {
    public ProgressDialog pd;

    @Override
    public void openBrowser(String link) {
        // Links that Helper.isValidURL rejects are dropped silently, with no message shown.
        if (Helper.isValidURL(link)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        }
    }

    @Override
    public void showMessage(String msg) {
        Helper.showToast(msg, this);
    }

    @Override
    public void logOut() {

    }


    @Override
    public void hideKeyboard(EditText editText) {
        // Any failure while hiding the keyboard, such as a null field, is swallowed without
        // logging.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }
}
