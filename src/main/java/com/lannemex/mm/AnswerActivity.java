/*
 * Sends the quiz answers, with or without an email address, and shows the result in a web view.
 * The static answers string must be filled before either button is pressed. sendAnswer trims the
 * string, builds a query string, hides the email form and shows the web view. onResume swaps the
 * two back each time the activity returns to the foreground.
 */
package com.lannemex.mm;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lannemex.mm.helper.Helper;

import java.util.Locale;

/*
 * Sends the quiz answers and shows the result in a web view.
 * */
public class AnswerActivity extends BaseActivity {
    private EditText email;
    private LinearLayout linearLayout;
    private WebView webView;

    /**
     * Filled by the caller before this activity starts, as comma-terminated entries such as
     * "1a,2c,".
     */
    public static String answers;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        getSupportActionBar().setTitle(getResources().getString(R.string.loc_get_your_answer));

        email = findViewById(R.id.answer_view_et_email_address);
        Button btnSubmit = findViewById(R.id.answer_view_button_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAnswer(true);
            }
        });
        Button btnNoSubmit = findViewById(R.id.answer_view_button_not_thanks);
        btnNoSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAnswer(false);
            }
        });
        linearLayout = findViewById(R.id.ll_email_container);
        webView = findViewById(R.id.web_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every later resume, so a result shown earlier is replaced by
        // the email form again.
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, home included, finishes the activity before the event is passed on to
        // super.
        switch (item.getItemId()) {
            default:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * complete the url
     */
    private void sendAnswer(boolean emailchecker) {
        String urlString = null;
        
        // An empty answers string returns here with no request and no message.
        int len = answers.length();
        if (len < 1) return;

        String lang = Locale.getDefault().getLanguage();
        // drop the trailing comma
        String answerList = answers.substring(0, len-1);

        // Example: with answers "1a,2c," and language "en", the no-email path builds
        // "?answers=1a,2c&is_email=0&lang=en". The answer list is appended without encoding.
        if (emailchecker) {
            if (Helper.isValidEmail(email.getText().toString())) {
                // Uri.encode keeps "@" as is and percent-encodes the other reserved characters in
                // the address.
                urlString = "?email=" + Uri.encode(email.getText().toString(), "@") + "&answers=" + answerList + "&is_email=1&lang=" + lang;
            } else {
                // For an invalid address the form stays visible, so the user can correct it and
                // submit again.
                showMessage(getString(R.string.loc_invalid_email));
                return;
            }
        } else {
            urlString = "?answers=" + answerList + "&is_email=0&lang=" + lang;
        }
        // Hides the up button and logo while the result page is shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.loc_your_answer));
        linearLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl("https://www.quizhost.example/mobile-app/personality_quiz.php" + urlString);
    }

}
