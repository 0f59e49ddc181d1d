package app.chat;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TitleShortener {
    /**
     * Joins the words before the first one over 50 characters. If that result is blank, it
     * falls back to the first of all words, or to "" when there is none.
     */
    public static String shorten(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        List words = StringsKt.split(message, new String[]{" "}, false, 0);
        Iterable iterable = (Iterable) words;
        ArrayList leadingWords = new ArrayList<>();
        for (Object word : iterable) {
            // Stop at the first word longer than 50 characters
            if (((String) word).length() > 50) {
                break;
            }
            leadingWords.add(word);
        }

        String title = CollectionsKt.joinToString(leadingWords, " ", "", "", -1, "...", TrimStringFunction.INSTANCE);
        if (StringsKt.isBlank(title)) {
            title = (String) CollectionsKt.firstOrNull(words);
            if (title == null) {
                title = "";
            }
        }

        return title;
    }
}
