package com.quatalia.farmxtension.ui.synchronize;

import com.quatalia.farmxtension.KtvCustomModule;
import com.quatalia.farmxtension.KtvSyncEvent;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.ui.base.MvpView;
import com.quatalia.farmxtension.ui.questioner.DataEntryPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
     * Queues the upload of every completed event not sent yet and downloads the form metadata and
     * the reference lists; returns the ids of the uploads.
     */
    public List<UUID> syncAll() {
        List<UUID> uploads = new ArrayList<>();
        for (HashMap<String, String> event : DataEntryPresenterImpl.query("select ef.uId uid from EventFlow ef\n" +
                "join StateFlow sf on sf.eventUid = ef.uId\n" +
                "where ef.status = 'COMPLETED' and sf.action in ('TO_POST', 'TO_UPDATE')")) {
            uploads.add(KtvSyncEvent.getInstance().sync(event.get("uid")));
        }
        KtvMetadata.sync(new KtvCustomModule());
        return uploads;
    }
}
