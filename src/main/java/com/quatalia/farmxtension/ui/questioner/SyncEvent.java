package com.quatalia.farmxtension.ui.questioner;

import java.util.UUID;

/**
 * Uploads finished questionnaire events: the JSON payload of an event, and the queued upload of
 * it.
 */
public interface SyncEvent {

    UUID sync(String eventUid);

    String getPayload(String eventId);
}
