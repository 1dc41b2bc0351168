// Stand-in for Freshchat's FreshchatMessage: a text sent to support, under a conversation tag.
package com.freshchat.consumer.sdk;

public class FreshchatMessage {
    private String tag;
    private String message;

    public FreshchatMessage setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public FreshchatMessage setMessage(String message) {
        this.message = message;
        return this;
    }

    String getTag() {
        return tag;
    }

    String getMessage() {
        return message;
    }
}
