/*
 * Callback that puts the given string into the fragment's message input in place of whatever was
 * typed: the text is cleared first, then the string is inserted at position 0. Both steps go
 * through the fragment's binding, so it must be present.
 */
package ui;

import ki.MessageFragmentBinding;

import ze.y_2;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class InputTextSetter extends lf.m_2 implements kf.l {
    public final MessageFragment fragment;

    public InputTextSetter(MessageFragment messageFragment) {
        super(1);
        this.fragment = messageFragment;
    }

    @Override
    public final Object invoke(Object o) {
        String text = (String) o;
        lf.k_2.f(text, "it");
        MessageFragment fragment = this.fragment;
        MessageFragmentBinding binding = fragment.binding;
        lf.k_2.c(binding);
        binding.messageInput.getText().clear();
        MessageFragmentBinding binding1 = fragment.binding;
        lf.k_2.c(binding1);
        binding1.messageInput.getText().insert(0, text);
        return y_2.a;
    }
}
