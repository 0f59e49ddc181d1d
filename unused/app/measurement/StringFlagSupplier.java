/*
 * Provides one flag value through FlagValueSource via the shared INSTANCE. The value is read from
 * ac_2 through bc_2 once MeasurementFlags has been initialised.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ac_2;
import com.google.android.gms.internal.measurement.bc_2;

import java.util.List;

public final class StringFlagSupplier implements FlagValueSource {
   public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

   @Override
   public final Object get() {
      // Makes sure the flag definitions are loaded
      List flags = MeasurementFlags.ALL_FLAGS;
      return ((bc_2)ac_2.d.c.zza()).zza();
   }
}
