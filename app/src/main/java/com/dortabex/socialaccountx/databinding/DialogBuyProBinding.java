/*
 * Binds the dialog_buy_pro layout, giving typed access to a button, two LinearLayouts and six
 * TextViews inside a ConstraintLayout root. inflate creates the tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind looks each required child up
 * by id in a fixed order and stops at the first one missing, throwing NullPointerException with
 * its resource name. The root itself is exposed twice, through getRoot() and the loBuyPro field.
 */
package com.dortabex.socialaccountx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortabex.socialaccountx.R;

public final class DialogBuyProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivateSub;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout loBuyPro;

  @NonNull
  public final LinearLayout loMonthlySub;

  @NonNull
  public final LinearLayout loYearlySub;

  @NonNull
  public final TextView tvDaysForFree;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearlyPrice;

  private DialogBuyProBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivateSub, @NonNull ConstraintLayout loBuyPro,
      @NonNull LinearLayout loMonthlySub, @NonNull LinearLayout loYearlySub,
      @NonNull TextView tvDaysForFree, @NonNull TextView tvMonthPrice,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfUse, @NonNull TextView tvTitle,
      @NonNull TextView tvYearlyPrice) {
    this.rootView = rootView;
    this.btnActivateSub = btnActivateSub;
    this.loBuyPro = loBuyPro;
    this.loMonthlySub = loMonthlySub;
    this.loYearlySub = loYearlySub;
    this.tvDaysForFree = tvDaysForFree;
    this.tvMonthPrice = tvMonthPrice;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTitle = tvTitle;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes in the XML get no LayoutParams from this
    // call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's root, which bind requires,
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_buy_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyProBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_activate_sub;
      Button btnActivateSub = rootView.findViewById(id);
      if (btnActivateSub == null) {
        break missingId;
      }

      // No findViewById here: the root is taken as loBuyPro directly, so the lo_buy_pro id is not
      // checked, and the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout loBuyPro = (ConstraintLayout) rootView;

      id = R.id.lo_monthly_sub;
      LinearLayout loMonthlySub = rootView.findViewById(id);
      if (loMonthlySub == null) {
        break missingId;
      }

      id = R.id.lo_yearly_sub;
      LinearLayout loYearlySub = rootView.findViewById(id);
      if (loYearlySub == null) {
        break missingId;
      }

      id = R.id.tv_days_for_free;
      TextView tvDaysForFree = rootView.findViewById(id);
      if (tvDaysForFree == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView tvMonthPrice = rootView.findViewById(id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      TextView tvTermsOfUse = rootView.findViewById(id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yearly_price;
      TextView tvYearlyPrice = rootView.findViewById(id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot() and loBuyPro return the same instance.
      return new DialogBuyProBinding((ConstraintLayout) rootView, btnActivateSub, loBuyPro,
          loMonthlySub, loYearlySub, tvDaysForFree, tvMonthPrice, tvPrivacyPolicy, tvTermsOfUse,
          tvTitle, tvYearlyPrice);
    }
    // Example: with tv_title absent and every earlier view present, id equals R.id.tv_title here,
    // so the message ends in id/tv_title and tv_yearly_price is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
