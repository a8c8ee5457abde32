/*
 * Serializable record for one video's content, category, guest, banner and status fields.
 * ReminderUtils also uses it as a reminder record and fills only reminder_id, reminder_mil_sec,
 * title and url.
 */
package com.lannemex.mm.model;

import java.io.Serializable;

public class Video implements Serializable {
    public String url;
    public String durl;
    public String desc;
    public String thumb;
    public String title;
    public String releasedate;
    public String category_1;
    public String category_2;
    public String category_3;
    public String guest_1;
    public String guest_2;
    public String guest_3;
    public String youtube;
    public String fb_question;

    public int status;
    public String question;
    public String url_android;
    public int timestamp;

    public int isPreparedToPlay;

    // Reminders
    public int reminder_id;
    /**
     * Epoch milliseconds; ReminderUtils.getVideos drops records whose value is earlier than the
     * current time.
     */
    public long reminder_mil_sec;

    public String second_top_banner_image;
    public String second_top_banner_link;
    public String second_top_banner_title;
    public String banner_image;
    public String banner_link;
    public String banner_title;
}
