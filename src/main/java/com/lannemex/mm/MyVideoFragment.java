/*
 * The user's own videos, in three panels of which show() keeps exactly one visible: login form,
 * PIN check, and the searchable grid. When the view is created, a user already marked logged in
 * the shared model goes straight to the PIN check or grid, kept credentials trigger a login
 * request, and otherwise the form shows. A successful login stores the user in AppModelLocator,
 * keeps the credentials and then goes to the PIN check or grid. Showing the grid loads the list
 * with the user's token and installs a new GridVideoAdapter, which the search box filters. The PIN
 * screen answers through a local broadcast receiver that is registered only while the view exists.
 */
package com.lannemex.mm;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lannemex.mm.api.HTTPClient;
import com.lannemex.mm.databinding.FragmentMyVideoBinding;
import com.lannemex.mm.helper.Domain;
import com.lannemex.mm.helper.PersistenceManager;
import com.lannemex.mm.model.AppModelLocator;
import com.lannemex.mm.model.LoginResponse;
import com.lannemex.mm.model.User;
import com.lannemex.mm.model.UserVideoResponse;
import com.lannemex.mm.model.Video;
import com.lannemex.mm.settings.SettingsActivity;
import com.lannemex.mm.settings.SettingsConfig;
import com.lannemex.mm.settings.SettingsPINActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's own videos: the login form until logged in, then the PIN check while a PIN is set,
 * then the searchable grid. Kept credentials log in by themselves the next time.
 */
public class MyVideoFragment extends VideoListFragment implements MenuProvider {

    /**
     * The user and the video list live in this shared singleton rather than in the fragment, so
     * they outlive the view and a return to this tab finds them again.
     */
    private final AppModelLocator modelLocator = AppModelLocator.getInstance();
    /**
     * Set in onCreateView and used by every click handler and network callback below.
     */
    private FragmentMyVideoBinding binding;

