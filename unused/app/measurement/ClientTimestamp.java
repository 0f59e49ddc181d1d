/*
 * Pairs a name with an elapsed-realtime reading. That clock counts from boot, including deep
 * sleep, and does not move when the wall clock is changed.
 */
package app.measurement;

import android.os.SystemClock;

import com.google.android.gms.common.util.DefaultClock;

public final class ClientTimestamp {
    public final String name;
    public final long timestamp;

    public ClientTimestamp(MeasurementManager owner, String name) {
        this.name = name;
        ((DefaultClock) owner.getClock()).getClass();
        this.timestamp = SystemClock.elapsedRealtime();
    }
}
