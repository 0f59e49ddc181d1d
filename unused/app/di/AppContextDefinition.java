/*
 * Supplies a PreferencesHelper for a single definition: invoke casts its two arguments, passes
 * each with its label to lf.k_2.f, and builds the helper from ii_2.b applied to the receiver.
 */
package app.di;

import com.google.android.gms.internal.ads.ii_2;

import kf.p_2;

import data.PreferencesHelper;

public final class AppContextDefinition extends lf.m_2 implements p_2 {
    public static final AppContextDefinition instance = new AppContextDefinition();

    public AppContextDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        th.h_2 single = (th.h_2) obj;
        qh.a_2 it = (qh.a_2) second;
        lf.k_2.f(single, "$this$single");
        lf.k_2.f(it, "it");
        return new PreferencesHelper(ii_2.b(single));
    }
}
