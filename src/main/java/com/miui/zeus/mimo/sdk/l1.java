/*
 * Singleton that gets one location fix for a callback of type e, first from any provider's last
 * known location and otherwise by listening on up to three providers. a() tries b() for a cached
 * fix, then requestUpdates(); if nothing could be registered the callback gets null at once. Each
 * of the three listeners forwards to deliverLocation, which hands the callback a MimoLocation of
 * latitude and longitude and then removes every registration, so the first fix ends the request.
 * The callback field is shared, so a later a() call replaces the earlier one. Every method first
 * asks PatchProxy, and when it reports the call as supported its result replaces the method body.
 */
package com.miui.zeus.mimo.sdk;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.util.List;

public final class l1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily by c() with double-checked locking on the class.
     */
    private static l1 instance;
    private LocationManager locationManager;
    private e callback;

    /**
     * Three separate listeners, one per provider request, so each can be registered and removed on
     * its own; all three behave the same.
     */
    private final LocationListener c = new LocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLocationChanged(Location location) {
            if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 1945, new Class[]{Location.class}, Void.TYPE).isSupported) {
                return;
            }
            l1.this.deliverLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final LocationListener d = new LocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLocationChanged(Location location) {
            if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 1946, new Class[]{Location.class}, Void.TYPE).isSupported) {
                return;
            }
            l1.this.deliverLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final LocationListener e = new LocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLocationChanged(Location location) {
            if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 1947, new Class[]{Location.class}, Void.TYPE).isSupported) {
                return;
            }
            l1.this.deliverLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Callback with one method; it receives a MimoLocation, or null when no fix can be obtained.
     */
    public interface e {
        void a(MimoLocation location);
    }

    public static l1 c() {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1934, new Class[0], l1.class);
        if (proxyResult.isSupported) {
            return (l1) proxyResult.result;
        }
        if (instance == null) {
            synchronized (l1.class) {
                if (instance == null) {
                    instance = new l1();
                }
            }
        }
        return instance;
    }

    /**
     * The LocationManager may be null here; hasLocationManager repeats the lookup before each use.
     */
    private l1() {
        locationManager = (LocationManager) r4.a().getSystemService(mimo_1011.s.s.s.d(new byte[]{}, ""));
    }

    /**
     * The callback fires synchronously when b() finds a cached fix or when no listener could be
     * registered, and otherwise later from deliverLocation.
     */
    public void a(e callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1935, new Class[]{e.class}, Void.TYPE).isSupported) {
            return;
        }
        this.callback = callback;

        MimoLocation mimoLocation = b();
        if (mimoLocation != null) {
            this.callback.a(mimoLocation);
            return;
        }
        boolean isGetIng = requestUpdates();
        if (!isGetIng) {
            this.callback.a(null);
        }
    }

    /**
     * Requires a LocationManager and at least one of the two checked permissions, else null; any
     * exception is swallowed and also gives null.
     */
    public MimoLocation b() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1936, new Class[0], MimoLocation.class);
        if (proxyResult.isSupported) {
            return (MimoLocation) proxyResult.result;
        }
        try {
            if (!hasLocationManager()
                    || (!hasPermission(mimo_1011.s.s.s.d(new byte[]{}, ""))
                    && !hasPermission(mimo_1011.s.s.s.d(new byte[]{}, "")))) {
                return null;
            }
            Location bestLocation = null;
            List<String> providers = locationManager.getProviders(true);
            // Takes the first enabled provider with a non-null last known fix, in the list's
            // order, without comparing accuracy or age.
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    bestLocation = location;
                    break;
                }
            }
            return bestLocation == null ? null : new MimoLocation(bestLocation.getLatitude(), bestLocation.getLongitude());

        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Returns true when at least one provider request was registered; every request asks for
     * updates at most every 1000 ms and 100 m.
     */
    private boolean requestUpdates() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1938, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (!hasLocationManager()) {
            return false;
        }

        // Clears earlier registrations so a repeated call does not leave the same listener
        // registered twice.
        removeAllUpdates();

        boolean isGetIng = false;
        try {
            if (locationManager.isProviderEnabled(mimo_1011.s.s.s.d(new byte[]{88, 85, 76, 66, 92, 19, 95}, "")) && (hasPermission(mimo_1011.s.s.s.d(new byte[]{}, "")) || hasPermission(mimo_1011.s.s.s.d(new byte[]{}, "")))) {
                locationManager.requestLocationUpdates(mimo_1011.s.s.s.d(new byte[]{}, ""), 1000, 100, c);
                isGetIng = true;
            }

            // both remaining providers are requested independently when enabled
            if (hasPermission(mimo_1011.s.s.s.d(new byte[]{}, ""))) {
                if (locationManager.isProviderEnabled(mimo_1011.s.s.s.d(new byte[]{}, ""))) {
                    locationManager.requestLocationUpdates(mimo_1011.s.s.s.d(new byte[]{}, ""), 1000, 100, d);
                    isGetIng = true;
                }
                if (locationManager.isProviderEnabled(mimo_1011.s.s.s.d(new byte[]{}, ""))) {
                    locationManager.requestLocationUpdates(mimo_1011.s.s.s.d(new byte[]{}, ""), 1000, 100, e);
                    isGetIng = true;
                }
            }
        } catch (Exception ignore) {
            // An exception from any provider or permission check ends the attempt with false, so
            // a() reports null.
            return false;
        }

        return isGetIng;
    }

    private void removeAllUpdates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (locationManager == null) {
            return;
        }
        removeUpdates(c);
        removeUpdates(d);
        removeUpdates(e);
    }

    /**
     * Retries the system service lookup if the constructor got null; false makes b() and
     * requestUpdates() give up.
     */
    private boolean hasLocationManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1939, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) r4.a().getSystemService(mimo_1011.s.s.s.d(new byte[]{}, ""));
        }
        return locationManager != null;
    }

    private void removeUpdates(LocationListener locationListener) {
        if (PatchProxy.proxy(new Object[]{locationListener}, this, changeQuickRedirect, false, 1941, new Class[]{LocationListener.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (locationManager != null && locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Called by each listener; the conversion and callback run inside a Runnable passed to d5.a.
     */
    private void deliverLocation(final Location location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 1937, new Class[]{Location.class}, Void.TYPE).isSupported) {
            return;
        }
        d5.a(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1948, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A callback is needed only here; a null Location is passed on as null rather than
                // converted.
                if (callback != null) {
                    if (location == null) {
                        callback.a(null);
                    } else {
                        callback.a(new MimoLocation(location.getLatitude(), location.getLongitude()));
                    }
                }
                // Runs after the callback so later fixes from any of the three providers no longer
                // reach it.
                removeAllUpdates();
            }
        });

    }

    /**
     * Checks the permission against the context returned by r4.a().
     */
    private boolean hasPermission(String permission) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{permission}, this, changeQuickRedirect, false, 1942, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return ContextCompat.checkSelfPermission(r4.a(), permission) == PackageManager.PERMISSION_GRANTED;
    }

}
