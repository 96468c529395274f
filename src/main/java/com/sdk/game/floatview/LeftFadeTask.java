/*
 * Dims the ball tucked against the left edge to alpha 155 of 255.
 */
package com.sdk.game.floatview;

class LeftFadeTask implements Runnable {
    final FloatHandler handler;

    LeftFadeTask(FloatHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.floatWindow.floatImage.setAlpha(155);
    }
}
