package com.quatalia.farmxtension.data.model;

/**
 * A failed request as the user is told about it: the HTTP status (0 when there was no answer),
 * a short title and the detail.
 */
public class ExceptionModel {

    private final int code;
    private final String title;
    private final String message;

    public ExceptionModel(int code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    /**
     * "Title (code): detail", without the parts that are empty.
     */
    public String getFormattedMessage() {
        StringBuilder sb = new StringBuilder(title);
        if (code > 0) sb.append(" (").append(code).append(")");
        if (message != null && !message.isEmpty()) sb.append(": ").append(message);
        return sb.toString();
    }
}
