// Stand-in for opentrack.OpenTrackConfig, the open SDK tracker's settings block inside OpenSdkConfig; nothing in the
// tree reads a field of it, so it has none.
package opentrack

class OpenTrackConfig
