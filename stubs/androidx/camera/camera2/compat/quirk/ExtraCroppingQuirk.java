// Stand-in for CameraX's ExtraCroppingQuirk: a marker class.
package androidx.camera.camera2.compat.quirk;

public class ExtraCroppingQuirk {
}
