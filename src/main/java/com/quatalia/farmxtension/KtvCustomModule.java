/*
 * Supplies app-specific hooks to the module interface. A metadata download runs syncReference,
 * which seeds bundled JSON files and reference lists through the data manager and then hands six
 * reference-download jobs to WorkManager. Sign-out clearing deletes every row of a fixed table
 * list in one transaction. Both reach the data manager through BoilerplateApplication's static
 * context and component, so they rely on that context having been set. The action listener
 * subscribes to the shared RxBus and only inspects action events.
 */
package com.quatalia.farmxtension;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.remote.worker.RefCommodityWorker;
import com.quatalia.farmxtension.data.remote.worker.RefMoneyCategoryWorker;
import com.quatalia.farmxtension.data.remote.worker.RefTaskCategoryWorker;
import com.quatalia.farmxtension.data.remote.worker.RefTaskStatusWorker;
import com.quatalia.farmxtension.data.remote.worker.RefTypeWorker;
import com.quatalia.farmxtension.data.remote.worker.RefUnitWorker;
import com.quatalia.farmxtension.util.StringUtils;
import com.squareup.sqlbrite2.BriteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import ktv.persistence.KtvActionEvent;
import ktv.persistence.RxBus;

import rx.functions.Action1;

/**
 * Module hooks for this app: the download hook schedules reference-data refreshes, and the
 * clear hook empties the user's own tables at sign-out.
 */
public class KtvCustomModule implements KtvModuleInterface {

    /**
     * Tables wiped by clearTable, in this order. Names must match the database tables exactly,
     * including the mixed-case flow tables. A per-user table is only cleared at sign-out if it is
     * listed here.
     */
    private static final String[] USER_TABLES = {"money_in", "agri_calendar", "product", "product_image",
            "product_price_history", "product_stock_history", "product_discount_history", "customer",
            "customer_fdp", "garden_fdp", "farmer", "supplier", "expense", "nursery", "ao", "ao_detail",
            "coaching", "coaching_detail", "coaching_photo", "EventFlow", "StateFlow",
            "TrackedEntityDataValueFlow", "ktv_state_detail", "ktv_training_state"};

    /**
     * Loads the bundled task recommendation and AO quiz files and downloads the form reference
     * lists, then queues six reference downloads. Nothing dedupes these requests, so every call
     * queues six more.
     */
    public static void syncReference() {
        // Resolved through the application's component on every call rather than held in a field.
        DataManager dataManager = BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager();
        dataManager.initTaskRecommendation(StringUtils.getJsonFromAssets(BoilerplateApplication.mContext, "ret_agri_task_recommendation.json"));
        dataManager.initTaskRecommendationV2(StringUtils.getJsonFromAssets(BoilerplateApplication.mContext, "task_recommendation_v3.json"));
        dataManager.initAoQuiz(StringUtils.getJsonFromAssets(BoilerplateApplication.mContext, "ao_quiz.json"));
        dataManager.initAoFailReason(StringUtils.getJsonFromAssets(BoilerplateApplication.mContext, "ao_fail_reason.json"));
        dataManager.syncReferenceLists();

        // One constraint object serves all six requests, so each job waits until some network
        // connection is available before it runs.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Exponential backoff from 10 seconds means a job that asks to retry waits about 10 s,
        // then 20 s, then 40 s, doubling up to WorkManager's maximum delay.
        OneTimeWorkRequest moneyCategoryWork = new OneTimeWorkRequest.Builder(RefMoneyCategoryWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .build();
        OneTimeWorkRequest commodityWork = new OneTimeWorkRequest.Builder(RefCommodityWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .build();
        OneTimeWorkRequest typeWork = new OneTimeWorkRequest.Builder(RefTypeWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .build();
        OneTimeWorkRequest unitWork = new OneTimeWorkRequest.Builder(RefUnitWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .build();
        OneTimeWorkRequest statusWork = new OneTimeWorkRequest.Builder(RefTaskStatusWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .build();
        OneTimeWorkRequest taskCategoryWork = new OneTimeWorkRequest.Builder(RefTaskCategoryWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .build();

        // Enqueuing a list starts the jobs independently with no order between them, so one job
        // failing or retrying does not hold back the others.
        List<OneTimeWorkRequest> taskRequests = new ArrayList<>();
        taskRequests.add(moneyCategoryWork);
        taskRequests.add(commodityWork);
        taskRequests.add(typeWork);
        taskRequests.add(unitWork);
        taskRequests.add(statusWork);
        taskRequests.add(taskCategoryWork);

        WorkManager.getInstance(BoilerplateApplication.mContext).enqueue(taskRequests);
    }

    @Override
    public void createTable() {

    }

    /**
     * Empties the tables of the signed-in user's own records: money, tasks, shop products,
     * customers, farmers, suppliers, expenses, nurseries, AO monitoring, coaching and events. The
     * reference lists and the questionnaire metadata stay: they are the same for every user, and
     * the dashboard loads the reference lists again at each start.
     */
    @Override
    public void clearTable() {
        BriteDatabase db = BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent()
                .dataManager().getDatabaseHelper().getBriteDb();
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (String table : USER_TABLES) {
                // A null where clause deletes every row but keeps the table and its schema.
                db.delete(table, null);
            }
            // Marked successful only after every delete returns. If any delete throws, end runs
            // without the mark and all deletes roll back, so the user's data is either fully
            // cleared or left untouched.
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public void listenforAction(Context context) {

        rx.Observable<Object> myRxBusObserverable = RxBus.getRxBus().toObserverable();

        // distinct drops any event equal to one already seen on this subscription, and each call
        // to listenforAction adds another subscriber to the bus.
        myRxBusObserverable.distinct().subscribe(new Action1<Object>() {

            @Override
            public void call(Object event) {
                // Events of any other type pass through unhandled.
                if (event instanceof KtvActionEvent) {

                    KtvActionEvent actionEvent = (KtvActionEvent) event;
                    actionEvent.getAction();
                }
            }
        });
    }

    @Override
    public List<UUID> syncDownloadCustomMetadata() {
        // The refresh runs on the calling thread up to the enqueue, and the method returns null
        // instead of a list of work ids.
        syncReference();
        return null;
    }
}
