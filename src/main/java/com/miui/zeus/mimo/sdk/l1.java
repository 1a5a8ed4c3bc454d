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

    private static l1 f;
    private LocationManager a;
    private e b;

    private final LocationListener c = new LocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLocationChanged(Location location) {
            if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 1945, new Class[]{Location.class}, Void.TYPE).isSupported) {
                return;
            }
            l1.this.a(location);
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
            l1.this.a(location);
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
            l1.this.a(location);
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

    public interface e {
        void a(MimoLocation location);
    }

    public static l1 c() {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1934, new Class[0], l1.class);
        if (proxyResult.isSupported) {
            return (l1) proxyResult.result;
        }
        if (f == null) {
            synchronized (l1.class) {
                if (f == null) {
                    f = new l1();
                }
            }
        }
        return f;
    }

    private l1() {
        a = (LocationManager) r4.a().getSystemService(mimo_1011.s.s.s.d(new byte[]{}, ""));
    }

    public void a(e callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1935, new Class[]{e.class}, Void.TYPE).isSupported) {
            return;
        }
        b = callback;

        MimoLocation mimoLocation = b();
        if (mimoLocation != null) {
            b.a(mimoLocation);
            return;
        }
        boolean isGetIng = d();
        if (!isGetIng) {
            b.a(null);
        }
    }

    public MimoLocation b() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1936, new Class[0], MimoLocation.class);
        if (proxyResult.isSupported) {
            return (MimoLocation) proxyResult.result;
        }
        try {
            if (!a()
                    || (!a(mimo_1011.s.s.s.d(new byte[]{}, ""))
                    && !a(mimo_1011.s.s.s.d(new byte[]{}, "")))) {
                return null;
            }
            Location bestLocation = null;
            List<String> providers = a.getProviders(true);
            for (String provider : providers) {
                Location location = a.getLastKnownLocation(provider);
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

    private boolean d() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1938, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (!a()) {
            return false;
        }

        e();

        boolean isGetIng = false;
        try {
            if (a.isProviderEnabled(mimo_1011.s.s.s.d(new byte[]{88, 85, 76, 66, 92, 19, 95}, "")) && (a(mimo_1011.s.s.s.d(new byte[]{}, "")) || a(mimo_1011.s.s.s.d(new byte[]{}, "")))) {
                a.requestLocationUpdates(mimo_1011.s.s.s.d(new byte[]{}, ""), 1000, 100, c);
                isGetIng = true;
            }

            // both remaining providers are requested independently when enabled
            if (a(mimo_1011.s.s.s.d(new byte[]{}, ""))) {
                if (a.isProviderEnabled(mimo_1011.s.s.s.d(new byte[]{}, ""))) {
                    a.requestLocationUpdates(mimo_1011.s.s.s.d(new byte[]{}, ""), 1000, 100, d);
                    isGetIng = true;
                }
                if (a.isProviderEnabled(mimo_1011.s.s.s.d(new byte[]{}, ""))) {
                    a.requestLocationUpdates(mimo_1011.s.s.s.d(new byte[]{}, ""), 1000, 100, e);
                    isGetIng = true;
                }
            }
        } catch (Exception ignore) {
            return false;
        }

        return isGetIng;
    }

    private void e() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (a == null) {
            return;
        }
        a(c);
        a(d);
        a(e);
    }

    private boolean a() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1939, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (a == null) {
            a = (LocationManager) r4.a().getSystemService(mimo_1011.s.s.s.d(new byte[]{}, ""));
        }
        return a != null;
    }

    private void a(LocationListener locationListener) {
        if (PatchProxy.proxy(new Object[]{locationListener}, this, changeQuickRedirect, false, 1941, new Class[]{LocationListener.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (a != null && locationListener != null) {
                a.removeUpdates(locationListener);
            }
        } catch (Exception ignore) {
        }
    }

    private void a(final Location location) {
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
                if (b != null) {
                    if (location == null) {
                        b.a(null);
                    } else {
                        b.a(new MimoLocation(location.getLatitude(), location.getLongitude()));
                    }
                }
                e();
            }
        });

    }

    private boolean a(String permission) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{permission}, this, changeQuickRedirect, false, 1942, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return ContextCompat.checkSelfPermission(r4.a(), permission) == PackageManager.PERMISSION_GRANTED;
    }

}
