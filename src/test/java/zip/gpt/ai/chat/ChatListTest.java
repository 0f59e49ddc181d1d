/*
 * Robolectric tests for the home chat list, opening a chat from it, the new-chat control and the
 * daily message limit. Chats are written through the Koin-provided repositories, and MainActivity
 * is launched afterwards; the list is then read from its RecyclerView after the main looper has
 * been driven until the expected row count shows up. The click tests follow the NavController to
 * see where a tap leads and what argument it carried, and the limit tests write the
 * DailyLimitStore preferences directly. Each test starts with the intro marked complete, and Koin
 * and the PremiumManager singleton are torn down after it.
 */
package zip.gpt.ai.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import app.chat.DailyLimitStore;
import app.domain.repository.ChatRepository;
import app.domain.repository.MessageRepository;
import app.limit.LimitBottomSheetFragment;
import app.model.Chat;
import app.model.ChatWithMessage;
import app.model.Message;
import app.premium.PremiumManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import zip.gpt.ai.chat.ui.main.MainActivity;

/** Jobs 5, 6, 7 and 14: the home chat list, opening a chat, the new-chat control and the daily limit. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {
    /**
     * Millisecond spans used to age stored chats, so one chat can be placed a set time before now.
     */
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * Runs before each test, so every activity launched afterwards starts with the intro already
     * marked complete.
     */
    @Before
    public void introDone() {
        PremiumManager.Companion.getInstance().setIntroComplete();
    }

    @After
    public void stopKoin() {
        // Koin is started globally, so it is stopped here to let the next test start it again
        // without a "Koin already started" failure.
        GlobalContext.INSTANCE.stopKoin();
        // Clears the singleton so that premium or call-log state set in one test, such as
        // setPremium(true) in the limit test, cannot leak into the next one.
        PremiumManager.instance = null;
    }

    /** Stores a chat whose one message is {@code age} ms old, through the app's repositories. */
    private static void store(long id, String title, long age) throws Exception {
        // Both the chat and its message get the same timestamp, so the list's relative time
        // reflects exactly the given age.
        long time = System.currentTimeMillis() - age;
        ChatRepository chats = KoinJavaComponent.get(ChatRepository.class);
        MessageRepository messages = KoinJavaComponent.get(MessageRepository.class);
        // runBlocking on the IO dispatcher waits for the suspend call to finish, so the row exists
        // before the activity is launched. The ids are passed explicitly so the test can later
        // check which chat was opened.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> chats.createChat(new Chat(id, time, 0, title), c));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> messages.saveMessage(new Message("m" + id, "text of " + title, "user", id, 0, time), c));
    }

    /** Runs the main looper until the Room flow has delivered a list with {@code count} rows. */
    private static RecyclerView list(MainActivity activity, int id, int count) throws Exception {
        RecyclerView recycler = activity.findViewById(id);
        // Sleeps 10 ms and drains the main looper up to 500 times, about 5 s in all. If the count
        // never arrives the loop simply ends, and the caller's later assertions report it.
        for (int i = 0; i < 500 && (recycler.getAdapter() == null || recycler.getAdapter().getItemCount() != count); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without a measure and layout pass the RecyclerView has no child views, so getChildAt
        // would return null. A 4000 px height leaves room for all five rows.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsChatsNewestFirstWithRelativeTimesAndOpensOne() throws Exception {
        // Kept in a variable because the expected absolute date for this chat is computed from the
        // same age.
        long old = 10 * DAY;
        store(1, "ten days", old);
        store(2, "seconds", 10_000L);
        store(3, "two days", 2 * DAY + HOUR);
        store(4, "minutes", 5 * MINUTE + 1000);
        store(5, "hours", 3 * HOUR + MINUTE);
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            scenario.onActivity(activity -> {
                try {
                    RecyclerView recycler = list(activity, R.id.recycler_view, 5);
                    // Expected order is newest first. With ages of 10 s, 5 min, 3 h 1 min, 2 days
                    // 1 h and 10 days, stores 2, 4, 5, 3 and 1 map to rows 0 through 4.
                    String[] titles = {"seconds", "minutes", "hours", "two days", "ten days"};
                    String[] times = {"Just now", "5 min ago", "3 h ago", "2 days ago",
                            new SimpleDateFormat("MMMM d, h:mm a", Locale.getDefault()).format(new Date(System.currentTimeMillis() - old))};
                    for (int i = 0; i < 5; i++) {
                        View row = recycler.getChildAt(i);
                        assertEquals(titles[i], text(row, R.id.chat_title));
                        assertEquals("text of " + titles[i], text(row, R.id.chat_content));
                        assertEquals(times[i], text(row, R.id.chat_time));
                    }
                    assertEquals(View.GONE, activity.findViewById(R.id.empty_text_view).getVisibility());

                    // Row 1 is the "minutes" chat, which was stored with id 4.
                    recycler.getChildAt(1).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
                    assertEquals(R.id.newChatFragment, nav.getCurrentDestination().getId());
                    // The chosen chat travels as a JSON string under the "chat_item" argument and
                    // is decoded back with Gson to check its id and last message.
                    String json = nav.getCurrentBackStackEntry().getArguments().getString("chat_item");
                    ChatWithMessage chat = new Gson().fromJson(json, ChatWithMessage.class);
                    assertEquals(4, chat.chatId);
                    assertEquals("text of minutes", chat.lastMessage);
                    // The opened chat must show its single stored message.
                    assertEquals(1, list(activity, R.id.message_list, 1).getAdapter().getItemCount());

                    // Back on the list, every chat is deleted: no row stays beside the empty view.
                    nav.popBackStack();
                    shadowOf(Looper.getMainLooper()).idle();
                    // Waits until the list shows five rows again after returning, so the deletions
                    // below are seen as a change from 5 to 0.
                    list(activity, R.id.recycler_view, 5);
                    ChatRepository chats = KoinJavaComponent.get(ChatRepository.class);
                    for (long id = 1; id <= 5; id++) {
                        // Only the id carries the stored value, and the test expects that to be
                        // enough for the repository to delete the chat.
                        Chat stored = new Chat(id, 0, 0, "");
                        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> chats.deleteChat(stored, c));
                    }
                    assertEquals(0, list(activity, R.id.recycler_view, 0).getAdapter().getItemCount());
                    assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text_view).getVisibility());
                } catch (Exception e) {
                    // onActivity takes a lambda that cannot throw checked exceptions, so they are
                    // rethrown as assertion failures.
                    throw new AssertionError(e);
                }
            });
        }
    }

    @Test
    public void newChatControlOpensNewChatOrTheLimitSheet() throws Exception {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            scenario.onActivity(activity -> {
                View empty = activity.findViewById(R.id.empty_text_view);
                // With no stored chats the empty view should turn visible once the list flow
                // delivers. This polls in 10 ms steps for up to about 5 s before asserting.
                for (int i = 0; i < 500 && empty.getVisibility() != View.VISIBLE; i++) {
                    LockSupport.parkNanos(10_000_000L);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(View.VISIBLE, empty.getVisibility());
                NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
                activity.findViewById(R.id.create_chat_panel).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(R.id.newChatFragment, nav.getCurrentDestination().getId());
                // The arguments bundle may be null when a destination is opened without arguments,
                // so null there counts the same as a missing "chat_item".
                assertNull(nav.getCurrentBackStackEntry().getArguments() == null ? null
                        : nav.getCurrentBackStackEntry().getArguments().getString("chat_item"));

                nav.popBackStack();
                shadowOf(Looper.getMainLooper()).idle();
                ((DailyLimitStore) KoinJavaComponent.get(DailyLimitStore.class)).prefs.edit().putInt("daily_limit", 0).commit();
                activity.findViewById(R.id.create_chat_panel).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // With no messages left, the click must keep the user on the list destination and
                // show the limit sheet instead.
                assertEquals(R.id.createChat, nav.getCurrentDestination().getId());
                Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                LimitBottomSheetFragment sheet = null;
                // The sheet is a child of the nav host's fragment manager. If more than one
                // matches, the last one found is used.
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    if (f instanceof LimitBottomSheetFragment) sheet = (LimitBottomSheetFragment) f;
                }
                TextView countdown = sheet.getDialog().findViewById(R.id.tv_limit_remaining_time);
                String first = countdown.getText().toString();
                // No limit time is written here, so the sheet is expected to count down from just
                // under 24 hours.
                assertTrue(first, first.matches("23:59:\\d\\d"));
                // Advancing the looper clock by 3 s runs the countdown's delayed updates, so its
                // text must change.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                assertNotEquals(first, countdown.getText().toString());

                sheet.getDialog().findViewById(R.id.btn_unlock).performClick();
                // PremiumManager keeps a call log, and the unlock button must record a paywall
                // request from the limit dialog.
                assertTrue(PremiumManager.Companion.getInstance().calls.contains("paywall:limit_dialog"));
            });
        }
    }

    @Test
    public void dailyLimitRenewsAfterADayAndIsNoneForPremium() {
        // Uses its own preferences file, so the store sees only the values this test writes.
        SharedPreferences prefs = ApplicationProvider.getApplicationContext()
                .getSharedPreferences("limit_test", Context.MODE_PRIVATE);
        DailyLimitStore store = new DailyLimitStore(prefs);
        // With nothing stored the store reports 5 messages.
        assertEquals(Integer.valueOf(5), store.getDailyLimit());
        long now = System.currentTimeMillis();
        // A limit time 23 hours ago is within the day, so the zero stays.
        prefs.edit().putInt("daily_limit", 0).putLong("daily_limit_time", now - DAY + HOUR).commit();
        assertEquals(Integer.valueOf(0), store.getDailyLimit());
        // One millisecond past 24 hours, the count renews to 5 and the stored time moves up to now
        // or later.
        prefs.edit().putLong("daily_limit_time", now - DAY - 1).commit();
        assertEquals(Integer.valueOf(5), store.getDailyLimit());
        assertTrue(prefs.getLong("daily_limit_time", 0) >= now);
        // A stored -1 is reported as no limit (null).
        prefs.edit().putInt("daily_limit", -1).commit();
        assertNull(store.getDailyLimit());
        prefs.edit().putInt("daily_limit", 3).commit();
        // Once premium, there is no limit even with 3 messages left.
        PremiumManager.Companion.getInstance().setPremium(true);
        assertNull(store.getDailyLimit());
    }
}
