/*
 * Binds the row layout R.layout.rv_item: a ConstraintLayout root with a CardView, a star ImageView
 * and two TextViews. inflate creates one row tree and delegates to bind, which finds the four
 * children in order and throws if any is missing. Each row gets its own instance, so its fields
 * point at that row's views only.
 */
package com.dortabex.socialaccountx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortabex.socialaccountx.R;

public final class RvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvNotesShow;

  @NonNull
  public final TextView tvUserName;

  private RvItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivStar, @NonNull TextView tvNotesShow, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivStar = ivStar;
    this.tvNotesShow = tvNotesShow;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot turn the root's layout attributes into layout params;
    // the three-argument form with a container and false keeps them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps root as the row's own view; attaching is done by addView only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go cv_item, iv_star, tv_notes_show, tv_user_name; if tv_notes_show is the first
      // one missing, id holds R.id.tv_notes_show when the block is left and tv_user_name is not
      // searched.
      id = R.id.cv_item;
      CardView cvItem = (CardView) rootView.findViewById(id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_notes_show;
      TextView tvNotesShow = (TextView) rootView.findViewById(id);
      if (tvNotesShow == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field of the returned holder is
      // non-null.
      return new RvItemBinding((ConstraintLayout) rootView, cvItem, ivStar, tvNotesShow,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
