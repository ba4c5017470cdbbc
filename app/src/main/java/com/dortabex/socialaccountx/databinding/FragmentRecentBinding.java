/*
 * Binds the recent-items layout: a ConstraintLayout root containing a RecyclerView and a TextView.
 * inflate creates the tree from R.layout.fragment_recent and passes it to bind, which finds both
 * children in order and throws if either is missing. The root is kept private and reachable only
 * through getRoot.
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

public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TextView textView;

  private FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecent, @NonNull TextView textView) {
    this.rootView = rootView;
    this.rvRecent = rvRecent;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent; the separate addView call
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a missing rv_recent is reported even if textView is
    // also absent; with rv_recent present and textView missing, the message ends in id/textView.
    missingId: {
      id = R.id.rv_recent;
      RecyclerView rvRecent = (RecyclerView) rootView.findViewById(id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentRecentBinding((ConstraintLayout) rootView, rvRecent, textView);
    }
    // The numeric id is converted to its full resource name so the exception text identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
