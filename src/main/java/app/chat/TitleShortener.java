package app.chat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tf.n;
import tf.r_2;

public final class TitleShortener {
    /**
     * Joins the words before the first one over 50 characters. If n.A holds for that result, it
     * falls back to af.r_2.X of all words, or to "" when that is null.
     */
    public static String shorten(String message) {
        Intrinsics.f(message, "message");
        List words = r_2.c0(message, new String[]{" "});
        Iterable iterable = (Iterable) words;
        ArrayList leadingWords = new ArrayList<>();
        for (Object word : iterable) {
            // Stop at the first word longer than 50 characters
            if (((String) word).length() > 50) {
                break;
            }
            leadingWords.add(word);
        }

        String title = af.r_2.c0(leadingWords, " ", null, null, TrimStringFunction.INSTANCE, 30);
        if (n.A(title)) {
            title = (String) af.r_2.X(words);
            if (title == null) {
                title = "";
            }
        }

        return title;
    }
}
