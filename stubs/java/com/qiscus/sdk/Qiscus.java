// Stand-in for the Qiscus chat UI: opening a chat needs a chat user set up with QiscusCore; none
// is set up here (see QiscusCore.hasSetupUser), so the builder answers with that error on the main thread.
package com.qiscus.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Qiscus {

    public interface ChatActivityBuilderListener {
        void onError(Throwable throwable);

        void onSuccess(Intent intent);
    }

    public static ChatActivityBuilder buildChatWith(String userId) {
        return new ChatActivityBuilder(userId);
    }

    public static class ChatActivityBuilder {
        private final String userId;
        private String title;

        ChatActivityBuilder(String userId) {
            this.userId = userId;
        }

        public ChatActivityBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public void build(Context context, ChatActivityBuilderListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new IllegalStateException(
                    "No chat user is set up; cannot open a chat with " + userId + " (" + title + ")")));
        }
    }
}
