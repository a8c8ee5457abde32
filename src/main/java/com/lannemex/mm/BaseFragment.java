/*
 * Base fragment that supplies the Common helpers and a thin indeterminate progress bar laid over a
 * subclass's root view. A subclass inflates its layout, passes the root to
 * addProgressBarViewGroup, and may then call showProgressBar and hideProgressBar repeatedly; the
 * root view and the current bar are the state they share.
 */
package com.lannemex.mm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannemex.mm.helper.Helper;

public class BaseFragment extends Fragment implements Common, HRProgressBar {
    public ProgressDialog pd;
    private ProgressBar bar;
    private ViewGroup rootView;

    /**
     * Child classes must pass their root view to addProgressBarViewGroup
     * so that the Progress Bar can be associated with the ViewGroup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return null;
    }

    @Override
    public void openBrowser(String link) {
        // Invalid links are ignored; the intent is started from the host activity, so the fragment
        // must be attached.
        if (Helper.isValidURL(link)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            requireActivity().startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showMessage(String msg) {
        Helper.showToast(msg, getActivity());
    }


    @Override
    public void logOut() {
    }

    @Override
    public void hideKeyboard(EditText editText) {
        // Failures, such as a detached fragment or a null field, are printed and then swallowed.
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run before showProgressBar, normally from onCreateView with the inflated root.
     */
    public void addProgressBarViewGroup(ViewGroup container) {
        rootView = container;
    }

    public void showProgressBar() {
        if (rootView == null) {
            throw new RuntimeException("View group can't be null. Have you forgot to call super.onCreateView(inflater, container, savedInstanceState);");
        }
        // A bar still shown from an earlier call is removed first, so only one bar shows.
        hideProgressBar();
        // A new bar is built on each show, its indeterminate drawable tinted through SRC_IN so
        // only its shape keeps, filled with the app's progress colour.
        bar = new ProgressBar(requireActivity(), null, android.R.attr.progressBarStyleHorizontal);
        bar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(requireActivity(), R.color.app_progress_bar), PorterDuff.Mode.SRC_IN);
        bar.setIndeterminate(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bar.setLayoutParams(params);
        // Index 0 places the bar before every other child, so in a vertical layout it sits above
        // the content.
        rootView.addView(bar, 0);

        //Shift layout contents so that they look neat when the progress bar appears
        rootView.setPadding(0, -20, 0, 0);
    }

    @Override
    public void hideProgressBar() {
        // Does nothing before a root and a bar exist; otherwise it removes the bar and sets all
        // four paddings of the root to zero, replacing any padding the layout declared.
        if (rootView != null && bar != null) {
            rootView.removeView(bar);
            rootView.setPadding(0, 0, 0, 0);
        }
    }
}
