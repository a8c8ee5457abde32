/*
 * Handles taps on the user's video list by offering to watch the tapped video, add a reminder for
 * it, or download it. The tapped position indexes AppModelLocator's shared userVideoList, so that
 * list must hold the rows in the order they are shown.
 */
package com.lannemex.mm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lannemex.mm.model.AppModelLocator;
import com.lannemex.mm.model.Video;
import com.lannemex.mm.helper.Helper;

import java.util.Locale;

public class UserVideoListFragment extends VideoListFragment {

	public AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			final Video video = AppModelLocator.getInstance().userVideoList.get(position);
			// A null entry ends the tap silently.
			if (video == null) {
				return;
			}
			// A video with a null or empty url gets only a toast saying it is not ready to play.
			if (video.url != null && !video.url.equals("")) {
				final CharSequence[] enitems = {"Watch Now", "Add to Reminder", "Download to Watch Offline"};
				final CharSequence[] deitems = {"Jetzt ansehen", "Erinnerung hinzufügen", "Downloaden zum Offline-Betrachten"};
				final CharSequence[] items;
				// Labels follow the device language: German for "de", English for any other
				// language. The order of the labels decides the meaning of which.
				if (Locale.getDefault().getLanguage().equals("de")) {
					items = deitems;
				} else {
					items = enitems;
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(getResources().getString(R.string.loc_choose));
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index of the tapped label: 0 plays the video, 1 schedules a
						// reminder, and 2 downloads it.
						if (which == 0) {
							// launch video player
							Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
							intent.putExtra("title", video.title);
							intent.putExtra("url", video.url);
							getActivity().startActivity(intent);
						} else if (which == 1) {
							scheduleActivity(video.title, video.url);
						} else {
							// A download needs a network connection. An IllegalArgumentException
							// thrown by the download is only printed.
							if (Helper.hasConnection(getActivity())) {
								try {
									downloadVideo(video.url, video.title);
								} catch (IllegalArgumentException exception) {
									exception.printStackTrace();
								}
							} else {
								showErrorMessage();
							}
						}
					}
				});
				builder.show();
			} else {
				Toast.makeText(getActivity(), getString(R.string.loc_movie_not_ready_for_play), Toast.LENGTH_LONG).show();
			}
		}
	};
}
