/*
 * Robolectric tests of app start. Before each test, the SDK singleton is cleared and the
 * Application restarted through restartWithTheme, which stops Koin, resets the night mode and runs
 * ChatGPTApp.onCreate again. The tests then check the Koin registrations, how a stored "theme"
 * value maps to a night mode, and the onboarding that a first start routes through.
 */
package zip.gpt.ai.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import app.chat.DailyLimitStore;
import app.premium.PremiumManager;
import app.chatui.ChatListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ti.SettingsViewModel;
import zip.gpt.ai.chat.ui.main.MainActivity;
import zip.gpt.ai.chat.ui.welcome.OnboardingActivity;

/** Jobs 1 and 2: the app start (Koin, saved theme, SDK) and onboarding on the first start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final ChatGPTApp app = ApplicationProvider.getApplicationContext();
    /**
     * The preferences file named by R.string.prefs_file, where the app keeps "theme".
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.prefs_file), Context.MODE_PRIVATE);

    // The SDK's singleton outlives a test's Application in this JVM: start again with a fresh one.
    @Before
    public void start() {
        PremiumManager.instance = null;
        restartWithTheme(null);
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
        PremiumManager.instance = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    // Starts the app again with the given saved theme; answers the night mode it applied.
    private int restartWithTheme(String theme) {
        // commit writes at once, so the onCreate below already sees the value.
        if (theme != null) prefs.edit().putString("theme", theme).commit();
        // Koin must be stopped before onCreate starts it again.
        GlobalContext.INSTANCE.stopKoin();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        app.onCreate();
        return AppCompatDelegate.getDefaultNightMode();
    }

    private Activity launch(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startRegistersTheViewModelsAndAppliesTheSavedTheme() {
        assertNotNull(KoinJavaComponent.get(SettingsViewModel.class));
        assertNotNull(KoinJavaComponent.get(ChatListViewModel.class));
        // DailyLimitStore resolves to one shared instance.
        assertSame(KoinJavaComponent.get(DailyLimitStore.class), KoinJavaComponent.get(DailyLimitStore.class));
        // A light system on the first start stores nothing.
        assertFalse(prefs.contains("theme"));

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, restartWithTheme("DARK"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, restartWithTheme("LIGHT"));
        // An empty stored theme falls back to following the system and is left as it is.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, restartWithTheme(""));
        assertEquals("", prefs.getString("theme", null));
    }

    @Test
    @Config(qualifiers = "night")
    public void firstStartOnDarkSystemStoresDark() {
        // On a first start with a night system, DARK is stored and applied.
        assertEquals("DARK", prefs.getString("theme", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firstStartShowsOnboardingWhoseButtonOpensMainForGood() {
        // On a first start MainActivity finishes at once and queues onboarding.
        assertTrue(launch(MainActivity.class, null).isFinishing());
        Intent intro = nextStarted();
        assertEquals(OnboardingActivity.class.getName(), intro.getComponent().getClassName());

        Activity onboarding = launch(OnboardingActivity.class, intro);
        onboarding.findViewById(R.id.btn_start).performClick();
        assertTrue(onboarding.isFinishing());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Every later start opens the main screen directly.
        assertFalse(launch(MainActivity.class, main).isFinishing());
        assertNull(nextStarted());
    }
}
