/*
 * Registers one singleton AppDatabase, built by AppDatabaseProvider, with the same steps as
 * ChatModule: a bean, an nh.c_2 factory, a primary key and the optional eager set, then a second
 * registration under DatabaseHolder.
 */
package app.di;

import af.r_2;

import java.util.Collection;
import java.util.HashSet;

import lf.a0_2;

import ze.y_2;

import zip.gpt.ai.chat.data.source.local.AppDatabase;

public final class DatabaseModule extends lf.m_2 implements kf.l {
    public static final DatabaseModule instance = new DatabaseModule();

    public DatabaseModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ph.a_2 receiver = (ph.a_2) obj;
        lf.k_2.f(receiver, "$this$module");
        lh.c_2 lifetime = lh.c_2.Singleton;
        lf.e_2 databaseClass = a0_2.a(AppDatabase.class);
        rh.b_2 scopeQualifier = sh.a_2.c;
        AppDatabaseProvider provider = AppDatabaseProvider.instance;
        lh.a_2 databaseBean = new lh.a_2<>(scopeQualifier, databaseClass, provider, lifetime);
        String databaseKey = d.a_2.t(databaseBean.b, null, scopeQualifier);
        nh.b_2 databaseFactory = new nh.c_2<>(databaseBean);
        receiver.a(databaseKey, databaseFactory, false);
        // receiver.b is cast to HashSet here. When receiver.a is false, the factory is registered
        // but left out of that set.
        if (receiver.a) {
            ((HashSet) receiver.b).add(databaseFactory);
        }
        lf.e_2 holderClass = a0_2.a(DatabaseHolder.class);
        lh.a_2 databaseBinding = databaseFactory.a;
        // DatabaseHolder is appended to the bean's f collection before the factory is registered
        // again under a key built from DatabaseHolder, so both keys lead to the one AppDatabase
        // factory.
        databaseBinding.f = r_2.h0(holderClass, (Collection) databaseBinding.f);
        lh.a_2 databaseBound = databaseFactory.a;
        receiver.a(d.a_2.t(holderClass, databaseBound.c, databaseBound.a_6), databaseFactory, true);
        return y_2.a;
    }
}
