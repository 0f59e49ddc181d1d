/*
 * Holds one chat screen's state and reads and writes messages and chats through the repositories
 * of the two use cases. Database work runs on IO in viewModelScope, and results come back through
 * postValue, so observers receive them on the main thread. Loading a chat collects the
 * repository's message flow, and each emission replaces both the messages LiveData and the
 * messageList copy.
 */
package chat.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Chat
import app.model.CompletionChunk
import app.model.Message
import app.chat.TitleShortener
import app.domain.usecase.ChatUseCase
import app.domain.usecase.MessageUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MessageViewModel(
    val messageUseCase: MessageUseCase,
    val chatUseCase: ChatUseCase
) : ViewModel() {

    var currentChatId: Long? = null
    var currentChat: Chat? = null
    @JvmField val loadingState = MutableLiveData(false)
    @JvmField val chatIdLiveData = MutableLiveData<Long>()
    @JvmField val chatState = MutableLiveData<CompletionChunk>()
    @JvmField val errorState = MutableLiveData<Boolean>()
    @JvmField val messages = MutableLiveData<List<Message>>()
    val messageList = ArrayList<Message>()

    fun saveMessageIntoDB(message: Message) {
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                messageUseCase.repository.saveMessage(message)
                // The saved message is appended to the current list, and an unset LiveData starts
                // a new list. If saving throws, the catch drops the exception and the list stays
                // unchanged.
                messages.postValue((messages.value ?: emptyList()) + message)
            } catch (e: Exception) {
            }
        }
    }

    fun getAllMessages(chatId: Long) {
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                messageUseCase.repository.getMessages(chatId).collect(MessagesCollector())
            } catch (e: Exception) {
            }
        }
    }

    suspend fun createChat(message: String): Long {
        val title = TitleShortener.shorten(message)
        val chat = Chat(0L, System.currentTimeMillis(), 0L, title)
        // currentChat is set before the insert, so it holds the object built with id 0, while the
        // id returned here comes from the repository.
        currentChat = chat
        return this.chatUseCase.repository.createChat(chat)
    }

    private inner class MessagesCollector<T> : FlowCollector<T> {
        override suspend fun emit(message: T) {
            // T is cast to List<Message>, so the collector depends on the flow emitting message
            // lists.
            val list = message as List<Message>
            messages.postValue(list)
            messageList.clear()
            messageList.addAll(list)
        }
    }
}
