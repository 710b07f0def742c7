// Forwarder for maps.internal.y_2, the renamed play-services-maps map capabilities changed listener (com.google.android.gms.maps.internal.zzal).
package maps.internal;

public interface y_2 extends com.google.android.gms.maps.internal.zzal {
}
