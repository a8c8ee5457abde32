/*
 * Binds fragment_reminder_list, whose root is a CoordinatorLayout. inflate creates the tree and
 * passes the root to bind. bind finds the floating action button, the reminder ListView and the
 * add-new-reminder TextView by id and keeps all three with the root. If any is missing, bind
 * throws a NullPointerException naming that id, so a returned binding has every field set.
 */
package com.lannemex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannemex.mm.R;

public final class FragmentReminderListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView reminderVideoList;

  @NonNull
  public final TextView txtAddNewReminder;

  private FragmentReminderListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ListView reminderVideoList,
      @NonNull TextView txtAddNewReminder) {
    this.rootView = rootView;
    this.fab = fab;
    this.reminderVideoList = reminderVideoList;
    this.txtAddNewReminder = txtAddNewReminder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree whose root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is added by hand so the method returns it
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run fab, then reminder_video_list, then txt_add_new_reminder. For example, if the list
   * and the text are both missing, only reminder_video_list is reported. rootView must be a
   * CoordinatorLayout for the final cast.
   */
  @NonNull
  public static FragmentReminderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fab;
      // The Material FloatingActionButton type comes from the assignment, so a view with this id
      // of another class throws ClassCastException.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.reminder_video_list;
      ListView reminderVideoList = ViewBindings.findChildViewById(rootView, id);
      if (reminderVideoList == null) {
        break missingId;
      }

      id = R.id.txt_add_new_reminder;
      TextView txtAddNewReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewReminder == null) {
        break missingId;
      }

      return new FragmentReminderListBinding((CoordinatorLayout) rootView, fab, reminderVideoList,
          txtAddNewReminder);
    }
    // id still holds the failed lookup, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
