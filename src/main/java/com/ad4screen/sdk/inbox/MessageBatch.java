package com.ad4screen.sdk.inbox;

/**
 * Holds a set of {@link Message} objects
 */
public class MessageBatch {

    /**
     * Static, so one value is shared by every batch in the process.
     */
    public static Message current;

    public Message[] messages;

    public MessageBatch(Message[] messages) {
        this.messages = messages;
    }
}