    /**
     * The PIN screen reports the right PIN (LOG_IN_EVENT) or the PIN turned off (LOG_RESET_EVENT).
     */
    private final BroadcastReceiver pinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter lets only two actions through, so any action other than LOG_IN_EVENT is
            // LOG_RESET_EVENT, which logs out.
            if (SettingsConfig.LOG_IN_EVENT.equals(intent.getAction())) {
                showVideos();
            } else {
                logOut();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentMyVideoBinding.inflate(inflater, container, false);
        addProgressBarViewGroup(binding.getRoot());

        binding.loginButtonLogin.setOnClickListener(v -> {
            String email = binding.loginEtUsername.getText().toString();
            String password = binding.loginEtPassword.getText().toString();
            // With either field empty no request is made; only the message shows.
            if (email.isEmpty() || password.isEmpty()) {
                showMessage(getString(R.string.loc_email_pass_required));
            } else {
                hideKeyboard(binding.loginEtPassword);
                login(email, password);
            }
        });
        binding.loginButtonClickHere.setOnClickListener(v -> openBrowser(Domain.LEARN_MORE_ABOUT_YOUR_OWN_MOVIES));
        binding.resetPasswordButton.setOnClickListener(v -> openBrowser(Domain.RESET_PASSWORD));

        // On the right PIN the field is cleared, so it is empty the next time the check shows.
        binding.myvideoPinCheckPinSaveButton.setOnClickListener(v -> {
            if (SettingsConfig.checkPIN(requireContext(), binding.myvideoPinCheckPinEt.getText().toString())) {
                binding.myvideoPinCheckPinEt.setText("");
                showVideos();
            } else {
                showMessage(getString(R.string.loc_wrong_pin));
            }
        });
        binding.myvideoPinCheckPinResetButton.setOnClickListener(v -> {
            // SettingsPINActivity reads this static field, so it has to be set before the activity
            // starts.
            SettingsPINActivity.PIN_MODE = 2;
            startActivity(new Intent(requireActivity(), SettingsPINActivity.class));
        });

        binding.etMyVideoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is null before the first list arrives and after logOut, and then
                // typing filters nothing.
                GridVideoAdapter adapter = (GridVideoAdapter) binding.userVideoRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
        });
        // Clearing the text fires afterTextChanged, which filters with an empty query and so
        // brings every video back.
        binding.buttonSearchCancel.setOnClickListener(v -> binding.etMyVideoSearch.setText(""));

        // Two columns in portrait, three in landscape, as in the pre-made grid.
        int noOfColumns = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
        binding.userVideoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), noOfColumns));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view's lifecycle, the menu is added only while the fragment is resumed and
        // removed with the view.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        IntentFilter filter = new IntentFilter(SettingsConfig.LOG_IN_EVENT);
        filter.addAction(SettingsConfig.LOG_RESET_EVENT);
        // Registered here and unregistered in onDestroyView, so the receiver acts only while a
        // view and its binding exist.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(pinReceiver, filter);

        String email = PersistenceManager.getDataByKeyFromSharePreference(Domain.FILE_NAME_LOCAL_STORAGE, requireContext(), PersistenceManager.EMAIl_KEY);
        String password = PersistenceManager.getDataByKeyFromSharePreference(Domain.FILE_NAME_LOCAL_STORAGE, requireContext(), PersistenceManager.PASS_KEY);
        // The shared model is checked first, so returning to this tab while logged in sends no new
        // login request.
        if (modelLocator.user.isUserLogged) {
            showPINCheckOrVideos();
        } else if (!email.isEmpty() && !password.isEmpty()) {
            login(email, password);
        } else {
            showLogin();
        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(pinReceiver);
        super.onDestroyView();
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.my_videos, menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Refresh does nothing before login, but the item is still reported as handled.
        if (itemId == R.id.action_my_videos_refresh) {
            if (modelLocator.user.isUserLogged) {
                loadVideos();
            }
            return true;
        } else if (itemId == R.id.action_my_video_settings) {
            startActivity(new Intent(requireActivity(), SettingsActivity.class));
            return true;
        } else if (itemId == R.id.action_my_video_log_out) {
            // Only the Yes button calls logOut; No just closes the dialog.
            new AlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.loc_warning))
                    .setMessage(getString(R.string.loc_logout_warning))
                    .setNegativeButton(getString(R.string.loc_no), null)
                    .setPositiveButton(getString(R.string.loc_yes), (dialog, which) -> logOut())
                    .show();
            return true;
        }
        // False lets other menu providers handle items this menu does not own.
        return false;
    }

    /**
     * Forgets the user, the kept credentials, the list and the grid, and shows the login form.
     */
    @Override
    public void logOut() {
        modelLocator.user = new User();
        modelLocator.userVideoList = new ArrayList<>();
        // With no adapter the grid empties, and the search watcher has nothing left to filter.
        binding.userVideoRecyclerView.setAdapter(null);
        // Overwriting with empty strings stops onViewCreated from logging in by itself the next
        // time.
        saveCredentials("", "");
        showLogin();
    }

    private void saveCredentials(String email, String password) {
        PersistenceManager.saveDataWithKeyFromSharePreference(Domain.FILE_NAME_LOCAL_STORAGE, requireContext(), email, PersistenceManager.EMAIl_KEY);
        PersistenceManager.saveDataWithKeyFromSharePreference(Domain.FILE_NAME_LOCAL_STORAGE, requireContext(), password, PersistenceManager.PASS_KEY);
    }

    /**
     * Each panel is VISIBLE only when it is the one passed; the other two are GONE. For example,
     * show(gridContainer) hides both the login form and the PIN check.
     */
    private void show(View visible) {
        binding.loginLayout.setVisibility(visible == binding.loginLayout ? View.VISIBLE : View.GONE);
        binding.myvideoCheckNewPinLl.setVisibility(visible == binding.myvideoCheckNewPinLl ? View.VISIBLE : View.GONE);
        binding.gridContainer.setVisibility(visible == binding.gridContainer ? View.VISIBLE : View.GONE);
    }

    private void showLogin() {
        show(binding.loginLayout);
    }

    /**
     * While a PIN is set, the PIN check stands before the list until the right PIN is given.
     */
    private void showPINCheckOrVideos() {
        // Both settings must be enabled for the check to show; if either is off, the list shows at
        // once.
        if (SettingsConfig.hasEnabledCustomAuthentication(requireContext()) && SettingsConfig.hasEnabledNewPIN(requireContext())) {
            show(binding.myvideoCheckNewPinLl);
        } else {
            showVideos();
        }
    }

    private void showVideos() {
        show(binding.gridContainer);
        loadVideos();
    }

    private void login(String email, String password) {
        showProgressBar();
        HashMap<String, String> fields = new HashMap<>();
        fields.put("email", email);
        fields.put("password", password);
        HTTPClient.getClient(getContext()).login(fields).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                hideProgressBar();
                // Once the user has left the screen the answer is dropped.
                if (!isAdded()) {
                    return;
                }
                LoginResponse loginResponse = response.body();
                // Success needs a 2xx status, a body, and success equal to 1; any other value, for
                // example 0, goes back to the form with the wrong-credentials message.
                if (response.isSuccessful() && loginResponse != null && loginResponse.success == 1) {
                    // The user object comes from data.creation_kit, and the logged-in flag is set
                    // here on the client.
                    modelLocator.user = loginResponse.data.creation_kit;
                    modelLocator.user.isUserLogged = true;
                    // Credentials are kept only after the server accepts them, so rejected ones
                    // never log in by themselves.
                    saveCredentials(email, password);
                    showPINCheckOrVideos();
                } else {
                    showLogin();
                    showMessage(getString(R.string.loc_wrong_username_password));
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                hideProgressBar();
                // When the network fails, the form is shown, so a failed automatic login still
                // leaves the user a way to log in.
                showLogin();
                showErrorMessage();
            }
        });
    }

    private void loadVideos() {
        showProgressBar();
        HashMap<String, String> fields = new HashMap<>();
        // The token comes from the user stored at login, so this request relies on a completed
        // login.
        fields.put("token", modelLocator.user.token);
        HTTPClient.getClient(getContext()).userVideos(fields).enqueue(new Callback<UserVideoResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserVideoResponse> call, @NonNull Response<UserVideoResponse> response) {
                hideProgressBar();
                UserVideoResponse videoResponse = response.body();
                if (response.isSuccessful() && videoResponse != null) {
                    // Both lists are merged, creation_kit first and white_label after, and either
                    // may be missing. For example, three and two videos give a grid of five with
                    // the three creation_kit videos first.
                    List<Video> videos = new ArrayList<>();
                    if (videoResponse.creation_kit != null && videoResponse.creation_kit.list != null) {
                        videos.addAll(videoResponse.creation_kit.list);
                    }
                    if (videoResponse.white_label != null && videoResponse.white_label.list != null) {
                        videos.addAll(videoResponse.white_label.list);
                    }
                    modelLocator.userVideoList = videos;
                    // A new adapter is built on every load, so a filter set on the old one does
                    // not carry over.
                    binding.userVideoRecyclerView.setAdapter(new GridVideoAdapter(getActivity(), modelLocator.userVideoList, MyVideoFragment.this));
                    // Clearing the search after the new adapter is in place keeps the box in step
                    // with the unfiltered grid.
                    binding.etMyVideoSearch.setText("");
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserVideoResponse> call, @NonNull Throwable t) {
                hideProgressBar();
                // On failure the previous adapter and its grid stay as they were.
                showErrorMessage();
            }
        });
    }
}
