/*
 * Binds the fragment_my_video layout, which holds search, login, pin and video-list views under
 * one LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up
 * fourteen views by id in a fixed order and hands them to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so a returned binding never has
 * an unset field.
 */
package com.lannemex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lannemex.mm.R;

public final class FragmentMyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSearchCancel;

  @NonNull
  public final EditText etMyVideoSearch;

  @NonNull
  public final LinearLayout gridContainer;

  @NonNull
  public final Button loginButtonClickHere;

  @NonNull
  public final Button loginButtonLogin;

  @NonNull
  public final TextInputEditText loginEtPassword;

  @NonNull
  public final TextInputEditText loginEtUsername;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout myvideoCheckNewPinLl;

  @NonNull
  public final EditText myvideoPinCheckPinEt;

  @NonNull
  public final Button myvideoPinCheckPinResetButton;

  @NonNull
  public final Button myvideoPinCheckPinSaveButton;

  /**
   * Held as a TextView, so Button-only methods need a cast even though the name ends in Button.
   */
  @NonNull
  public final TextView resetPasswordButton;

  @NonNull
  public final RecyclerView userVideoRecyclerView;

  /**
   * Private, so bind is the only caller and every argument comes from a completed lookup.
   */
  private FragmentMyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSearchCancel, @NonNull EditText etMyVideoSearch,
      @NonNull LinearLayout gridContainer, @NonNull Button loginButtonClickHere,
      @NonNull Button loginButtonLogin, @NonNull TextInputEditText loginEtPassword,
      @NonNull TextInputEditText loginEtUsername, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout myvideoCheckNewPinLl, @NonNull EditText myvideoPinCheckPinEt,
      @NonNull Button myvideoPinCheckPinResetButton, @NonNull Button myvideoPinCheckPinSaveButton,
      @NonNull TextView resetPasswordButton, @NonNull RecyclerView userVideoRecyclerView) {
    this.rootView = rootView;
    this.buttonSearchCancel = buttonSearchCancel;
    this.etMyVideoSearch = etMyVideoSearch;
    this.gridContainer = gridContainer;
    this.loginButtonClickHere = loginButtonClickHere;
    this.loginButtonLogin = loginButtonLogin;
    this.loginEtPassword = loginEtPassword;
    this.loginEtUsername = loginEtUsername;
    this.loginLayout = loginLayout;
    this.myvideoCheckNewPinLl = myvideoCheckNewPinLl;
    this.myvideoPinCheckPinEt = myvideoPinCheckPinEt;
    this.myvideoPinCheckPinResetButton = myvideoPinCheckPinResetButton;
    this.myvideoPinCheckPinSaveButton = myvideoPinCheckPinSaveButton;
    this.resetPasswordButton = resetPasswordButton;
    this.userVideoRecyclerView = userVideoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is added by hand below so the method still
    // returns it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is the field order, from button_search_cancel to user_video_recycler_view,
   * and the first null stops the search. For example, if login_layout and reset_password_button
   * are both missing, only login_layout is reported. rootView must be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static FragmentMyVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById is generic and its type comes from the variable it is assigned to. A
      // view with this id but of another class throws ClassCastException here, not a
      // NullPointerException.
      id = R.id.button_search_cancel;
      Button buttonSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchCancel == null) {
        break missingId;
      }

      id = R.id.et_my_video_search;
      EditText etMyVideoSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMyVideoSearch == null) {
        break missingId;
      }

      id = R.id.grid_container;
      LinearLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.login_button_click_here;
      Button loginButtonClickHere = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonClickHere == null) {
        break missingId;
      }

      id = R.id.login_button_login;
      Button loginButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLogin == null) {
        break missingId;
      }

      // Both login text fields must be the Material TextInputEditText, not a plain EditText, or
      // the assignment cast fails.
      id = R.id.login_et_password;
      TextInputEditText loginEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPassword == null) {
        break missingId;
      }

      id = R.id.login_et_username;
      TextInputEditText loginEtUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginEtUsername == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.myvideo_check_new_pin_ll;
      LinearLayout myvideoCheckNewPinLl = ViewBindings.findChildViewById(rootView, id);
      if (myvideoCheckNewPinLl == null) {
        break missingId;
      }

      id = R.id.myvideo_pin_check_pin_et;
      EditText myvideoPinCheckPinEt = ViewBindings.findChildViewById(rootView, id);
      if (myvideoPinCheckPinEt == null) {
        break missingId;
      }

      id = R.id.myvideo_pin_check_pin_reset_button;
      Button myvideoPinCheckPinResetButton = ViewBindings.findChildViewById(rootView, id);
      if (myvideoPinCheckPinResetButton == null) {
        break missingId;
      }

      id = R.id.myvideo_pin_check_pin_save_button;
      Button myvideoPinCheckPinSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (myvideoPinCheckPinSaveButton == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      TextView resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The list view must be an androidx RecyclerView.
      id = R.id.user_video_recycler_view;
      RecyclerView userVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userVideoRecyclerView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (five
      // Buttons, three LinearLayouts, two EditTexts, two TextInputEditTexts), so swapping two of
      // the same type would still compile but would bind the wrong views.
      return new FragmentMyVideoBinding((LinearLayout) rootView, buttonSearchCancel, etMyVideoSearch,
          gridContainer, loginButtonClickHere, loginButtonLogin, loginEtPassword, loginEtUsername,
          loginLayout, myvideoCheckNewPinLl, myvideoPinCheckPinEt, myvideoPinCheckPinResetButton,
          myvideoPinCheckPinSaveButton, resetPasswordButton, userVideoRecyclerView);
    }
    // id still holds the lookup that broke out, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
