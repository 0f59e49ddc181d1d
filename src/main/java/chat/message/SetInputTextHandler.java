/*
 * A callback that replaces the text of the fragment's message input with the given string.
 */
package chat.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.ChatBinding;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class SetInputTextHandler extends Lambda implements Function1 {
    public final MessageFragment fragment;

    public SetInputTextHandler(MessageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        ChatBinding binding = fragment.binding;
        // The binding is checked as not null, so this must run only while the fragment's view
        // exists.
        Intrinsics.checkNotNull(binding);
        binding.messageInput.getText().clear();
        // The Editable is first cleared and then given the string at offset 0, so the field ends
        // up holding exactly that string.
        binding.messageInput.getText().insert(0, str);
        return Unit.INSTANCE;
    }
}
