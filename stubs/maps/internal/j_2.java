// Forwarder for maps.internal.j_2, the renamed play-services-maps UI settings delegate (com.google.android.gms.maps.internal.IUiSettingsDelegate).
package maps.internal;

public interface j_2 extends com.google.android.gms.maps.internal.IUiSettingsDelegate {
}
