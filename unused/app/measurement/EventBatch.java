/*
 * Gathers events and their timestamps into one batch. The batch stays within a single hour and
 * under the size and count limits from MeasurementFlags. tryAddEvent returns false to signal that
 * the caller should start a new batch. The two lists are created lazily and grow in step, one
 * timestamp per event.
 */
package app.measurement;

import java.util.ArrayList;

public final class EventBatch {
   public ArrayList events;
   public long totalSize;
   public ArrayList timestamps;
   public com.google.android.gms.internal.measurement.g4_2 timestampsNonPrimitive;
   public final MeasurementManager owner;

   public EventBatch(MeasurementManager owner) {
      this.owner = owner;
   }

   public final boolean tryAddEvent(long timestamp, com.google.android.gms.internal.measurement.w3_2 event) {
      if (this.events == null) {
         this.events = new ArrayList();
      }

      if (this.timestamps == null) {
         this.timestamps = new ArrayList();
      }

      // All events of a batch must fall into the same hour
      if (!this.events.isEmpty() && (((com.google.android.gms.internal.measurement.w3_2)this.events.get(0)).t() / 1000L / 60L / 60L != event.t() / 1000L / 60L / 60L)) {
         return false;
      } else {
         long newSize = this.totalSize + (long)event.d();
         MeasurementManager owner = this.owner;
         owner.getConfig();
         int maxSize = Math.max(0, (Integer)MeasurementFlags.BATCH_SIZE_LIMIT.get((String)null));
         // A rejected event leaves the batch unchanged. The size limit is clamped to at least 0.
         if (newSize >= maxSize) {
            return false;
         } else {
            this.totalSize = newSize;
            this.events.add(event);
            this.timestamps.add(Long.valueOf(timestamp));
            int count = this.events.size();
            owner.getConfig();
            // The event is already kept when this returns false. Here false means the batch has
            // just reached its count limit, which is clamped to at least 1.
            return count < Math.max(1, (Integer)MeasurementFlags.BATCH_COUNT_LIMIT.get((String)null));
         }
      }
   }
}
