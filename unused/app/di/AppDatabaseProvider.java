/*
 * Builds the AppDatabase that DatabaseModule registers. invoke gets the Application through ii_2.b
 * and passes it to bd.i_2.e with the AppDatabase class and the name "ChatGPTDatabase". It then
 * sets the builder's l and m flags and returns the result of b() cast to AppDatabase.
 */
package app.di;

import android.app.Application;

import com.google.android.gms.internal.ads.ii_2;

import kf.p_2;

import l1.b0_2;

import zip.gpt.ai.chat.data.source.local.AppDatabase;

public final class AppDatabaseProvider extends lf.m_2 implements p_2 {
    public static final AppDatabaseProvider instance = new AppDatabaseProvider();

    public AppDatabaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        th.h_2 single = (th.h_2) obj;
        qh.a_2 it = (qh.a_2) second;
        lf.k_2.f(single, "$this$single");
        lf.k_2.f(it, "it");
        Application application = ii_2.b(single);
        lf.k_2.f(application, "application");
        b0_2.a_2 builder = bd.i_2.e(application, AppDatabase.class, "ChatGPTDatabase");
        builder.l = false;
        builder.m = true;
        return (AppDatabase) builder.b();
    }
}
