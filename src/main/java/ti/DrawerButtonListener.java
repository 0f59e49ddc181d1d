/*
 * Opens the main drawer layout whenever the view it is attached to is clicked; the layout is fixed
 * at construction and reused for every click.
 */
package ti;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerButtonListener implements View.OnClickListener {
    public final DrawerLayout layoutMain;

    public DrawerButtonListener(DrawerLayout drawerLayout) {
        this.layoutMain = drawerLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DrawerLayout drawerLayout = this.layoutMain;
        // Throws if the layout was null at construction, before any drawer call is made.
        Intrinsics.checkNotNullParameter(drawerLayout, "$layoutMain");
        drawerLayout.open();
    }
}
