// Stand-in for Qiscus's QiscusAccount: the chat user an app logs in as (none is, here).
package com.qiscus.sdk.chat.core.data.model;

public class QiscusAccount {
}
