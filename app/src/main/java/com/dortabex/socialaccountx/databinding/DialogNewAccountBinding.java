/*
 * Binds the dialog_new_account layout: a ConstraintLayout root holding a Button, four EditTexts,
 * an ImageView and five TextViews. inflate creates the tree, attaches it to a parent only on
 * request, and passes its root to bind. bind finds the eleven children by id one after another and
 * fails fast with NullPointerException on the first absent one. The resulting object offers direct
 * typed fields in place of repeated findViewById calls.
 */
package com.dortabex.socialaccountx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortabex.socialaccountx.R;

public final class DialogNewAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNewAcc;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvUrl;

  private DialogNewAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etLogin, @NonNull EditText etNotes, @NonNull EditText etPassword,
      @NonNull EditText etUrl, @NonNull ImageView ivCloseDialog, @NonNull TextView tvLogin,
      @NonNull TextView tvNewAcc, @NonNull TextView tvNotes, @NonNull TextView tvPass,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etLogin = etLogin;
    this.etNotes = etNotes;
    this.etPassword = etPassword;
    this.etUrl = etUrl;
    this.ivCloseDialog = ivCloseDialog;
    this.tvLogin = tvLogin;
    this.tvNewAcc = tvNewAcc;
    this.tvNotes = tvNotes;
    this.tvPass = tvPass;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false; use the three-argument form when the root's
    // layout_ attributes should be resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attach is false; returning the parent instead would make
    // bind search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      // The first lookup: if btn_save is missing, no other view is searched and id stays
      // R.id.btn_save for the error message.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_login;
      EditText etLogin = rootView.findViewById(id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = rootView.findViewById(id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = rootView.findViewById(id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = rootView.findViewById(id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_new_acc;
      TextView tvNewAcc = rootView.findViewById(id);
      if (tvNewAcc == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      // The tv_pass and tv_url ids also appear in dialog_edit_account; each binding searches only
      // under its own root, so the shared names do not clash.
      id = R.id.tv_pass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the root cast throws ClassCastException if bind
      // was given a view that is not a ConstraintLayout.
      return new DialogNewAccountBinding((ConstraintLayout) rootView, btnSave, etLogin, etNotes,
          etPassword, etUrl, ivCloseDialog, tvLogin, tvNewAcc, tvNotes, tvPass, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
