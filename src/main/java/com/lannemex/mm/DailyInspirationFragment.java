/*
 * Shows one inspirational quote per day fetched from the server, for the current date, for a date
 * picked from the options menu, or for the day before or after by swiping. Every path ends in
 * getQuotesFromServer, which stores the requested calendar in quoteCalendar, shows the progress
 * bar and fills the date, quote, owner and link views from the first returned item or, on any
 * empty or failed reply, through setNullData. quoteCalendar and dateString hold the last accepted
 * date, which the swipe handlers step and the date picker opens on.
 */
package com.lannemex.mm;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lannemex.mm.api.HTTPClient;
import com.lannemex.mm.helper.Helper;
import com.lannemex.mm.helper.OnTouchSwipeListener;
import com.lannemex.mm.model.DailyInspiration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyInspirationFragment extends BaseFragment implements MenuProvider {

    /**
     * Static, and replaced by the localized text each time a view is created.
     */
    private static String quote_warning = "Quotes Not Yet Available";
    /*
     * date_text,
     * quote_text,
     * owner_text,
     * link_text
     * */
    private Context context;
    /**
     * hasLink and quoteLink come from the last shown quote and are cleared by setNullData; tapping
     * the link text opens a browser only while hasLink equals YES and a link is present.
     */
    private String hasLink = null, quoteLink = null;
    private TextView tvDate = null, tvQuote = null, tvQuoteOwner = null, tvQuoteLink = null;
    private LinearLayout quoteContent = null;
    private String dateString = null;
    private Calendar quoteCalendar = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_daily_inspiration, container, false);
        // Registers the root so the inherited progress bar can be added to it.
        addProgressBarViewGroup((ViewGroup) root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu is added only while the view is resumed and is removed with the view's
        // lifecycle.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        quote_warning = getString(R.string.loc_quotes_not_available);
        context = getContext();
        tvDate = requireActivity().findViewById(R.id.date_text);
        tvQuote = requireActivity().findViewById(R.id.quote_text);
        tvQuoteOwner = requireActivity().findViewById(R.id.owner_text);
        tvQuoteLink = requireActivity().findViewById(R.id.link_text);
        tvQuoteLink.setOnClickListener(v -> {
            if (hasLink != null && quoteLink != null) {
                if (hasLink.equals("YES")) {
                    Helper.openBrowser(requireActivity(), quoteLink);
                }
            }
        });
        quoteContent = requireActivity().findViewById(R.id.quote_content);
        // Swipe right steps quoteCalendar back one day and swipe left forward one day; the same
        // Calendar object is changed in place and passed again. Before the first fetch
        // quoteCalendar is null, so swipes do nothing, as they also do when there was no
        // connection at start.
        quoteContent.setOnTouchListener(new OnTouchSwipeListener() {
            @Override
            public void onSwipeRight() {
                if (quoteCalendar != null) {
                    quoteCalendar.add(Calendar.DATE, -1);
                    getQuotesFromServer(quoteCalendar);
                }
            }

            @Override
            public void onSwipeLeft() {
                if (quoteCalendar != null) {
                    quoteCalendar.add(Calendar.DATE, 1);
                    getQuotesFromServer(quoteCalendar);
                }
            }
        });


        if (Helper.hasConnection(requireActivity())) {
            getQuotesFromServer(Calendar.getInstance());
        } else {
            Toast.makeText(requireActivity(), getString(R.string.loc_internt_con_error), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.daily_inspiration, menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_previous_quotes) {
            showCalendarDialog();
            return true;
        }
        return false;
    }

    private void getQuotesFromServer(Calendar calendarTo) {
        this.quoteCalendar = calendarTo;
        // When the helper's comparison of now with the requested date returns false, the request
        // is dropped and quoteCalendar resets to now, so the next swipe after a refused one counts
        // from today.
        if (!Helper.isCurrentTimeIsGreaterThanGivenTime(Calendar.getInstance(), this.quoteCalendar)) {
            this.quoteCalendar = Calendar.getInstance();
            return;
        }
        dateString = null;
        showProgressBar();
        tvQuote.setVisibility(View.GONE);
        int month = calendarTo.get(Calendar.MONTH);
        // Calendar months are zero-based and nothing is zero-padded: month index 2 and day 5 give
        // year-3-5.
        dateString = calendarTo.get(Calendar.YEAR) + "-" + (month + 1) + "-" + calendarTo.get(Calendar.DAY_OF_MONTH);
        // Shown as the full English month name and a two-digit day, whatever the device language.
        final String month_name = new SimpleDateFormat("MMMM dd", Locale.US).format(calendarTo.getTime());
        // Language code 2 is sent for German devices and 1 for every other language.
        String language = "1";
        if (Locale.getDefault().getLanguage().equals("de")) {
            language = "2";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("lang", language);
        map.put("date", dateString);

        HTTPClient.getClient(context).dailyInspiration(map).enqueue(new Callback<List<DailyInspiration>>() {
            @Override
            public void onResponse(Call<List<DailyInspiration>> call, Response<List<DailyInspiration>> response) {
                tvQuote.setVisibility(View.VISIBLE);
                hideProgressBar();
                if (response.isSuccessful()) {
                    List<DailyInspiration> dailyInspirations = response.body();
                    if (dailyInspirations.size() > 0) {
                        DailyInspiration data = dailyInspirations.get(0);

                        hasLink = data.has_link;
                        quoteLink = data.link;

                        tvDate.setText(month_name);
                        String title = data.link_title;
                        String quote = data.description;
                        String owner = data.name;
                        tvQuote.setText(quote);
                        tvQuoteOwner.setText(owner);
                        tvQuoteLink.setText(title);

                        //Set Gravity
                        int align = data.align;
                        if (align == 0) {
                            tvQuote.setGravity(Gravity.LEFT);
                        } else if (align == 1) {
                            tvQuote.setGravity(Gravity.RIGHT);
                        } else if (align == 3) {
                            //Keep the current gravity

                        } else {
                            tvQuote.setGravity(Gravity.CENTER);
                        }

                    } else {
                        setNullData(month_name);
                    }
                } else {
                    setNullData(month_name);
                }
            }

            @Override
            public void onFailure(Call<List<DailyInspiration>> call, Throwable t) {
                hideProgressBar();
                setNullData(month_name);
            }
        });
    }

    /**
     * Clears the link state so tapping the link text does nothing, clears the owner, then shows the
     * placeholder text centered.
     */
    private void setNullData(String date) {
        tvQuote.setVisibility(View.VISIBLE);
        hasLink = null;
        quoteLink = null;
        tvQuoteLink.setText("");
        tvQuoteOwner.setText("");
        tvDate.setText(date);
        tvQuote.setGravity(Gravity.CENTER);
        tvQuote.setText(quote_warning);
    }

    private void showCalendarDialog() {

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Reopens the picker on the last requested date by splitting year-month-day back apart and
        // turning the month into the picker's zero-based index; with no request yet it opens on
        // today.
        if (dateString != null) {
            String[] date = dateString.split("-");
            if (date.length > 0) {
                year = Integer.parseInt(date[0]);
                month = Integer.parseInt(date[1]) - 1;
                day = Integer.parseInt(date[2]);
            }
        }

        android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(requireContext(), (view, year1, month1, dayOfMonth) -> {
            Calendar selectedDate = Calendar.getInstance();
            // The current instant is read before the picked date is set, and the picked date keeps
            // today's time of day, so the helper compares the two at the same clock time.
            long currentTime = selectedDate.getTimeInMillis();
            selectedDate.set(year1, month1, dayOfMonth);
            long selectedTime = selectedDate.getTimeInMillis();

            // A date the check refuses shows the not-available toast and fetches nothing.
            if (Helper.isCurrentTimeIsGreaterThanGivenTime(currentTime, selectedTime)) {
                getQuotesFromServer(selectedDate);
            } else {
                Toast.makeText(requireActivity(), getString(R.string.loc_quotes_not_available), Toast.LENGTH_LONG).show();
            }

        }, year, month, day);

        datePickerDialog.show();
    }


}
