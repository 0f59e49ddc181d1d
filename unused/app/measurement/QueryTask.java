/*
 * Runs a store query for appId, origin and propertyName as a Callable, so the result is returned
 * to whoever submits it. Before querying, it checks it is on the manager's worker thread and makes
 * sure the store is initialised. The store itself is read through service.manager on each call.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
    public final MeasurementService service;
    public final String appId;
    public final String origin;
    public final String propertyName;

    public QueryTask(MeasurementService service, String appId, String origin, String propertyName) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.propertyName = propertyName;
    }

    @Override
    public final Object call() throws Exception {
        MeasurementService service = this.service;
        service.manager.checkOnWorkerThread();
        MeasurementStore store = service.manager.store;
        MeasurementManager.ensureInitialized(store);
        String propertyName = this.propertyName;
        return store.query(appId, origin, propertyName);
    }
}
