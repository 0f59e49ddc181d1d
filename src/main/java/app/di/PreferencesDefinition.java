package app.di;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.ii_2;

import kf.p_2;

import app.chat.DailyLimitStore;

public final class PreferencesDefinition extends lf.m_2 implements p_2 {
    public static final PreferencesDefinition instance = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        th.h_2 single = (th.h_2) obj;
        qh.a_2 it = (qh.a_2) second;
        lf.k_2.f(single, "$this$single");
        lf.k_2.f(it, "it");
        // The file name comes from a string resource, opened with mode 0 (Context.MODE_PRIVATE).
        // Changing that resource makes the store read a different preferences file.
        SharedPreferences sharedPreferences = ii_2.b(single)
                .getSharedPreferences(ii_2.b(single).getString(zip.gpt.ai.chat.R.string.prefs_file), 0);
        lf.k_2.e(sharedPreferences, "androidApplication().get…e), Context.MODE_PRIVATE)");
        return new DailyLimitStore(sharedPreferences);
    }
}
