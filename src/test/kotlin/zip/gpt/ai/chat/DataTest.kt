package zip.gpt.ai.chat

import app.premium.PremiumManager
import ChatCompletionsServer
import app.domain.usecase.ChatUseCase
import app.domain.usecase.MessageUseCase
import app.model.Chat
import app.model.ChatWithMessage
import app.model.CompletionChunk
import app.model.Message
import app.usecase.CompletionChunkCollector
import android.content.SharedPreferences
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import zip.gpt.ai.chat.data.source.local.AppDatabase

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val koin get() = GlobalContext.get()
    private val chats get() = koin.get<ChatUseCase>().repository
    private val messages get() = koin.get<MessageUseCase>().repository
    private var server: ChatCompletionsServer? = null

    @After
    fun tearDown() {
        server?.stop()
        GlobalContext.stopKoin()
        PremiumManager.instance = null
    }

    private suspend fun chatWith(title: String, vararg times: Long): Long {
        val id = chats.createChat(Chat(0L, times.first(), 0L, title))
        times.forEach { messages.saveMessage(Message("$title-$it", "$title at $it", "user", id, 0L, it)) }
        return id
    }

    @Test
    fun chatListIsNewestFirstWithLastMessageAndFollowsChanges() = runBlocking(Dispatchers.IO) {
        val old = chatWith("old", 1_000L, 2_000L)
        val new = chatWith("new", 3_000L)
        chats.createChat(Chat(0L, 4_000L, 0L, "empty"))
        val lists = Channel<List<ChatWithMessage>>(Channel.UNLIMITED)
        val job = launch { chats.getChatList().collect { lists.send(it) } }
        withTimeout(5_000) {
            assertEquals(listOf(ChatWithMessage("new", "new at 3000", new, 3_000L), ChatWithMessage("old", "old at 2000", old, 2_000L)), lists.receive())
            messages.saveMessage(Message("reply", "later", "assistant", old, 0L, 5_000L))
            assertEquals(listOf(old, new), lists.receive().map { it.chatId })
        }
        job.cancel()
    }

    @Test
    fun deleteRemovesMessagesAndChat() = runBlocking(Dispatchers.IO) {
        val id = chatWith("gone", 1_000L, 2_000L)
        chats.deleteMessagesByChatId(id)
        chats.deleteChat(chats.getChat(id))
        assertEquals(emptyList<Message>(), messages.getMessages(id).first())
        assertNull(koin.get<AppDatabase>().chatDao().getChat(id))
        assertEquals(emptyList<ChatWithMessage>(), chats.getChatList().first())
    }

    @Test
    fun streamCompletionGivesChunksInOrderAtTheCreativityTemperature() = runBlocking(Dispatchers.IO) {
        val standIn = ChatCompletionsServer.start(8089).also { server = it }
        koin.get<SharedPreferences>().edit().putString("creativity", "HIGH").commit()
        val chunks = ArrayList<CompletionChunk>()
        koin.get<MessageUseCase>().completionRepository
            .streamCompletion(listOf(ChatMessage(ChatRole.User, "hello there")))
            .collect(CompletionChunkCollector(FlowCollector { chunks.add(it) }))
        assertEquals(listOf("", "You ", "said: ", "hello ", "there"), chunks.map { it.content })
        assertEquals("assistant", chunks[0].role)
        assertEquals(1, chunks.map { it.id }.distinct().size)
        assertTrue(standIn.lastRequest, standIn.lastRequest.contains("\"temperature\":1.5"))
    }
}
