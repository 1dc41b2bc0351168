// Stand-in for Qiscus's QiscusAccount: the chat user an app logs in as.
package com.qiscus.sdk.chat.core.data.model;

public class QiscusAccount {
    private final String email;
    private final String username;

    public QiscusAccount(String email, String username) {
        this.email = email;
        this.username = username;
    }

    @Override
    public String toString() {
        return "QiscusAccount{email=" + email + ", username=" + username + "}";
    }
}
