/*
 * Shows a list of videos the user can set a reminder for and opens ScheduleActivity with the
 * chosen title and URL. onCreate wires the list's click handler and then calls loadVideo.
 * loadVideo shows a progress dialog and requests premade videos for the device language. When the
 * request succeeds, it appends the user's own videos from AppModelLocator and only then builds the
 * adapter. The videoList field is shared between the request callback and the click handler, so
 * taps resolve positions against the list the adapter was built from.
 */
package com.lannemex.mm.ui.reminder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lannemex.mm.R;
import com.lannemex.mm.ScheduleActivity;
import com.lannemex.mm.api.HTTPClient;
import com.lannemex.mm.helper.Helper;
import com.lannemex.mm.model.AppModelLocator;
import com.lannemex.mm.model.Video;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReminderActivity extends AppCompatActivity {

    private ListView listView;
    private List<Video> videoList;
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.loc_add_reminder);

        listView = findViewById(R.id.add_reminder_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes videoList directly, which is the same list object handed to
                // the adapter.
                Video video = videoList.get(position);

                if (Helper.isValidURL(video.url)) {
                    scheduleActivity(video.title, video.url);
                } else {
                    scheduleActivity(video.title, video.url);
                }
            }
        });

        loadVideo();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, including the Up arrow, closes the activity and returns to the caller.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void scheduleActivity(String title, String url) {
        Intent intent = new Intent(this, ScheduleActivity.class);
        intent.putExtra("video_title", title);
        intent.putExtra("video_url", url);
        startActivity(intent);
    }

    private void adapter() {
        AddReminderAdapter adapter = new AddReminderAdapter(this, R.layout.add_reminder_adapter, videoList);
        listView.setAdapter(adapter);
    }

    private void loadVideo() {

        pd = new ProgressDialog(this);
        pd.setTitle("");
        pd.setMessage(getString(R.string.loc_please_wait));
        pd.show();

        // The language code of the default locale, such as "de" or "en", selects which premade
        // videos the server returns.
        String language = Locale.getDefault().getLanguage();
        HashMap<String, String> params = new HashMap<>();
        params.put("lang", language);

        HTTPClient.getClient(this).preMadeVideos(params).enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(@NonNull Call<List<Video>> call, @NonNull Response<List<Video>> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    // User videos are appended after the server list, so premade titles come
                    // first; for example, 3 premade plus 2 user videos gives positions 0 to 4,
                    // with the user videos at 3 and 4.
                    videoList = response.body();

                    for (Video video : AppModelLocator.getInstance().userVideoList) {
                        videoList.add(video);
                    }

                    adapter();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Video>> call, @NonNull Throwable t) {
                // On failure the dialog closes and no adapter is set, leaving the list empty.
                pd.dismiss();
            }
        });
    }

}
