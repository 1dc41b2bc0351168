/*
 * Keeps the app's local SQLite data behind a SqlBrite BriteDatabase, so most reads return RxJava
 * Observables that run again whenever a table they name is written through the same wrapper. Reads
 * build SQL by hand, often with an optional date range that applies only when both bounds are
 * given, and map cursors through per-table parse helpers, falling back to empty model objects when
 * no row matches. Writes run in BriteDatabase transactions that commit only when markSuccessful
 * has been reached before end(). Several delete methods either remove a draft row or mark the row
 * Nullified with action TO_DELETE, and the list queries leave such rows out. The init methods
 * replace whole lookup tables on an io thread, while the cart flow chains getSaleDetail,
 * saveSaleDetail and getSaleSummary so that a sale header's totals are rebuilt from its detail
 * lines; the static onCreate and onUpgrade hold the schema steps for the money, task and calendar
 * tables.
 */
package com.quatalia.farmxtension.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.AoDetail;
import com.quatalia.farmxtension.data.model.AoFailReason;
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.data.model.CartDetail;
import com.quatalia.farmxtension.data.model.CartDetailBuy;
import com.quatalia.farmxtension.data.model.CategoryAndCount;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.data.model.CoachingPhoto;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.ExpenseCategory;
import com.quatalia.farmxtension.data.model.Farmer;
import com.quatalia.farmxtension.data.model.GardenFdp;
import com.quatalia.farmxtension.data.model.LegalStatus;
import com.quatalia.farmxtension.data.model.MoneyAndAgriCal;
import com.quatalia.farmxtension.data.model.MoneyCategory;
import com.quatalia.farmxtension.data.model.MoneyCommodity;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.data.model.MoneyOutType;
import com.quatalia.farmxtension.data.model.MoneyUnit;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.data.model.PaymentMethod;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.ProductCategory;
import com.quatalia.farmxtension.data.model.ProductDiscountHistory;
import com.quatalia.farmxtension.data.model.ProductImage;
import com.quatalia.farmxtension.data.model.ProductPriceHistory;
import com.quatalia.farmxtension.data.model.ProductStockHistory;
import com.quatalia.farmxtension.data.model.ProductUnit;
import com.quatalia.farmxtension.data.model.Region;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.data.model.SaleChart;
import com.quatalia.farmxtension.data.model.SaleDetail;
import com.quatalia.farmxtension.data.model.SaleReport;
import com.quatalia.farmxtension.data.model.SmeCategory;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.data.model.TaskCategory;
import com.quatalia.farmxtension.data.model.TaskRecommendation;
import com.quatalia.farmxtension.data.model.TaskRecommendationV2;
import com.quatalia.farmxtension.data.model.TaskStatus;
import com.quatalia.farmxtension.data.model.weather.Forecast;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.StringUtils;
import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import static android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

/**
 * One instance per injection graph; each instance holds its own BriteDatabase wrapper, and
 * notifications reach only queries created on that same wrapper, so every read and write should go
 * through this instance.
 */
@Singleton
public class DatabaseHelper {

    /**
     * Callers pass these modes to pick transaction type, code prefix and line price: SELLING gives
     * type SELL and prefix JL, SELL_RETUR gives SELL_RETUR and JLR, BUYING gives BUY and BL,
     * BUY_RETUR gives BUY_RETUR and BLR. NORMAL matches none of the branches below, so it leaves
     * the sale type unset and takes the fallback prefix XX.
     */
    public static final int ACTION_MODE_NORMAL = 0;
    public static final int ACTION_MODE_SELLING = 1;
    public static final int ACTION_MODE_BUYING = 2;
    public static final int ACTION_MODE_SELL_RETUR = 3;
    public static final int ACTION_MODE_BUY_RETUR = 4;
    private static final String TAG = "DatabaseHelper";
    public static int DATABASE_FLAVOR_VERSION = 23;
    /**
     * All queries and writes use this wrapper. SqlBrite runs a createQuery Observable again when
     * insert, update, delete or executeAndTrigger on this wrapper touches one of the tables the
     * query was registered with; inside a transaction those notifications are held until the
     * outermost end().
     */
    private final BriteDatabase mDb;
    private Observer mContentSubscription;
    private KtvDbHelper mKtvDb = null;

    /**
     * The injected form runs query mapping and re-runs on the RxJava io scheduler.
     */
    @Inject
    public DatabaseHelper(DbOpenHelper dbOpenHelper) {
        this(dbOpenHelper, Schedulers.io());
    }

    /**
     * The scheduler given here is where SqlBrite delivers query results, so tests can pass a
     * trampoline or test scheduler to get results synchronously.
     */
    @VisibleForTesting
    public DatabaseHelper(DbOpenHelper dbOpenHelper, Scheduler scheduler) {
        SqlBrite sqlBrite = new SqlBrite.Builder().build();
        mDb = sqlBrite.wrapDatabaseHelper(dbOpenHelper, scheduler);
        mDb.setLoggingEnabled(false);

        // Asking for the readable database here opens the database on the constructing thread, so
        // the open helper's create and upgrade steps run before the first query rather than
        // lazily.
        mKtvDb = new KtvDbHelper(mDb.getReadableDatabase());
    }

    /**
     * Copies every detail line of one transaction under a new code with a single INSERT ...
     * SELECT, leaving the source lines in place. Used by copySale inside its open transaction, so
     * a failure here rolls back the new header too.
     */
    private void copyTransactionDetail(String from, String to) {
        Log.e(TAG, "copyTransactionDetail " + from + " to " + to);

        // Bind values fill placeholders in text order: the first ? is in the SELECT list and takes
        // the new code, the second is in WHERE and takes the source code. Swapping them would look
        // up lines under the new code, find none and copy nothing.
        final String copySql = "INSERT INTO sale_detail(kode_transaksi, product_uid, jumlah, harga, potongan, total)\n" +
                "SELECT ?, product_uid, jumlah, harga, potongan, total\n" +
                "FROM sale_detail WHERE kode_transaksi = ?";
        mDb.execute(copySql, to, from);
    }

    /**
     * Return observable of the sale detail
     **/
    private Observable<SaleDetail> getSaleDetail(@NonNull String kodeTransaksi, @NonNull String uid) {
        // LIMIT 1 keeps the result to one row for mapToOneOrDefault; with no match it emits
        // SaleDetail.empty(), whose null id() saveSaleDetail reads as a new line.
        String sql = "SELECT * FROM sale_detail WHERE kode_transaksi = ? AND product_uid = ? LIMIT 1";
        return mDb.createQuery("sale_detail", sql, kodeTransaksi, uid)
                .mapToOneOrDefault(SaleDetailTable::parseCursor, SaleDetail.empty());
    }

    /**
     * return observable of pair <sale quantity><sale total>
     **/
    private Observable<Pair<Integer, Double>> getSaleSummary(@NonNull String kodeTransaksi) {
        // Because of GROUP BY, a code with no detail lines returns no row at all rather than a row
        // of NULL sums, so the fallback below gives (0, 0.0). Example: lines of jumlah 2 and 3
        // with totals 5000 and 9000 give (5, 14000.0).
        String sql = "SELECT SUM(jumlah) jumlah, SUM(total) total FROM sale_detail WHERE kode_transaksi = ? GROUP BY kode_transaksi";
        return mDb.createQuery("sale_detail", sql, kodeTransaksi)
                .map(query -> {
                    Pair<Integer, Double> pair;
                    Cursor cursor = query.run();
                    try {
                        if (cursor != null && cursor.moveToNext()) {
                            pair = new Pair<>(cursor.getInt(0), cursor.getDouble(1));
                        } else
                            pair = new Pair<>(0, 0D);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return pair;
                });
    }

    /**
     * Adds a product to a transaction synchronously: blockingSubscribe on take(1) waits for the
     * first query result, performs the write on this thread and then returns the outcome.
     * changeVolume replaces the stored quantity instead of adding to it.
     */
    private boolean insertOrUpdateSaleDetail(Product product, String kodeTransaksi, int quantity, boolean changeVolume) {
        String sql = "SELECT * FROM sale_detail WHERE kode_transaksi = ? AND product_uid = ? LIMIT 1";

        Observable<SaleDetail> saleDetailObservable = mDb.createQuery("sale_detail", sql, kodeTransaksi, product.ProductUid())
                .mapToOneOrDefault(SaleDetailTable::parseCursor, SaleDetail.empty());

        // A one-element array because the anonymous observer can only write to an effectively
        // final local; it carries the write result back out of blockingSubscribe.
        final boolean[] isSuccess = {false};

        // take(1) is needed because the query is live: without it the write below would make the
        // same query emit again and blockingSubscribe would not return after the first pass.
        saleDetailObservable.take(1).blockingSubscribe(new Observer<SaleDetail>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SaleDetail saleDetail) {
                // A missing line comes back as SaleDetail.empty() with a null id, so the product
                // gets a new row; otherwise the stored row's id is reused for an update.
                boolean isNew = saleDetail.id() == null;
                SaleDetail.Builder builder = SaleDetail.builder();
                builder.kodeTransaksi(kodeTransaksi)
                        .produkUid(product.ProductUid())
                        .harga(product.hargaDiskon())
                        .potongan(0D);
                if (isNew) {
                    builder.jumlah(quantity).total(quantity * product.hargaDiskon());
                } else {
                    // Example with a stored line of jumlah 3 and total 7500, adding 2 at
                    // hargaDiskon 2500: without changeVolume the line becomes 5 and 7500 + 5000 =
                    // 12500; with changeVolume the quantity is replaced and the old total dropped,
                    // giving 2 and 5000.
                    int newQuantity = saleDetail.jumlah() + quantity;
                    double previousTotal = 0D;
                    if (changeVolume) {
                        newQuantity = quantity;
                    } else {
                        previousTotal = saleDetail.total();
                    }
                    builder.id(saleDetail.id())
                            .jumlah(newQuantity)
                            .total(previousTotal + (quantity * product.hargaDiskon()));
                }

                // Each write runs in its own transaction, committed only when insert gives a row
                // id or update a changed-row count above zero; otherwise end() rolls it back and
                // the method reports false.
                BriteDatabase.Transaction transaction = mDb.newTransaction();
                long id;
                try {
                    SaleDetail saleDetail1 = builder.build();
                    if (isNew) {
                        id = mDb.insert("sale_detail", SaleDetailTable.toContentValues(saleDetail1), CONFLICT_REPLACE);
                    } else {
                        id = mDb.update("sale_detail", SaleDetailTable.toContentValues(saleDetail1), "id = ?",
                                String.valueOf(saleDetail.id()));
                    }
                    if (id > 0)
                        transaction.markSuccessful();

                    isSuccess[0] = id > 0;
                } finally {
                    transaction.end();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors from the query reach this observer instead of being thrown out of
                // blockingSubscribe, so the method reports false rather than failing.
                Log.e(TAG, String.format("insertOrUpdateSaleDetail onError [%s]", e.getMessage()));
                isSuccess[0] = false;
            }

            @Override
            public void onComplete() {

            }
        });

        return isSuccess[0];
    }

