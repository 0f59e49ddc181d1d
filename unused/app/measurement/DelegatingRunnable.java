/*
 * Runs one of two tasks chosen by kind. Kind 0 checks it is on the manager's worker thread and
 * passes the zzq held in lock to processRequest. Any other kind evaluates BOOLEAN_QUERY_FLAG for
 * the app id and publishes the result through lock as an AtomicReference. The meaning of target
 * and lock depends on kind, and the casts fail if the pairing is wrong.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object lock;

   public DelegatingRunnable(Object target, int kind, Object lock) {
      this.kind = kind;
      this.target = target;
      this.lock = lock;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         {
            MeasurementService service = (MeasurementService)this.target;
            service.manager.checkOnWorkerThread();
            service.manager.processRequest((zzq)this.lock);
            return;
         }
      default:
         // The reference is both result holder and monitor. The notify in finally wakes a waiter
         // even when the flag check throws.
         synchronized((AtomicReference)this.lock) {
            try {
               AtomicReference result = (AtomicReference)this.lock;
               AnalyticsController controller = (AnalyticsController)this.target;
               result.set(controller.runtime.config.isEnabled(controller.runtime.appInfo().getAppId(), MeasurementFlags.BOOLEAN_QUERY_FLAG));
            } finally {
               ((AtomicReference)this.lock).notify();
            }

            return;
         }
      }

   }
}
