/*
 * Provides one flag value through FlagValueSource via the shared INSTANCE. The value is read from
 * ma_2 through na_2 once MeasurementFlags has been initialised.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ma_2;
import com.google.android.gms.internal.measurement.na_2;

import java.util.List;

public final class LongFlagSupplier implements FlagValueSource {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        // Makes sure the flag definitions are loaded
        List flags = MeasurementFlags.ALL_FLAGS;
        return (int) ((na_2) ma_2.d.c.zza()).zza();
    }
}
