package com.belmerix.network.event;

/**
 * EventBus event for the store info answer: the action and the answer's body.
 */
public class StoreInfoEvent {
    private String action;
    private Object body;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
