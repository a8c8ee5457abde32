/*
 * Fixed web addresses the app opens, notification channel values, and the SharedPreferences file
 * name that ReminderUtils uses for stored reminders.
 */
package com.lannemex.mm.helper;

public class Domain {
    public static final String HOST = "https://www.vision-app.example";


    /**
     * ABOUT_US and LEARN_MORE_ABOUT_YOUR_OWN_MOVIES hold the same address, so both open the same
     * page.
     */
    public static final String ABOUT_US = "https://www.vision-app.example/products/order_app.php?src=android";
    public static final String LEARN_MORE_ABOUT_YOUR_OWN_MOVIES = "https://www.vision-app.example/products/order_app.php?src=android";
    public static final String PERSONALITY_QUIZ = "https://www.vision-app.example/mobile-app/personality_quiz.php";
    public static final String RESET_PASSWORD = "https://www.vision-app.example/creationkit/login/forgotpass";


    public static final String CHANNEL_NAME = "Creation Kit";
    public static final String CHANNEL_DESCRIPTION = "Creation Kit Notification";
    public static final String CHANNEL_ID = "com.lannemex.creation_kit";
    public static final String FILE_NAME_LOCAL_STORAGE = "mind_movies_mm_email_address";
}
