/*
 * Asks for a view, named by its id, to take a new width and height.
 */
package platformviews;

public class ResizeRequest {
    public int viewId;
    public double width;
    public double height;

    public ResizeRequest(int viewId, double width, double height) {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
