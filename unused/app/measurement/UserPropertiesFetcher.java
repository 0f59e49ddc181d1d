/*
 * Fetches user properties for origin and propertyName from the connected measurement service.
 * includeInternal is passed through unchanged. The list is handed to another thread through the
 * shared AtomicReference. run holds that reference's monitor throughout, stores a list, and calls
 * notify in finally. A thread waiting on the reference wakes after success, a missing service, or
 * a RemoteException.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzq;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {
    public final ServiceConnectionManager connection;
    public final AtomicReference result;
    public final String origin;
    public final String propertyName;
    public final zzq request;
    public final boolean includeInternal;

    public UserPropertiesFetcher(ServiceConnectionManager connection, AtomicReference result, String origin, String propertyName, zzq request, boolean includeInternal) {
        this.connection = connection;
        this.result = result;
        this.origin = origin;
        this.propertyName = propertyName;
        this.request = request;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        // notify may only be called by the monitor's owner, so the whole body, finally included,
        // runs inside this synchronized block.
        synchronized (this.result) {
            try {
                ServiceConnectionManager connection = this.connection;
                MeasurementServiceApi service = connection.service;
                if (service != null) {
                    AtomicReference result;
                    List list;
                    if (TextUtils.isEmpty(null)) {
                        Preconditions.h(this.request);
                        result = this.result;
                        // The request is checked by Preconditions.h before it is sent with origin,
                        // propertyName and includeInternal.
                        list = service.getUserProperties(origin, this.propertyName, includeInternal, this.request);
                    } else {
                        result = this.result;
                        list = service.getUserPropertiesForApp(null, origin, this.propertyName, includeInternal);
                    }
                    result.set(list);
                    // onServiceUsed is called only after a successful query, never on the failure
                    // paths.
                    this.connection.onServiceUsed();
                    return;
                }
                // A null service means no connection. An empty list is stored so the waiter still
                // gets a usable value.
                MeasurementLogger logger = connection.runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.error.logThreeArgs(null, "(legacy) Failed to get user properties; not connected to service", origin, this.propertyName);
                this.result.set(Collections.emptyList());
            } catch (RemoteException e) {
                MeasurementLogger logger = this.connection.runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                // Remote failures also yield an empty list. The exception is logged as the third
                // argument in place of propertyName.
                logger.error.logThreeArgs(null, "(legacy) Failed to get user properties; remote exception", origin, e);
                this.result.set(Collections.emptyList());
                return;
            } finally {
                this.result.notify();
            }
            return;
        }
    }
}
