/*
 * Caches the name given by d_2.h(...).getName() for each class key, so repeated lookups skip that
 * call.
 */
package app.reflect;

import com.google.android.gms.internal.ads.d_2;

import java.util.concurrent.ConcurrentHashMap;

import lf.k_2;

import rf.c_2;

public final class ClassNameKt {
    public static final ConcurrentHashMap<c_2<?>, String> classNameCache = new ConcurrentHashMap<>();

    public static final String getClassName(c_2<?> kClass) {
        k_2.f(kClass, "<this>");
        ConcurrentHashMap<c_2<?>, String> concurrentHashMap = classNameCache;
        // The get and the put are separate steps, so two threads that miss at the same moment may
        // both compute the name and store it.
        String str = concurrentHashMap.get(kClass);
        if (str == null) {
            str = d_2.h(kClass).getName();
            concurrentHashMap.put(kClass, str);
        }
        return str;
    }
}
