/*
 * Loads the fields of one event together with their values and hands them to the attached view.
 * getEvent runs the static getEventRows query on the io scheduler and delivers the result on the
 * main thread, where it picks onEmpty or onSuccess. The returned Subscription lets the caller
 * cancel a load that is still pending.
 */
package com.quatalia.farmxtension.ui.review_events;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.ui.questioner.DataEntryPresenterImpl;
import com.quatalia.farmxtension.util.DefaultOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReviewEventsPresenter extends BasePresenter<ReviewEventsMvpView> {

    private final DataManager mDataManager;

    @Inject
    public ReviewEventsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /** Loads the event's fields on the io scheduler and gives them to the view. */
    public Subscription getEvent(String eventUid) {
        return Observable.create(new DefaultOnSubscribe<ArrayList<HashMap>>() {
            @Override
            public ArrayList<HashMap> call() throws Exception {
                return getEventRows(eventUid);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    // The result can arrive after the view has been detached; in that case it is
                    // dropped.
                    if (!isViewAttached()) return;
                    // An empty list goes to onEmpty. For example, an unknown event uid matches no
                    // EventFlow row, so the query returns nothing.
                    if (rows.isEmpty()) getMvpView().onEmpty();
                    else getMvpView().onSuccess(rows);
                }, throwable -> {
                    // Only the throwable's toString reaches the view, so the message shown carries
                    // the exception class name.
                    if (isViewAttached()) getMvpView().onError(throwable.toString());
                });
    }

    /** Every field of the event's program stage, by section and form order, with its value. */
    public static ArrayList<HashMap> getEventRows(String eventUid) {
        // Language subquery pasted into each of the three translation joins; a label falls back to
        // its untranslated form when no row exists in that language.
        String lang = "(select setting_value from ktv_setting where setting_key = 'lang')";
        // Rows come from the data elements of every stage of the event's program, not from stored
        // values, so the left joins keep a field with no value and its value column is null. For a
        // value, the translated option name comes first, then the option name, then the raw value.
        // Rows are sorted by section sortOrder, then by the field's sortOrder.
        return new ArrayList<HashMap>(DataEntryPresenterImpl.query("select ifnull(strans.value, ifnull(pss.name, '')) section,\n" +
                "ifnull(trans.value, de.displayName) dataelement, de.uId objectuid,\n" +
                "ifnull(otrans.value, ifnull(o.name, te.value)) value, de.valueType type from EventFlow ef\n" +
                "join ProgramStageFlow ps on ps.program = ef.program\n" +
                "join ProgramStageDataElementFlow psd on psd.programStage = ps.uId\n" +
                "join DataElementFlow de on de.uId = psd.dataElement\n" +
                "left join ProgramStageSectionFlow pss on pss.uId = psd.programStageSection\n" +
                "left join TrackedEntityDataValueFlow te on te.event = ef.uId and te.dataElement = de.uId\n" +
                "left join OptionFlow o on o.optionSet = de.optionSet and o.code = te.value\n" +
                "left join ktv_translation strans on strans.language = " + lang + " and strans.objectuid = pss.uId and strans.objectproperty = 'name'\n" +
                "left join ktv_translation trans on trans.language = " + lang + " and trans.objectuid = de.uId and trans.objectproperty = 'name'\n" +
                "left join ktv_translation otrans on otrans.language = " + lang + " and otrans.objectclass = 'Option' and otrans.objectuid = o.uid\n" +
                "where ef.uId = ? order by pss.sortOrder, psd.sortOrder", eventUid));
    }
}
