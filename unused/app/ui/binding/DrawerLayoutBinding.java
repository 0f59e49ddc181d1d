/*
 * Gathers a drawer layout, its title and subtitle text views, a toolbar and a nested content
 * binding into final fields for direct access.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerLayoutBinding {
  @NonNull public final TextView titleView;

  @NonNull public final TextView subtitleView;

  @NonNull public final DrawerLayout drawerLayout;

  /**
   * A nested binding: the views it groups are reached through this field, not directly on this
   * class.
   */
  @NonNull public final ContentBinding contentBinding;

  @NonNull public final Toolbar toolbar;

  public DrawerLayoutBinding(@NonNull DrawerLayout drawerLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull DrawerLayout drawerLayout0,
      @NonNull ContentBinding contentBinding, @NonNull Toolbar toolbar) {
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.drawerLayout = drawerLayout0;
    this.contentBinding = contentBinding;
    this.toolbar = toolbar;
  }

}
