/*
 * Dims the ball tucked against the right edge to alpha 155 of 255.
 */
package com.sdk.game.floatview;

class RightFadeTask implements Runnable {
    final FloatHandler handler;

    RightFadeTask(FloatHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.floatWindow.floatImage.setAlpha(155);
    }
}
