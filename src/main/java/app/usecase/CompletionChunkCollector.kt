package app.usecase

import app.model.CompletionChunk
import com.aallam.openai.api.chat.ChatCompletionChunk
import kotlinx.coroutines.flow.FlowCollector

/** Hands each streamed chunk of a reply to [collector] as the app's [CompletionChunk]. */
class CompletionChunkCollector(private val collector: FlowCollector<CompletionChunk>) : FlowCollector<ChatCompletionChunk> {
    override suspend fun emit(value: ChatCompletionChunk) {
        val delta = value.choices[0].delta
        collector.emit(CompletionChunk(value.created.toLong(), value.id, delta?.content, delta?.role?.role))
    }
}
