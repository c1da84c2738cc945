/*
 * Robolectric stand-in: Robolectric's own LocationManager shadow refuses the GpsStatus listener
 * calls on every SDK above 30, while a device keeps them for apps that target 30 (this app's
 * targetSdkVersion). This shadow keeps the listeners as such a device does; the rest stays
 * Robolectric's.
 */
package org.syvarel.hybridx.bridge;

import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

@Implements(LocationManager.class)
public class GpsStatusLocationManagerShadow extends ShadowLocationManager {
    private final Set<GpsStatus.Listener> listeners = new HashSet<>();

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        listeners.add(listener);
        return true;
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        listeners.remove(listener);
    }
}
