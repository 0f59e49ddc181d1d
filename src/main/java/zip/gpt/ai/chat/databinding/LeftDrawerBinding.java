/*
 * Binds the drawer's item views from a drawer root that is already inflated. bind casts that root
 * to LinearLayout, finds each item by id beneath it and stores the results in fields. It sets no
 * listeners or text.
 */
package zip.gpt.ai.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import zip.gpt.ai.chat.R;

/**
 * Binding of layout left_drawer (the main drawer's items).
 */
public final class LeftDrawerBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView premium;

  @NonNull public final LinearLayout customerSupport;

  @NonNull public final TextView tvCustomerSupport;

  @NonNull public final TextView rate;

  @NonNull public final TextView share;

  @NonNull public final TextView privacy;

  @NonNull public final TextView termsUse;

  @NonNull public final TextView settings;

  /**
   * Private, so bind is the only way to build one.
   */
  private LeftDrawerBinding(@NonNull LinearLayout root, @NonNull TextView premium,
      @NonNull LinearLayout customerSupport, @NonNull TextView tvCustomerSupport,
      @NonNull TextView rate, @NonNull TextView share, @NonNull TextView privacy,
      @NonNull TextView termsUse, @NonNull TextView settings) {
    this.root = root;
    this.premium = premium;
    this.customerSupport = customerSupport;
    this.tvCustomerSupport = tvCustomerSupport;
    this.rate = rate;
    this.share = share;
    this.privacy = privacy;
    this.termsUse = termsUse;
    this.settings = settings;
  }

  /**
   * Takes the left_drawer view that ActivityMainBinding finds. The cast throws ClassCastException
   * if that view is not a LinearLayout.
   */
  @NonNull
  public static LeftDrawerBinding bind(@NonNull View rootView) {
    // Each lookup searches only below rootView, so a view with one of these ids outside the drawer
    // is not picked up.
    return new LeftDrawerBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.premium),
        ViewBindings.findChildViewById(rootView, R.id.customer_support),
        ViewBindings.findChildViewById(rootView, R.id.tv_customer_support),
        ViewBindings.findChildViewById(rootView, R.id.rate),
        ViewBindings.findChildViewById(rootView, R.id.share),
        ViewBindings.findChildViewById(rootView, R.id.privacy),
        ViewBindings.findChildViewById(rootView, R.id.terms_use),
        ViewBindings.findChildViewById(rootView, R.id.settings));
  }
}
