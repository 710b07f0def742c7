// Forwarder for maps.internal.o_2, the renamed play-services-maps indoor state change listener (com.google.android.gms.maps.internal.zzab).
package maps.internal;

public interface o_2 extends com.google.android.gms.maps.internal.zzab {
}
