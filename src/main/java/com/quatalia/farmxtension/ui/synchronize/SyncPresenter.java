package com.quatalia.farmxtension.ui.synchronize;

import com.quatalia.farmxtension.KtvCustomModule;
import com.quatalia.farmxtension.KtvSyncEvent;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.ui.base.MvpView;
import com.quatalia.farmxtension.ui.questioner.DataEntryPresenterImpl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import ktv.metadata.KtvMetadata;

@ConfigPersistent
public class SyncPresenter extends BasePresenter<MvpView> {

    private final DataManager mDataManager;

    @Inject
    public SyncPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Queues the upload of every completed event not sent yet (failed ones, ERROR, too; deleted
     * ones, TO_DELETE, never) and downloads the form metadata and the reference lists; returns the
     * ids of the uploads with the uid of the event each sends.
     */
    public Map<UUID, String> syncAll() {
        Map<UUID, String> uploads = new LinkedHashMap<>();
        for (HashMap<String, String> event : DataEntryPresenterImpl.query("select ef.uId uid from EventFlow ef\n" +
                "join StateFlow sf on sf.eventUid = ef.uId\n" +
                "where ef.status = 'COMPLETED' and sf.action not in ('SYNCED', 'TO_DELETE')")) {
            uploads.put(KtvSyncEvent.getInstance().sync(event.get("uid")), event.get("uid"));
        }
        KtvMetadata.sync(new KtvCustomModule());
        return uploads;
    }
}
