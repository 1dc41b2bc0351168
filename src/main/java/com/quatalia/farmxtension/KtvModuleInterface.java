package com.quatalia.farmxtension;

import android.content.Context;

import java.util.List;
import java.util.UUID;

/**
 * The hooks an app module gives the KTV forms: its own tables, its listener on the KTV event bus,
 * and the download of its own reference data when the metadata is synced.
 */
public interface KtvModuleInterface {

    void createTable();

    void clearTable();

    void listenforAction(Context context);

    List<UUID> syncDownloadCustomMetadata();
}
