/*
 * Binds the third onboarding layout, R.layout.fragment_on_boarding3: a ConstraintLayout root with
 * two ImageViews and two TextViews. Either inflate overload creates the tree and calls bind, and
 * bind can also wrap a tree built elsewhere. bind searches the root and its descendants for each
 * id in turn and returns the holder only when all four are found.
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

public final class FragmentOnBoarding3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvKeepPassSecuree;

  private FragmentOnBoarding3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDots,
      @NonNull ImageView ivImage, @NonNull TextView tvAppName,
      @NonNull TextView tvKeepPassSecuree) {
    this.rootView = rootView;
    this.ivDots = ivDots;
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
  public static FragmentOnBoarding3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflater returns the inflated root, not the parent;
    // a true attachToParent with a null parent cannot reach addView safely, so callers pass a
    // container whenever they ask for attaching.
    View root = inflater.inflate(R.layout.fragment_on_boarding3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoarding3Binding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the id just searched; if ivDots and
    // ivImage exist but tv_app_name does not, the message ends in id/tv_app_name.
    missingId: {
      id = R.id.iv_dots;
      ImageView ivDots = (ImageView) rootView.findViewById(id);
      if (ivDots == null) {
        break missingId;
      }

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

      // Constructor arguments follow the field order, and the root cast succeeds only when the
      // layout's top view is a ConstraintLayout.
      return new FragmentOnBoarding3Binding((ConstraintLayout) rootView, ivDots, ivImage, tvAppName,
          tvKeepPassSecuree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
