// Stand-in for maps.internal.g_2, the renamed IStreetViewPanoramaDelegate of play-services-maps: nothing in the
// tree calls a member of it, so it is a bare binder interface here (the library's own interface would have to be
// implemented whole by l1_2, and its proxy zzbx is final with a package-private constructor).
package maps.internal;

import android.os.IInterface;

public interface g_2 extends IInterface {
}
