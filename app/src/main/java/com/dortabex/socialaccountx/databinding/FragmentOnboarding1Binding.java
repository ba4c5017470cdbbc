/*
 * Binds the first onboarding layout: a ConstraintLayout root holding one ImageView and two
 * TextViews. inflate creates the tree from R.layout.fragment_onboarding1 and delegates to bind,
 * which resolves the three children in order and throws a NullPointerException naming the first
 * absent id. Callers keep the instance and read its final fields rather than repeating view
 * lookups.
 */
package com.dortabex.socialaccountx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortabex.socialaccountx.R;

public final class FragmentOnboarding1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvKeepPassSecuree;

  private FragmentOnboarding1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvAppName,
      @NonNull TextView tvKeepPassSecuree) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAppName = tvAppName;
    this.tvKeepPassSecuree = tvKeepPassSecuree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the result is the layout root; when attachToParent is
    // true the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivImage, tvAppName, tvKeepPassSecuree; with only iv_image found, id holds
    // R.id.tv_app_name when the block is left, and that name appears in the message.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_keep_pass_securee;
      TextView tvKeepPassSecuree = (TextView) rootView.findViewById(id);
      if (tvKeepPassSecuree == null) {
        break missingId;
      }

      // The holder is created only here, after all three lookups succeed, so none of its fields
      // can hold null.
      return new FragmentOnboarding1Binding((ConstraintLayout) rootView, ivImage, tvAppName,
          tvKeepPassSecuree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
