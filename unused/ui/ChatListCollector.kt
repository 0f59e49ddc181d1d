/*
 * Pushes each list emitted by a flow of chat messages straight into the view model's messages live
 * data.
 */
package ui

import app.chat.ChatMessage2
import kotlinx.coroutines.flow.FlowCollector

class ChatListCollector(private val viewModel: MessageViewModel) : FlowCollector<List<ChatMessage2>> {
    override suspend fun emit(value: List<ChatMessage2>) {
        viewModel.messagesLiveData.value = value
    }
}
