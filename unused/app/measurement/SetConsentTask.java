/*
 * Applies new consent settings on the controller, then records them through updateConsent with the
 * task's source, timestamp and persist flag. When CONSENT_UPDATE_FLAG is enabled,
 * notifyConsentChanged then receives the new settings together with previousConsent.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.wb_2;

public final class SetConsentTask implements Runnable {
   public final AnalyticsController controller;
   public final ConsentSettings consent;
   public final int source;
   public final long timestamp;
   public final boolean persist;
   public final ConsentSettings previousConsent;

   public SetConsentTask(AnalyticsController controller, ConsentSettings consent, int source, long timestamp, boolean persist, ConsentSettings previousConsent) {
      this.controller = controller;
      this.consent = consent;
      this.source = source;
      this.timestamp = timestamp;
      this.persist = persist;
      this.previousConsent = previousConsent;
   }

   @Override
   public final void run() {
      AnalyticsController controller = this.controller;
      ConsentSettings consent = this.consent;
      controller.applyConsent(consent);
      // The fifth argument is always false here. Only persist varies per task.
      AnalyticsController.updateConsent(this.controller, this.consent, this.source, this.timestamp, false, this.persist);
      wb_2.a();
      // The flag is checked with a null app id.
      if (controller.runtime.config.isEnabled((String) null, MeasurementFlags.CONSENT_UPDATE_FLAG)) {
         AnalyticsController.notifyConsentChanged(controller, consent, this.previousConsent);
      }

   }
}
