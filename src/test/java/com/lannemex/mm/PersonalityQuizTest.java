/*
 * Exercises the personality quiz from question to results page. PersonalityQuizFragment shows the
 * questions served from mm.api, each radio click records an answer and moves on, reset asks for
 * confirmation before starting over, and the last answer leaves the collected answers in
 * AnswerActivity's static field and starts that activity. AnswerActivity checks the email and
 * loads the results page in its WebView with or without it. The second test points the HTTP client
 * at a closed port to check that a failed load after the fragment has been replaced does not
 * crash.
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannemex.mm.api.HTTPClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;

public class PersonalityQuizTest extends AppTest {

    private MainActivity activity;

    private String question() {
        // Reads the question currently shown by the fragment.
        return ((TextView) activity.findViewById(R.id.quiz_text_view)).getText().toString();
    }

    private void answer(int option) {
        ((RadioGroup) activity.findViewById(R.id.quiz_radio_button_group)).getChildAt(option).performClick();
        idle();
    }

    @Test
    public void theQuizAnsweredToTheEndSendsItsAnswersFromTheAnswerPage() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        // The fragment is placed in the nav host directly rather than through the bottom
        // navigation.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment_activity_main, new PersonalityQuizFragment()).commitNow();
        waitFor(() -> question().equals("I enjoy meeting new people."));

        // Answering question one moves to question two; reset should bring question one back and
        // drop that answer.
        answer(2);
        assertEquals("I plan my days ahead.", question());
        activity.findViewById(R.id.quiz_button_reset).performClick();
        AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.loc_reset_ans_warning), shadowOf(reset).getMessage());
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("I enjoy meeting new people.", question());

        // Indices 0, 1 and 4 are recorded as question number plus option letter, each followed by
        // a comma: "1a,2b,3e,". The third answer ends the quiz, and the answer given before reset
        // is absent.
        answer(0);
        answer(1);
        answer(4);
        assertEquals("1a,2b,3e,", AnswerActivity.answers);
        Intent intent = nextStarted();
        assertEquals(AnswerActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the very intent the quiz started, so AnswerActivity sees the same extras as
        // in the app.
        AnswerActivity answers = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        WebView page = answers.findViewById(R.id.web_view);
        EditText email = answers.findViewById(R.id.answer_view_et_email_address);
        // A malformed address is refused with a toast, and the results page stays hidden.
        email.setText("not-an-email");
        answers.findViewById(R.id.answer_view_button_submit).performClick();
        assertEquals(app.getString(R.string.loc_invalid_email), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.getVisibility());

        email.setText("dana@example.com");
        answers.findViewById(R.id.answer_view_button_submit).performClick();
        // A valid address shows the page, hides the email form and loads the results URL with the
        // email, the answers without their trailing comma, is_email=1 and the language.
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, answers.findViewById(R.id.ll_email_container).getVisibility());
        assertEquals("https://www.quizhost.example/mobile-app/personality_quiz.php?email=dana@example.com&answers=1a,2b,3e&is_email=1&lang=en",
                shadowOf(page).getLastLoadedUrl());

        answers.findViewById(R.id.answer_view_button_not_thanks).performClick();
        // Declining sends the same answers with is_email=0 and no email parameter.
        assertEquals("https://www.quizhost.example/mobile-app/personality_quiz.php?answers=1a,2b,3e&is_email=0&lang=en",
                shadowOf(page).getLastLoadedUrl());

        // Leaving the screen starts again, and the next round records only its own answers.
        main.pause().resume();
        // Indices 1, 2 and 3 map to letters b, c and d, giving the string asserted below.
        answer(1);
        answer(2);
        answer(3);
        assertEquals("1b,2c,3d,", AnswerActivity.answers);
    }

    @Test
    public void leavingTheQuizBeforeItsLoadFailsDoesNotCrash() throws Exception {
        String api = System.getProperty("mm.api");
        // The private static remoteService is read by reflection so it can be set to null after
        // the base changes and again after it is restored, so no service built for one base
        // carries into code run under the other.
        Field service = HTTPClient.class.getDeclaredField("remoteService");
        service.setAccessible(true);
        // Nothing listens at that port, so the quiz's load fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("mm.api", "http://127.0.0.1:" + closed.getLocalPort());
        }
        service.set(null, null);
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            PersonalityQuizFragment quiz = new PersonalityQuizFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment_activity_main, quiz).commitNow();
            // Replacing the quiz at once means its load fails after it has left; the test passes
            // when its progress dialog is dismissed and nothing has thrown.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment_activity_main, new HomeFragment()).commitNow();
            waitFor(() -> !quiz.pd.isShowing());
        } finally {
            // Restored in finally so later tests reach the real server even if this one fails.
            System.setProperty("mm.api", api);
            service.set(null, null);
        }
    }
}
