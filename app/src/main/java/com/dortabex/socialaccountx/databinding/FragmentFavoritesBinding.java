/*
 * Holds typed references to the favorites layout: a ConstraintLayout root containing a
 * RecyclerView and a title TextView. Callers get an instance from inflate, which builds the tree
 * from R.layout.fragment_favorites and hands it to bind, or call bind on a tree that already
 * exists. bind looks up each child in a fixed order and throws before any instance exists if one
 * is absent.
 */
package com.dortabex.socialaccountx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortabex.socialaccountx.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final TextView tvFavName;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFavorite, @NonNull TextView tvFavName) {
    this.rootView = rootView;
    this.rvFavorite = rvFavorite;
    this.tvFavName = tvFavName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, and false keeps its return value
    // as the inflated root rather than the parent, which is the view bind needs; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first id not found; with
    // rv_favorite present and tv_fav_name absent, the message ends in id/tv_fav_name.
    missingId: {
      id = R.id.rv_favorite;
      RecyclerView rvFavorite = (RecyclerView) rootView.findViewById(id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_fav_name;
      TextView tvFavName = (TextView) rootView.findViewById(id);
      if (tvFavName == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((ConstraintLayout) rootView, rvFavorite, tvFavName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
