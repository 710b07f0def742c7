// Forwarder for bp.c_2, the renamed com.google.android.gms.dynamic.IObjectWrapper (play-services-basement):
// the object wrapper that maps/internal's delegates pass camera updates, views and points in.
package bp;

public interface c_2 extends com.google.android.gms.dynamic.IObjectWrapper {
}
