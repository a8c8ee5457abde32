/*
 * Binds fragment_pre_mades_video. inflate creates the layout and passes its root to bind. bind
 * finds the RecyclerView by id and wraps it with the RelativeLayout root. If the RecyclerView is
 * missing, bind throws a NullPointerException naming its id.
 */
package com.lannemex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannemex.mm.R;

public final class FragmentPreMadesVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView preMadeRecyclerView;

  private FragmentPreMadesVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView preMadeRecyclerView) {
    this.rootView = rootView;
    this.preMadeRecyclerView = preMadeRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreMadesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreMadesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The view is attached by hand so the method returns
    // the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pre_mades_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup. A view with this id that is not a RecyclerView fails the cast, and a root
   * that is not a RelativeLayout fails the final cast.
   */
  @NonNull
  public static FragmentPreMadesVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pre_made_recycler_view;
      RecyclerView preMadeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (preMadeRecyclerView == null) {
        break missingId;
      }

      return new FragmentPreMadesVideoBinding((RelativeLayout) rootView, preMadeRecyclerView);
    }
    // Converts the failed int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
