/*
 * Robolectric tests for renaming and deleting a stored chat from the message screen's sheet, plus
 * the rule that shortens a chat title. openStoredChat writes a chat and one message through the
 * Koin repositories and then taps the chat in the home list. It next taps the title to open the
 * sheet and hands back the current MessageFragment, which sheetItem uses to reach a view inside
 * the sheet. The rename test goes through the sheet's dialog and then checks the screen, the
 * database and the home list. The delete test rotates the activity first, then checks that the
 * stored rows are gone and that the app is back on the list. Koin and PremiumManager are reset
 * after each test.
 */
package zip.gpt.ai.chat

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.chat.TitleShortener
import app.domain.repository.ChatRepository
import app.domain.repository.MessageRepository
import app.model.Chat
import app.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.premium.PremiumManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import zip.gpt.ai.chat.ui.main.MainActivity
import zip.gpt.ai.chat.ui.new_chat.MessageFragment

@RunWith(RobolectricTestRunner::class)
class EditChatTest {
    /**
     * Lazy, so the Koin lookup happens on first use, after the activity setup has started Koin.
     */
    private val chats by lazy { KoinJavaComponent.get<ChatRepository>(ChatRepository::class.java) }
    private val messages by lazy { KoinJavaComponent.get<MessageRepository>(MessageRepository::class.java) }
    /**
     * Set by openStoredChat to the id the repository returned, and read later by the database
     * checks.
     */
    private var chatId = 0L

    @Before
    fun introDone() = PremiumManager.instance.setIntroComplete()

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
        PremiumManager.instance = null
    }

    /**
     * Drains the main looper before each check and sleeps 25 ms between tries, for up to 200 tries
     * (about 5 s), then fails the test.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /**
     * Collects the text of every chat_title view in the tree, depth first and in child order, so
     * the home list can be compared as a plain list of titles.
     */
    private fun titles(view: View): List<String> = when {
        view is TextView && view.id == R.id.chat_title -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A stored chat with one message, opened from the home list; returns the message screen. */
    private fun openStoredChat(activity: MainActivity): MessageFragment {
        // The chat is passed with id 0, and the value createChat returns is used both as the
        // message's chat id and as chatId.
        chatId = runBlocking(Dispatchers.IO) {
            chats.createChat(Chat(0, 1000, 0, "Old title")).also {
                messages.saveMessage(Message("m1", "Hello", "user", it, 0, 1000))
            }
        }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // The title view exists only once the message screen is showing.
        waitUntil { activity.findViewById<View?>(R.id.titleTextView) != null }
        activity.findViewById<View>(R.id.titleTextView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return messageScreen(activity)
    }

    /**
     * The nav host's primary navigation fragment is the screen currently shown. The cast fails if
     * that screen is not a MessageFragment.
     */
    private fun messageScreen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MessageFragment

    /**
     * single() requires exactly one child fragment, the sheet, and throws if there are none or
     * several.
     */
    private fun sheetItem(fragment: MessageFragment, id: Int): View =
        (fragment.childFragmentManager.fragments.single() as DialogFragment).requireDialog().findViewById<View>(id)!!

    @Test
    fun renameThroughSheetAndDialogStoresTitleAndRefusesBlank() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = openStoredChat(activity)
        sheetItem(fragment, R.id.txt_rename).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.edit_text_title)

        // Spaces alone must be refused with a toast, and the dialog must stay open.
        input.setText("   ")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("Please enter new title", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        input.setText("New title")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertFalse(dialog.isShowing)
        // The screen title changes at once, while the stored title is polled because the write is
        // not awaited here.
        assertEquals("New title", activity.findViewById<TextView>(R.id.statusTextView).text.toString())
        waitUntil { runBlocking(Dispatchers.IO) { chats.getChat(chatId).title } == "New title" }

        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the home list, the only title shown must be the new one.
        waitUntil { titles(activity.window.decorView) == listOf("New title") }
    }

    @Test
    fun deleteRemovesMessagesAndGoesBackToTheList() {
        // The controller is kept so the same activity can be recreated below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openStoredChat(controller.get())
        // The device rotates while the sheet shows: the sheet comes back and reaches the new screen.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // After recreation, sheetItem must find the restored sheet under the new MessageFragment,
        // so the delete action works on the new screen.
        sheetItem(messageScreen(activity), R.id.txt_delete).performClick()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Deleting leads back to the list destination.
        waitUntil { nav.currentDestination?.id == R.id.createChat }
        assertTrue(runBlocking(Dispatchers.IO) { messages.getMessages(chatId).first() }.isEmpty())
        assertTrue(runBlocking(Dispatchers.IO) { chats.getChatList().first() }.none { it.chatId == chatId })
    }

    @Test
    fun titleIsTheWordsBeforeTheFirstOneOver50Characters() {
        // 51 characters, one more than the 50 allowed for a word.
        val long = "x".repeat(51)
        assertEquals("Tell me a joke", TitleShortener.shorten("Tell me a joke"))
        // The 51-character word and everything after it are dropped, leaving "Tell me".
        assertEquals("Tell me", TitleShortener.shorten("Tell me $long joke"))
        // No word before it: the first word stands.
        assertEquals(long, TitleShortener.shorten("$long joke"))
        // A word of exactly 50 characters is kept whole.
        assertEquals("x".repeat(50), TitleShortener.shorten("x".repeat(50)))
    }
}
