/*
 * Makes service calls on the context actually run services: startService and bindService resolve
 * the intent at once, then post the work to the main looper, where run builds and creates the
 * service the first time and reuses it from the static running map afterwards. Stops and unbinds
 * only mark state and post reap, which destroys a service once it is neither started nor bound, so
 * creation, starts, binds and destruction follow the caller's own code.
 */
package com.calbeza.forum.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Android's part for the program's services, in the start (Robolectric alone only records the calls): a service
 * that is started or bound is created once; each start reaches onStartCommand on the main thread (an IntentService
 * hands the work to its own thread), each bind gets onBind's binder; the service is destroyed once it is stopped
 * (stopService, or stopSelf with its last start id) and nothing is bound to it.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class Services extends ShadowContextImpl {
    /**
     * Static, so it is shared by every context and kept across calls; keyed by the resolved
     * component, so one instance exists per service.
     */
    private static final Map<ComponentName, Running> running = new HashMap<>();

    /** A service that runs: the intents started so far and the connections bound to it. */
    private static final class Running {
        final ServiceController<? extends Service> controller;
        final List<ServiceConnection> connections = new ArrayList<>();
        IBinder binder;
        int lastStartId;
        boolean started;

        Running(ServiceController<? extends Service> controller) {
            this.controller = controller;
        }
    }

    @Implementation
    protected ComponentName startService(Intent intent) {
        ComponentName name = resolve(intent);
        if (name != null) {
            onMain(() -> {
                Running r = run(name, intent);
                r.started = true;
                // Start ids count up from 1 for each service, and reap compares stopSelf's id
                // against the last one.
                r.controller.get().onStartCommand(intent, 0, ++r.lastStartId);
            });
        }
        return name;
    }

    @Implementation
    protected ComponentName startForegroundService(Intent intent) {
        return startService(intent);
    }

    @Implementation
    protected boolean stopService(Intent intent) {
        // An unresolved intent gives a null key, which finds no entry, so the call returns false.
        Running r = running.get(resolve(intent));
        if (r != null) {
            r.started = false;
            onMain(Services::reap);
        }
        return r != null;
    }

    @Implementation
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        ComponentName name = resolve(intent);
        if (name != null) {
            onMain(() -> {
                Running r = run(name, intent);
                // onBind runs once; later binds get the same binder.
                if (r.binder == null) {
                    r.binder = r.controller.get().onBind(intent);
                }
                r.connections.add(connection);
                connection.onServiceConnected(name, r.binder);
            });
        }
        return name != null;
    }

    @Implementation
    protected void unbindService(ServiceConnection connection) {
        for (Running r : running.values()) {
            // onUnbind runs synchronously, with the creating intent, only when the last connection
            // leaves.
            if (r.connections.remove(connection) && r.connections.isEmpty()) {
                r.controller.get().onUnbind(r.controller.getIntent());
            }
        }
        onMain(Services::reap);
    }

    /** Destroys the services that are stopped and that nothing is bound to (the start calls it as it runs). */
    static void reap() {
        for (Iterator<Running> it = running.values().iterator(); it.hasNext(); ) {
            Running r = it.next();
            ShadowService service = shadowOf(r.controller.get());
            // A recorded stop id of 0, or one equal to the latest start id, counts: after starts 1
            // and 2, stopSelf(1) leaves the service running.
            boolean stoppedSelf = service.isStoppedBySelf()
                    && (service.getStopSelfId() == 0 || service.getStopSelfId() == r.lastStartId);
            // A service that was bound but never started is destroyed on the first reap after its
            // last unbind.
            if ((!r.started || stoppedSelf) && r.connections.isEmpty()) {
                // Removed through the iterator before destroy so that the loop over the map stays
                // valid.
                it.remove();
                r.controller.destroy();
            }
        }
    }

    /** The program's own service that the intent names, or null (no other app's services are on this device). */
    private static ComponentName resolve(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        // Services of other packages are not resolved, so the caller gets null or false.
        if (info == null || !info.serviceInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("! no service on this device takes " + intent);
            return null;
        }
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    private static Running run(ComponentName name, Intent intent) {
        Running r = running.get(name);
        if (r == null) {
            try {
                // Built with the first intent, which stays the controller's intent from then on.
                Class<? extends Service> cls = Class.forName(name.getClassName()).asSubclass(Service.class);
                r = new Running(Robolectric.buildService(cls, intent).create());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            running.put(name, r);
        }
        return r;
    }

    /** As on a device, the service's calls come after the caller's own code, on the main thread. */
    private static void onMain(Runnable call) {
        // Each post adds a message at the end of the main queue, so the calls run in the order
        // they were made.
        new Handler(Looper.getMainLooper()).post(call);
    }
}
