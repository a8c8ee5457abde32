/*
 * Home screen: tapping the intro image asks the API for the intro video in the device language
 * and, when an answer with a body arrives, opens VideoPlayerActivity with that video's URL and a
 * fixed title. The learn-more button opens a fixed page through openBrowser. The progress bar is
 * shown while the request is out and hidden on every answer or failure.
 */
package com.lannemex.mm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lannemex.mm.api.HTTPClient;
import com.lannemex.mm.databinding.FragmentHomeBinding;
import com.lannemex.mm.helper.Domain;
import com.lannemex.mm.model.IntroVideo;

import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home: the intro image plays the intro video, and the button opens the page about own movies.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater, container, false);
        addProgressBarViewGroup(binding.getRoot());
        binding.homeImgIntro.setOnClickListener(v -> playIntroVideo());
        binding.homeButtonLearnMore.setOnClickListener(v -> openBrowser(Domain.LEARN_MORE_ABOUT_YOUR_OWN_MOVIES));
        return binding.getRoot();
    }

    private void playIntroVideo() {
        showProgressBar();
        HashMap<String, String> map = new HashMap<>();
        // Locale.getLanguage gives only the language code, so a device set to en_US sends "en" and
        // the region is not sent.
        map.put("lang", Locale.getDefault().getLanguage());
        HTTPClient.getClient(getContext()).introVideo(map).enqueue(new Callback<IntroVideo>() {
            @Override
            public void onResponse(@NonNull Call<IntroVideo> call, @NonNull Response<IntroVideo> response) {
                // The bar is hidden before the isAdded check, so it goes away even when the answer
                // is dropped.
                hideProgressBar();
                // Once the user has left Home the answer is dropped.
                if (isAdded() && response.isSuccessful() && response.body() != null) {
                    Intent i = new Intent(requireActivity(), VideoPlayerActivity.class);
                    i.putExtra("title", getString(R.string.home_intro_video_text));
                    i.putExtra("url", response.body().android_url);
                    startActivity(i);
                }
            }

            @Override
            public void onFailure(@NonNull Call<IntroVideo> call, @NonNull Throwable t) {
                hideProgressBar();
                // Fragment.getString needs an attached fragment and throws otherwise, so the
                // failure message is shown only while Home is still attached.
                if (isAdded()) {
                    showMessage(getString(R.string.loc_internt_con_error));
                }
            }
        });
    }
}
