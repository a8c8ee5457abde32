/*
 * Binds the drawer_listview_item layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind finds the chapter title text and the title image by id
 * and keeps them with the LinearLayout root. bind can also wrap a view inflated elsewhere, and it
 * throws instead of returning a binding that lacks a view.
 */
package com.lannemex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.mm.R;

public final class DrawerListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemChapterTitle;

  @NonNull
  public final ImageView titleImage;

  private DrawerListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemChapterTitle, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.listItemChapterTitle = listItemChapterTitle;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. Attaching by hand below makes the method return
    // the inflated root rather than the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.drawer_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the cast below. Lookups run title first, then
   * image, so if both are missing the error names only list_item_chapter_title.
   */
  @NonNull
  public static DrawerListviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.list_item_chapter_title;
      TextView listItemChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemChapterTitle == null) {
        break missingId;
      }

      id = R.id.title_Image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      return new DrawerListviewItemBinding((LinearLayout) rootView, listItemChapterTitle,
          titleImage);
    }
    // Reached only through a break, while id still holds the failed lookup, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
