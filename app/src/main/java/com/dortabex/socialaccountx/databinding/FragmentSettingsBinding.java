/*
 * Binds the settings layout: a ConstraintLayout root with two Buttons and four TextViews. inflate
 * creates the tree from R.layout.fragment_settings and delegates to bind, which looks up the six
 * children one after another and builds the holder only after all succeed. The first absent child
 * stops the lookups and is named in a NullPointerException. The fields are final and set once in
 * the private constructor, so an instance always refers to the views found at bind time.
 */
package com.dortabex.socialaccountx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortabex.socialaccountx.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyPro;

  @NonNull
  public final Button btnRemoveAllData;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSettingsName;

  @NonNull
  public final TextView tvTerms;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuyPro,
      @NonNull Button btnRemoveAllData, @NonNull TextView tvHelp, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSettingsName, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnBuyPro = btnBuyPro;
    this.btnRemoveAllData = btnRemoveAllData;
    this.tvHelp = tvHelp;
    this.tvPrivacy = tvPrivacy;
    this.tvSettingsName = tvSettingsName;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root; when attachToParent is true,
    // addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_buy_pro, btn_remove_all_data, tv_help, tv_privacy, tv_settings_name, tv_terms;
    // if the two buttons and tv_help exist but tv_privacy does not, the block exits with id set to
    // R.id.tv_privacy and the later two are never searched.
    missingId: {
      id = R.id.btn_buy_pro;
      Button btnBuyPro = (Button) rootView.findViewById(id);
      if (btnBuyPro == null) {
        break missingId;
      }

      id = R.id.btn_remove_all_data;
      Button btnRemoveAllData = (Button) rootView.findViewById(id);
      if (btnRemoveAllData == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = (TextView) rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_settings_name;
      TextView tvSettingsName = (TextView) rootView.findViewById(id);
      if (tvSettingsName == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = (TextView) rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order; the root cast succeeds only
      // when the layout's top view is a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnBuyPro, btnRemoveAllData,
          tvHelp, tvPrivacy, tvSettingsName, tvTerms);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, used as the
    // message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
