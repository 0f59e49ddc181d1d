/*
 * Turns a tap on an example card into a prompt: it reads the card's label, strips the curly quotes
 * and '$' signs, and passes the remaining text to the adapter's onItemClick callback, if one is
 * set.
 */
package ui;

import android.view.View;

import app.ui.binding.CardPairBinding;

import chat.message.PromptListAdapter;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class ExampleClickListener implements View.OnClickListener {
    public final CardPairBinding binding;
    public final PromptListAdapter adapter;

    public ExampleClickListener(CardPairBinding binding, PromptListAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        String input = binding.labelTextView.getText().toString();
        // Keep every character except the curly quotes and '$'.
        Regex regex = new Regex("[^“$”]");
        Intrinsics.checkNotNullParameter(input, "input");
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
        }
        // The character class matches one character at a time, so findAll yields each kept
        // character as its own match, in order; for example “Write a poem” yields the 12
        // characters of Write a poem, joined back one by one below.
        Iterator iterator = regex.findAll(input, 0).iterator();
        String str = "";
        while (iterator.hasNext()) {
            MatchResult match = (MatchResult) iterator.next();
            str = new StringBuilder(str).append(match.getValue()).toString();
        }
        // With no callback set, the click does nothing and the cleaned text is discarded.
        Function1 onExampleClick = adapter.onItemClick;
        if (onExampleClick != null) {
            onExampleClick.invoke(str);
        }
    }
}
