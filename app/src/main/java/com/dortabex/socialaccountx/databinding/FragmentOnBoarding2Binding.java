/*
 * Binds the second onboarding layout: a ConstraintLayout root with two ImageViews and two
 * TextViews. inflate builds the tree from R.layout.fragment_on_boarding2 and passes it to bind,
 * which fetches the four children in a fixed order. The holder is built only when every child
 * exists, and its fields are final, so they keep pointing at the same views for the life of the
 * instance.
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

public final class FragmentOnBoarding2Binding implements ViewBinding {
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

  private FragmentOnBoarding2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDots,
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
  public static FragmentOnBoarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent; attaching is
    // done separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_on_boarding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoarding2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivDots, ivImage, tvAppName, tvKeepPassSecuree; if iv_image is absent the block
    // exits at that point and the exception names iv_image even when later views are also missing.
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

      return new FragmentOnBoarding2Binding((ConstraintLayout) rootView, ivDots, ivImage, tvAppName,
          tvKeepPassSecuree);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
