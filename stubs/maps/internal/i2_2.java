// Forwarder for maps.internal.i2_2, the renamed play-services-maps camera move listener (com.google.android.gms.maps.internal.zzt).
package maps.internal;

public interface i2_2 extends com.google.android.gms.maps.internal.zzt {
}
