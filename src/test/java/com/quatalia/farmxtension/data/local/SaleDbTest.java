/*
 * Builds one sale in the cart with three saveSale2 calls. The first runs on a fresh Sale for
 * customer c1, and the other two run on the active sale read back, so every line lands in the same
 * cart. saveCartAndCompleted then closes the sale. The transaction list, the sales summary and the
 * per-product detail report must each count it once.
 */
package com.quatalia.farmxtension.data.local;

import static org.junit.Assert.assertEquals;

import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.PaymentMethod;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.data.model.SaleChart;
import com.quatalia.farmxtension.data.model.SaleReport;

import org.junit.Test;

import java.util.List;

/**
 * A sale put together line by line in the cart, completed, and read back by the sales lists and
 * reports.
 */
public class SaleDbTest extends DbTestBase {

    private Sale activeSale() {
        return db.getActiveSale(USER, "SELL").blockingFirst();
    }

    @Test
    public void completedSaleIsListedAndCountedOnceInTheReports() {
        // A discount of 10 takes 20000 down to 18000 per unit, which is the price the totals below
        // expect.
        Product coffee = Product.builder().ProductUid("p1").Name("Coffee").SalePrice(20000D).Discount(10D).build();
        Product seeds = Product.builder().ProductUid("p2").Name("Seeds").SalePrice(5000D).Discount(0D).build();
        long now = System.currentTimeMillis();
        db.saveSale2(USER, Sale.builder().customerUid("c1").build(), coffee,
                DatabaseHelper.ACTION_MODE_SELLING, 2, 0, now, false).blockingFirst();
        db.saveSale2(USER, activeSale(), coffee, DatabaseHelper.ACTION_MODE_SELLING, 1, 0, now, false).blockingFirst();
        db.saveSale2(USER, activeSale(), seeds, DatabaseHelper.ACTION_MODE_SELLING, 4, 0, now, false).blockingFirst();

        Sale cart = activeSale();
        assertEquals(7, cart.totalProduk());
        // Three coffees at 18000 plus four seeds at 5000 gives 54000 + 20000 = 74000.
        assertEquals(3 * 18000D + 4 * 5000D, cart.totalBayar(), 0.01);
        db.saveCartAndCompleted(USER, cart, PaymentMethod.builder().id(1).build(), Customer.builder().uid("c1").build(),
                null, DatabaseHelper.ACTION_MODE_SELLING, now, 80000D, 6000D, null, true).blockingFirst();

        List<Sale> sales = db.getTransactionList(USER, "", "", "", "").blockingFirst();
        assertEquals(1, sales.size());
        assertEquals("Active", sales.get(0).status());
        assertEquals(cart.kodeTransaksi(), sales.get(0).kodeTransaksi());
        List<SaleChart> chart = db.getSalesSummary(USER, "", "", "", true).blockingFirst();
        assertEquals(1, chart.size());
        assertEquals(74000f, chart.get(0).sales(), 0.01);
        // Filtered to the seeds, the summary still shows 74000 rather than their 20000, so it sums
        // whole sales that hold the product.
        assertEquals(74000f, db.getSalesSummary(USER, "", "", "p2", true).blockingFirst().get(0).sales(), 0.01);
        List<SaleReport> report = db.getSaleDetailReport(USER, "", "", "p1").blockingFirst();
        // Only the coffee lines count here: 2 + 1 units at 18000 each.
        assertEquals(3, report.get(0).jumlah());
        assertEquals(54000D, report.get(0).total(), 0.01);
    }
}
