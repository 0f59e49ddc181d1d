/*
 * Collects streamed completion chunks, posting each one to chatState and appending its text to the
 * reply Message held in the shared Ref.
 */
package chat.message

import app.model.CompletionChunk
import app.model.Message
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class StreamCollector<T>(
    private val resultRef: Ref.ObjectRef<Message>,
    private val viewModel: MessageViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val completionChunk = value as CompletionChunk
        viewModel.chatState.postValue(completionChunk)
        // The collector pauses 100 ms after posting each chunk, so the stream is consumed no
        // faster than that.
        delay(100)
        // This builds a new Message with the chunk id and the text so far plus this chunk; for
        // example, "Hel" plus "lo" becomes "Hello".
        val message = Message.copy(resultRef.element, completionChunk.id, resultRef.element.content + completionChunk.content, 58)
        resultRef.element = message
    }
}
