// Stand-in for Freshchat's ConversationOptions: which conversation tags to show, under which title.
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.List;

public class ConversationOptions {
    private final List<String> tags = new ArrayList<>();
    private String title;

    public ConversationOptions filterByTags(List<String> tags, String title) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.title = title;
        return this;
    }

    List<String> getTags() {
        return tags;
    }

    String getTitle() {
        return title;
    }
}
