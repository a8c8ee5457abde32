/*
 * Shows a grid of pre-made videos fetched from the server and keeps the fetched list in the shared
 * AppModelLocator singleton, so a recreated view reuses it instead of refetching. onViewCreated
 * sizes the grid and then either binds the cached list or calls loadVideo. The refresh menu item
 * also calls loadVideo, which shows the progress bar, requests videos for the device language, and
 * rebuilds the adapter on success.
 */
package com.lannemex.mm;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.mm.api.HTTPClient;
import com.lannemex.mm.model.AppModelLocator;
import com.lannemex.mm.model.Video;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreMadesVideoFragment extends VideoListFragment implements MenuProvider {

    private final AppModelLocator modelLocator = AppModelLocator.getInstance();
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is discarded; only its side effects are kept.
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_pre_mades_video, container, false);
        addProgressBarViewGroup(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tying the provider to the view lifecycle shows the menu only while RESUMED and removes
        // it when the view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        recyclerView = requireActivity().findViewById(R.id.pre_made_recycler_view);

        int orientation = getResources().getConfiguration().orientation;

        // Portrait gives two columns; landscape gives three.
        int noOfColumns = 2;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            noOfColumns = 3;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), noOfColumns);
        recyclerView.setLayoutManager(gridLayoutManager);

        // A non-empty cached list avoids a network call, for example after rotation; an empty one
        // triggers a fetch.
        if (modelLocator.preMadeVideoList.size() > 0) {
            setGridAdapter();
        } else {
            loadVideo();
        }

    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.pre_mades, menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_premades_refresh) {
            loadVideo();
            return true;
        }
        return false;
    }

    private void loadVideo () {
        showProgressBar();
        // This is a bare language code such as "en", sent as the "lang" parameter.
        String languageCode = Locale.getDefault().getLanguage();
        HashMap<String, String> data = new HashMap<>();
        data.put("lang", languageCode);
        HTTPClient.getClient(getContext()).preMadeVideos(data).enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(@NonNull Call<List<Video>> call, @NonNull Response<List<Video>> response) {
                hideProgressBar();
                // A non-2xx response only hides the progress bar; no error is shown and the cached
                // list stays unchanged.
                if (response.isSuccessful()) {
                    // This replaces the shared list, so later views skip the fetch.
                    modelLocator.preMadeVideoList = response.body();
                    setGridAdapter();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Video>> call, @NonNull Throwable t) {
                // Network or conversion errors land here rather than in onResponse.
                hideProgressBar();
                showErrorMessage();
            }
        });
    }

    private void setGridAdapter () {
        // A fresh adapter is built on each call, so it reflects the latest shared list.
        GridVideoAdapter adapter = new GridVideoAdapter(getActivity(), modelLocator.preMadeVideoList, this);
        recyclerView.setAdapter(adapter);
    }
}
