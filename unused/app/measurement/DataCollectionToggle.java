/*
 * Sets the runtime's default data collection flag to the given value and logs how that relates to
 * the previous default and the effective state. It then calls refreshDataCollection. The effective
 * state from isDataCollectionEnabled is read before the update and again after it, so a change
 * caused by the new default can be detected.
 */
package app.measurement;

public final class DataCollectionToggle implements Runnable {
   public final AnalyticsController controller;
   public final boolean enabled;

   public DataCollectionToggle(AnalyticsController controller, boolean enabled) {
      this.controller = controller;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      AnalyticsController controller = this.controller;
      boolean wasEnabled = controller.runtime.isDataCollectionEnabled();
      MeasurementRuntime runtime = controller.runtime;
      boolean previousDefault;
      // A null default counts as false.
      if (runtime.defaultDataCollection != null && runtime.defaultDataCollection.booleanValue()) {
         previousDefault = true;
      } else {
         previousDefault = false;
      }

      controller.runtime.defaultDataCollection = this.enabled;
      // The verbose message is only informational. The new default has already been stored and the
      // rest still runs.
      if (previousDefault == this.enabled) {
         MeasurementLogger logger = controller.runtime.logger;
         MeasurementRuntime.ensureInitialized(logger);
         logger.verbose.logOneArg(this.enabled, "Default data collection state already set to");
      }

      // When the effective state changed, the notice is logged only if that state disagrees with
      // the new default. When it did not change, the notice is logged every time.
      if (controller.runtime.isDataCollectionEnabled() != wasEnabled) {
         boolean enabledNow = controller.runtime.isDataCollectionEnabled();
         MeasurementRuntime currentRuntime = controller.runtime;
         if (enabledNow != (currentRuntime.defaultDataCollection != null && currentRuntime.defaultDataCollection)) {
            MeasurementLogger logger = controller.runtime.logger;
            MeasurementRuntime.ensureInitialized(logger);
            logger.notice.logTwoArgs(this.enabled, "Default data collection is different than actual status", wasEnabled);
         }
      } else {
         MeasurementLogger logger = controller.runtime.logger;
         MeasurementRuntime.ensureInitialized(logger);
         logger.notice.logTwoArgs(this.enabled, "Default data collection is different than actual status", wasEnabled);
      }

      // Runs on every path, after the logging.
      controller.refreshDataCollection();
   }
}
