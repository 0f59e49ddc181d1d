/*
 * Robolectric tests of the main screen. Before each test, the PremiumManager singleton is marked
 * intro-complete and unpaid with its call log cleared, and a fresh MainActivity is set up. Tests
 * tap views with performClick, then check the drawer state, the current navigation destination,
 * the intents the activity started and the SDK calls recorded by name. idle pumps the main looper
 * so drawer slides finish before any assertion. After each test, Koin is stopped, the singleton
 * dropped and the night mode reset, so the next test's Application starts from scratch.
 */
package zip.gpt.ai.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.premium.PremiumManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ti.SettingsViewModel;
import zip.gpt.ai.chat.databinding.LeftDrawerBinding;
import zip.gpt.ai.chat.ui.main.MainActivity;

/** Jobs 3, 4, 13 and 15: the main shell, its drawer, settings and the back flow. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The same object as PremiumManager.instance; its calls list logs each SDK action as a string
     * such as "back", "share" or "paywall:main_drawer".
     */
    private PremiumManager sdk;

    @Before
    public void start() {
        sdk = PremiumManager.instance;
        sdk.setIntroComplete();
        // The SDK singleton outlives each test's Application: start unpaid with no calls.
        sdk.setPremium(false);
        // Assertions use contains, so calls left over from an earlier test would make them pass
        // wrongly.
        sdk.calls.clear();
        // setup() takes the activity through create, start and resume before idling.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stop() {
        // Stopped here so the next test's Application can start Koin again.
        GlobalContext.INSTANCE.stopKoin();
        PremiumManager.instance = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void idle() {
        // Runs the drawer's slide to its end (no frames are drawn here, so its scroll is run once
        // after the slide's time has passed).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.viewBinding.layoutMain.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean drawerOpen() {
        return activity.viewBinding.layoutMain.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Taps, settles, then takes one started intent off the queue. The result is null if the tap
     * started nothing.
     */
    private Intent click(View item) {
        item.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private int destination() {
        return activity.navController.getCurrentDestination().getId();
    }

    @Test
    public void menuOpensDrawerBackClosesItFirstThenRunsRateFlow() {
        // A new user sees a limit of 5 in the label.
        assertEquals(activity.getString(R.string.limit, 5), activity.viewBinding.limitLabel.getText().toString());
        activity.viewBinding.btnMenu.performClick();
        idle();
        assertTrue(drawerOpen());

        // The first back only closes the open drawer. It neither calls the SDK nor finishes the
        // activity.
        activity.onBackPressed();
        idle();
        assertFalse(drawerOpen());
        assertFalse(activity.isFinishing());
        assertFalse(sdk.calls.contains("back"));

        // With the drawer closed, back goes to the SDK as "back" and finishes the activity, with
        // no idle needed.
        activity.onBackPressed();
        assertTrue(sdk.calls.contains("back"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumUserSeesNoPremiumEntriesAfterResume() {
        // The button is checked while unpaid; resume then hides both premium entries and relabels
        // support.
        activity.viewBinding.btnPremium.performClick();
        assertTrue(sdk.calls.contains("paywall:main_button"));
        sdk.setPremium(true);
        controller.pause().resume();
        assertEquals(View.GONE, activity.viewBinding.btnPremium.getVisibility());
        assertEquals(View.GONE, activity.viewBinding.leftDrawer.premium.getVisibility());
        assertEquals(activity.getString(R.string.vip_customer_support), activity.viewBinding.leftDrawer.tvCustomerSupport.getText().toString());
    }

    @Test
    public void drawerItemsDoTheirJobAndCloseTheDrawer() {
        LeftDrawerBinding drawer = activity.viewBinding.leftDrawer;
        activity.viewBinding.layoutMain.open();
        idle();
        // The paywall goes through the SDK, not through a started activity, so the queue stays
        // empty.
        assertNull(click(drawer.premium));
        assertTrue(sdk.calls.contains("paywall:main_drawer"));
        assertFalse(drawerOpen());

        assertEquals("mailto:" + activity.getString(R.string.support_email), click(drawer.customerSupport).getDataString());
        click(drawer.rate);
        assertTrue(sdk.calls.contains("rate_dialog"));

        // Share sends a chooser that wraps an ACTION_SEND, whose text links to this package's
        // store page.
        Intent chooser = click(drawer.share);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
        assertTrue(sdk.calls.contains("share"));

        assertEquals(activity.getString(R.string.privacy_policy_url), click(drawer.privacy).getDataString());
        assertEquals(activity.getString(R.string.terms_and_conditions_url), click(drawer.termsUse).getDataString());
    }

    @Test
    public void settingsOpenFromHomeOnlyAndBackReturnsHome() {
        click(activity.viewBinding.leftDrawer.settings);
        assertEquals(R.id.settingsFragment, destination());
        // Not from another screen: the click only closes the drawer.
        click(activity.viewBinding.leftDrawer.settings);
        assertEquals(R.id.settingsFragment, destination());
        // Back from settings lands on createChat, the home destination.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.createChat, destination());
    }

    /**
     * Taps a settings row, then a radio choice in the dialog it opened, and returns that dialog so
     * the caller can check that it closed.
     */
    private Dialog pick(int row, int choice) {
        activity.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        idle();
        return dialog;
    }

    @Test
    public void themeAndCreativityPicksAreStoredAndShown() {
        click(activity.viewBinding.leftDrawer.settings);
        SettingsViewModel viewModel = new ViewModelProvider(activity).get(SettingsViewModel.class);
        // No theme is stored and the system is light, so the row reads Light.
        assertEquals("Light", ((TextView) activity.findViewById(R.id.current_theme)).getText().toString());

        // The third choice is HIGH. The preference stores the enum name, while the row shows
        // CreativityLevel's label "High".
        assertFalse(pick(R.id.settings_creativity, R.id.third_radio_button).isShowing());
        assertEquals("HIGH", viewModel.preferences.getString("creativity", null));
        assertEquals("High", ((TextView) activity.findViewById(R.id.current_creativity)).getText().toString());

        // The second choice is DARK. It is stored by name and sets the night mode at once.
        pick(R.id.settings_theme, R.id.second_radio_button);
        assertEquals("DARK", viewModel.preferences.getString("theme", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void premiumRowShowsForPremiumOnlyAndMailsVipSupport() {
        click(activity.viewBinding.leftDrawer.settings);
        // The row stays hidden until the SDK reports premium and the screen resumes.
        assertEquals(View.GONE, activity.findViewById(R.id.settings_premium).getVisibility());
        sdk.setPremium(true);
        controller.pause().resume();
        View row = activity.findViewById(R.id.settings_premium);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("mailto:" + activity.getString(R.string.vip_support_email), click(row).getDataString());
    }
}
