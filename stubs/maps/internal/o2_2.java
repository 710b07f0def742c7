// Forwarder for maps.internal.o2_2, the renamed play-services-maps ground overlay click listener (com.google.android.gms.maps.internal.zzz).
package maps.internal;

public interface o2_2 extends com.google.android.gms.maps.internal.zzz {
}
