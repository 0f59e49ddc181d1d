package ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.x90;

import sf.g_2$a;

public final class ExampleClickListener implements View.OnClickListener {
    public final x90 binding;
    public final ExamplesAdapter adapter;

    public ExampleClickListener(x90 x90Var, ExamplesAdapter examplesAdapter) {
        this.binding = x90Var;
        this.adapter = examplesAdapter;
    }

    @Override
    public final void onClick(View view) {
        x90 binding = this.binding;
        lf.k_2.f(binding, "$this_with");
        ExamplesAdapter adapter = this.adapter;
        lf.k_2.f(adapter, "this$0");
        String input = ((TextView) binding.b).getText().toString();
        // Keep every character except the curly quotes and '$'.
        tf.g_2 regex = new tf.g_2("[^“$”]");
        lf.k_2.f(input, "input");
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
        }
        // Matches start at index 0 and each covers one kept character. Joining them strips “, ”
        // and $, so "“Hi $x”" becomes "Hi x".
        tf.e_2 firstMatch = new tf.e_2(regex, input, 0);
        tf.f_2 nextMatch = tf.f_2.k;
        sf.g_2 matches = new sf.g_2<>(firstMatch, nextMatch);
        g_2$a iterator = new g_2$a(matches);
        String str = "";
        while (iterator.hasNext()) {
            tf.c_2 match = (tf.c_2) iterator.next();
            str = d.d_2.a(str).append(match.getValue()).toString();
        }
        // Without a registered callback the click does nothing.
        kf.l onExampleClick = adapter.onExampleClick;
        if (onExampleClick != null) {
            onExampleClick.invoke(str);
        }
    }
}
