// Stand-in for the Easemob 2.x chat SDK's EMNotifierEvent: one chat event, its kind plus the object
// it is about (for EventNewMessage, the EMMessage).
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        EventNewMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
