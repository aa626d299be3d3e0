/*
 * Declares the operations the platform-views channel forwards to its controller, covering
 * creation, layout, input, focus and disposal of views identified by viewId.
 */
package platformviews;

import util.ResultBridge;

/** What the platform-views channel asks of the engine's controller. */
public interface ViewsHandler {
    boolean usesLayerMode();

    void createWithLayer(CreationRequest request);

    void createHybrid(CreationRequest request);

    void createWithTexture(CreationRequest request);

    void dispose(int viewId);

    /** Hands the new size to onResized once the view has it. */
    void resize(ResizeRequest request, ResultBridge onResized);

    void setDirection(int viewId, int direction);

    void touch(TouchEvent event);

    void offset(int viewId, double top, double left);

    void synchronizeToNativeViewHierarchy(boolean yes);

    void clearFocus(int viewId);
}
