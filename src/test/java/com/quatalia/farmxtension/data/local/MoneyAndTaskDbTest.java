/*
 * Covers the money book, the task calendar, the monthly financial calendar and the forecast filter
 * on DatabaseHelper. The reference tables are loaded through the same init methods the reference
 * workers call. Money and task rows are inserted raw, then read through the list queries, deleted,
 * and checked to be hidden from the lists while remaining stored with action TO_DELETE. The
 * forecast test feeds 24 hourly rows for a single day and counts which ones the query keeps.
 */
package com.quatalia.farmxtension.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.data.model.MoneyAndAgriCal;
import com.quatalia.farmxtension.data.model.MoneyCategory;
import com.quatalia.farmxtension.data.model.MoneyCommodity;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.data.model.MoneyOutType;
import com.quatalia.farmxtension.data.model.TaskCategory;
import com.quatalia.farmxtension.data.model.TaskStatus;
import com.quatalia.farmxtension.data.model.weather.Forecast;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The money book, the task calendar, the financial calendar and the forecast, on the reference
 * data the Ref* workers load.
 */
public class MoneyAndTaskDbTest extends DbTestBase {

    /**
     * Gson parses API-shaped JSON into model lists, so the init methods receive the same objects
     * the workers pass; single quotes become double quotes first.
     */
    private <T> List<T> fromApi(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type.getType());
    }

    /**
     * Loads two money categories, one commodity, and two money-out types of category "2", one with
     * a fourth argument of 5 and one with null. It also loads one task category with poin and
     * persen_bobot as strings, one task status, and an English setting with a translation of the
     * commodity.
     */
    private void loadReferences() {
        db.initMoneyCategory(fromApi("[{'id':1,'category_name':'in_farm'},{'id':2,'category_name':'out_farm'}]",
                new TypeToken<List<MoneyCategory>>() { }));
        db.initCommodity(fromApi("[{'id':1,'commodity_name':'coffee'}]", new TypeToken<List<MoneyCommodity>>() { }));
        db.initMoneyType(Arrays.asList(MoneyOutType.create(7, "2", "transport", 5),
                MoneyOutType.create(8, "2", "labour", null)));
        db.initTaskCategory(fromApi("[{'id':3,'category_name':'pruning','poin':'10','persen_bobot':'25'}]",
                new TypeToken<List<TaskCategory>>() { }));
        db.initTaskStatus(fromApi("[{'id':1,'status_name':'done'}]", new TypeToken<List<TaskStatus>>() { }));
        // The lang setting together with the ktv_translation row makes getCommodities return
        // Coffee, while the money list still shows the raw commodity_name coffee.
        insert("ktv_setting", "setting_key", "lang", "setting_value", "en");
        insert("ktv_translation", "language", "en", "objectclass", "KeyName", "objectuid", "coffee",
                "objectproperty", "name", "value", "Coffee");
    }

    /**
     * Inserts one active TO_POST entry for USER with category 1 and commodity 1; type picks the in
     * or out side.
     */
    private void addMoney(String uid, int type, String date, double price) {
        insert("money_in", "uid", uid, "category_id", 1, "commodity_type_id", 1, "money_type", type,
                "price", price, "in_out_date", date, "status_code", "Active", "action", "TO_POST", "created_by", USER);
    }

    @Test
    public void moneyBookShowsEntriesWithNamesAndHidesDeletedOnes() {
        loadReferences();
        addMoney("m1", MoneyIn.MONEY_IN, "2024-03-05 08:00:00", 50000);
        addMoney("m2", MoneyIn.MONEY_IN, "2024-03-06 08:00:00", 20000);

        List<MoneyIn> in = db.getMoneyInList(USER, "2024-03-01", "2024-03-31", 0).blockingFirst();
        assertEquals(2, in.size());
        assertEquals("coffee", in.get(0).commodityName());
        // The entry was stored at 08:00 and is expected back at 09:00, so the list query shifts
        // in_out_date forward by one hour.
        assertEquals("2024-03-05 09:00:00", in.get(0).inDate());
        assertEquals("Coffee", db.getCommodities().blockingFirst().get(0).name());
        // the pickers list money-out types in their order, given or by position
        List<DashMenu> types = db.getMoneyTypes(2).blockingFirst();
        // Labour (8), whose fourth argument is null, must come before transport (7), which has 5.
        assertEquals(Arrays.asList(8, 7), Arrays.asList(types.get(0).id(), types.get(1).id()));

        db.deleteMoney(in.get(0)).blockingSubscribe();
        List<MoneyIn> left = db.getMoneyListForEvents(USER, "").blockingFirst();
        assertEquals(1, left.size());
        assertEquals("m2", left.get(0).uid());
        // The deleted entry is no longer listed but is still readable by uid with action
        // TO_DELETE.
        assertEquals("TO_DELETE", db.getMoneyDetail("m1").blockingFirst().action());
    }

    @Test
    public void taskCalendarListsTasksWithCategoryAndStatusAndHidesDeletedOnes() {
        loadReferences();
        insert("agri_calendar", "uid", "t1", "task_category_id", 3, "task_status_id", 1, "commodity_id", 1,
                "start_date", "2024-03-05 01:00:00", "end_date", "2024-03-05 02:00:00", "price", 15000.0,
                "status_code", "Active", "created_by", USER);

        List<AgriCalendar> tasks = db.getTaskListForEvents(USER, "2024-03-01", "2024-03-31").blockingFirst();
        assertEquals(1, tasks.size());
        assertEquals("pruning", tasks.get(0).taskCategoryName());
        assertEquals("done", tasks.get(0).taskStatusName());
        // persen_bobot stays the string "25" as the API sent it.
        assertEquals("25", db.getTaskCategory(3).blockingFirst().persenBobot());

        // After this delete, the task list for USER is expected to be empty.
        db.deleteAgriCalendar(tasks.get(0)).blockingSubscribe();
        assertTrue(db.getTaskListForEvents(USER, "", "").blockingFirst().isEmpty());
    }

    @Test
    public void financialCalendarSumsEachMonth() {
        // These are two incoming entries of 50000 and 25000 in month 3 and one outgoing entry of
        // 10000 in month 4.
        addMoney("m1", MoneyIn.MONEY_IN, "2024-03-10 08:00:00", 50000);
        addMoney("m2", MoneyIn.MONEY_IN, "2024-03-12 08:00:00", 25000);
        addMoney("m3", MoneyIn.MONEY_OUT, "2024-04-10 08:00:00", 10000);

        // Rows are grouped per month. Incoming gives one group with tanggal 3 and sales 75000,
        // which is 50000 plus 25000; outgoing gives tanggal 4.
        MoneyAndAgriCal year = db.getFinancialCalendar(USER, "2024-01-01", "2024-12-31", 0).blockingFirst();
        assertEquals(1, year.moneyListIn.size());
        assertEquals(3, year.moneyListIn.get(0).tanggal());
        assertEquals(75000f, year.moneyListIn.get(0).sales(), 0.01);
        assertEquals(4, year.moneyListOut.get(0).tanggal());
        // No agri_calendar rows were inserted, so the task part of the calendar stays empty.
        assertTrue(year.agriList.isEmpty());
    }

    @Test
    public void forecastKeepsTheMorningAndNoonEntriesOfADay() {
        // one entry per hour, as the forecast worker stores the weather service's list
        for (int hour = 0; hour < 24; hour++) {
            // Temperatures run from 20.5 at hour 0 to 43.5 at hour 23, and every one ends in .5.
            insert("forecast", "dt_txt", String.format("2024-03-05 %02d:00:00", hour),
                    "main", "{\"temp\":" + (20 + hour) + ".5}", "created_at", "1709600000000");
        }

        // Of the 24 hourly rows the query keeps 6, three of them labelled morning.
        List<Forecast> forecasts = db.getForecast().blockingFirst();
        assertEquals(6, forecasts.size());
        int mornings = 0;
        for (Forecast forecast : forecasts) {
            if ("morning".equals(forecast.day_part())) mornings++;
            // Temp modulo 1 is 0.5 only if the stored JSON in main is parsed to a fractional
            // number without rounding.
            assertEquals(0.5, forecast.main().temp() % 1, 0.001);
        }
        assertEquals(3, mornings);
        // created_at was inserted as text and comes back as a long holding the same number.
        assertEquals(1709600000000L, forecasts.get(0).created_at());
    }
}