    /**
     * Creates the money, task and calendar tables. IF NOT EXISTS lets this run against a database
     * that already holds some of them without error, and it never alters a table that already
     * exists.
     */
    public static void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS money_category (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "category_name text" +
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS money_out_type (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "category_id text," +
                "type_name text," +
                "urutan integer" +
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS money_commodity (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "commodity_name text" +
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS money_unit (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "unit_name text" +
                ");");

        // money_type separates rows: the queries below read 1 as money in and 2 as money out. The
        // name columns stored here are not what the list queries return; they select names from
        // joined lookup tables under the same column names.
        db.execSQL("CREATE TABLE IF NOT EXISTS money_in (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "uid text," +
                "category_id integer," +
                "commodity_type_id integer," +
                "unit_id integer," +
                "money_type integer," +
                "quantity double," +
                "price_per_unit double," +
                "number_of_days integer," +
                "farm_number integer," +
                "price double," +
                "in_out_date text," +
                "action text," +
                "status_code text," +
                "notes text," +
                "created_by text," +
                "date_created text," +
                "modified_by text," +
                "date_modified text," +
                "category_name text," +
                "commodity_name text," +
                "unit_name text," +
                "type_name text" +
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS task_category (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "category_name text," +
                "poin text," +
                "persen_bobot text" +
                ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS task_status (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "status_name text" +
                ");");

        // location_id is the column getFinancialCalendar compares with a farm number, and
        // persen_bobot is what getTaskProgress sums after casting to an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS agri_calendar (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "uid text," +
                "task_category_id integer," +
                "location_id integer," +
                "commodity_id integer," +
                "quantity double," +
                "unit_id integer," +
                "price_per_unit double," +
                "number_of_days integer," +
                "price double," +
                "start_date text," +
                "end_date text," +
                "task_status_id integer," +
                "reminder text," +
                "notes text," +
                "action text," +
                "status_code text," +
                "created_by text," +
                "date_created text," +
                "modified_by text," +
                "date_modified text," +
                "poin text," +
                "persen_bobot text" +
                ");");

        // Read by getTaskRecommendationList, which joins task_category and keeps only commodity_id
        // 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS task_recommendation (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "commodity_id integer," +
                "task_category_id integer," +
                "month integer" +
                ");");

        // Must stay identical to the definition onUpgrade creates for databases below major 10, so
        // fresh and upgraded installs end with the same columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS task_recommendation_v2 (" +
                "id integer PRIMARY KEY AUTOINCREMENT," +
                "kecamatan text," +
                "month integer," +
                "curah_hujan text," +
                "fase_tanaman text," +
                "task_recommendation text," +
                "task_group text," +
                "persen_bobot text," +
                "type text," +
                "poin text," +
                "description text" +
                ");");
    }

    /**
     * Derives a major number from oldVer: the value is left-padded with six zeros and the three
     * digits before the last three are parsed, which equals (oldVer / 1000) % 1000. Example: 5023
     * becomes 0000005023, whose digits 005 give major 5; 23 becomes 00000023, whose digits 000
     * give 0.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        String DATABASE_OLD_FLAVOR_VERSION = "000000" + oldVer;

        //get old major version
        int oldMajor = Integer.parseInt(DATABASE_OLD_FLAVOR_VERSION.substring(
                DATABASE_OLD_FLAVOR_VERSION.length() - 6, DATABASE_OLD_FLAVOR_VERSION.length() - 3));

        // A zero major, meaning any oldVer below 1000, is treated as 19, so such databases run
        // only the 10 to 19 block and the blocks for 21 and 23.
        oldMajor = oldMajor == 0 ? 19 : oldMajor;

        // The steps are cumulative and checked in ascending order, so a database at major 5 runs
        // every block below but the < 20 one, whose columns the < 10 table already has. Each block
        // is keyed to the first major that has its change. A new
        // column therefore needs a new block here as well as a place in onCreate.
        if (oldMajor < 6) {
            db.execSQL("ALTER TABLE money_in ADD COLUMN price_per_unit double");
            db.execSQL("ALTER TABLE money_in ADD COLUMN number_of_days integer");

            db.execSQL("ALTER TABLE agri_calendar ADD COLUMN price_per_unit double");
            db.execSQL("ALTER TABLE agri_calendar ADD COLUMN number_of_days integer");
        }

        if (oldMajor < 8) {
            db.execSQL("ALTER TABLE money_in ADD COLUMN farm_number integer");
        }

        if (oldMajor < 10) {
            db.execSQL("CREATE TABLE IF NOT EXISTS task_recommendation_v2 (" +
                    "id integer PRIMARY KEY AUTOINCREMENT," +
                    "kecamatan text," +
                    "month integer," +
                    "curah_hujan text," +
                    "fase_tanaman text," +
                    "task_recommendation text," +
                    "task_group text," +
                    "persen_bobot text," +
                    "type text," +
                    "poin text," +
                    "description text" +
                    ");");
        }

        // urutan is the sort key of getMoneyTypes and is filled by initMoneyType when the source
        // data has none.
        if (oldMajor < 16) {
            db.execSQL("ALTER TABLE money_out_type ADD COLUMN urutan integer");
        }

        // The lower bound matters: databases below major 10 just got task_recommendation_v2 with
        // all these columns, and SQLite rejects ADD COLUMN for a name that already exists, which
        // would abort the upgrade.
        if (oldMajor >= 10 && oldMajor < 20) {
            //task_recommendation_v2 sql
            db.execSQL("ALTER TABLE task_recommendation_v2 ADD COLUMN persen_bobot text");
            db.execSQL("ALTER TABLE task_recommendation_v2 ADD COLUMN type text");
            db.execSQL("ALTER TABLE task_recommendation_v2 ADD COLUMN poin text");
            db.execSQL("ALTER TABLE task_recommendation_v2 ADD COLUMN description text");
        }

        if (oldMajor < 21) {
            //agri_calendar sql
            db.execSQL("ALTER TABLE agri_calendar ADD COLUMN poin text");
            db.execSQL("ALTER TABLE agri_calendar ADD COLUMN persen_bobot text");
        }

        // getTaskCategory selects poin and persen_bobot by name, so on an older database without
        // these columns that query would fail with no such column.
        if (oldMajor < 23) {
            //task_category sql
            db.execSQL("ALTER TABLE task_category ADD COLUMN poin text");
            db.execSQL("ALTER TABLE task_category ADD COLUMN persen_bobot text");
        }
    }

    /**
     * Writes one detail line of a cart, given the stored line for the same code and product
     * (SaleDetail.empty() when none), and emits whether a row changed. The write happens during
     * the call; the Observable only carries the outcome into saveSale2's chain.
     */
    private Observable<Boolean> saveSaleDetail(String kodeTransaksi, Product product, int quantity, double harga, boolean overwrite, int actionMode, SaleDetail saleDetail) {
        boolean isNew = saleDetail.id() == null;
        SaleDetail.Builder builder = SaleDetail.builder();
        builder.kodeTransaksi(kodeTransaksi)
                .produkUid(product.ProductUid())
                .potongan(0D);
        // The line price depends on the mode: selling uses the product's hargaDiskon, both return
        // modes reuse the price already on the stored line, and buying or any other mode takes the
        // harga argument.
        double hargaFinal;
        if(actionMode == ACTION_MODE_SELLING)
            hargaFinal = product.hargaDiskon();
        else if(actionMode == ACTION_MODE_SELL_RETUR)
            hargaFinal = saleDetail.harga();
        else if(actionMode == ACTION_MODE_BUY_RETUR)
            hargaFinal = saleDetail.harga();
        else
            hargaFinal = harga;

        // A new line, or an overwrite, stores quantity × price as given: 4 at 2500 gives jumlah 4
        // and total 10000. Without overwrite, an existing line adds the quantity and adds quantity
        // × the line price chosen above to its old total.
        double total = quantity * hargaFinal;
        int newQuantity = quantity;
        builder.harga(hargaFinal);
        if (isNew) {
            builder.jumlah(quantity).total(total);
        } else if (!overwrite) {
            newQuantity = saleDetail.jumlah() + quantity;
            total = saleDetail.total() + (quantity * hargaFinal);
        }
        // For a new line id() is null, so SQLite assigns the row id; newQuantity and total here
        // equal quantity and quantity × price, the same values set for a new line just above.
        builder.id(saleDetail.id())
                .jumlah(newQuantity)
                .total(total);
        // update returns the number of rows changed, so an id that no longer exists gives 0, the
        // transaction rolls back and false is emitted.
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        long id;
        try {
            SaleDetail saleDetail1 = builder.build();
            if (isNew) {
                id = mDb.insert("sale_detail", SaleDetailTable.toContentValues(saleDetail1), CONFLICT_REPLACE);
            } else {
                id = mDb.update("sale_detail", SaleDetailTable.toContentValues(saleDetail1), "id = ?",
                        String.valueOf(saleDetail.id()));
            }
            if (id > 0)
                transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return Observable.just(id > 0);
    }

    public void triggerOpenOrCreate() {

    }

    /**
     * Clones a sale under newKodeTransaksi as a Draft with action TO_POST, with
     * reff_kode_transaksi set to the source code, payment set to the source totalBayar and change
     * 0. The detail lines are copied inside the same transaction only after the header insert
     * succeeds, so either both are stored or neither is.
     */
    public Observable<Sale> copySale(Sale sale, int actionMode, String newKodeTransaksi) {
        // The same timestamp serves as both createdAt and updatedAt of the copy.
        String datetime = DateUtils.utcTimeMillisToLocalTimeZone(System.currentTimeMillis(), 1);
        Sale.Builder builder = Sale.builder()
                .id(null)
                .kodeTransaksi(newKodeTransaksi)
                .customerUid(sale.customerUid())
                .paymentMethodId(sale.paymentMethodId())
                .totalHarga(sale.totalHarga())
                .totalProduk(sale.totalProduk())
                .potongan(sale.potongan())
                .totalBayar(sale.totalBayar())
                .payment(sale.totalBayar())
                .change(0D)
                .reffKodeTransaksi(sale.kodeTransaksi())
                .status("Draft")
                .action("TO_POST")
                .storedBy(sale.storedBy())
                .createdAt(datetime)
                .updatedAt(datetime);
        // The type follows actionMode; ACTION_MODE_NORMAL matches no branch and leaves the type
        // unset on the builder.
        if(actionMode == ACTION_MODE_SELLING)
            builder.type("SELL");
        else if(actionMode == ACTION_MODE_SELL_RETUR)
            builder.type("SELL_RETUR");
        else if(actionMode == ACTION_MODE_BUYING)
            builder.type("BUY");
        else if(actionMode == ACTION_MODE_BUY_RETUR)
            builder.type("BUY_RETUR");

        Sale sale1 = builder.build();
        long result;
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            result = mDb.insert("sale", SaleTable.toContentValues(sale1), CONFLICT_REPLACE);
            if (result > 0) {
                copyTransactionDetail(sale.kodeTransaksi(), newKodeTransaksi);
                transaction.markSuccessful();
            }
        } finally {
            transaction.end();
        }
        // The returned Sale is the built value, so its id stays null; it is found again through
        // its new kodeTransaksi.
        return Observable.just(sale1);
    }

    /**Funtion untuk hapus AO || AO buat AgriExtension**/
    public Observable<Long> deleteAO(Ao ao, final boolean isDraft ) {
        // Nothing happens until subscription. A draft is removed and its deleted-row count emitted
        // only if a row went; otherwise the row stays with status Nullified and action TO_DELETE,
        // and executeAndTrigger makes ao queries run again so getAoList drops it. The non-draft
        // path emits no value before onComplete.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Long> emitter) throws Exception {
                // A subscriber that has already disposed gets no write at all.
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    long result = 0L;
                    if(isDraft){
                        result = mDb.delete("ao", "uid = ?", ao.uid());
                        if(result > 0){
                            emitter.onNext(result);
                        }
                    }else{
                        mDb.executeAndTrigger("ao", "UPDATE ao SET status = ?, action = ? WHERE uid = ?",
                            "Nullified", "TO_DELETE", ao.uid());
                    }
                    // markSuccessful and onComplete come before end(), so the subscriber sees
                    // completion before the transaction is actually committed and before table
                    // notifications go out.
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        }) ;
    }

    /**
     * No draft branch: the row is always kept and marked through status_code, the column
     * agri_calendar uses in place of status.
     */
    public Observable<Long> deleteAgriCalendar(AgriCalendar agriCalendar) {
        return Observable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            final BriteDatabase.Transaction transaction = mDb.newTransaction();
            try {
                String query = "UPDATE agri_calendar SET status_code = 'Nullified', action = 'TO_DELETE' WHERE uid = ?";
                mDb.executeAndTrigger("agri_calendar", query, agriCalendar.uid());

                // 1 is emitted whether or not any row matched the uid, since executeAndTrigger
                // reports no count.
                emitter.onNext(1L);
                transaction.markSuccessful();
                emitter.onComplete();
            } finally {
                transaction.end();
            }
        }) ;
    }

    /**Funtion untuk hapus Coaching || AO buat Extension**/
    public Observable<Long> deleteCoaching(Coaching coaching, final boolean isDraft ) {
        // Same draft and non-draft split as deleteAO, on the coaching table. Marked rows are left
        // out of getCoachingList but still returned by getCoachingByUid and
        // getCoachingListForExport, which have no status filter on coaching.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Long> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    long result = 0L;
                    if(isDraft){
                        result = mDb.delete("coaching", "uid = ?", coaching.uid());
                        if(result > 0){
                            emitter.onNext(result);
                        }
                    }else{
                        mDb.executeAndTrigger("coaching", "UPDATE coaching SET status = ?, action = ? WHERE uid = ?",
                            "Nullified", "TO_DELETE", coaching.uid());
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        }) ;
    }
    /**Funtion untuk hapus Coaching Detail || AO buat Extension**/
    public Observable<Long> deleteCoachingDetail(CoachingDetail coachingDetail, final boolean isDraft) {
        // Marked details stop counting toward monitor_count in the coaching lists, whose join
        // requires aod.status != 'Nullified', and are left out of getCoachingDetails;
        // getCoachingDetailByUid still returns them.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Long> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    long result = 0L;
                    if(isDraft){
                        result = mDb.delete("coaching_detail", "uid = ?", coachingDetail.uid());
                        if(result > 0){
                            emitter.onNext(result);
                        }
                    }else{
                        mDb.executeAndTrigger("coaching_detail", "UPDATE coaching_detail SET status = ?, action = ? WHERE uid = ?",
                            "Nullified", "TO_DELETE", coachingDetail.uid());
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        }) ;
    }

    public Observable<Long> deleteCoachingSignature(CoachingPhoto coachingPhoto) {
        // Always a hard delete by id, with no draft check and no marking; only onComplete is
        // emitted.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Long> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.executeAndTrigger("coaching_photo", "DELETE FROM coaching_photo WHERE id=?",
                            coachingPhoto.id());
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        }) ;
    }

    /**
     * Untuk DELETE Agri Expense
     */
    public Observable<Long> deleteExpense(Expense expense, boolean draft) {
        // Drafts are matched by kode_transaksi rather than uid. Unlike deleteAO, the non-draft
        // path emits 1 after marking, while a draft with no matching row emits nothing before
        // onComplete.
        return Observable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            final BriteDatabase.Transaction transaction = mDb.newTransaction();
            try {
                if(draft){
                    long result = mDb.delete("expense", "kode_transaksi = ?", expense.TransactionCode());
                    if(result > 0){
                        emitter.onNext(Long.valueOf(result));
                    }
                }else{
                    mDb.executeAndTrigger("expense", "UPDATE expense SET status = ?, action = ? WHERE kode_transaksi = ?",
                            "Nullified", "TO_DELETE", expense.TransactionCode());
                    emitter.onNext(1L);
                }
                transaction.markSuccessful();
                emitter.onComplete();
            } finally {
                transaction.end();
            }
        });
    }

    /**
     * Removes one product line and takes its jumlah and total off the sale header in the same
     * transaction, so the header and its lines are committed together.
     */
    public Observable<Long> deleteFromCart(final SaleDetail saleDetail) {
        return Observable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            final BriteDatabase.Transaction transaction = mDb.newTransaction();
            try {
                long result = mDb.delete("sale_detail", "kode_transaksi = ? AND product_uid = ?",
                        saleDetail.kodeTransaksi(), saleDetail.produkUid());
                // delete returns a row count, which is never negative, so the header update runs
                // after every delete; the SaleDetail passed in must therefore hold the stored
                // jumlah and total. Example: a header with total_produk 5 and totals 12500 loses a
                // line of 2 worth 5000, leaving 3 and 7500 in both total_harga and total_bayar.
                if (result > -1) {
                    String updateSale = "UPDATE sale SET " +
                            "total_produk = total_produk - ?, " +
                            "total_harga = total_harga - ?," +
                            "total_bayar = total_bayar - ?" +
                            " WHERE kode_transaksi = ?";

                    String quantity = String.valueOf(saleDetail.jumlah());
                    String totalPrice = String.valueOf(saleDetail.total());
                    String totalPayment = String.valueOf(saleDetail.total());
                    mDb.executeAndTrigger("sale", updateSale, quantity, totalPrice, totalPayment, saleDetail.kodeTransaksi());
                    emitter.onNext(result);
                }
                transaction.markSuccessful();
                emitter.onComplete();
            } finally {
                transaction.end();
            }
        });
    }

    /**
     * Like deleteAgriCalendar: no draft branch, the row is kept with status_code Nullified, and
     * the money list queries filter on status_code != 'Nullified'. 1 is emitted regardless of
     * whether the uid matched.
     */
    public Observable<Long> deleteMoney(MoneyIn moneyIn) {
        return Observable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            final BriteDatabase.Transaction transaction = mDb.newTransaction();
            try {
                String query = "UPDATE money_in SET status_code = 'Nullified', action = 'TO_DELETE' WHERE uid = ?";
                mDb.executeAndTrigger("money_in", query, moneyIn.uid());

                emitter.onNext(1L);
                transaction.markSuccessful();
                emitter.onComplete();
            } finally {
                transaction.end();
            }
        }) ;
    }

    /**
     * DELETE nursery
     */

    public Observable<Long> deleteNursery(Nursery nursery, boolean draft) {
        // Draft rows are removed; others are marked so getNurseryList drops them.
        return Observable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            final BriteDatabase.Transaction transaction = mDb.newTransaction();
            try {
                if(draft){
                    long result = mDb.delete("nursery", "uid = ?", nursery.uid());
                    if(result > 0)
                        emitter.onNext(result);
                }else{
                    String query = "UPDATE nursery SET status=?, action=? WHERE uid=?";
                    // The mark is lowercase 'nullified', matching getNurseryList's filter;
                    // SQLite's = on text is case-sensitive by default, so the spelling here and
                    // there must stay the same.
                    mDb.executeAndTrigger("nursery", query, "nullified", "TO_DELETE", nursery.uid());
                    emitter.onNext(1L);
                }
                transaction.markSuccessful();
                emitter.onComplete();
            } finally {
                transaction.end();
            }
        });
    }

    /**Funtion untuk hapus Data || AO buat AgriExtension**/
    public Observable<Long> deleteProduct(Product product, final boolean isDraft) {
        // Draft products are removed together with their images; others are marked, after which
        // getProductCategoriesAndTotal, getBuyingPrice, getProductPrice and getProductStock skip
        // them because they require status 'Active'.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Long> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    long result = 0L;
                    if(isDraft){
                        result = mDb.delete("product", "uid = ?", product.ProductUid());
                        if(result > 0){
                            // Images are removed only when the product row itself went, and inside
                            // the same transaction, so a rollback keeps both. The non-draft path
                            // leaves images untouched.
                            mDb.delete("product_image", "product_uid = ?", product.ProductUid());
                            emitter.onNext(result);
                        }
                    }else{
                        mDb.executeAndTrigger("product", "UPDATE product SET status = ?, action = ? WHERE uid = ?",
                                "Nullified", "TO_DELETE", product.ProductUid());
                        emitter.onNext(1L);
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        }) ;
    }

    /**
     * DELETE product images
     */

    public Observable<Long> deleteProductImage(ProductImage productImage) {
        // Hard delete keyed by product uid and file name, so every row sharing both values is
        // removed; only onComplete is emitted.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Long> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.executeAndTrigger("product_image", "DELETE FROM product_image WHERE product_uid=? AND file_name=?",
                            productImage.productUid(), productImage.fileName());
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        }) ;
    }

    /**
     * Clears sale and sale_detail completely, for every owner and every status, Active sales
     * included, and emits the number of sale rows removed.
     */
    public Observable<Long> emptyAllCart() {
        return Observable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            final BriteDatabase.Transaction transaction = mDb.newTransaction();
            try {
                long del1 = mDb.delete("sale", null);
                long del2 = mDb.delete("sale_detail", null);
                Log.e("TAG", "empty " + del1 + " " + del2 );
                emitter.onNext(del1);
                transaction.markSuccessful();
                emitter.onComplete();
            } finally {
                transaction.end();
            }
        });
    }

    /**
     * Removes one owner's cart: the header must match both code and owner, and nothing is emitted
     * when it does not.
     */
    public Observable<Long> emptyCart(String storedBy, String kodeTransaksi) {
        return Observable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            final BriteDatabase.Transaction transaction = mDb.newTransaction();
            try {
                long result = mDb.delete("sale", "kode_transaksi = ? AND stored_by = ?",
                        kodeTransaksi, storedBy);
                // Lines are deleted by code only, and only after a header row of this owner went,
                // so lines under a code whose header did not match stay in place.
                if (result > 0) {
                    mDb.delete("sale_detail", "kode_transaksi = ?", kodeTransaksi);
                    emitter.onNext(result);
                }
                transaction.markSuccessful();
                emitter.onComplete();
            } finally {
                transaction.end();
            }
        });
    }

    /**
     * Finds the owner's draft of one kind: the type and its _RETUR form are both accepted, so
     * 'SELL' matches SELL or SELL_RETUR. With LIMIT 1 and no ORDER BY, one draft is picked when
     * several exist; none gives Sale.empty().
     */
    public Observable<Sale> getActiveSale(String storedBy, String tipeTransaksi) {
        return mDb.createQuery("sale", "SELECT * FROM sale WHERE status = 'Draft' AND tipe IN (?, ?) AND stored_by=? LIMIT 1",
                tipeTransaksi, tipeTransaksi + "_RETUR", storedBy)
                .mapToOneOrDefault(SaleTable::parseCursor, Sale.empty());
    }

    /**
     * Passes 'Draft' as the status filter; with an empty kodeTransaksi the cart is the owner's
     * first draft of type SELL or SELL_RETUR.
     */
    public Observable<CartDetail> getActiveSaleAndCustomerAndDetail(String storedBy, String kodeTransaksi) {
        return getSaleCustomerAndDetail(storedBy, kodeTransaksi, "Draft");
    }

    public Observable<CartDetailBuy> getActiveSaleAndSupplierAndDetail(String storedBy, String kodeTransaksi) {
        return getSaleSupplierAndDetail(storedBy, kodeTransaksi, "Draft");
    }

    /**
     * Counts drafts with the same match as getActiveSale; a null or empty cursor gives 0.
     */
    public Observable<Integer> getActiveSaleCount(String storedBy, String tipeTransaksi) {
        return mDb.createQuery("sale", "SELECT COUNT(*) FROM sale WHERE status = 'Draft' AND tipe IN (?, ?) AND stored_by=?",
                tipeTransaksi, tipeTransaksi + "_RETUR", storedBy)
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        if (cursor != null && cursor.moveToNext()) {
                            return cursor.getInt(0);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return 0;
                });
    }

    /**
     * The uid is expected to be unique in agri_calendar, since mapToOneOrDefault rejects a result
     * with more than one row; no row gives AgriCalendar.empty().
     */
    public Observable<AgriCalendar> getAgriCalendarDetail(String uid) {
        String sql = "SELECT * FROM agri_calendar WHERE uid = ?";
        return mDb.createQuery("agri_calendar", sql, uid)
                .mapToOneOrDefault(AgriCalendar::parseCursor, AgriCalendar.empty());
    }

    /**
     * Sums price and counts distinct uids of the creator's active calendar entries per month of
     * start_date in local time, for chart rows.
     */
    public Observable<List<SaleChart>> getAgriSummary(String storedBy, String from, String to) {
        StringBuilder sql2 = new StringBuilder();
        List<String> args = new ArrayList<>();
        args.add(storedBy);
        // strftime('%m') gives '01' to '12', cast to 1 to 12, so entries from the same month of
        // different years share one key.
        sql2.append("SELECT cast(strftime('").append("%m").append("', s.start_date, 'localtime') as int) tanggal,\n");
        sql2.append("COUNT(DISTINCT s.uid) transaksi,\n");
        sql2.append("SUM(s.price) sales\n");
        sql2.append("FROM \n" );
        sql2.append("agri_calendar").append(" s \n" );
        sql2.append("WHERE s.created_by = ? AND lower(s.status_code) = 'active'\n");
        // The range applies only when both bounds are non-empty, and compares calendar dates, so
        // both end days are included.
        if(!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)){
            sql2.append("AND date(start_date) >=  date(?)");
            sql2.append(" AND date(start_date) <=  date(?)\n");
            args.add(from);
            args.add(to);
        }
        sql2.append("\nGROUP BY 1");
        sql2.append("\nORDER BY 1");
        return mDb.createQuery("agri_calendar", sql2.toString(), args.toArray(new String[0]))
                .mapToList(SaleChart::parseCursor);
    }

    public Observable<Ao> getAo(String storedBy, String uid) {
        // Requiring a non-empty f.farmer_id makes the join a match requirement. An AO whose farmer
        // has no customer_fdp row emits Ao.empty().
        String sql = "SELECT ao.*, f.customer_name AS farmer_name FROM ao LEFT JOIN customer_fdp AS f ON ao.farmer_id " +
                "= f.farmer_id WHERE ifnull(f.farmer_id, '') != '' and ao.uid=? AND ao.stored_by=?";

        // uid is bound first and storedBy second to match the order of the placeholders, ao.uid
        // then stored_by, which is the reverse of the parameter order.
        return mDb.createQuery("ao", sql, uid,
                storedBy)
                .mapToOneOrDefault(AoTable::parseCursor, Ao.empty());
    }

    /**
     * Counts farmers, not AOs: the inner query groups the owner's non-Nullified AOs by farmer and
     * counts distinct question ids over all their details; the outer sum counts groups with
     * exactly 14.
     */
    public Observable<Integer> getAoCompletedCount(String storedBy) {
        List<String> tables = new ArrayList<>();
        tables.add("ao");
        tables.add("ao_detail");
        // Example: a farmer whose answers span two AOs with 8 and 6 different questions reaches 14
        // and is counted; 13 or 15 distinct questions are not. The inner JOIN leaves out AOs that
        // have no details.
        final String sql15 = "SELECT SUM(CASE WHEN q = 14 THEN 1 ELSE 0 END) completed FROM (\n" +
                "SELECT ao.uid, ao.farmer_id, count(distinct ao.farmer_id) aos, count(DISTINCT aod.question_id) q\n" +
                "FROM ao\n" +
                "JOIN ao_detail aod ON ao.uid = aod.ao_uid\n" +
                "WHERE ao.stored_by = ? AND ao.status != 'Nullified'\n" +
                "GROUP BY ao.farmer_id)";
        return mDb.createQuery(tables, sql15, storedBy)
                .mapToOneOrDefault(cursor -> cursor.getInt(0), 0);
    }

    /**
     * Counts every customer_fdp row of the owner, with no farmer_id test unlike the customer_fdp
     * list queries.
     */
    public Observable<Integer> getAoCustomerFdpCount(String storedBy) {
        final String sql = "SELECT COUNT(*) FROM customer_fdp WHERE stored_by=?";
        return mDb.createQuery("customer_fdp", sql, storedBy)
                .mapToOneOrDefault(cursor -> cursor.getInt(0), 0);
    }

    /**
     * The join to ao restricts the answer to AOs of storedBy; the left join to ao_fail_reason
     * keeps answers without a fail reason and leaves the reason columns null.
     */
    public Observable<AoDetail> getAoDetail(String storedBy, String aoUid, int questionId) {
        String sql = "SELECT aod.*, fr.fail_reason_name AS fail_reason_name," +
                " fr.possible_fix AS possible_fix, fr.fail_reason_name_id AS fail_reason_name_id," +
                " fr.possible_fix_id AS possible_fix_id" +
                " FROM ao_detail aod" +
                " JOIN ao ON aod.ao_uid = ao.uid" +
                " LEFT JOIN ao_fail_reason fr ON aod.fail_reason_id = fr.id" +
                " WHERE ao.stored_by = ?" +
                " AND ao.uid = ?" +
                " AND aod.question_id = ?" +
                " LIMIT 1";
        return mDb.createQuery(
                "ao_detail",
                sql,
                storedBy,
                aoUid,
                String.valueOf(questionId))
                .mapToOneOrDefault(AoDetailTable::parseCursor, AoDetail.empty());
    }

    /**
     * Lists answers of all the owner's AOs, optionally narrowed to one AO.
     */
    public Observable<List<AoDetail>> getAoDetailList(String storedBy, String uid) {
        String sql = "SELECT aod.*, fr.fail_reason_name AS fail_reason_name, fr.possible_fix AS possible_fix," +
                " fr.fail_reason_name_id AS fail_reason_name_id," +
                " fr.possible_fix_id AS possible_fix_id" +
                " FROM ao_detail aod" +
                " JOIN ao ON aod.ao_uid = ao.uid" +
                " LEFT JOIN ao_fail_reason fr ON aod.fail_reason_id = fr.id" +
                " WHERE ao.stored_by = ?";
        // With an empty uid every answer of every AO of the owner is returned; otherwise the
        // condition is appended directly after the stored_by placeholder and uid is bound second.
        if(!TextUtils.isEmpty(uid)){
            sql = sql + "AND ao.uid = ?";
            return mDb.createQuery("ao_detail", sql, storedBy, uid)
                    .mapToList(AoDetailTable::parseCursor);
        }
        return mDb.createQuery("ao_detail", sql, storedBy)
                .mapToList(AoDetailTable::parseCursor);
    }

    public Observable<List<AoFailReason>> getAoFailReasonList() {
        String sql = "SELECT * FROM ao_fail_reason ORDER BY id ASC";
        return mDb.createQuery("ao_fail_reason", sql)
                .mapToList(AoFailReasonTable::parseCursor);
    }

    /**
     * Left-joins details to count distinct answered questions per AO as monitor_count beside a
     * fixed monitor_total of 14, the same 14 getAoCompletedCount looks for. The farmer_id test
     * drops AOs with no customer_fdp match, and the query runs again on ao or ao_detail writes.
     */
    public Observable<List<Ao>> getAoList(String storedBy) {
        String sql = "SELECT ao.*, f.customer_name AS farmer_name, COUNT(DISTINCT aod.question_id) monitor_count, 14 monitor_total FROM ao" +
                " LEFT JOIN customer_fdp AS f ON ao.farmer_id = f.farmer_id" +
                " LEFT JOIN ao_detail AS aod ON ao.uid = aod.ao_uid" +
                " WHERE ifnull(f.farmer_id, '') != '' and ao.status != 'Nullified' AND ao.stored_by = ?" +
                " GROUP BY ao.uid ORDER BY monitor_date DESC";
        return mDb.createQuery(Arrays.asList("ao", "ao_detail"), sql, String.valueOf(storedBy))
        .mapToList(AoTable::parseCursor);
    }

    /**
     * Same as getAoList but keeps Nullified AOs and sorts oldest first.
     */
    public Observable<List<Ao>> getAoListForExport(String storedBy){
        String sql = "SELECT ao.*, f.customer_name AS farmer_name, COUNT(DISTINCT aod.question_id) monitor_count, 14 monitor_total FROM ao" +
                " LEFT JOIN customer_fdp AS f ON ao.farmer_id = f.farmer_id" +
                " LEFT JOIN ao_detail AS aod ON ao.uid = aod.ao_uid" +
                " WHERE ifnull(f.farmer_id, '') != '' AND ao.stored_by = ?" +
                " GROUP BY ao.uid ORDER BY monitor_date ASC";
        return mDb.createQuery(Arrays.asList("ao", "ao_detail"), sql, String.valueOf(storedBy))
                .mapToList(AoTable::parseCursor);
    }

    /**
     * Writes made through the returned wrapper notify the same queries as writes made by this
     * class.
     */
    public BriteDatabase getBriteDb() {
        return mDb;
    }

    /**
     * Multiplies base_price by quantity, e.g. 1500 × 3 = 4500; a product that is not Active,
     * belongs to another owner or does not exist gives 0.
     */
    public Observable<Double> getBuyingPrice(String storedBy, String productUid, int quantity) {
        String sql = "SELECT base_price FROM product WHERE status = 'Active' AND uid=? AND stored_by=?";
        return mDb.createQuery("product", sql, productUid, storedBy)
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        if (cursor != null && cursor.moveToNext()) {
                            double price = cursor.getDouble(0);
                            return price * quantity;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return 0D;
                });
    }

    /**
     * Returns the row with the highest id for the uid, so it still yields one Coaching if the uid
     * appears more than once; no row gives Coaching.empty().
     */
    public Observable<Coaching> getCoachingByUid(String uid) {
        String sql = "SELECT * FROM coaching WHERE uid = ? ORDER BY id DESC LIMIT 1";
        return mDb.createQuery("coaching", sql, uid)
                .mapToOneOrDefault(CoachingTable::parseCursor, Coaching.empty());
    }

    public Observable<CoachingDetail> getCoachingDetailByUid(String uid) {
        String sql = "SELECT * FROM coaching_detail WHERE uid = ? ORDER BY id DESC LIMIT 1";
        return mDb.createQuery("coaching_detail", sql, uid)
                .mapToOneOrDefault(CoachingDetailTable::parseCursor, CoachingDetail.empty());
    }

    /**
     * A non-empty uid narrows to one coaching; an empty one returns live details of all coachings,
     * of every owner.
     */
    public Observable<List<CoachingDetail>> getCoachingDetails(String coachingUid) {
        if(!TextUtils.isEmpty(coachingUid)){
            String sql = "SELECT * FROM coaching_detail WHERE status != 'Nullified' AND coaching_uid = ?";
            return mDb.createQuery("coaching_detail", sql, coachingUid)
                    .mapToList(CoachingDetailTable::parseCursor);
        }
        String sql = "SELECT * FROM coaching_detail WHERE status != 'Nullified'";
        return mDb.createQuery("coaching_detail", sql)
                .mapToList(CoachingDetailTable::parseCursor);
    }

    /**
     * Lists the owner's live coachings with a count of distinct questions among live details. The
     * detail status test sits in the join's ON clause, so a coaching with no live details still
     * appears with a count of 0 instead of being dropped.
     */
    public Observable<List<Coaching>> getCoachingList(String storedBy) {
        String sql = "SELECT max(ao.id) id, ao.*, f.customer_name AS farmer_name, COUNT(DISTINCT aod.question_id) monitor_count, 14 monitor_total FROM coaching AS ao" +
                " LEFT JOIN customer_fdp AS f ON ao.farmer_id = f.farmer_id" +
                " LEFT JOIN coaching_detail AS aod ON ao.uid = aod.coaching_uid AND aod.status != 'Nullified'" +
                " WHERE ifnull(f.farmer_id, '') != '' AND ao.status != 'Nullified' AND ao.stored_by = ?" +
                " GROUP BY ao.uid ORDER BY coaching_date DESC";
        return mDb.createQuery(Arrays.asList("coaching", "coaching_detail"), sql, storedBy)
        .mapToList(CoachingTable::parseCursor);
    }

    /**
     * Same as getCoachingList but keeps Nullified coachings and sorts oldest first.
     */
    public Observable<List<Coaching>> getCoachingListForExport(String storedBy) {
        String sql = "SELECT max(ao.id) id, ao.*, f.customer_name AS farmer_name, COUNT(DISTINCT aod.question_id) monitor_count, 14 monitor_total FROM coaching AS ao" +
                " LEFT JOIN customer_fdp AS f ON ao.farmer_id = f.farmer_id" +
                " LEFT JOIN coaching_detail AS aod ON ao.uid = aod.coaching_uid AND aod.status != 'Nullified'" +
                " WHERE ifnull(f.farmer_id, '') != '' AND ao.stored_by = ?" +
                " GROUP BY ao.uid ORDER BY coaching_date ASC";
        return mDb.createQuery(Arrays.asList("coaching", "coaching_detail"), sql, storedBy)
                .mapToList(CoachingTable::parseCursor);
    }

    /**
     * Shows the view_translasi name when one is keyed by the commodity's stored name, otherwise
     * the stored name. Registered only on money_commodity, so changes to translations alone do not
     * run it again.
     */
    public Observable<List<DashMenu>> getCommodities() {
        String sql = "SELECT m.id, IFNULL(t.name, m.commodity_name) name FROM money_commodity m LEFT JOIN view_translasi t ON m.commodity_name = t.keyname ";
        return mDb.createQuery("money_commodity", sql)
                .mapToList(DashMenu::parseCursor);
    }

    /**
     * Returns the stored name without translation. mapToOne emits nothing at all when the id has
     * no row, unlike the mapToOneOrDefault calls, so a subscriber waiting for one value keeps
     * waiting.
     */
    public Observable<DashMenu> getCommodity(int id) {
        String sql = "SELECT id, commodity_name as name FROM money_commodity WHERE id = ? LIMIT 1";
        return mDb.createQuery("money_commodity", sql, String.valueOf(id))
                .mapToOne(DashMenu::parseCursor);
    }

    /**
     * Runs four counts over the owner's customers and combines them into three fixed categories
     * plus an overall count.
     */
    public Observable<CategoryAndCount> getCustomerCategoriesAndTotal(String storedBy) {
        // COUNT(farmer_id) skips NULL values, so customers with no farmer_id add to none of the
        // four counts, the overall one included.
        final String sql = "SELECT COUNT(farmer_id) jumlah\n" +
                "FROM customer\n" +
                "WHERE farmer_id IN (SELECT farmer_id FROM customer_fdp) AND stored_by = ?";
        Observable<Integer> total1 = mDb.createQuery("customer", sql, storedBy)
                .mapToOneOrDefault(cursor -> cursor.getInt(0), 0);

        final String sql2 = "SELECT COUNT(farmer_id) jumlah\n" +
                "FROM customer \n" +
                "WHERE IFNULL(farmer_id, 0) > 0\n" +
                "AND stored_by = ?";
        Observable<Integer> total2 = mDb.createQuery("customer", sql2, storedBy)
                .mapToOneOrDefault(cursor -> cursor.getInt(0), 0);

        final String sql3 = "SELECT COUNT(farmer_id) jumlah\n" +
                "FROM customer \n" +
                "WHERE IFNULL(farmer_id, 0) <= 0 AND stored_by = ?";
        Observable<Integer> total3 = mDb.createQuery("customer", sql3, storedBy)
                .mapToOneOrDefault(cursor -> cursor.getInt(0), 0);

        final String sql4 = "SELECT COUNT(farmer_id) jumlah\n" +
                "FROM customer \n" +
                "WHERE stored_by = ?";
        Observable<Integer> total = mDb.createQuery("customer", sql4, storedBy)
                .mapToOneOrDefault(cursor -> cursor.getInt(0), 0);
        // zip takes the sources in the order total, total1, total2, total3, so integer is the
        // overall count, integer2 customers whose farmer_id appears in customer_fdp, integer3
        // those with a positive farmer_id and integer4 those with a zero or negative one. All four
        // listen to customer, so one write makes each emit again and zip stays aligned.
        return Observable.zip(total, total1, total2, total3, (integer, integer2, integer3, integer4) -> {
            List<ProductCategory> productCategories = new ArrayList<>();
            ProductCategory.Builder builder1 = ProductCategory.builder();
            // The categories are built here rather than read from product_category, with fixed
            // uids fdp, reg and unreg and ids 1 to 3.
            builder1.uid("fdp")
                    .ProductCategoryID(1)
                    .Icon("")
                    .ProductCategeoryNameIn("FDP")
                    .ProductCategoryName("FDP")
                    .count(integer2);
            ProductCategory.Builder builder2 = ProductCategory.builder();
            builder2.uid("reg")
                    .ProductCategoryID(2)
                    .Icon("")
                    .ProductCategeoryNameIn("Terdaftar")
                    .ProductCategoryName("Registered")
                    .count(integer3);
            ProductCategory.Builder builder3 = ProductCategory.builder();
            builder3.uid("unreg")
                    .ProductCategoryID(3)
                    .Icon("")
                    .ProductCategeoryNameIn("Tidak Terdaftar")
                    .ProductCategoryName("UnRegistered")
                    .count(integer4);
            productCategories.add(builder1.build());
            productCategories.add(builder2.build());
            productCategories.add(builder3.build());

            return new CategoryAndCount(productCategories, integer);
        });
    }

    /**
     * Unlike the other counts here, this one has no fallback value: an empty cursor raises an
     * error on the stream.
     */
    public Observable<Integer> getCustomerCount(String storedBy) {
        final String sql = "SELECT COUNT(*) FROM customer WHERE stored_by=?";
        return mDb.createQuery("customer", sql, storedBy)
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        // COUNT(*) always returns exactly one row, so this guard does not fire for
                        // this query.
                        if (!cursor.moveToNext()) throw new AssertionError("No rows");
                        return cursor.getInt(0);
                    } finally {
                        cursor.close();
                    }
                });
    }

    /**
     * uid is expected to be unique in customer, since mapToOneOrDefault rejects more than one row.
     */
    public Observable<Customer> getCustomerDetail(String uid) {
        final String sql = "SELECT * FROM customer WHERE uid=?";
        return mDb.createQuery("customer", sql, uid)
                .mapToOneOrDefault(CustomerTable::parseCursor, Customer.empty());
    }

    /**
     * LIMIT ?, ? is offset then count: startIndex 20 and limit 10 return the 21st to 30th rows.
     * There is no ORDER BY, so pages follow SQLite's row order. Each row is mapped into a
     * Customer.
     */
    public Observable<List<Customer>> getCustomerFDPAsCustomer(String storedBy, int startIndex, int limit) {
        final String sql = "SELECT * FROM customer_fdp WHERE IFNULL(farmer_id, 0) > 0 " +
                " AND stored_by=? " +
                " LIMIT ?, ?";
        return mDb.createQuery("customer_fdp", sql, storedBy, String.valueOf(startIndex), String.valueOf(limit))
                .mapToList(CustomerFdpTable::parseCursorAsCustomer);
    }

    /**
     * Same page query as getCustomerFDPAsCustomer, mapped to CustomerFdp instead.
     */
    public Observable<List<CustomerFdp>> getCustomerFDPList(String storedBy, int startIndex, int limit) {
        final String sql = "SELECT * FROM customer_fdp WHERE IFNULL(farmer_id, 0) > 0 " +
                " AND stored_by=? " +
                " LIMIT ?, ?";
        return mDb.createQuery("customer_fdp", sql, storedBy, String.valueOf(startIndex), String.valueOf(limit))
                .mapToList(CustomerFdpTable::parseCursor);
    }

    /**
     * No LIMIT, so the farmer_id must occur at most once in customer_fdp for mapToOneOrDefault.
     */
    public Observable<Customer> getCustomerFdpDetailAsCustomer(String farmerId) {
        final String sql = "SELECT * FROM customer_fdp WHERE farmer_id=?";
        return mDb.createQuery("customer_fdp", sql, farmerId)
                .mapToOneOrDefault(CustomerFdpTable::parseCursorAsCustomer, Customer.empty());
    }

    public Observable<List<Customer>> getCustomerList(String storedBy) {
        String sql = "SELECT * FROM customer WHERE stored_by=?";
        return mDb.createQuery("customer", sql, storedBy)
                .mapToList(new Function<Cursor, Customer>() {
                    @Override
                    public Customer apply(@NonNull Cursor cursor) throws Exception {
                        return CustomerTable.parseCursor(cursor);
                    }
                });
    }

    /**
     * Category 0 is every customer, 1 those with status_fdp 1, 2 those with a positive farmer_id;
     * any other value gives those with a zero, negative or null farmer_id.
     */
    public Observable<List<Customer>> getCustomerListByCategory(String storedBy, int category) {
        String sql;
        if(category == 0)
            sql = "SELECT * FROM customer WHERE stored_by = ?";
        else if(category == 1)
            sql = "SELECT * FROM customer WHERE status_fdp = 1 AND stored_by = ?";
        else if(category == 2)
            sql = "SELECT * FROM customer WHERE IFNULL(farmer_id, 0) > 0 AND stored_by = ?";
        else
            sql = "SELECT * FROM customer WHERE IFNULL(farmer_id, 0) <= 0 AND stored_by = ?";
        return mDb.createQuery("customer", sql, storedBy)
                .mapToList(CustomerTable::parseCursor);
    }

    /**
     * Requires both a positive farmer_id and status_fdp 1; paging works as in
     * getCustomerFDPAsCustomer.
     */
    public Observable<List<Customer>> getCustomerListWithFarmerId(String storedBy, int startIndex, int limit) {
        final String sql = "SELECT * FROM customer WHERE IFNULL(farmer_id, 0) > 0 AND " +
                "status_fdp = 1 AND " +
                "stored_by = ?" +
                " LIMIT ?, ?";
        return mDb.createQuery("customer", sql, storedBy, String.valueOf(startIndex), String.valueOf(limit))
                .mapToList(CustomerTable::parseCursor);
    }

    /**
     * Returns one arbitrary region row of the district, with its sub-district and village columns,
     * or Region.empty().
     */
    public Observable<Region> getDistrict(String districtId) {
        String sql = "SELECT * FROM region WHERE district_id = ? LIMIT 1";
        return mDb.createQuery(
                "region",
                sql,
                districtId)
                .mapToOneOrDefault(RegionTable::parseCursor, Region.empty());
    }

    /**
     * DISTINCT over the province and district columns, with the lower levels blanked as '', yields
     * one row per district while keeping the column set RegionTable.parseCursor reads.
     */
    public Observable<List<Region>> getDistricts(Integer provinceId) {
        String sql = "SELECT DISTINCT\n" +
                "province_id,province_name," +
                "district_id,district_name," +
                "'' sub_district_id,'' sub_district_name," +
                "'' village_id,'' village_name\n" +
                "FROM region\n" +
                "WHERE province_id = ?";
        // provinceId.toString() throws NullPointerException for a null id before any query is
        // made.
        return mDb.createQuery(
                "region",
                sql,
                provinceId.toString())
                .mapToList(RegionTable::parseCursor);
    }

    /**
     * Only categories whose category_type is 'General' are listed.
     */
    public Observable<List<ExpenseCategory>> getExpenseCategories() {
        String sql = "SELECT * FROM expense_category WHERE category_type = ?";
        return mDb.createQuery("expense_category", sql, "General")
                .mapToList(ExpenseCategoryTable::parseCursor);
    }

    /**
     * The left join keeps expenses whose category is missing, with a null category name.
     */
    public Observable<Expense> getExpenseDetail(String kodeTransaksi) {
        String sql = "SELECT e.*, ec.category_name AS expense_category_name" +
                " FROM expense e" +
                " LEFT JOIN expense_category ec ON e.expense_category_id = ec.id " +
                " WHERE e.kode_transaksi=? " +
                " LIMIT 1";
        return mDb.createQuery("expense", sql, kodeTransaksi)
                .mapToOneOrDefault(ExpenseTable::parseCursor, Expense.empty());
    }

    /**
     * Merges purchase-like sales with expenses into one list of Sale rows, oldest first, for the
     * owner.
     */
    public Observable<List<Sale>> getExpenseList(String storedBy, String from, String to) {
        StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(storedBy));
        // Sales of type BUY and SELL_RETUR are taken as they are; expense rows are reshaped into
        // sale columns with customer_uid 'EXP', tipe 'EXPENSE', payment method 1 and created_at
        // and updated_at from tanggal_transaksi. The column list of each branch must match what
        // SaleTable.parseCursor reads, and UNION drops rows identical in every column.
        sql.append("SELECT * FROM (\n" +
                        "SELECT id, kode_transaksi, customer_uid, 1 as total_produk, total_harga,\n" +
                        "0 as potongan, total_bayar, payment, change, payment_method_id, tipe, reff_kode_transaksi, retur_reason,reprint, action, status, created_at, updated_at, stored_by, updated_by\n" +
                        "FROM sale\nWHERE status = 'Active' AND tipe IN ('BUY', 'SELL_RETUR')\n" +
                        "UNION \n" +
                        "SELECT id, kode_transaksi, 'EXP' customer_uid, 1 as total_produk, total as total_harga,\n" +
                        "0 as potongan, total as total_bayar, 0, 0, 1 as payment_method_id, 'EXPENSE' as tipe, null, null,0 as reprint, action, status, tanggal_transaksi created_at, tanggal_transaksi as updated_at, stored_by, updated_by\n" +
                        "FROM expense\n" +
                        ") sale\n" +
                        "WHERE status != 'Nullified' AND stored_by = ? ");

        // The range compares the date of created_at, or updated_at when created_at is null, and
        // applies only when both bounds are given.
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            sql.append("AND date(ifnull(created_at, updated_at)) >=  date(?)");
            sql.append("AND date(ifnull(created_at, updated_at)) <=  date(?)");
            args.add(from);
            args.add(to);
        }
        sql.append("ORDER BY created_at ASC");
        return mDb.createQuery(Arrays.asList("sale", "expense"), sql.toString(), args.toArray(new String[0]))
                .mapToList(SaleTable::parseCursor);
    }

    /**
     * Registered only on expense, so changes to expense_category alone do not make it run again.
     */
    public Observable<List<Expense>> getExpenseList(String storedBy) {
        String sql = "SELECT e.*, ec.category_name AS expense_category_name" +
                ", ec.category_name_in AS expense_category_name_in" +
                " FROM expense e" +
                " LEFT JOIN expense_category ec ON e.expense_category_id = ec.id" +
                " WHERE e.status != 'Nullified'" +
                " AND e.stored_by=?" +
                " ORDER BY tanggal_transaksi DESC";
        return mDb.createQuery("expense", sql, storedBy)
                .mapToList(ExpenseTable::parseCursor);
    }

    /**
     * Same as getExpenseList but keeps Nullified expenses and sorts oldest first.
     */
    public Observable<List<Expense>> getExpenseListForExport(String storedBy){
        String sql = "SELECT e.*, ec.category_name AS expense_category_name" +
                ", ec.category_name_in AS expense_category_name_in" +
                " FROM expense e" +
                " LEFT JOIN expense_category ec ON e.expense_category_id = ec.id" +
                " WHERE e.stored_by=?" +
                " ORDER BY tanggal_transaksi ASC";
        return mDb.createQuery("expense", sql, storedBy)
                .mapToList(ExpenseTable::parseCursor);
    }

    public Observable<Farmer> getFarmerDetail(Long farmerId) {
        String sql = "SELECT * FROM farmer WHERE farmer_id=? LIMIT 1";
        return mDb.createQuery("farmer", sql, farmerId.toString())
                .mapToOneOrDefault(FarmerTable::parseCursor, Farmer.empty());
    }

    /**
     * The offset and count are formatted with Locale.US so the digits stay ASCII whatever the
     * device locale.
     */
    public Observable<List<Farmer>> getFarmerList(int startIndex, int limit) {
        String sql = String.format(Locale.US, "SELECT * FROM %s LIMIT %d, %d", "farmer", startIndex, limit);
        return mDb.createQuery("farmer", sql)
                .mapToList(FarmerTable::parseCursor);
    }

    /**
     * Builds three monthly series: money_type 1 rows of money_in, money_type 2 rows, and calendar
     * entries, each summing price and counting distinct uids per local month. zip pairs the nth
     * result of each query, so a new MoneyAndAgriCal appears only when each of the three has
     * produced its next result.
     */
    public Observable<MoneyAndAgriCal> getFinancialCalendar(String storedBy, String from, String to, int farmNumber) {
        // all three queries bind the same parameters: creator and optional date range
        List<String> args = new ArrayList<>();
        args.add(storedBy);
        boolean hasRange = !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to);
        if (hasRange) {
            args.add(from);
            args.add(to);
        }
        String[] queryArgs = args.toArray(new String[0]);

        StringBuilder sql2 = new StringBuilder();
        sql2.append("SELECT cast(strftime('").append("%m").append("', s.in_out_date, 'localtime') as int) tanggal,\n" );
        sql2.append("COUNT(DISTINCT s.uid) transaksi,\n" );
        sql2.append("SUM(s.price) sales\n" );
        sql2.append("FROM \n" );
        sql2.append("money_in").append(" s \n" );
        sql2.append("WHERE s.created_by = ? AND lower(s.status_code) = 'active'\n" );
        sql2.append("AND s.money_type = 1\n" );
        if(hasRange){
            sql2.append("AND date(in_out_date) >=  date(?)");
            sql2.append(" AND date(in_out_date) <=  date(?)\n");
        }
        // farmNumber is appended as an int literal rather than bound, so the shared queryArgs fit
        // all three queries; 0 or less means every farm.
        if(farmNumber > 0){
            sql2.append("AND farm_number = ").append(farmNumber);
        }
        sql2.append("\nGROUP BY 1");
        sql2.append("\nORDER BY 1");
        Observable<List<SaleChart>> moneyInObservable = mDb.createQuery("money_in", sql2.toString(), queryArgs)
                .mapToList(SaleChart::parseCursor);

        StringBuilder sql3 = new StringBuilder();
        sql3.append("SELECT cast(strftime('").append("%m").append("', s.in_out_date, 'localtime') as int) tanggal,\n" );
        sql3.append("COUNT(DISTINCT s.uid) transaksi,\n" );
        sql3.append("SUM(s.price) sales\n" );
        sql3.append("FROM \n" );
        sql3.append("money_in").append(" s \n" );
        sql3.append("WHERE s.created_by = ? AND lower(s.status_code) = 'active'\n" );
        sql3.append("AND s.money_type = 2\n" );
        if(hasRange){
            sql3.append("AND date(in_out_date) >=  date(?)");
            sql3.append(" AND date(in_out_date) <=  date(?)\n");
        }
        if(farmNumber > 0){
            sql3.append("AND farm_number = ").append(farmNumber);
        }
        sql3.append("\nGROUP BY 1");
        sql3.append("\nORDER BY 1");
        Observable<List<SaleChart>> moneyOutObservable = mDb.createQuery("money_in", sql3.toString(), queryArgs)
                .mapToList(SaleChart::parseCursor);

        StringBuilder sql4 = new StringBuilder();
        sql4.append("SELECT cast(strftime('").append("%m").append("', s.start_date, 'localtime') as int) tanggal,\n" );
        sql4.append("COUNT(DISTINCT s.uid) transaksi,\n" );
        sql4.append("SUM(s.price) sales\n" );
        sql4.append("FROM \n" );
        sql4.append("agri_calendar").append(" s \n" );
        sql4.append("WHERE s.created_by = ? AND lower(s.status_code) = 'active'\n" );
        if(hasRange){
            sql4.append("AND date(start_date) >=  date(?)");
            sql4.append(" AND date(start_date) <=  date(?)\n");
        }
        // For the calendar series the farm number is compared with location_id.
        if(farmNumber > 0){
            sql4.append("AND location_id = ").append(farmNumber);
        }
        sql4.append("\nGROUP BY 1");
        sql4.append("\nORDER BY 1");
        Observable<List<SaleChart>> agriCalendarObservable = mDb.createQuery("agri_calendar", sql4.toString(), queryArgs)
                .mapToList(SaleChart::parseCursor);

        // The two money_in series re-emit together on money_in writes, while the calendar series
        // re-emits only on agri_calendar writes.
        return Observable.zip(
                moneyInObservable,
                moneyOutObservable,
                agriCalendarObservable,
                new Function3<List<SaleChart>, List<SaleChart>, List<SaleChart>, MoneyAndAgriCal>() {
                    @Override
                    public MoneyAndAgriCal apply(List<SaleChart> moneyInList,
                                                 List<SaleChart> moneyOutList,
                                                 List<SaleChart> calendarList) throws Exception {
                        return new MoneyAndAgriCal(moneyInList,
                                moneyOutList,
                                calendarList);
                    }
                });
    }

    /**
     * Converts each forecast time in dt_txt to local time and keeps readings whose local time is
     * from 07:00 to 09:00, labelled morning, or from 15:00 to 17:00, labelled noon, both ends
     * included: 08:00 is morning, 12:00 is dropped, 17:00 is noon. Comparing times as text works
     * because strftime pads each part to two digits.
     */
    public Observable<List<Forecast>> getForecast() {
        final String sql = "SELECT t.*,\n" +
                "CASE \n" +
                "\tWHEN tm_local BETWEEN '07:00:00' AND '09:00:00' THEN 'morning'\n" +
                "\tWHEN tm_local BETWEEN '15:00:00' AND '17:00:00' THEN 'noon'\n" +
                "END AS day_part\n" +
                "FROM (\n" +
                "\tSELECT *, datetime(dt_txt, 'localtime') dt_local, strftime('%H:%M:%S', datetime(dt_txt, 'localtime')) tm_local\n" +
                "\tFROM forecast\n" +
                ") t\n" +
                "WHERE tm_local BETWEEN '07:00:00' AND '09:00:00' OR tm_local BETWEEN '15:00:00' AND '17:00:00'";
        return mDb.createQuery("forecast", sql)
                .mapToList(Forecast::parseCursor);
    }

    /**
     * A farmer with no customer_fdp row gives 0, the same as one with no gardens.
     */
    public Observable<Integer> getGardenCount(String farmerId) {
        final String sql = "SELECT garden_count FROM customer_fdp WHERE farmer_id = ? LIMIT 1";
        return mDb.createQuery("customer_fdp", sql, farmerId)
                .mapToOneOrDefault(cursor -> cursor.getInt(0), 0) ;
    }

    public Observable<GardenFdp> getGardenDetail(String farmerId, String gardenNumber) {
        final String sql = "SELECT * FROM garden_fdp WHERE farmer_id = ? AND garden_nr = ?";
        return mDb.createQuery("garden_fdp", sql, farmerId, gardenNumber)
                .mapToOneOrDefault(GardenFdpTable::parseCursor, GardenFdp.empty());
    }

    public Observable<List<GardenFdp>> getGardenList(String farmerId) {
        final String sql = "SELECT * FROM garden_fdp WHERE farmer_id = ?";
        return mDb.createQuery("garden_fdp", sql, farmerId)
                .mapToList(GardenFdpTable::parseCursor);
    }

    /**
     * True when no sale names this code as its reff_kode_transaksi, which is set by copySale and
     * by new sales of reOrderTransaction; a null or empty cursor yields false.
     */
    public Observable<Boolean> getIsRefundable(String reffKodeTransaksi) {
        return mDb.createQuery("sale", "SELECT COUNT(*) FROM sale WHERE reff_kode_transaksi = ?", reffKodeTransaksi)
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        if (cursor != null && cursor.moveToNext()) {
                            return cursor.getInt(0) <= 0;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return false;
                });
    }

    /**
     * Synchronous form that queries on the calling thread; here a null cursor leaves count at 0
     * and yields true, the opposite fallback of getIsRefundable.
     */
    public boolean getIsRefundable2(String reffKodeTransaksi){
        int count = 0;
        Cursor cursor = mDb.query("SELECT COUNT(*) FROM sale WHERE reff_kode_transaksi = ?", reffKodeTransaksi);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        }
        return count <= 0;
    }

    public Observable<LegalStatus> getLegalStatusById(String id) {
        final String sql = "SELECT * FROM legal_status WHERE id=?";
        return mDb.createQuery("legal_status", sql, id)
                .mapToOneOrDefault(LegalStatusTable::parseCursor, LegalStatus.empty());
    }
    public Observable<List<LegalStatus>> getLegalStatuses() {
        final String sql = "SELECT * FROM legal_status";
        return mDb.createQuery("legal_status", sql)
                .mapToList(LegalStatusTable::parseCursor);
    }

    public Observable<List<DashMenu>> getMoneyCategories() {
        String sql = "SELECT m.id, IFNULL(t.name, m.category_name) name FROM money_category m LEFT JOIN view_translasi t ON m.category_name = t.keyname";
        return mDb.createQuery("money_category", sql)
                .mapToList(DashMenu::parseCursor);
    }

    /**
     * Translated like getMoneyCategories; as with getCommodity, mapToOne emits nothing when the id
     * is missing.
     */
    public Observable<DashMenu> getMoneyCategory(int id) {
        String sql = "SELECT m.id, IFNULL(t.name, m.category_name) name FROM money_category m LEFT JOIN view_translasi t ON m.category_name = t.keyname " +
                " WHERE m.id = ? LIMIT 1";
        return mDb.createQuery("money_category", sql, String.valueOf(id))
                .mapToOne(DashMenu::parseCursor);
    }

    /**
     * in_out_date is returned as stored, without the one-hour shift the list queries apply.
     */
    public Observable<MoneyIn> getMoneyDetail(String uid) {
        String sql = "SELECT * FROM money_in WHERE uid = ?";
        return mDb.createQuery("money_in", sql, uid)
                .mapToOneOrDefault(MoneyIn::parseCursor, MoneyIn.empty());
    }

    /**
     * Lists the creator's live money-in rows, money_type 1, with names from the lookup tables,
     * oldest first. in_out_date is shifted by one hour both in the output and in the range test,
     * so a row stored at 23:30 shows 00:30 and falls in the next day's range.
     */
    public Observable<List<MoneyIn>> getMoneyInList(String storedBy, String from, String to, int farmNumber) {
        final StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        args.add(storedBy);
        // commodity_type_id is joined to both money_commodity and money_out_type, so each row gets
        // commodity_name and type_name looked up with the same id in the two tables.
        sql.append("SELECT m.id, m.uid, m.category_id, m.commodity_type_id, m.unit_id, m.quantity,\n" +
                "m.price_per_unit, m.number_of_days, m.farm_number, m.price,\n" +
                "datetime(m.in_out_date, '+1 hours') in_out_date,\n" +
                "m.notes, m.money_type, m.status_code, m.action,\n" +
                "m.created_by, m.date_created,\n" +
                "m.modified_by, m.date_modified, m1.category_name category_name, \n" +
                "m2.commodity_name commodity_name, mu.unit_name unit_name, mt.type_name type_name \n" +
                "FROM money_in AS m \n" +
                "LEFT JOIN money_category m1 ON m.category_id = m1.id \n" +
                "LEFT JOIN money_commodity m2 ON m.commodity_type_id = m2.id \n" +
                "LEFT JOIN money_out_type mt ON m.commodity_type_id = mt.id \n" +
                "LEFT JOIN money_unit mu ON m.unit_id = mu.id \n" +
                "WHERE m.status_code != 'Nullified' AND m.created_by = ? \n" +
                "AND m.money_type = 1\n" );
        // The range applies only when both bounds are non-empty; farm filtering below works as in
        // getFinancialCalendar.
        if(!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)){
            sql.append("AND date(in_out_date, '+1 hours') >=  date(?)");
            sql.append(" AND date(in_out_date, '+1 hours') <=  date(?)\n");
            args.add(from);
            args.add(to);
        }
        if(farmNumber > 0){
            sql.append("AND m.farm_number = ").append(farmNumber).append("\n");
        }
        sql.append("ORDER BY in_out_date ASC");
        return mDb.createQuery("money_in", sql.toString(), args.toArray(new String[0]))
                .mapToList(MoneyIn::parseCursor);
    }

    /**
     * Lists live rows of both money types for the creator, with the same shifted dates as
     * getMoneyInList.
     */
    public Observable<List<MoneyIn>> getMoneyList(String storedBy, String from, String to) {
        final StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        args.add(storedBy);
        // The money_type line is an SQL comment that the newline ends, so no type filter applies
        // and no placeholder is added; args holds only storedBy and the optional range.
        sql.append("SELECT m.id, m.uid, m.category_id, m.commodity_type_id, m.unit_id, m.quantity,\n" +
                        "m.price_per_unit, m.number_of_days, m.farm_number, m.price,\n" +
                        "datetime(m.in_out_date, '+1 hours') in_out_date,\n" +
                        "m.notes, m.money_type, m.status_code, m.action,\n" +
                        "m.created_by, m.date_created,\n" +
                        "m.modified_by, m.date_modified, m1.category_name category_name, \n" +
                        "m2.commodity_name commodity_name, mu.unit_name unit_name, mt.type_name type_name \n" +
                        "FROM money_in AS m \n" +
                        "LEFT JOIN money_category m1 ON m.category_id = m1.id \n" +
                        "LEFT JOIN money_commodity m2 ON m.commodity_type_id = m2.id \n" +
                        "LEFT JOIN money_out_type mt ON m.commodity_type_id = mt.id \n" +
                        "LEFT JOIN money_unit mu ON m.unit_id = mu.id \n" +
                        "WHERE m.status_code != 'Nullified' AND m.created_by = ? \n" +
                        "-- AND m.money_type = ?\n" );
        if(!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)){
            sql.append("AND date(in_out_date, '+1 hours') >=  date(?)");
            sql.append(" AND date(in_out_date, '+1 hours') <=  date(?)\n");
            args.add(from);
            args.add(to);
        }
        sql.append("ORDER BY in_out_date ASC");
        return mDb.createQuery("money_in", sql.toString(), args.toArray(new String[0]))
        .mapToList(MoneyIn::parseCursor);
    }

    /**
     * Lists the creator's live money rows, optionally for one day.
     */
    public Observable<List<MoneyIn>> getMoneyListForEvents(String storedBy, String date) {
        String sql = "SELECT m.id, m.uid, m.category_id, m.commodity_type_id, m.unit_id, m.quantity,\n" +
                "m.price_per_unit, m.number_of_days, m.farm_number, m.price,\n" +
                "datetime(m.in_out_date, '+1 hours') in_out_date,\n" +
                "m.notes, m.money_type, m.status_code, m.action,\n" +
                "m.created_by, m.date_created,\n" +
                "m.modified_by, m.date_modified, m1.category_name category_name, \n" +
                "m2.commodity_name commodity_name, mu.unit_name unit_name, mt.type_name type_name \n" +
                "FROM money_in AS m\n" +
                "LEFT JOIN money_category m1 ON m.category_id = m1.id \n" +
                "LEFT JOIN money_commodity m2 ON m.commodity_type_id = m2.id \n" +
                "LEFT JOIN money_out_type mt ON m.commodity_type_id = mt.id \n" +
                "LEFT JOIN money_unit mu ON m.unit_id = mu.id \n" +
                "WHERE m.status_code != 'Nullified' AND m.created_by=? ";
        String[] args;
        if(!TextUtils.isEmpty(date)) {
            // Matches one day after converting in_out_date to local time and then adding the hour;
            // an empty date keeps every live row of the creator.
            sql += " AND date(in_out_date, 'localtime', '+1 hours') = date(?) ";
            args = new String[]{storedBy, date};
        }else{
            args = new String[]{storedBy};
        }
        sql += "ORDER BY in_out_date ASC";
        // The full SQL is logged at verbose level on every call.
        Log.v("QUERY", sql);
        return mDb.createQuery("money_in", sql, args)
        .mapToList(MoneyIn::parseCursor);
    }

    /**
     * Counterpart of getMoneyInList for money_type 2, with the same hour shift, range and farm
     * rules.
     */
    public Observable<List<MoneyIn>> getMoneyOutList(String storedBy, String from, String to, int farmNumber) {
        final StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        args.add(storedBy);
        sql.append("SELECT m.id, m.uid, m.category_id, m.commodity_type_id, m.unit_id, m.quantity,\n" +
                "m.price_per_unit, m.number_of_days, m.farm_number, m.price,\n" +
                "datetime(m.in_out_date, '+1 hours') in_out_date,\n" +
                "m.notes, m.money_type, m.status_code, m.action,\n" +
                "m.created_by, m.date_created,\n" +
                "m.modified_by, m.date_modified, m1.category_name category_name, \n" +
                "m2.commodity_name commodity_name, mu.unit_name unit_name, mt.type_name type_name \n" +
                "FROM money_in AS m \n" +
                "LEFT JOIN money_category m1 ON m.category_id = m1.id \n" +
                "LEFT JOIN money_commodity m2 ON m.commodity_type_id = m2.id \n" +
                "LEFT JOIN money_out_type mt ON m.commodity_type_id = mt.id \n" +
                "LEFT JOIN money_unit mu ON m.unit_id = mu.id \n" +
                "WHERE m.status_code != 'Nullified' AND m.created_by = ? \n" +
                "AND m.money_type = 2\n" );
        if(!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)){
            sql.append("AND date(in_out_date, '+1 hours') >=  date(?)");
            sql.append(" AND date(in_out_date, '+1 hours') <=  date(?)\n");
            args.add(from);
            args.add(to);
        }
        if(farmNumber > 0){
            sql.append("AND m.farm_number = ").append(farmNumber).append("\n");
        }
        sql.append("ORDER BY in_out_date ASC");
        return mDb.createQuery("money_in", sql.toString(), args.toArray(new String[0]))
        .mapToList(MoneyIn::parseCursor);
    }

    /**
     * Returns the stored type name without translation; mapToOne emits nothing for a missing id.
     */
    public Observable<DashMenu> getMoneyType(int id) {
        String sql = "SELECT id, type_name as name FROM money_out_type" +
                " WHERE id = ? LIMIT 1";
        return mDb.createQuery("money_out_type", sql, String.valueOf(id))
                .mapToOne(DashMenu::parseCursor);
    }

    /**
     * Sorted by urutan, which initMoneyType fills from list position when the source gives none.
     */
    public Observable<List<DashMenu>> getMoneyTypes(int categoryId) {
        String sql = "SELECT m.id, IFNULL(t.name, m.type_name) name FROM money_out_type m LEFT JOIN view_translasi t ON m.type_name = t.keyname WHERE category_id = ? ORDER BY urutan";
        return mDb.createQuery("money_out_type", sql, String.valueOf(categoryId))
                .mapToList(DashMenu::parseCursor);
    }

    public Observable<DashMenu> getMoneyUnit(int id) {
        String sql = "SELECT id, unit_name as name FROM money_unit WHERE id = ? LIMIT 1";
        return mDb.createQuery("money_unit", sql, String.valueOf(id))
                .mapToOne(DashMenu::parseCursor);
    }

    public Observable<List<DashMenu>> getMoneyUnits() {
        String sql = "SELECT m.id, IFNULL(t.name, m.unit_name) name FROM money_unit m LEFT JOIN view_translasi t ON m.unit_name = t.keyname ";
        return mDb.createQuery("money_unit", sql)
                .mapToList(DashMenu::parseCursor);
    }

    public Observable<Nursery> getNurseryDetail(String uid) {
        String sql = "SELECT * FROM nursery WHERE uid=? LIMIT 1";
        return mDb.createQuery("nursery", sql, uid)
                .mapToOneOrDefault(NurseryTable::parseCursor, Nursery.empty());
    }

    /**
     * Filters the lowercase 'nullified' that deleteNursery writes; the comparison is
     * case-sensitive.
     */
    public Observable<List<Nursery>> getNurseryList(String storedBy) {
        String sql = "SELECT * FROM nursery WHERE stored_by=? AND status != 'nullified'";
        return mDb.createQuery("nursery", sql, storedBy)
                .mapToList(NurseryTable::parseCursor);
    }

    public Observable<List<PaymentMethod>> getPaymentMethods() {
        String sql = "SELECT * FROM payment_method";
        return mDb.createQuery("payment_method", sql)
                .mapToList(PaymentMethodTable::parseCursor);
    }

    /**
     * Reads only the first Active sale row of the owner, with no ordering, not a sum over sales;
     * no row gives (0.0, 0).
     */
    public Observable<Pair<Double, Integer>> getPriceTotalAndItemCount(String storedBy) {
        return mDb.createQuery("sale", "SELECT total_bayar, total_produk FROM sale WHERE status = 'Active' AND stored_by=?", storedBy)
                .map(query -> {
                    Pair<Double, Integer> pair = Pair.create(0D, 0);
                    Cursor cursor = query.run();
                    if(cursor != null) {
                        try {
                            if (cursor.moveToNext()) {
                                pair = Pair.create(cursor.getDouble(0), cursor.getInt(1));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    return pair;
                });
    }

    /**
     * Counts every product in each category, of any owner and status; the left join keeps empty
     * categories with a count of 0.
     */
    public Observable<List<ProductCategory>> getProductCategories() {
        String sql = "SELECT c.*, COUNT(p.id) as jumlah FROM product_category c LEFT JOIN product p ON p.category_id = c.id GROUP BY c.id ORDER BY c.id";
        return mDb.createQuery("product_category", sql)
                .mapToList(ProductCategoryTable::parseCursor);
    }

    /**
     * Per category, counts only the owner's Active products: the status test sits in the join so
     * empty categories still show 0, and the CASE turns other owners' products into NULL, which
     * COUNT skips. The query is registered on product, so product writes run it again but
     * product_category writes do not.
     */
    public Observable<CategoryAndCount> getProductCategoriesAndTotal(String storedBy) {
        final String sql = "SELECT c.*, COUNT(CASE WHEN p.stored_by = ? THEN p.id ELSE null END) as jumlah \n" +
                "FROM product_category c LEFT JOIN product p ON p.category_id = c.id AND p.status = 'Active'\n" +
                "GROUP BY c.id ORDER BY c.id";
        Observable<List<ProductCategory>> categories = mDb.createQuery("product", sql, storedBy)
                .mapToList(ProductCategoryTable::parseCursor);

        // The total counts Active products of every owner, not only storedBy's, so it can exceed
        // the sum of the category counts.
        final String sql2 = "SELECT COUNT(*) FROM product WHERE status = 'Active'";
        Observable<Integer> total = mDb.createQuery("product", sql2)
                .map(new Function<SqlBrite.Query, Integer>() {
                    @Override
                    public Integer apply(SqlBrite.Query query) {
                        Cursor cursor = query.run();
                        try {
                            if (!cursor.moveToNext()) throw new AssertionError("No rows");
                            return cursor.getInt(0);
                        } finally {
                            cursor.close();
                        }
                    }
                });

        return Observable.zip(categories, total, new BiFunction<List<ProductCategory>, Integer, CategoryAndCount>() {
            @Override
            public CategoryAndCount apply(List<ProductCategory> categories, Integer total) {
                return new CategoryAndCount(categories, total);
            }
        });
    }

    public Observable<List<ProductDiscountHistory>> getProductDiscountHistory(String storedBy, String productUid) {
        String sql = "SELECT * FROM product_discount_history" +
                " WHERE stored_by=? " +
                " AND product_uid=? " +
                " ORDER BY created_at DESC";
        return mDb.createQuery("product_discount_history", sql, storedBy, productUid)
                .mapToList(ProductDiscountHistoryTable::parseCursor);
    }

    /**
     * Images marked Nullified are left out.
     */
    public Observable<List<ProductImage>> getProductImages(String productUid) {
        String sql = "SELECT * FROM product_image" +
                " WHERE product_uid = ? AND status != 'Nullified'";
        return mDb.createQuery(
                "product_image",
                sql,
                productUid)
                .mapToList(ProductImageTable::parseCursor);
    }

    /**
     * The inner join keeps images only of non-Nullified products, and both product and image must
     * be non-Nullified. Registered only on product_image, so a write to product alone does not
     * make it run again.
     */
    public Observable<List<ProductImage>> getProductImagesOnly(String storedBy) {
        String sql = "SELECT pi.*\n" +
                "FROM\n" +
                "product AS p\n" +
                "INNER JOIN product_image AS pi ON pi.product_uid = p.uid\n" +
                "WHERE p.status != 'Nullified' AND pi.status != 'Nullified'AND stored_by = ?" ;
        return mDb.createQuery(
                "product_image",
                sql,
                storedBy)
                .mapToList(ProductImageTable::parseCursor);
    }

    /**
     * Applies discount as a percentage of sale_price before multiplying by quantity; a product
     * that is not Active, is another owner's or is missing gives 0.
     */
    public Observable<Double> getProductPrice(String storedBy, String productUid, int quantity) {
        String sql = "SELECT sale_price, discount FROM product WHERE status = 'Active' AND uid=? AND stored_by=?";
        return mDb.createQuery("product", sql, productUid, storedBy)
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        if (cursor != null && cursor.moveToNext()) {
                            double price = cursor.getDouble(0);
                            double discount = cursor.getDouble(1);
                            // Example: sale_price 10000 with discount 10 gives 10000 − 10 × 10000
                            // / 100 = 9000, and 3 units give 27000.
                            price = price - discount * price / 100.0;
                            return price * quantity;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return 0D;
                });
    }

    /**
     * Newest first by date_created; the discount history above sorts by created_at instead.
     */
    public Observable<List<ProductPriceHistory>> getProductPriceHistory(String storedBy, String productUid) {
        String sql = "SELECT * FROM product_price_history" +
                " WHERE stored_by=? " +
                " AND product_uid=? " +
                " ORDER BY date_created DESC";
        return mDb.createQuery("product_price_history", sql, storedBy, productUid)
                .mapToList(ProductPriceHistoryTable::parseCursor);
    }

    /**
     * A missing or inactive product gives 0, the same value as a product with no stock.
     */
    public Observable<Integer> getProductStock(String storedBy, String productUid) {
        String sql = "SELECT stock FROM product WHERE status = 'Active' AND uid=? AND stored_by=?";
        return mDb.createQuery("product", sql, productUid, storedBy)
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        if (cursor != null && cursor.moveToNext()) {
                            return cursor.getInt(0);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return 0;
                });
    }

    public Observable<List<ProductStockHistory>> getProductStockHistory(String storedBy, String productUid) {
        String sql = "SELECT * FROM product_stock_history" +
                " WHERE stored_by=? AND product_uid=? " +
                " ORDER BY date_created DESC";
        return mDb.createQuery("product_stock_history", sql, storedBy, productUid)
                .mapToList(ProductStockHistoryTable::parseCursor);
    }

    public Observable<List<ProductUnit>> getProductUnits() {
        String sql = "SELECT * FROM product_unit";
        return mDb.createQuery("product_unit", sql)
                .mapToList(ProductUnitTable::parseCursor);
    }

    /**
     * DISTINCT over the province columns, with lower levels blanked as '', yields one row per
     * province.
     */
    public Observable<List<Region>> getProvinces() {
        String sql = "SELECT DISTINCT\n" +
                "province_id,province_name," +
                "'' district_id,'' district_name," +
                "'' sub_district_id,'' sub_district_name," +
                "'' village_id,'' village_name\n" +
                "FROM region";
        return mDb.createQuery("region", sql)
                .mapToList(RegionTable::parseCursor);
    }

    public Observable<AoQuiz> getQuestionDetail(String questionId) {
        String sql = "SELECT * FROM ao_quiz WHERE id=? LIMIT 1";
        return mDb.createQuery("ao_quiz", sql, questionId)
                .mapToOneOrDefault(AoQuizTable::parseCursor, AoQuiz.empty());
    }

    public Observable<List<AoQuiz>> getQuestionList() {
        String sql = "SELECT * FROM ao_quiz ORDER BY id ASC";
        return mDb.createQuery("ao_quiz", sql)
                .mapToList(AoQuizTable::parseCursor);
    }

    /**
     * Builds the sell-side cart view: a Sale, its payment method, its customer and its lines
     * joined to product names.
     */
    public Observable<CartDetail> getSaleCustomerAndDetail(String storedBy, String kodeTransaksi, String filter) {
        String sql;
        String[] args;
        // An empty kodeTransaksi selects by status, adding LIMIT 1 when the filter is 'DRAFT' in
        // any case; any other status must match at most one sale, since mapToOneOrDefault rejects
        // more than one row. A non-empty code selects that sale of the owner.
        if ("".equalsIgnoreCase(kodeTransaksi)) {
            if ("DRAFT".equalsIgnoreCase(filter))
                sql = "SELECT * FROM sale WHERE tipe IN ('SELL', 'SELL_RETUR') AND status = ? AND stored_by = ? LIMIT 1";
            else
                sql = "SELECT * FROM sale WHERE tipe IN ('SELL', 'SELL_RETUR') AND status = ? AND stored_by = ?";
            args = new String[]{String.valueOf(filter), String.valueOf(storedBy)};
        } else {
            sql = "SELECT * FROM sale WHERE tipe IN ('SELL', 'SELL_RETUR') AND stored_by = ? AND kode_transaksi = ? LIMIT 1";
            args = new String[]{String.valueOf(storedBy), String.valueOf(kodeTransaksi)};
        }
        Observable<Sale> saleObservable = mDb.createQuery("sale", sql, args).mapToOneOrDefault(SaleTable::parseCursor, Sale.empty());
        // For each Sale emitted, the customer is looked up by the sale's customerUid and owner.
        // take(1) makes the customer and payment method lookups one-shot, while the line query
        // stays live.
        return saleObservable
                .flatMap((Function<Sale, ObservableSource<CartDetail>>) sale -> {

                    String customerSql = "SELECT * FROM customer WHERE uid = ? AND stored_by = ? LIMIT 1";
                    Observable<Customer> customerObservable = mDb.createQuery("customer", customerSql, sale.customerUid(), sale.storedBy())
                            .mapToOneOrDefault(CustomerTable::parseCursor, Customer.empty()).take(1);


                    // The payment method id is formatted into the SQL with Locale.US rather than
                    // bound.
                    String paymentSql = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d LIMIT 1", "payment_method", "id", sale.paymentMethodId());
                    Observable<PaymentMethod> paymentMethodObservable = mDb.createQuery("payment_method", paymentSql).mapToOneOrDefault(PaymentMethodTable::parseCursor, PaymentMethod.empty())
                            .take(1);

                    // The inner join drops lines whose product row no longer exists.
                    String sql1 = "SELECT sale_detail.*, product.product_name, product.description FROM sale_detail" +
                            " INNER JOIN product ON product.uid = sale_detail.product_uid" +
                            " WHERE sale_detail.kode_transaksi = ?";
                    Observable<List<SaleDetail>> saleDetailsObservable = mDb.createQuery("sale_detail", sql1, sale.kodeTransaksi()).mapToList(SaleDetailTable::parseCursor);

                    // zip subscribes to saleObservable again, so the CartDetail's Sale comes from
                    // a second run of the same query; a CartDetail appears only once all four
                    // sources have emitted.
                    return Observable.zip(saleObservable, paymentMethodObservable, customerObservable, saleDetailsObservable, CartDetail::new);
                });
    }

    /**
     * An empty code returns every detail line of every transaction; a missing product leaves
     * product_name null through the left join.
     */
    public Observable<List<SaleDetail>> getSaleDetailObserver(final String kodeTransaksi) {
        if (TextUtils.isEmpty(kodeTransaksi)) {
            String sql = "SELECT sd.*, p.product_name FROM sale_detail sd LEFT JOIN product p ON p.uid = sd.product_uid";
            return mDb.createQuery("sale_detail", sql).mapToList(SaleDetailTable::parseCursor);
        } else {
            String sql = "SELECT sd.*, p.product_name FROM sale_detail sd LEFT JOIN product p ON p.uid = sd.product_uid"
                    + " WHERE kode_transaksi = ?";
            return mDb.createQuery("sale_detail", sql, kodeTransaksi).mapToList(SaleDetailTable::parseCursor);
        }
    }

    /**
     * Lists the owner's active SELL and BUY_RETUR lines with the sale date, ordered by that date;
     * the range uses created_at, or updated_at when created_at is null.
     */
    public Observable<List<SaleReport>> getSaleDetailReport(String storedBy, String from, String to, String productUid) {
        StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        args.add(storedBy);
        sql.append("SELECT date(ifnull(s.created_at, s.updated_at)) tanggal, sd.*, p.product_name, p.description FROM sale s\n" +
                        "JOIN sale_detail sd ON sd.kode_transaksi = s.kode_transaksi \n" +
                        "LEFT JOIN product p ON p.uid = sd.product_uid \n" +
                        "WHERE s.stored_by = ? AND lower(s.status) = 'active' AND s.tipe IN ('SELL', 'BUY_RETUR')\n"
        );
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            sql.append("AND date(ifnull(s.created_at, s.updated_at)) >=  date(?)");
            sql.append(" AND date(ifnull(s.created_at, s.updated_at)) <=  date(?)\n");
            args.add(from);
            args.add(to);
        }
        // The product condition follows the range or the base WHERE directly, and its bind value
        // is added last to match.
        if (!TextUtils.isEmpty(productUid)) {
            sql.append("AND sd.product_uid = ?");
            args.add(productUid);
        }
        sql.append("ORDER BY date(ifnull(s.created_at, s.updated_at))");
        Observable<List<SaleReport>> saleDetailsObservable = mDb.createQuery(Arrays.asList("sale", "sale_detail"), sql.toString(), args.toArray(new String[0]))
                .mapToList(SaleReport::parseCursor);
        return saleDetailsObservable;
    }

    /**
     * Buy-side counterpart of getSaleCustomerAndDetail: it reads BUY and BUY_RETUR sales, and the
     * counterparty id stored in customer_uid is looked up in supplier instead of customer. The
     * rest of the chain, including the second run of saleObservable inside zip, is the same.
     */
    public Observable<CartDetailBuy> getSaleSupplierAndDetail(String storedBy, String kodeTransaksi, String filter) {
        String sql;
        String[] args;
        if ("".equalsIgnoreCase(kodeTransaksi)) {
            // The 'Draft' check ignores case, so 'DRAFT' or 'draft' also gives the LIMIT 1 form.
            if ("Draft".equalsIgnoreCase(filter))
                sql = "SELECT * FROM sale WHERE tipe IN ('BUY', 'BUY_RETUR') AND status = ? AND stored_by = ? LIMIT 1";
            else
                sql = "SELECT * FROM sale WHERE tipe IN ('BUY', 'BUY_RETUR') AND status = ? AND stored_by = ?";
            args = new String[]{String.valueOf(filter), String.valueOf(storedBy)};
        } else {
            sql = "SELECT * FROM sale WHERE tipe IN ('BUY', 'BUY_RETUR') AND stored_by = ? AND kode_transaksi = ? LIMIT 1";
            args = new String[]{String.valueOf(storedBy), String.valueOf(kodeTransaksi)};
        }
        Observable<Sale> saleObservable = mDb.createQuery("sale", sql, args).mapToOneOrDefault(SaleTable::parseCursor, Sale.empty());
        return saleObservable
                .flatMap((Function<Sale, ObservableSource<CartDetailBuy>>) sale -> {

                    String supplierSql = "SELECT * FROM supplier WHERE uid = ? AND stored_by = ? LIMIT 1";
                    Observable<Supplier> supplierObservable = mDb.createQuery("supplier", supplierSql, sale.customerUid(), sale.storedBy())
                            .mapToOneOrDefault(SupplierTable::parseCursor, Supplier.empty()).take(1);


                    String paymentSql = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d LIMIT 1", "payment_method", "id", sale.paymentMethodId());
                    Observable<PaymentMethod> paymentMethodObservable = mDb.createQuery("payment_method", paymentSql).mapToOneOrDefault(PaymentMethodTable::parseCursor, PaymentMethod.empty())
                            .take(1);

                    String sql1 = "SELECT sale_detail.*, product.product_name, product.description FROM sale_detail" +
                            " INNER JOIN product ON product.uid = sale_detail.product_uid" +
                            " WHERE sale_detail.kode_transaksi = ?";
                    Observable<List<SaleDetail>> saleDetailsObservable = mDb.createQuery("sale_detail", sql1, sale.kodeTransaksi()).mapToList(SaleDetailTable::parseCursor);

                    return Observable.zip(saleObservable, paymentMethodObservable, supplierObservable, saleDetailsObservable, CartDetailBuy::new);
                });
    }

    /**
     * Sums total_bayar of the owner's active SELL and BUY_RETUR sales per day and counts distinct
     * codes. Registered on sale and sale_detail, so writes to either make it run again.
     */
    public Observable<List<SaleChart>> getSalesSummary(String storedBy, String from, String to, String productUid, boolean isThisYear) {
        StringBuilder sql2 = new StringBuilder();
        List<String> args = new ArrayList<>();
        args.add(storedBy);
        // The day key is strftime('%m%d') cast to int, so 15 March gives 315 and 2 December 1202;
        // the year is not part of the key, so the same day of different years shares one row.
        sql2.append("SELECT cast(strftime('").append("%m%d").append("', s.created_at) as int) tanggal,\n");
        sql2.append("COUNT(DISTINCT s.kode_transaksi) transaksi,\n");
        sql2.append("SUM(s.total_bayar) sales\n");
        sql2.append("FROM \n" );
        sql2.append("sale s \n" );
        sql2.append("WHERE s.stored_by = ? AND lower(s.status) = 'active' AND s.tipe IN ('SELL', 'BUY_RETUR')\n" );
        if(!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)){
            sql2.append("AND date(ifnull(s.created_at, s.updated_at)) >=  date(?)");
            sql2.append(" AND date(ifnull(s.created_at, s.updated_at)) <=  date(?)\n");
            args.add(from);
            args.add(to);
        }
        // With a productUid only sales containing that product count, but each such sale adds its
        // whole total_bayar, not only that product's lines.
        if(!TextUtils.isEmpty(productUid)){
            sql2.append("AND s.kode_transaksi IN (SELECT kode_transaksi FROM sale_detail WHERE product_uid = ?)");
            args.add(productUid);
        }

        sql2.append("\nGROUP BY strftime('").append("%m%d").append("', s.created_at)");
        sql2.append("\nORDER BY strftime('").append("%m%d").append("', s.created_at)");
        Observable<List<SaleChart>> saleDetailsObservable = mDb.createQuery(Arrays.asList("sale", "sale_detail"), sql2.toString(), args.toArray(new String[0]))
                .mapToList(SaleChart::parseCursor);
        return saleDetailsObservable;
    }

    public Observable<List<SmeCategory>> getSmeCategories() {
        String sql = "SELECT * FROM sme_category";
        return mDb.createQuery("sme_category", sql)
                .mapToList(SmeCategoryTable::parseCursor);
    }

    /**
     * Same pattern as getDistricts one level down: one row per sub-district of the district, with
     * village columns blanked. A null districtId throws NullPointerException.
     */
    public Observable<List<Region>> getSubDistricts(Integer districtId) {
        String sql = "SELECT DISTINCT\n" +
                "province_id,province_name," +
                "district_id,district_name," +
                "sub_district_id,sub_district_name," +
                "'' village_id,'' village_name\n" +
                "FROM region\n" +
                "WHERE district_id = ?";
        return mDb.createQuery(
                "region",
                sql,
                districtId.toString())
                .mapToList(RegionTable::parseCursor);
    }

    /**
     * Wrapping category_ids in commas and matching ',id,' means id 3 matches '1,3' but not '13'.
     * Each supplier first becomes one row per matching category; GROUP BY s.id folds these back
     * and group_concat joins the category names. The region subquery is joined on its district_id
     * against the supplier's village_id column.
     */
    public Observable<List<Supplier>> getSupplierList(String storedBy) {
        final String sql = "" +
                "SELECT DISTINCT l.legal_status_name, l.legal_status_name_in," +
                "group_concat(c.category_name) category_name," +
                "group_concat(c.category_name_in) category_name_in, " +
                "p.province_name, p.district_name, s.*\n" +
                "FROM\n" +
                "supplier s\n" +
                "LEFT JOIN legal_status l ON s.legal_status_id = l.id\n" +
                "LEFT JOIN sme_category c ON ',' || s.category_ids || ',' like '%,' || c.id || ',%'\n" +
                "LEFT JOIN (SELECT DISTINCT province_name, district_id, district_name FROM region) p ON p.district_id = s.village_id\n" +
                "WHERE s.stored_by = ?\n" +
                "GROUP BY s.id\n";
        return mDb.createQuery("supplier", sql, storedBy)
                .mapToList(SupplierTable::parseCursor);
    }

    public Observable<List<DashMenu>> getTaskCategories() {
        String sql = "SELECT m.id, IFNULL(t.name, m.category_name) name FROM task_category m LEFT JOIN view_translasi t ON m.category_name = t.keyname";
        return mDb.createQuery("task_category", sql)
                .mapToList(DashMenu::parseCursor);
    }

    /**
     * Selects poin and persen_bobot by name, which older databases get only through onUpgrade;
     * mapToOne emits nothing for a missing id.
     */
    public Observable<TaskCategory> getTaskCategory(int id) {
        String sql = "SELECT id, category_name, poin, persen_bobot FROM task_category WHERE id = ? LIMIT 1";
        return mDb.createQuery("task_category", sql, String.valueOf(id))
                .mapToOne(TaskCategory::parseCursor);
    }

    /**
     * Lists the creator's live calendar entries with names from four lookup tables, oldest start
     * first; the range compares start_date dates and needs both bounds.
     */
    public Observable<List<AgriCalendar>> getTaskListForEvents(String storedBy, String from, String to) {
        final StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        args.add(storedBy);
        sql.append("SELECT a.*, t1.category_name task_category_name,t1.persen_bobot task_category_bobot, t2.status_name task_status_name, mu.unit_name unit_name, mc.commodity_name commodity_name \n" +
                "FROM agri_calendar AS a \n" +
                "LEFT JOIN task_category t1 ON a.task_category_id = t1.id \n" +
                "LEFT JOIN task_status t2 ON a.task_status_id = t2.id \n" +
                "LEFT JOIN money_commodity mc ON a.commodity_id = mc.id \n" +
                "LEFT JOIN money_unit mu ON a.unit_id = mu.id \n" +
                "WHERE a.status_code != 'Nullified' AND a.created_by = ? \n" );
        if(!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)){
            sql.append("AND date(start_date) >=  date(?)");
            sql.append(" AND date(start_date) <= date(?)\n");
            args.add(from);
            args.add(to);
        }
        sql.append("ORDER BY start_date ASC");
        return mDb.createQuery("agri_calendar", sql.toString(), args.toArray(new String[0]))
                .mapToList(AgriCalendar::parseCursor);
    }

    /**
     * Adds persen_bobot as integers across calendar entries with commodity_id 1, of any creator
     * and any status_code.
     */
    public Observable<Integer> getTaskProgress() {
        // A null bobot counts as 0, and a text value such as '12.5' casts to 12.
        String sql = "SELECT SUM(cast(ifnull(persen_bobot, 0) as int)) " +
                "FROM agri_calendar" +
                " WHERE commodity_id = 1";
        return mDb.createQuery("agri_calendar", sql)
                .map(new Function<SqlBrite.Query, Integer>() {
                    @Override
                    public Integer apply(SqlBrite.Query query) {
                        Cursor cursor = query.run();
                        try {
                            if (!cursor.moveToNext()) throw new AssertionError("No rows");
                            return cursor.getInt(0);
                        } finally {
                            cursor.close();
                        }
                    }
                });
    }

    /**
     * LIKE with % on both sides is a substring match, case-insensitive for ASCII letters in
     * SQLite; a null kecamatan becomes the pattern %null%.
     */
    public Observable<Integer> getTaskRecommCount(String kecamatan) {
        String sql = "SELECT COUNT(*) FROM task_recommendation_v2" +
                " WHERE kecamatan LIKE ?";
        return mDb.createQuery("task_recommendation_v2", sql, "%" + kecamatan + "%")
                .map(new Function<SqlBrite.Query, Integer>() {
                    @Override
                    public Integer apply(SqlBrite.Query query) {
                        Cursor cursor = query.run();
                        try {
                            if (!cursor.moveToNext()) throw new AssertionError("No rows");
                            return cursor.getInt(0);
                        } finally {
                            cursor.close();
                        }
                    }
                });
    }

    /**
     * The commodity is fixed at 1; only the month comes from the caller.
     */
    public Observable<List<DashMenu>> getTaskRecommendationList(int month) {
        String sql = "SELECT m.id, c.category_name name FROM task_recommendation m " +
                "JOIN task_category c ON m.task_category_id = c.id " +
                "WHERE m.commodity_id = 1 " +
                "AND m.month = ?";
        return mDb.createQuery("task_recommendation", sql, String.valueOf(month))
                .mapToList(DashMenu::parseCursor);
    }

    /**
     * kecamatan is a substring match as in getTaskRecommCount, combined with an exact month.
     */
    public Observable<List<TaskRecommendationV2>> getTaskRecommendationV2List(String kecamatan, int month) {
        String sql = "SELECT * FROM task_recommendation_v2" +
                " WHERE kecamatan LIKE ? AND month = ?";
        return mDb.createQuery("task_recommendation_v2", sql, "%" + kecamatan + "%", String.valueOf(month))
                .mapToList(TaskRecommendationV2::parseCursor);
    }

    public Observable<DashMenu> getTaskStatus(int id) {
        String sql = "SELECT id, status_name as name FROM task_status WHERE id = ? LIMIT 1";
        return mDb.createQuery("task_status", sql, String.valueOf(id))
                .mapToOne(DashMenu::parseCursor);
    }

    public Observable<List<DashMenu>> getTaskStatuses() {
        String sql = "SELECT m.id, IFNULL(t.name, m.status_name) name FROM task_status m LEFT JOIN view_translasi t ON m.status_name = t.keyname";
        return mDb.createQuery("task_status", sql)
                .mapToList(DashMenu::parseCursor);
    }

    /**
     * Returns revenue and outgoings for the owner. Revenue is total_bayar of active SELL and
     * BUY_RETUR sales; the second value adds total_bayar of active BUY and SELL_RETUR sales to the
     * total of active expenses. Example: sales 500000, purchases 200000 and expenses 50000 give
     * (500000, 250000).
     */
    public Observable<Pair<Double,Double>> getTotalRevenueAndExpense(String storedBy, String from, String to) {
        // all three queries bind the same parameters: owner and optional date range
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(storedBy));
        boolean hasRange = !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to);
        if (hasRange) {
            args.add(from);
            args.add(to);
        }
        String[] queryArgs = args.toArray(new String[0]);

        final StringBuilder sql = new StringBuilder();
        sql.append("SELECT SUM(total_bayar) total FROM sale WHERE tipe IN ('SELL', 'BUY_RETUR') AND status = 'Active' AND stored_by = ? ");
        if(hasRange){
            sql.append("AND date(ifnull(created_at, updated_at)) >=  date(?)");
            sql.append("AND date(ifnull(created_at, updated_at)) <=  date(?)");
        }
        Observable<Double> revenue = mDb.createQuery("sale", sql.toString(), queryArgs)
        .mapToOneOrDefault(cursor -> cursor.getDouble(0), 0D);

        sql.setLength(0);
        sql.append("SELECT SUM(total_bayar) total FROM sale WHERE tipe IN ('BUY', 'SELL_RETUR') AND status = 'Active' AND stored_by = ? ");
        if(hasRange){
            sql.append("AND date(ifnull(created_at, updated_at)) >=  date(?)");
            sql.append("AND date(ifnull(created_at, updated_at)) <=  date(?)");
        }
        Observable<Double> expense = mDb.createQuery("sale", sql.toString(), queryArgs)
                .mapToOneOrDefault(cursor -> cursor.getDouble(0), 0D);

        sql.setLength(0);
        sql.append("SELECT SUM(total) total FROM expense WHERE status = 'Active' AND stored_by = ? ");
        if(hasRange){
            // Expenses are dated by updated_at first, while the sale queries above use created_at
            // first.
            sql.append("AND date(ifnull(updated_at, created_at)) >=  date(?)");
            sql.append("AND date(ifnull(updated_at, created_at)) <=  date(?)");
        }
        Observable<Double> cost = mDb.createQuery("expense", sql.toString(), queryArgs)
                .mapToOneOrDefault(cursor -> cursor.getDouble(0), 0D);

        // The two sale queries re-emit together on sale writes while the expense query re-emits
        // only on expense writes; zip pairs their nth results.
        return Observable.zip(revenue, expense, cost, new Function3<Double, Double, Double, Pair<Double, Double>>() {
            @Override
            public Pair<Double, Double> apply(Double revenue, Double expense, Double cost) throws Exception {
                return Pair.create(revenue, expense + cost);
            }
        });
    }

    /**
     * Lists the owner's active sales, oldest first, with an optional date range.
     */
    public Observable<List<Sale>> getTransactionList(String storedBy, String from, String to, String filter, String customerUid) {
        final StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(storedBy));
        sql.append("SELECT * FROM sale WHERE status = 'Active' AND stored_by = ?");
        if(!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)){
            sql.append("AND date(ifnull(created_at, updated_at)) >=  date(?)");
            sql.append("AND date(ifnull(created_at, updated_at)) <=  date(?)");
            args.add(from);
            args.add(to);
        }
        // With a customer, SELL and SELL_RETUR sales of that customer are listed; without one,
        // SELL and BUY_RETUR sales of every counterparty.
        if(!TextUtils.isEmpty(customerUid)) {
            sql.append(" AND customer_uid = ? AND tipe IN('SELL', 'SELL_RETUR')");
            args.add(customerUid);
        } else
            sql.append(" AND tipe IN ('SELL', 'BUY_RETUR')");
        sql.append("ORDER BY created_at ASC");
        return mDb.createQuery("sale", sql.toString(), args.toArray(new String[0]))
                .mapToList(SaleTable::parseCursor);
    }

    /**
     * Lists every active sale of the owner, of every type.
     */
    public Observable<List<Sale>> getTransactionListForExport(String storedBy) {
        final StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM sale WHERE status = 'Active' AND stored_by = ?");
        sql.append("ORDER BY created_at ASC");
        return mDb.createQuery("sale", sql.toString(), String.valueOf(storedBy))
                .mapToList(SaleTable::parseCursor);
    }

    /**
     * Replaces the whole ao_fail_reason table from a JSON array in one transaction on an io thread
     * and returns at once. If parsing or an insert throws, end() runs without markSuccessful and
     * the old rows stay; the error then goes to RxJava's global handler because subscribe() has no
     * error callback.
     */
    public void initAoFailReason(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    // Deleting and inserting inside one transaction means readers see either the
                    // old set or the new one, never a half-filled table.
                    mDb.delete("ao_fail_reason", null);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("ao_fail_reason",
                                AoFailReasonTable.toContentValues(
                                        AoFailReason.Builder.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        // insert returns -1 on failure; such a row is skipped without aborting the
                        // loop, and the emitted objects are discarded by the empty subscribe().
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    // Reaching this point commits even if some inserts returned -1, so the table
                    // may end with fewer rows than the array.
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern for ao_quiz, whose rows getQuestionList and getQuestionDetail read
     * by id.
     */
    public void initAoQuiz(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("ao_quiz", null);

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("ao_quiz",
                                AoQuizTable.toContentValues(
                                        AoQuiz.Builder.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * JSON form of the money_commodity replacement; the List overload at the end of the class
     * fills the same table, and whichever commits last decides its contents.
     */
    public void initCommodity(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("money_commodity", null);

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("money_commodity",
                                MoneyCommodity.toContentValues(MoneyCommodity.fromJson(jsonObject)),
                                CONFLICT_REPLACE);

                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Replaces every expense category, though getExpenseCategories later lists only those whose
     * category_type is 'General'.
     */
    public void initExpenseCategory(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("expense_category", null);

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("expense_category",
                                        ExpenseCategoryTable.toContentValues(ExpenseCategory.Builder.fromJson(jsonObject)),
                                        CONFLICT_REPLACE);

                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern for farmer, building rows with Farmer.Builder.fromJsonAsset rather
     * than fromJson.
     */
    public void initFarmer(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("farmer", null);

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("farmer",
                                FarmerTable.toContentValues(
                                        Farmer.Builder.fromJsonAsset(jsonObject)),
                                CONFLICT_REPLACE);

                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern; getSupplierList joins legal_status by id, so suppliers show a name
     * only for ids present in the new set.
     */
    public void initLegalStatus(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("legal_status", null);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("legal_status",
                                LegalStatusTable.toContentValues(LegalStatus.Builder.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Takes model objects instead of JSON and emits each stored item; the replacement is otherwise
     * the same as the JSON-based init methods.
     */
    public void initMoneyCategory(List<MoneyCategory> arrayList) {
        Observable.create(new ObservableOnSubscribe<MoneyCategory>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MoneyCategory> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("money_category", null);
                    for (int i = 0; i < arrayList.size(); i++) {
                        MoneyCategory item = arrayList.get(i);
                        long result = mDb.insert("money_category",
                                MoneyCategory.toContentValues(item),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(item);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Example of the order fallback: three types with urutan null are stored as 1, 2 and 3, the
     * order getMoneyTypes sorts by; a type that has its own urutan keeps it.
     */
    public void initMoneyType(List<MoneyOutType> arrayList) {
        Observable.create(new ObservableOnSubscribe<MoneyOutType>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MoneyOutType> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("money_out_type", null);
                    for (int i = 0; i < arrayList.size(); i++) {
                        MoneyOutType item = arrayList.get(i);
                        // fall back to list position when no explicit order is given
                        MoneyOutType moneyOutType = MoneyOutType.create(
                                item.id(), item.categoryId(), item.typeName(),
                                item.urutan() != null ? item.urutan() : i + 1
                        );
                        long result = mDb.insert("money_out_type",
                                MoneyOutType.toContentValues(moneyOutType),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(moneyOutType);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same model-based replacement for money_unit, whose names the money list queries join by
     * unit_id.
     */
    public void initMoneyUnit(List<MoneyUnit> arrayList) {
        Observable.create(new ObservableOnSubscribe<MoneyUnit>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MoneyUnit> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("money_unit", null);
                    for (int i = 0; i < arrayList.size(); i++) {
                        MoneyUnit item = arrayList.get(i);
                        long result = mDb.insert("money_unit",
                                MoneyUnit.toContentValues(item),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(item);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern; the cart views look payment methods up by id, and
     * reOrderTransaction and saveSale2 treat id 2 differently from the rest.
     */
    public void initPaymentMethod(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("payment_method", null);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("payment_method",
                                PaymentMethodTable.toContentValues(PaymentMethod.Builder.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern; the category queries count products against these ids through
     * product.category_id.
     */
    public void initProductCategory(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("product_category", null);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("product_category",
                                ProductCategoryTable.toContentValues(ProductCategory.Builder.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern for product_unit, read whole by getProductUnits.
     */
    public void initProductUnits(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("product_unit", null);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("product_unit",
                                ProductUnitTable.toContentValues(ProductUnit.Builder.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern; getProvinces, getDistricts and getSubDistricts derive each level
     * from these rows with DISTINCT.
     */
    public void initRegion(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("region", null);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("region",
                                RegionTable.toContentValues(Region.Builder.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern; these ids are what getSupplierList matches inside each supplier's
     * comma-separated category_ids.
     */
    public void initSmeCategory(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("sme_category", null);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("sme_category",
                                SmeCategoryTable.toContentValues(SmeCategory.Builder.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same model-based replacement; the rows need poin and persen_bobot values for getTaskCategory
     * and the calendar event list to read them.
     */
    public void initTaskCategory(List<TaskCategory> arrayList) {
        Observable.create(new ObservableOnSubscribe<TaskCategory>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<TaskCategory> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("task_category", null);
                    for (int i = 0; i < arrayList.size(); i++) {
                        TaskCategory item = arrayList.get(i);
                        long result = mDb.insert("task_category",
                                TaskCategory.toContentValues(item),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(item);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern for task_recommendation, read by month for commodity 1.
     */
    public void initTaskRecommendation(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("task_recommendation", null);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("task_recommendation",
                                TaskRecommendation.toContentValues(TaskRecommendation.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same replace-all pattern for task_recommendation_v2, read by kecamatan substring and month.
     */
    public void initTaskRecommendationV2(JsonArray jsonArray) {
        Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JsonObject> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("task_recommendation_v2", null);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                        long result = mDb.insert("task_recommendation_v2",
                                TaskRecommendationV2.toContentValues(TaskRecommendationV2.fromJson(jsonObject)),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(jsonObject);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same model-based replacement for task_status, whose names the calendar queries join by
     * task_status_id.
     */
    public void initTaskStatus(List<TaskStatus> arrayList) {
        Observable.create(new ObservableOnSubscribe<TaskStatus>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<TaskStatus> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("task_status", null);
                    for (int i = 0; i < arrayList.size(); i++) {
                        TaskStatus item = arrayList.get(i);
                        long result = mDb.insert("task_status",
                                TaskStatus.toContentValues(item),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(item);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Creates or finalises a sale header without touching its lines. The write happens during the
     * call; the Observable carries the stored Sale, or Sale.empty() when nothing was written.
     */
    public Observable<Sale> reOrderTransaction(String storedBy, Sale sale, PaymentMethod paymentMethod, Customer customer, Supplier supplier, int actionMode, Long createdAtLong, Double payment, Double change, boolean isActive, boolean isRefundable, String retur_reason, String kodeTransaksi, String kodeReff) {
        String datetime = DateUtils.utcTimeMillisToLocalTimeZone(System.currentTimeMillis(), 1);
        String createdAt = DateUtils.utcTimeMillisToLocalTimeZone(createdAtLong, 1);
        boolean isNew = sale.id() == null;
        Sale.Builder builder = Sale.builder().storedBy(storedBy);
        // XX stays when actionMode matches no branch, in which case neither type nor counterparty
        // is set.
        String prefix = "XX";
        if (actionMode == ACTION_MODE_SELLING) {
            builder.customerUid(customer.uid()).type("SELL");
            prefix = "JL" ;
        } else if (actionMode == ACTION_MODE_SELL_RETUR) {
            builder.customerUid(customer.uid()).type("SELL_RETUR");
            prefix = "JLR" ;
        } else if (actionMode == ACTION_MODE_BUYING) {
            builder.customerUid(supplier.SupplierUid()).type("BUY");
            prefix = "BL" ;
        } else if (actionMode == ACTION_MODE_BUY_RETUR) {
            builder.customerUid(supplier.SupplierUid()).type("BUY_RETUR");
            prefix = "BLR" ;
        }
        if (isActive) {
            builder.status("Active");
        } else {
            builder.status("Draft");
        }
        String suffix = sale.kodeTransaksi();
        // A new sale gets a generated code and zero totals; an existing one keeps its code and
        // totals and takes payment and change from the arguments.
        if (isNew) {
            suffix = StringUtils.generateKodeTransaksi(prefix);
            builder.action("TO_POST")
                    .totalProduk(0)
                    .totalHarga(0D)
                    .potongan(0D)
                    .totalBayar(0D)
                    .change(0D)
                    .payment(0D)
                    .updatedAt(datetime)
                    .createdAt(createdAt);
        } else {
            // createdAt of an existing sale is kept from the stored value, so createdAtLong only
            // applies to new sales.
            builder.id(sale.id())
                    .action("TO_UPDATE")
                    .totalProduk(sale.totalProduk())
                    .totalHarga(sale.totalHarga())
                    .potongan(sale.potongan())
                    .totalBayar(sale.totalBayar())
                    .payment(payment)
                    .change(change)
                    .createdAt(sale.createdAt())
                    .updatedAt(datetime);
        }
        // A new sale takes its reference from kodeReff and its code from kodeTransaksi, or the
        // generated code when kodeTransaksi is null.
        // An existing one keeps its own, and the update below matches on kode_transaksi rather
        // than id.
        if (isNew) {
            builder.reffKodeTransaksi(kodeReff);
            builder.kodeTransaksi(kodeTransaksi != null ? kodeTransaksi : suffix);
        } else {
            builder.reffKodeTransaksi(sale.reffKodeTransaksi());
            builder.kodeTransaksi(suffix);
        }
        builder.returReason(retur_reason);

        builder.paymentMethodId(paymentMethod.id());
        // Payment method id 2 sets payment to the passed sale's totalHarga, replacing the 0 of a
        // new sale or the payment argument.
        if (paymentMethod.id() == 2) {
            builder.payment(sale.totalHarga());
        }
        Sale sale1 = builder.build();

        long result = 0;
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            if (isNew) {
                result = mDb.insert("sale", SaleTable.toContentValues(sale1), CONFLICT_REPLACE);
            } else {
                // update returns the changed-row count, so an existing sale whose code is no
                // longer stored gives 0 and the transaction rolls back.
                result = mDb.update("sale", SaleTable.toContentValues(sale1), "kode_transaksi = ?", suffix);
            }
            if (result > 0) {
                Log.e(TAG, "reOrderTransaction new: " + isNew + " id: " + result + " " + sale1);
                transaction.markSuccessful();
            }
        } finally {
            transaction.end();
        }
        // On failure an empty Sale is returned rather than an error.
        if (result > 0) {
            return Observable.just(sale1);
        } else {
            return Observable.just(Sale.empty());
        }
    }

    /**Funtion untuk SAVE AO || AO buat AgriExtension**/
    public Observable<Ao> saveAo(String storedBy, Ao ao,
            boolean isActive) {
        // Saves during the call, not on subscription. status is set from isActive and storedBy
        // from the argument, overriding the values in ao. With CONFLICT_REPLACE an insert that
        // clashes with a stored row replaces that row.
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        Ao.Builder builder = Ao.builder()
                .id(ao.id())
                .uid(ao.uid())
                .farmerId(ao.farmerId())
                .monitorDate(ao.monitorDate())
                .monitoredBy(ao.monitoredBy())
                .action(ao.action())
                .status(ao.status())
                .storedBy(ao.storedBy())
                .createdAt(ao.createdAt())
                .gardenNumber(ao.gardenNumber())
                .plotNumber(ao.plotNumber())
                .updatedAt(ao.updatedAt());
        if (isActive) {
            builder.status("Active");
        } else {
            builder.status("Draft");
        }
        builder.storedBy(storedBy);

        try {
            // The returned Ao takes the row id SQLite reports for the insert; when the insert
            // fails it keeps the id it came with.
            long result = mDb.insert("ao", AoTable.toContentValues(builder.build()), CONFLICT_REPLACE);
            if (result > 0) {
                transaction.markSuccessful();
                builder.id((int) result);
            }
        } finally {
            transaction.end();
        }
        return Observable.just(builder.build());
    }

    /**Funtion untuk SAVE AO Detail || AO buat AgriExtension**/
    public Observable<AoDetail> saveAoDetail(@Nullable Integer id, String aoUid,
            int questionId, String monitoring, String competence,
            @Nullable Integer failReasonId, @Nullable String notes) {
        // Saves one answer during the call. A null id leaves the id to SQLite, while a given id
        // lets CONFLICT_REPLACE swap out a row that clashes with it; null failReasonId and notes
        // are simply not set on the builder.
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        AoDetail.Builder builder = AoDetail.builder();
        builder.aoUid(aoUid)
                .questionId(questionId)
                .monitoring(monitoring)
                .competence(competence);
        if (id != null) {
            builder.id(id);
        }
        if (failReasonId != null) {
            builder.failReasonId(failReasonId);
        }
        if (notes != null) {
            builder.notes(notes);
        }
        try {
            long result = mDb.insert("ao_detail", AoDetailTable.toContentValues(builder.build()), CONFLICT_REPLACE);
            if (result > 0) {
                transaction.markSuccessful();
                builder.id((int) result);
            }
        } finally {
            transaction.end();
        }
        return Observable.just(builder.build());
    }

    /**
     * Delegates with kodeTransaksi null, so a new sale takes a generated code, and with the sale's
     * own reff_kode_transaksi as its reference.
     */
    public Observable<Sale> saveCartAndCompleted(String storedBy, Sale sale, PaymentMethod paymentMethod,
                                                 Customer customer, Supplier supplier, int actionMode,
                                                 Long createdAtLong, Double payment, Double change,
                                                 String retur_reason, boolean isActive) {
        return reOrderTransaction(storedBy, sale, paymentMethod, customer, supplier,
                actionMode, createdAtLong, payment, change, isActive, false, retur_reason, null, sale.reffKodeTransaksi());
    }

    /**Funtion untuk SAVE Coaching || AO buat Extension**/
    public Observable<Long> saveCoaching(String storedBy, Coaching coaching) {
        // Inserts or replaces the coaching row during the call and emits the row id, or -1 when
        // the insert failed.
        final BriteDatabase.Transaction transaction = mDb.newTransaction();
        long result;
        try {
            result = mDb.insert("coaching", CoachingTable.toContentValues(coaching), CONFLICT_REPLACE);
            if (result > 0) {
                transaction.markSuccessful();

            }
        } finally {
            transaction.end();
        }
        return Observable.just(result);
    }

    /**Funtion untuk SAVE Coaching Detail || AO buat Extension**/
    public Observable<Long> saveCoachingDetail(String storedBy, CoachingDetail coachingDetail) {
        // Same as saveCoaching for coaching_detail: emits the row id, or -1 on failure.
        final BriteDatabase.Transaction transaction = mDb.newTransaction();
        long result;
        try {
            result = mDb.insert("coaching_detail", CoachingDetailTable.toContentValues(coachingDetail), CONFLICT_REPLACE);
            if (result > 0) {
                transaction.markSuccessful();
            }
        } finally {
            transaction.end();
        }
        return Observable.just(result);
    }

    /**
     * Two transactions in order: the history row first, then, only if it got a row id, the
     * product's discount and action TO_UPDATE. They commit separately, so the history row stays
     * even if the second step fails. Emits the history insert's result.
     */
    public Observable<Long> saveDiscountHistory(ProductDiscountHistory productDiscountHistory) {
        final BriteDatabase.Transaction transaction = mDb.newTransaction();
        long result;
        try {
            result = mDb.insert("product_discount_history",
                    ProductDiscountHistoryTable.toContentValues(productDiscountHistory),
                    CONFLICT_REPLACE);
            if (result > 0) {
                transaction.markSuccessful();
            }
        } finally {
            transaction.end();
        }
        if (result > 0) {
            final BriteDatabase.Transaction transaction2 = mDb.newTransaction();
            try {
                final String query = "UPDATE product SET discount = ?, action = 'TO_UPDATE' WHERE uid = ?";
                // executeAndTrigger notifies product queries, so getProductPrice, which reads
                // discount, runs again with the new value.
                mDb.executeAndTrigger("product", query, productDiscountHistory.currentDiscount(), productDiscountHistory.productUid());
                transaction2.markSuccessful();
            } finally {
                transaction2.end();
            }
        }

        return Observable.just(result);
    }

    /**
     * Same two-step pattern as saveDiscountHistory, setting sale_price, which getProductPrice
     * reads.
     */
    public Observable<Long> savePriceHistory(ProductPriceHistory productPriceHistory) {
        final BriteDatabase.Transaction transaction = mDb.newTransaction();
        long result;
        try {
            result = mDb.insert("product_price_history",
                    ProductPriceHistoryTable.toContentValues(productPriceHistory),
                    CONFLICT_REPLACE);
            if (result > 0) {
                transaction.markSuccessful();
            }
        } finally {
            transaction.end();
        }
        if (result > 0) {
            final BriteDatabase.Transaction transaction2 = mDb.newTransaction();
            try {
                mDb.executeAndTrigger("product",
                        "UPDATE product SET sale_price = ?, action = 'TO_UPDATE' WHERE uid = ?",
                        productPriceHistory.currentPrice(), productPriceHistory.productUid());
                transaction2.markSuccessful();
            } finally {
                transaction2.end();
            }
        }

        return Observable.just(result);
    }

    /**
     * Adds or changes one product line of a cart and rewrites the header from the lines. On
     * subscription, getSaleDetail finds the stored line, saveSaleDetail writes it, getSaleSummary
     * totals all lines, and the header is inserted or updated with those totals, which replace the
     * totals computed earlier here.
     */
    public Observable<Sale> saveSale2(String storedBy, Sale sale, Product product, int actionMode, int jumlah, double harga, Long createdAtLong, boolean overwrite) {
        boolean isNew = sale.id() == null;
        Sale.Builder builder = Sale.builder()
                .customerUid(sale.customerUid())
                .storedBy(storedBy)
                .status("Draft")
                .potongan(0D);
        if (actionMode == ACTION_MODE_SELLING)
            builder.type("SELL");
        else if (actionMode == ACTION_MODE_SELL_RETUR)
            builder.type("SELL_RETUR");
        else if (actionMode == ACTION_MODE_BUY_RETUR)
            builder.type("BUY_RETUR");
        else if (actionMode == ACTION_MODE_BUYING)
            builder.type("BUY");
        String datetime = DateUtils.utcTimeMillisToLocalTimeZone(System.currentTimeMillis(), 1);
        String createdAt = DateUtils.utcTimeMillisToLocalTimeZone(createdAtLong, 1);
        String suffix;
        double newTotalPrice = 0D;
        // A new sale gets a code from its mode's prefix (JL, BL, JLR, BLR, else XX) and initial
        // totals of jumlah × hargaDiskon.
        if (isNew) {
            if(actionMode == ACTION_MODE_SELLING)
                suffix = StringUtils.generateKodeTransaksi("JL");
            else if(actionMode == ACTION_MODE_BUYING)
                suffix = StringUtils.generateKodeTransaksi("BL");
            else if(actionMode == ACTION_MODE_SELL_RETUR)
                suffix = StringUtils.generateKodeTransaksi("JLR");
            else if(actionMode == ACTION_MODE_BUY_RETUR)
                suffix = StringUtils.generateKodeTransaksi("BLR");
            else
                suffix = StringUtils.generateKodeTransaksi("XX");
            builder.action("TO_POST")
                    .totalProduk(jumlah)
                    .totalHarga(product.hargaDiskon() * jumlah)
                    .totalBayar(product.hargaDiskon() * jumlah)
                    .updatedAt(datetime)
                    .createdAt(createdAt);
        } else {
            suffix = sale.kodeTransaksi();
            // Example for a stored sale of 3 items and totalBayar 7500 adding 2 at hargaDiskon
            // 2500: without overwrite 5 and 12500, with overwrite 2 and 5000.
            int newTotalProduct = jumlah;
            if (overwrite) {
                newTotalPrice = (jumlah * product.hargaDiskon());
            } else {
                newTotalProduct = sale.totalProduk() + jumlah;
                newTotalPrice = sale.totalBayar() + (jumlah * product.hargaDiskon());
            }
            builder.id(sale.id())
                    .action("TO_UPDATE")
                    .totalProduk(newTotalProduct)
                    .totalHarga(newTotalPrice)
                    .totalBayar(newTotalPrice)
                    .createdAt(sale.createdAt())
                    .updatedAt(datetime);
        }
        builder.payment(sale.payment())
                .change(sale.change())
                .paymentMethodId(sale.paymentMethodId())
                .reffKodeTransaksi(sale.reffKodeTransaksi())
                .kodeTransaksi(suffix);
        // Payment method id 2 sets payment to newTotalPrice, which is still 0 for a new sale
        // because only the existing-sale branch assigns it.
        if (sale.paymentMethodId() != null && sale.paymentMethodId() == 2) {
            builder.payment(newTotalPrice);
        }
        // Copies for the lambdas, which can only capture effectively final locals; suffix is
        // assigned in more than one branch.
        String finalSuffix = suffix;
        boolean finalIsNew = isNew;
        // take(1) after each step stops the live queries: saveSaleDetail's write to sale_detail
        // would make getSaleDetail's query emit again and save the line a second time, and
        // getSaleSummary would keep emitting on later line changes.
        return getSaleDetail(suffix, product.ProductUid())
                .flatMap((Function<SaleDetail, ObservableSource<Boolean>>) saleDetail -> saveSaleDetail(
                        finalSuffix, product, jumlah, harga, overwrite, actionMode, saleDetail))
                .take(1)
                .flatMap((Function<Boolean, ObservableSource<Pair<Integer, Double>>>) aBoolean -> getSaleSummary(finalSuffix)).take(1)
                .flatMap((Function<Pair<Integer, Double>, ObservableSource<Sale>>) summary -> {
                    if (summary != null) {
                        builder.totalProduk(summary.first)
                                .totalBayar(summary.second)
                                .totalHarga(summary.second);
                        Sale sale1 = builder.build();
                        long result;
                        BriteDatabase.Transaction transaction = mDb.newTransaction();
                        try {
                            if (finalIsNew) {
                                result = mDb.insert("sale", SaleTable.toContentValues(sale1), CONFLICT_REPLACE);
                            } else {
                                // An existing header is matched by its code, so the update touches
                                // the same row the lines were written under.
                                result = mDb.update("sale", SaleTable.toContentValues(sale1), "kode_transaksi = ?", finalSuffix);
                            }
                            if (result > 0) {
                                transaction.markSuccessful();
                            }
                        } finally {
                            transaction.end();
                        }
                        return Observable.just(sale1);
                    } else {
                        return Observable.just(Sale.empty());
                    }
                });
    }

    /**
     * Same two-step pattern as saveDiscountHistory for stock.
     */
    public Observable<Long> saveStockHistory(ProductStockHistory productStockHistory) {
        final BriteDatabase.Transaction transaction = mDb.newTransaction();
        long result;
        try {
            result = mDb.insert("product_stock_history",
                    ProductStockHistoryTable.toContentValues(productStockHistory),
                    CONFLICT_REPLACE);
            if (result > 0) {
                transaction.markSuccessful();
            }
        } finally {
            transaction.end();
        }
        if (result > 0) {
            final BriteDatabase.Transaction transaction2 = mDb.newTransaction();
            try {
                // The stock is set to currentStock outright, not adjusted by a difference, and
                // getProductStock returns this value.
                mDb.executeAndTrigger("product",
                        "UPDATE product SET stock = ?, action = 'TO_UPDATE' WHERE uid = ?",
                        productStockHistory.currentStock(), productStockHistory.productUid());
                transaction2.markSuccessful();
            } finally {
                transaction2.end();
            }
        }

        // A failed history insert is reported as 0 rather than the -1 insert returns.
        if (result > 0) {
            return Observable.just(result);
        } else {
            return Observable.just(0L);
        }

    }

    /**
     * Opens the writable database on an io thread so the open helper's create and upgrade steps
     * run in the background. Nothing is reported back, and an error goes to RxJava's global
     * handler because subscribe() has no error callback.
     */
    public void triggerMigration() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                // Only the side effect of opening is wanted; the returned database is not used.
                mDb.getWritableDatabase();
                emitter.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * List overload of initCommodity: the same replace-all of money_commodity from model objects
     * instead of JSON, emitting each stored item.
     */
    public void initCommodity(List<MoneyCommodity> arrayList) {
        Observable.create(new ObservableOnSubscribe<MoneyCommodity>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MoneyCommodity> emitter) throws Exception {
                if (emitter.isDisposed()) {
                    return;
                }
                final BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    mDb.delete("money_commodity", null);
                    for (int i = 0; i < arrayList.size(); i++) {
                        MoneyCommodity item = arrayList.get(i);
                        long result = mDb.insert("money_commodity",
                                MoneyCommodity.toContentValues(item),
                                CONFLICT_REPLACE);
                        if (result >= 0) {
                            emitter.onNext(item);
                        }
                    }
                    transaction.markSuccessful();
                    emitter.onComplete();
                } finally {
                    transaction.end();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
