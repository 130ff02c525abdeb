/*
 * Carries the overall screen's patient info answer over EventBus as an action string and an
 * untyped body; deleteSticky drops a sticky-posted instance so later subscribers do not receive it
 * again.
 */
package com.belmerix.network.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus event for the overall screen's patient info answer.
 */
public class OverallNetworkEvent {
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

    public void deleteSticky() {
        EventBus.getDefault().removeStickyEvent(this);
    }
}
