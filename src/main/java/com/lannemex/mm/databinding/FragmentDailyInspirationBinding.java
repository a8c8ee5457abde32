/*
 * Binds the fragment_daily_inspiration layout. inflate builds the layout and hands its root to
 * bind. bind finds the date, link, owner and quote text views and the quote_content LinearLayout
 * by id, and keeps them with the LinearLayout root. If any of the five is missing, bind throws a
 * NullPointerException that names that view's id, so every returned binding has all fields set.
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

public final class FragmentDailyInspirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final LinearLayout quoteContent;

  @NonNull
  public final TextView quoteText;

  private FragmentDailyInspirationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull TextView linkText, @NonNull TextView ownerText,
      @NonNull LinearLayout quoteContent, @NonNull TextView quoteText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.linkText = linkText;
    this.ownerText = ownerText;
    this.quoteContent = quoteContent;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument here only supplies layout params. The view is added by hand below so
    // that the inflated root, not the parent, is bound. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_daily_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order date, link, owner, quote_content, quote_text, and the first that
   * returns null sets the reported id. For example, if link_text and quote_text are both absent,
   * the error names only link_text. rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentDailyInspirationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.owner_text;
      TextView ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.quote_content;
      LinearLayout quoteContent = ViewBindings.findChildViewById(rootView, id);
      if (quoteContent == null) {
        break missingId;
      }

      id = R.id.quote_text;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      return new FragmentDailyInspirationBinding((LinearLayout) rootView, dateText, linkText,
          ownerText, quoteContent, quoteText);
    }
    // Only reached by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
