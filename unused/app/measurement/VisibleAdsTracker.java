/*
 * Counts how often each ad unit becomes visible, on the tracker's worker thread. When the count
 * map is empty, the first entry also sets firstVisibleTime. A newly seen unit records its own
 * first time in visibleTimes, while repeat sightings only raise its count.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class VisibleAdsTracker implements Runnable {
   public final AdExposureTracker tracker;
   public final String adUnitId;
   public final long timestamp;

   public VisibleAdsTracker(AdExposureTracker tracker, String adUnitId, long timestamp) {
      this.tracker = tracker;
      this.adUnitId = adUnitId;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      AdExposureTracker tracker = this.tracker;
      tracker.checkOnWorkerThread();
      String adUnitId = this.adUnitId;
      // The ad unit id is checked by Preconditions.e before it is used as a map key.
      Preconditions.e(adUnitId);
      p.h_2 counts = tracker.visibleAdCounts;
      boolean empty = counts.isEmpty();
      long timestamp = this.timestamp;
      if (empty) {
         tracker.firstVisibleTime = timestamp;
      }

      // A unit that is already tracked keeps being counted even after the cap is reached.
      Integer count = (Integer)counts.getOrDefault(adUnitId, (Object)null);
      if (count != null) {
         counts.put(adUnitId, count.intValue() + 1);
      } else if (counts.e >= 100) {
         // No more ad units are tracked once the map is full
         MeasurementLogger logger = tracker.runtime.logger;
         MeasurementRuntime.ensureInitialized(logger);
         logger.warn.log("Too many ads visible");
      } else {
         counts.put(adUnitId, 1);
         tracker.visibleTimes.put(adUnitId, timestamp);
      }

   }
}
