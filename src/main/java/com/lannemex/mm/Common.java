/*
 * Shared contract for messages, keyboard hiding, logging out and opening links.
 */
package com.lannemex.mm;

import android.widget.EditText;

public interface Common {
    public void showMessage(String msg);

    public void hideKeyboard(EditText editText);

    public void logOut();

    public void openBrowser(String link);
}
