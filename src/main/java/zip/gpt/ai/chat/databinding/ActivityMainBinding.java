/*
 * Inflates activity_main and gathers its views in one pass. The root is cast to DrawerLayout, the
 * drawer's items are bound through LeftDrawerBinding, and the top-bar views are looked up by id
 * beneath the root. The root is stored twice, as root and as layoutMain, so both names refer to
 * the same DrawerLayout.
 */
package zip.gpt.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import zip.gpt.ai.chat.R;

/**
 * Binding of layout activity_main: the drawer layout, its drawer and the home's top bar.
 */
public final class ActivityMainBinding {
  @NonNull public final DrawerLayout root;

  @NonNull public final DrawerLayout layoutMain;

  @NonNull public final LeftDrawerBinding leftDrawer;

  @NonNull public final ImageView btnMenu;

  @NonNull public final ImageView btnPremium;

  @NonNull public final TextView limitLabel;

  @NonNull public final View createChatPanel;

  /**
   * Private, so inflate is the only way to build one.
   */
  private ActivityMainBinding(@NonNull DrawerLayout root, @NonNull LeftDrawerBinding leftDrawer,
      @NonNull ImageView btnMenu, @NonNull ImageView btnPremium, @NonNull TextView limitLabel,
      @NonNull View createChatPanel) {
    this.root = root;
    this.layoutMain = root;
    this.leftDrawer = leftDrawer;
    this.btnMenu = btnMenu;
    this.btnPremium = btnPremium;
    this.limitLabel = limitLabel;
    this.createChatPanel = createChatPanel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller decides where the root view goes.
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    // The cast throws ClassCastException if the layout's root is not a DrawerLayout. The
    // left_drawer view is found first and handed to LeftDrawerBinding.bind, which reads the
    // drawer's own items.
    return new ActivityMainBinding((DrawerLayout) rootView,
        LeftDrawerBinding.bind(rootView.findViewById(R.id.left_drawer)),
        ViewBindings.findChildViewById(rootView, R.id.btn_menu),
        ViewBindings.findChildViewById(rootView, R.id.btn_premium),
        ViewBindings.findChildViewById(rootView, R.id.limit_label),
        ViewBindings.findChildViewById(rootView, R.id.create_chat_panel));
  }
}
