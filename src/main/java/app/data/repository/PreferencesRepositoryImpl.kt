package app.data.repository

import android.content.Context
import android.content.SharedPreferences
import app.domain.repository.PreferencesRepository
import com.aallam.openai.api.chat.ChatCompletionChunk
import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.model.ModelId
import com.aallam.openai.client.OpenAI
import com.aallam.openai.client.OpenAIConfig
import com.aallam.openai.client.OpenAIHost
import kotlinx.coroutines.flow.Flow
import prefs.CreativityLevel
import zip.gpt.ai.chat.R

/**
 * The completion repository: asks the chat-completions API named by the string resources
 * api_host, api_key and api_model, at the temperature of the "creativity" preference.
 */
class PreferencesRepositoryImpl(
    private val context: Context,
    private val preferences: SharedPreferences
) : PreferencesRepository {

    private val openAI by lazy {
        OpenAI(OpenAIConfig(token = context.getString(R.string.api_key), host = OpenAIHost(baseUrl = context.getString(R.string.api_host))))
    }

    override fun streamCompletion(messages: List<ChatMessage>): Flow<ChatCompletionChunk> {
        // As the settings screen reads it: none stored, or an unknown name, is LOW.
        val creativity = runCatching { CreativityLevel.valueOf(preferences.getString("creativity", null) ?: "LOW") }
            .getOrDefault(CreativityLevel.LOW)
        val request = ChatCompletionRequest(
            model = ModelId(context.getString(R.string.api_model)),
            messages = messages,
            temperature = creativity.temperature.toDouble()
        )
        return openAI.chatCompletions(request)
    }
}
