/*
 * Carries what is needed to create one platform view: its id and type, position and size, a
 * direction, the display mode asked for, and creation parameters as raw bytes.
 */
package platformviews;

import java.nio.ByteBuffer;

public class CreationRequest {
    public int viewId;
    public String viewType;
    public double top;
    public double left;
    public double width;
    public double height;
    public int direction;
    public DisplayMode displayMode;
    /**
     * Stored as given; nothing here reads, copies or rewinds the buffer.
     */
    public ByteBuffer params;

    public CreationRequest(int viewId, String viewType, double top, double left, double width, double height,
            int direction, DisplayMode displayMode, ByteBuffer params) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.displayMode = displayMode;
        this.params = params;
    }
}
