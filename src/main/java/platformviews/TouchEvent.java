/*
 * Carries one touch event for a platform view as separate fields taken straight from a channel
 * message, with no validation or conversion.
 */
package platformviews;

public class TouchEvent {
    public int viewId;
    /**
     * Number rather than long, so a time arriving as any boxed numeric type is stored without
     * conversion.
     */
    public Number downTime;
    public Number eventTime;
    public int action;
    public int pointerCount;
    /**
     * Left as plain objects, the pointer data stays in whatever shape the message had until a
     * receiver interprets it.
     */
    public Object rawPointerProperties;
    public Object rawPointerCoords;
    public int metaState;
    public int buttonState;
    public float xPrecision;
    public float yPrecision;
    public int deviceId;
    public int edgeFlags;
    public int source;
    public int flags;
    /**
     * The only long field, held as a primitive, unlike the two times above.
     */
    public long motionEventId;

    public TouchEvent(int viewId, Number downTime, Number eventTime, int action, int pointerCount,
            Object rawPointerProperties, Object rawPointerCoords, int metaState, int buttonState, float xPrecision,
            float yPrecision, int deviceId, int edgeFlags, int source, int flags, long motionEventId) {
        this.viewId = viewId;
        this.downTime = downTime;
        this.eventTime = eventTime;
        this.action = action;
        this.pointerCount = pointerCount;
        this.rawPointerProperties = rawPointerProperties;
        this.rawPointerCoords = rawPointerCoords;
        this.metaState = metaState;
        this.buttonState = buttonState;
        this.xPrecision = xPrecision;
        this.yPrecision = yPrecision;
        this.deviceId = deviceId;
        this.edgeFlags = edgeFlags;
        this.source = source;
        this.flags = flags;
        this.motionEventId = motionEventId;
    }
}
