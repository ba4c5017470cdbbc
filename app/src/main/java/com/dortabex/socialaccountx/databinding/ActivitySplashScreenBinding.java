/*
 * Binds the activity_splash_screen layout, whose ConstraintLayout root has one required
 * FrameLayout. inflate creates the view tree and bind checks that the FrameLayout is present
 * before wrapping both views, otherwise throwing NullPointerException naming the id. Since the
 * constructor is private, inflate and bind are the only ways to get an instance.
 */
package com.dortabex.socialaccountx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortabex.socialaccountx.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameSplashScreen;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameSplashScreen) {
    this.rootView = rootView;
    this.frameSplashScreen = frameSplashScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; attaching, when asked,
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.frame_splash_screen;
      FrameLayout frameSplashScreen = rootView.findViewById(id);
      if (frameSplashScreen == null) {
        break missingId;
      }

      // Reached only when the lookup above found the FrameLayout; the root must also be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, frameSplashScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
