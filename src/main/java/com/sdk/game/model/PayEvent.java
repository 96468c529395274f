/*
 * EventBus event for the SDK panel after a pay or logout: finish=true closes SDKActivity, false
 * steps back one page.
 */
package com.sdk.game.model;

public class PayEvent {

    private boolean finish;

    public PayEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
