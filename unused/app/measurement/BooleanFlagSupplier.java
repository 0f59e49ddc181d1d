/*
 * Provides one flag value through FlagValueSource via the shared INSTANCE. The value is read from
 * ja_2 once MeasurementFlags has been initialised.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ja_2;

import java.util.List;

public final class BooleanFlagSupplier implements FlagValueSource {
   public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

   @Override
   public final Object get() {
      // Makes sure the flag definitions are loaded
      List flags = MeasurementFlags.ALL_FLAGS;
      return ja_2.d.zza().r();
   }
}
