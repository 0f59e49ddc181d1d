/*
 * Robolectric tests for the message screen, run against a chat-completions server started locally
 * on the port named in the api_host resource. Each test launches MainActivity, and newChat taps
 * the new-chat control and returns the MessageFragment then shown. The tests drive that fragment
 * through its view binding and adapter, and read stored chats and messages straight from the Room
 * database with raw SQL. send and waitFor poll in 25 ms steps while advancing the main looper, so
 * work posted by background threads can finish. The server is stopped and Koin and PremiumManager
 * are reset after each test.
 */
package zip.gpt.ai.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.chat.DailyLimitStore;
import app.limit.LimitBottomSheetFragment;
import app.model.Message;
import app.premium.PremiumManager;
import databinding.ItemMessageBinding;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.ChatMessageAdapter;
import zip.gpt.ai.chat.data.source.local.AppDatabase;
import zip.gpt.ai.chat.ui.main.MainActivity;
import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

/** Jobs 6, 8, 9 and 10: the message screen with the chat-completions stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Held as Object because the server class is loaded by name, and it is stopped through
     * reflection in stop().
     */
    private Object server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Only the port of the configured API host is used, so the app's requests reach the local
        // server.
        int port = Uri.parse(ApplicationProvider.getApplicationContext().getString(R.string.api_host)).getPort();
        // Reflection calls the static start(int) on the class named ChatCompletionsServer. The
        // returned instance is what stop() is later called on.
        server = Class.forName("ChatCompletionsServer").getMethod("start", int.class).invoke(null, port);
        PremiumManager.instance.setIntroComplete();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the launched activity settle before any test taps it.
        idle();
    }

    @After
    public void stop() throws Exception {
        server.getClass().getMethod("stop").invoke(server);
        GlobalContext.INSTANCE.stopKoin();
        PremiumManager.instance = null;
    }

    private static void idle() {
        // Advances the main looper clock by 50 ms, running any delayed tasks due in that window as
        // well as queued ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Up to 200 rounds of 25 ms sleep plus a looper advance, then a final assertion that fails if
     * the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private MessageFragment newChat() {
        activity.findViewById(R.id.create_chat_panel).performClick();
        idle();
        return (MessageFragment) current();
    }

    private static List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        // Reads through the Room database's open helper and keeps the first column of each row as
        // a string. The cursor is closed by try-with-resources.
        try (Cursor c = KoinJavaComponent.<AppDatabase>get(AppDatabase.class).getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    private static int messageCount() {
        return rows("SELECT message_id FROM Message").size();
    }

    // Types and sends a message, then waits for both rows to be stored.
    private static void send(MessageFragment screen, String text) throws InterruptedException {
        // A send stores two rows, the question and the reply, so completion is detected as the
        // count growing by two.
        int before = messageCount();
        screen.binding.messageInput.setText(text);
        screen.binding.avatarImage.performClick();
        waitFor(() -> messageCount() == before + 2);
        // Also waits until the send control is visible again before returning, so the next send
        // starts from a settled screen.
        waitFor(() -> screen.binding.avatarImage.getVisibility() == View.VISIBLE);
    }

    private static ItemMessageBinding row(MessageFragment screen, int position) throws InterruptedException {
        RecyclerView list = screen.binding.messageList;
        // A holder exists only once the row has been laid out, so this waits for it before casting
        // to the adapter's holder type.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((ChatMessageAdapter.ChatViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void newChatShowsThreeSuggestionsAndAPickFillsTheInput() throws Exception {
        MessageFragment screen = newChat();
        RecyclerView suggestions = screen.binding.scrollContainer.findViewById(R.id.suggestionList);
        assertEquals("New chat", screen.binding.statusTextView.getText().toString());
        // A new chat offers exactly three suggestions, and picking the second puts its text into
        // the input.
        assertEquals(3, suggestions.getAdapter().getItemCount());
        waitFor(() -> suggestions.findViewHolderForAdapterPosition(1) != null);
        suggestions.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Quantum computing in simple terms", screen.binding.messageInput.getText().toString());
    }

    @Test
    public void sendStreamsAndStoresTheReplyAndTheChatShowsInTheList() throws Exception {
        MessageFragment screen = newChat();
        // The reply reaches the screen chunk by chunk while the typing indicator runs.
        List<String> seen = new ArrayList<>();
        // Records every emitted chunk, so the test can tell the reply arrived in more than two
        // parts.
        screen.getViewModel().chatState.observeForever(chunk -> seen.add(chunk.content));
        screen.binding.messageInput.setText("Hello there friend");
        screen.binding.avatarImage.performClick();
        // The input is cleared as soon as the message is sent.
        assertEquals("", screen.binding.messageInput.getText().toString());
        waitFor(() -> {
            // The adapter's list is a raw ArrayList, so its last item is cast to Message to read
            // the text.
            ArrayList items = screen.messageAdapter.messages;
            String last = items.isEmpty() ? "" : ((Message) items.get(items.size() - 1)).content;
            return last.equals("You said: Hello there friend") && messageCount() == 2;
        });
        assertTrue(seen.toString(), seen.size() > 2);
        assertEquals("Hello there friend", screen.binding.statusTextView.getText().toString());
        // The chat is titled from its first message.
        assertEquals(List.of("Hello there friend"), rows("SELECT title FROM Chat"));
        assertEquals(List.of("user", "assistant"), rows("SELECT role FROM Message ORDER BY created_at"));
        // The request time is expected as two digits, a colon and two digits, then a space and two
        // dot-separated pairs of digits.
        assertTrue(row(screen, 0).tvRequestTime.getText().toString().matches("\\d\\d:\\d\\d \\d\\d\\.\\d\\d"));

        send(screen, "And again");
        assertEquals(4, messageCount());
        // A second send in the same chat adds two messages but no new chat.
        assertEquals(1, rows("SELECT id FROM Chat").size());

        // Back home the chat is listed; opening it shows its four rows.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        RecyclerView chats = activity.findViewById(R.id.recycler_view);
        waitFor(() -> chats.findViewHolderForAdapterPosition(0) != null);
        // The only chat is at position 0 of the home list.
        chats.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        MessageFragment reopened = (MessageFragment) current();
        waitFor(() -> reopened.messageAdapter.getItemCount() == 4);
        assertEquals("Hello there friend", reopened.binding.statusTextView.getText().toString());
    }

    @Test
    public void blankInputSendsNothing() throws Exception {
        MessageFragment screen = newChat();
        screen.binding.messageInput.setText("   ");
        screen.binding.avatarImage.performClick();
        idle();
        assertTrue(rows("SELECT id FROM Chat").isEmpty());
        assertEquals(View.VISIBLE, screen.binding.scrollContainer.getVisibility());
    }

    @Test
    public void eachReplyCountsAndNoMessagesLeftOpensTheLimitSheet() throws Exception {
        SharedPreferences prefs = KoinJavaComponent.<DailyLimitStore>get(DailyLimitStore.class).prefs;
        // A limit time of now keeps the count from renewing. apply updates the in-memory
        // preferences at once, so the screen sees one message left.
        prefs.edit().putLong("daily_limit_time", System.currentTimeMillis()).putInt("daily_limit", 1).apply();
        MessageFragment screen = newChat();
        send(screen, "One");
        // One reply uses up the single message.
        assertEquals(0, prefs.getInt("daily_limit", -1));

        screen.binding.messageInput.setText("Two");
        screen.binding.avatarImage.performClick();
        idle();
        // With none left, tapping send shows the limit sheet in the screen's parent fragment
        // manager and leaves the text in the input.
        assertNotNull(screen.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof LimitBottomSheetFragment).findFirst().orElse(null));
        assertEquals("Two", screen.binding.messageInput.getText().toString());

        // A premium user has no limit and is not counted.
        PremiumManager.instance.setPremium(true);
        // As premium, the send goes through and the count stays at 0.
        send(screen, "Three");
        assertEquals(0, prefs.getInt("daily_limit", -1));
    }

    @Test
    public void codeReplyIsBlurredUntilUnlockedAndLongRepliesReadMore() throws Exception {
        MessageFragment screen = newChat();
        // The long text is meant to draw a reply with code that is long enough to get a read-more
        // button.
        send(screen, "Write code that prints **bold** words, in a message long enough to pass the read more limit");
        ItemMessageBinding reply = row(screen, 1);
        // The question's row shows no read-more button, also on a holder that showed a long reply.
        assertEquals(View.GONE, row(screen, 0).btnReadMore.getVisibility());
        String shown = reply.tvRespond.getText().toString();
        // Markdown: bold without its stars, the code block without its fence.
        assertTrue(shown, shown.startsWith("Here is some code for \"Write code that prints bold words") && !shown.contains("```"));
        assertEquals(View.VISIBLE, reply.btnUnlock.getVisibility());

        assertEquals(View.VISIBLE, reply.btnReadMore.getVisibility());
        reply.btnReadMore.performClick();
        assertEquals(activity.getString(R.string.label_read_less), reply.btnReadMore.getText().toString());
        // Expanded shows all lines; collapsed goes back to 3 lines.
        assertEquals(Integer.MAX_VALUE, reply.tvRespond.getMaxLines());
        reply.btnReadMore.performClick();
        assertEquals(activity.getString(R.string.label_read_more), reply.btnReadMore.getText().toString());
        assertEquals(3, reply.tvRespond.getMaxLines());

        // The holder recycled for an answer without code shows no unlock button, and again for this one.
        ChatMessageAdapter adapter = screen.messageAdapter;
        RecyclerView.ViewHolder holder = screen.binding.messageList.findViewHolderForAdapterPosition(1);
        // set returns the reply it replaced, so it can be put back later. Rebinding the same
        // holder by hand checks that the unlock button is hidden for a plain answer and shown
        // again for the code reply.
        Object code = adapter.messages.set(1, new Message("m", "Plain answer", "assistant", 1, 0, 0));
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, reply.btnUnlock.getVisibility());
        adapter.messages.set(1, code);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, reply.btnUnlock.getVisibility());

        // Unlocking hides the button and records an interstitial request in PremiumManager's call
        // log.
        reply.btnUnlock.performClick();
        assertEquals(View.GONE, reply.btnUnlock.getVisibility());
        assertTrue(PremiumManager.instance.calls.contains("interstitial"));
    }
}
