/*
 * Provides one flag value, narrowed to int, through FlagValueSource via the shared INSTANCE. The
 * value is read from ja_2 once MeasurementFlags has been initialised.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ja_2;

import java.util.List;

public final class IntFlagSupplier implements FlagValueSource {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        // Makes sure the flag definitions are loaded
        List flags = MeasurementFlags.ALL_FLAGS;
        return (int) ja_2.d.zza().y0();
    }
}
