package zip.gpt.ai.chat;

import androidx.activity.ComponentActivity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.premium.PremiumManager;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (start.sh): launches the app under Robolectric as Android would
 * (ChatGPTApp, then the launcher activity, following the activities it starts), runs the steps
 * given in -Dsteps ("click:view_id", "type:view_id=text", "wait:seconds", "back" or "restart", comma
 * separated), prints the texts on the screen after each, with the intents started for other apps, the
 * SDK stand-in's new calls and a new toast, and writes a screenshot of the last screen to -Dscreenshot.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private ActivityController<? extends ComponentActivity> controller;
    private ComponentActivity current;
    private int callsSeen;
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        show(launch);
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) continue;
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.equals("back")) {
                current.onBackPressed();
            } else if (step.equals("restart")) {
                // A new start on a device: the activity ends, then the app starts again with its stored data.
                controller.pause().stop().destroy();
                GlobalContext.INSTANCE.stopKoin();
                PremiumManager.instance = null;
                callsSeen = 0;
                ApplicationProvider.<ChatGPTApp>getApplicationContext().onCreate();
                show(launch);
                continue;
            } else if (step.startsWith("wait:")) {
                for (long end = System.currentTimeMillis() + 1000L * Long.parseLong(arg); System.currentTimeMillis() < end; ) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
            } else if (step.startsWith("type:")) {
                ((TextView) view(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            } else {
                // A tap reaches the view, or its nearest clickable ancestor.
                View target = view(arg);
                while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                target.performClick();
            }
            settle("after " + step);
        }
        Bitmap bitmap = draw();
        String file = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    // Draws the screen as a frame would (a drawer's slide, for one, moves on drawing).
    private Bitmap draw() {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    // The first shown view with that id, of the dialog or sheet on top, else of the activity.
    private View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? shown(dialog.getWindow().getDecorView(), id) : null;
        return view != null ? view : shown(current.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private void show(Intent intent) throws Exception {
        Class<? extends ComponentActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(ComponentActivity.class);
        controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        settle("started " + current.getClass().getSimpleName());
    }

    // An intent for another app: its action and data (and shared text); for a chooser, the intent inside it.
    private static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) return "chooser for " + describe(inner);
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        return intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "") + (text != null ? " " + text : "");
    }

    // Runs the main looper, follows an activity the screen started, and prints the visible texts.
    private void settle(String what) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        draw();
        shadowOf(Looper.getMainLooper()).idle();
        current = controller.get(); // an activity recreated (a theme applied at once) is followed
        System.out.println("== " + what + ": " + current.getClass().getSimpleName());
        for (Intent next; (next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(BuildConfig.APPLICATION_ID)) {
                show(next);
                return;
            }
            System.out.println(" started: " + describe(next));
        }
        for (; callsSeen < PremiumManager.instance.calls.size(); callsSeen++) System.out.println(" sdk: " + PremiumManager.instance.calls.get(callsSeen));
        if (ShadowToast.shownToastCount() > toastsSeen) System.out.println(" toast: " + ShadowToast.getTextOfLatestToast());
        toastsSeen = ShadowToast.shownToastCount();
        print(current.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println(" on top: " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView());
        }
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? android.R.id.text1 : view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
