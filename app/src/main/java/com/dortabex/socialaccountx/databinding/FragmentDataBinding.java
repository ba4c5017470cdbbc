/*
 * Binds the fragment_data layout: a ConstraintLayout root with an ImageView, a RecyclerView and a
 * TextView found by id. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and hand the root to bind, which returns a binding only when all three views exist. A
 * missing view stops bind with NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortabex.socialaccountx.R;

public final class FragmentDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addItem;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNameActivity;

  private FragmentDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addItem,
      @NonNull RecyclerView rvData, @NonNull TextView tvNameActivity) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.rvData = rvData;
    this.tvNameActivity = tvNameActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams suited to that
    // parent while still returning the root for bind.
    View root = inflater.inflate(R.layout.fragment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding holds the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.add_item;
      ImageView addItem = rootView.findViewById(id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_name_activity;
      TextView tvNameActivity = rootView.findViewById(id);
      if (tvNameActivity == null) {
        break missingId;
      }

      // addItem, rvData and tvNameActivity are all non-null at this point; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentDataBinding((ConstraintLayout) rootView, addItem, rvData, tvNameActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
