/*
 * Binds the fragment_reminder layout. inflate builds it and passes the root to bind. bind looks up
 * the reminder date and title TextViews by id and stores them with the LinearLayout root. A
 * missing view makes bind throw a NullPointerException naming that id instead of returning a
 * partial binding.
 */
package com.lannemex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.mm.R;

public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reminderDate;

  @NonNull
  public final TextView reminderTitle;

  private FragmentReminderBinding(@NonNull LinearLayout rootView, @NonNull TextView reminderDate,
      @NonNull TextView reminderTitle) {
    this.rootView = rootView;
    this.reminderDate = reminderDate;
    this.reminderTitle = reminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. The manual addView keeps the inflated root as
    // the value bound. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Date is looked up before title, so if both are missing the error names reminder_date. The root
   * must be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.reminder_date;
      TextView reminderDate = ViewBindings.findChildViewById(rootView, id);
      if (reminderDate == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      return new FragmentReminderBinding((LinearLayout) rootView, reminderDate, reminderTitle);
    }
    // Reached only by a break, with id still naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
