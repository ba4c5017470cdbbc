/*
 * Binds the dialog_edit_account layout, exposing three Buttons, three EditTexts, three ImageViews
 * and five TextViews held by a ConstraintLayout root. The inflate overloads produce the view tree
 * and delegate to bind; bind resolves all fourteen children by id in a fixed order and constructs
 * the binding only if every one exists. A missing child aborts with NullPointerException naming
 * that id, so a caller never receives a partly filled binding. All fields are final references
 * into the one inflated tree and are not refreshed afterward.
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

public final class DialogEditAccountBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddFavo;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText edtUrlChange;

  @NonNull
  public final EditText etLoginChange;

  @NonNull
  public final EditText etPasswordChange;

  @NonNull
  public final ImageView ivCloseUpdateDialog;

  @NonNull
  public final ImageView ivCopyLogin;

  @NonNull
  public final ImageView ivCopyPassword;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNameModify;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvUrl;

  /**
   * Private so an instance can come only from bind, after every view has been found; the arguments
   * are stored as given.
   */
  private DialogEditAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddFavo, @NonNull Button btnDeleteAccount, @NonNull Button btnShare,
      @NonNull EditText edtUrlChange, @NonNull EditText etLoginChange,
      @NonNull EditText etPasswordChange, @NonNull ImageView ivCloseUpdateDialog,
      @NonNull ImageView ivCopyLogin, @NonNull ImageView ivCopyPassword, @NonNull TextView tvEdit,
      @NonNull TextView tvLogin, @NonNull TextView tvNameModify, @NonNull TextView tvPass,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btnAddFavo = btnAddFavo;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnShare = btnShare;
    this.edtUrlChange = edtUrlChange;
    this.etLoginChange = etLoginChange;
    this.etPasswordChange = etPasswordChange;
    this.ivCloseUpdateDialog = ivCloseUpdateDialog;
    this.ivCopyLogin = ivCopyLogin;
    this.ivCopyPassword = ivCopyPassword;
    this.tvEdit = tvEdit;
    this.tvLogin = tvLogin;
    this.tvNameModify = tvNameModify;
    this.tvPass = tvPass;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the result stands alone until a caller
    // adds getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build LayoutParams for the
    // root from the parent's type, and still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_edit_account, parent, false);
    if (attachToParent) {
      // Attaching before bind means the root is already in the parent when the lookups run; a null
      // parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_add_favo;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth, not only as direct children.
      Button btnAddFavo = rootView.findViewById(id);
      if (btnAddFavo == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      Button btnDeleteAccount = rootView.findViewById(id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edt_url_change;
      EditText edtUrlChange = rootView.findViewById(id);
      if (edtUrlChange == null) {
        break missingId;
      }

      id = R.id.et_login_change;
      EditText etLoginChange = rootView.findViewById(id);
      if (etLoginChange == null) {
        break missingId;
      }

      id = R.id.et_password_change;
      EditText etPasswordChange = rootView.findViewById(id);
      if (etPasswordChange == null) {
        break missingId;
      }

      id = R.id.iv_close_update_dialog;
      ImageView ivCloseUpdateDialog = rootView.findViewById(id);
      if (ivCloseUpdateDialog == null) {
        break missingId;
      }

      id = R.id.iv_copy_login;
      ImageView ivCopyLogin = rootView.findViewById(id);
      if (ivCopyLogin == null) {
        break missingId;
      }

      id = R.id.iv_copy_password;
      ImageView ivCopyPassword = rootView.findViewById(id);
      if (ivCopyPassword == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name_modify;
      TextView tvNameModify = rootView.findViewById(id);
      if (tvNameModify == null) {
        break missingId;
      }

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

      // All fourteen lookups succeeded; the cast requires the root given to bind to be a
      // ConstraintLayout, else ClassCastException.
      return new DialogEditAccountBinding((ConstraintLayout) rootView, btnAddFavo,
          btnDeleteAccount, btnShare, edtUrlChange, etLoginChange, etPasswordChange,
          ivCloseUpdateDialog, ivCopyLogin, ivCopyPassword, tvEdit, tvLogin, tvNameModify, tvPass,
          tvUrl);
    }
    // Builds e.g. "Missing required view with ID: com.dortabex.socialaccountx:id/tv_url"
    // when tv_url is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so bind's @NonNull result holds on
    // every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
