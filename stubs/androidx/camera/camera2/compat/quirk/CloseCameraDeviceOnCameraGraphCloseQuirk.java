// Stand-in for CameraX's CloseCameraDeviceOnCameraGraphCloseQuirk: a marker class.
package androidx.camera.camera2.compat.quirk;

public class CloseCameraDeviceOnCameraGraphCloseQuirk {
}
