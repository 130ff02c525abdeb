package com.belmerix.network.event;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus event for a network action; NetworkReceiver carries the broadcast intent in it, the
 * callbacks put their intent or payload in body.
 */
public class NetworkEvent {
    private String action;
    private Object body;
    private Intent intent;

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

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Removes this event from EventBus's sticky events, so it is not delivered again.
     */
    public void deleteSticky() {
        EventBus.getDefault().removeStickyEvent(this);
    }
}
