/*
 * Binds the fragment_home layout. inflate creates the view tree and passes its root to bind. bind
 * looks up the learn-more Button and the intro ImageView by id and wraps them with the
 * RelativeLayout root. A missing view stops bind with a NullPointerException that names the absent
 * id.
 */
package com.lannemex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.mm.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button homeButtonLearnMore;

  @NonNull
  public final ImageView homeImgIntro;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button homeButtonLearnMore, @NonNull ImageView homeImgIntro) {
    this.rootView = rootView;
    this.homeButtonLearnMore = homeButtonLearnMore;
    this.homeImgIntro = homeImgIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching separately keeps root as the inflated
    // view, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the button first and then the image, so only the first missing one is reported.
   * rootView must be a RelativeLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.home_button_learn_more;
      Button homeButtonLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonLearnMore == null) {
        break missingId;
      }

      id = R.id.home_img_intro;
      ImageView homeImgIntro = ViewBindings.findChildViewById(rootView, id);
      if (homeImgIntro == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, homeButtonLearnMore, homeImgIntro);
    }
    // id still holds the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
