package com.garrinia.core.fragmentmanager;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

/**
 * Every call is posted through the message queue even when paused, so actions are held in
 * pendingMessages until resumeAndFlush.
 */
public class DeferredActionHandler extends Handler {
    public final Vector<Message> pendingMessages;
    public boolean paused;

    public DeferredActionHandler() {
        paused = false;
        pendingMessages = new Vector<>();
    }

    public final synchronized void pauseAndClear() {
        paused = true;
        pendingMessages.clear();
    }

    public synchronized boolean runOrDefer(final Runnable aRunnable) {
        if (paused) {
            // Even while paused the action is posted; handleMessage parks it, so ordering follows
            // the message queue.
            Message message = obtainMessage();
            message.obj = aRunnable;
            sendMessage(message);
            return false;
        } else {
            sendMessage(obtainMessage(0, aRunnable));
            return true;
        }
    }

    public final synchronized boolean isPaused() {
        return this.paused;
    }

    public final synchronized void pause() {
        this.paused = true;
    }

    /**
     * Requires obj to be a Runnable; only runOrDefer creates these messages.
     */
    public void runMessage(final Message aMessage) {
        ((Runnable) aMessage.obj).run();

    }

    public final synchronized void resumeAndFlush() {
        paused = false;
        while (pendingMessages.size() > 0) {
            Message message = pendingMessages.elementAt(0);
            pendingMessages.removeElementAt(0);
            // Messages are re-posted instead of run here, so they run later on the handler thread
            // in their original order.
            sendMessage(message);
        }
    }

    @Override
    public final synchronized void handleMessage(final Message aMessage) {
        if (paused) {
            Message msg = new Message();
            // A copy is kept because the incoming message is recycled after handleMessage returns.
            msg.copyFrom(aMessage);
            pendingMessages.add(msg);
        } else {
            runMessage(aMessage);
        }
    }
}
