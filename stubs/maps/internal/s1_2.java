// Forwarder for maps.internal.s1_2, the renamed play-services-maps cancelable camera-animation callback (com.google.android.gms.maps.internal.zzd).
package maps.internal;

public interface s1_2 extends com.google.android.gms.maps.internal.zzd {
}
