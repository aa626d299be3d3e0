// Stand-in for the Flutter engine's platform-views controller: it keeps the created views by id and
// throws IllegalStateException for an id it does not hold.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

import platformviews.CreationRequest;
import platformviews.ResizeRequest;
import platformviews.TouchEvent;
import platformviews.ViewsHandler;

import util.ResultBridge;

public class PlatformViewsController implements ViewsHandler {
    public boolean layerMode;
    public boolean synchronizedToHierarchy;
    public TouchEvent lastTouch;
    public Integer focusCleared;
    public final Map<Integer, CreationRequest> views = new HashMap<>();

    @Override
    public boolean usesLayerMode() {
        return layerMode;
    }

    @Override
    public void createWithLayer(CreationRequest request) {
        // All three create methods only record the request by view id, and a repeated id replaces
        // the earlier one; Flutter's controller builds and shows an Android view instead.
        views.put(request.viewId, request);
    }

    @Override
    public void createHybrid(CreationRequest request) {
        views.put(request.viewId, request);
    }

    @Override
    public void createWithTexture(CreationRequest request) {
        views.put(request.viewId, request);
    }

    @Override
    public void dispose(int viewId) {
        views.remove(view(viewId).viewId);
    }

    @Override
    public void resize(ResizeRequest request, ResultBridge onResized) {
        CreationRequest view = view(request.viewId);
        view.width = request.width;
        view.height = request.height;
        onResized.run(view.width, view.height);
    }

    @Override
    public void setDirection(int viewId, int direction) {
        view(viewId).direction = direction;
    }

    @Override
    public void touch(TouchEvent event) {
        view(event.viewId);
        // The event is only recorded after its view is checked; Flutter's controller turns it into
        // a MotionEvent for the view.
        lastTouch = event;
    }

    @Override
    public void offset(int viewId, double top, double left) {
        CreationRequest view = view(viewId);
        view.top = top;
        view.left = left;
    }

    @Override
    public void synchronizeToNativeViewHierarchy(boolean yes) {
        synchronizedToHierarchy = yes;
    }

    @Override
    public void clearFocus(int viewId) {
        focusCleared = view(viewId).viewId;
    }

    private CreationRequest view(int viewId) {
        CreationRequest view = views.get(viewId);
        if (view == null) {
            throw new IllegalStateException("No platform view with id " + viewId);
        }
        return view;
    }
}
