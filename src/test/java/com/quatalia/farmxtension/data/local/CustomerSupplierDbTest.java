/*
 * Writes customers, FDP farmers, suppliers, expenses and nurseries through the same table mappings
 * the data manager uses. It then reads them back through the DatabaseHelper queries that the
 * screens use. This way, column names and joins are tested together: customer grouping and counts,
 * the supplier list's category, legal status and district names, expense totals by date range and
 * deletion, and nursery listing and deletion. All rows are stored for USER and read back for USER.
 */
package com.quatalia.farmxtension.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatalia.farmxtension.data.model.CategoryAndCount;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.data.model.Supplier;

import org.junit.Test;

import java.util.List;

/**
 * Customers and FDP farmers, suppliers, expenses and nurseries: rows written as the data manager
 * writes them (the table helpers' values), read back by the queries the screens use.
 */
public class CustomerSupplierDbTest extends DbTestBase {

    /**
     * Each row goes in through CustomerTable.toContentValues, the mapping the app writes with, so
     * a renamed column breaks this test as it would break the app.
     */
    private void addCustomer(String uid, long farmerId) {
        db.getBriteDb().insert("customer", CustomerTable.toContentValues(Customer.builder().uid(uid)
                .customerName("Customer " + uid).farmerId(farmerId).fdpStatus(0).storedBy(USER).build()));
    }

    @Test
    public void customerGroupsAndFdpFarmersAreCounted() {
        addCustomer("c1", 101);
        addCustomer("c2", 202);
        addCustomer("c3", 0);
        insert("customer_fdp", "farmer_id", 101, "customer_name", "Budi", "garden_count", 2, "stored_by", USER);

        // The total is 3, one per customer, but the per-group counts 1, 2 and 1 add up to 4, so
        // the groups overlap rather than split the customers.
        CategoryAndCount groups = db.getCustomerCategoriesAndTotal(USER).blockingFirst();
        assertEquals(3, groups.total);
        assertEquals(1, groups.categories.get(0).count());
        assertEquals(2, groups.categories.get(1).count());
        assertEquals(1, groups.categories.get(2).count());
        assertEquals("Budi", db.getCustomerFDPList(USER, 0, 100).blockingFirst().get(0).customerName());
        // An FDP farmer can be read in the Customer shape, and it keeps its farmer id 101.
        Customer asCustomer = db.getCustomerFdpDetailAsCustomer("101").blockingFirst();
        assertEquals(Long.valueOf(101), asCustomer.farmerId());
        // garden_count is read back as stored for farmer 101, here 2.
        assertEquals(2, (int) db.getGardenCount("101").blockingFirst());
    }

    @Test
    public void supplierListNamesItsOwnCategoryAndDistrictOnce() {
        // With ids 1, 2 and 12 present, the supplier's category string "12" must resolve to
        // Fertiliser alone; matching on single digits would also pull in Seeds or Tools.
        db.initSmeCategory(json("[{'id':1,'category_name':'Seeds'},{'id':2,'category_name':'Tools'},"
                + "{'id':12,'category_name':'Fertiliser'}]"));
        db.initLegalStatus(json("[{'id':1,'legal_status_name':'Cooperative'}]"));
        // These are two villages of one district; the supplier below is given VillageID 1801,
        // which equals that district id, and its list row must still name the district.
        db.initRegion(json("[{'province_id':18,'province_name':'Lampung','district_id':1801,'district_name':'Lampung Barat',"
                + "'village_id':1801001,'village_name':'A'},{'province_id':18,'province_name':'Lampung','district_id':1801,"
                + "'district_name':'Lampung Barat','village_id':1801002,'village_name':'B'}]"));
        db.getBriteDb().insert("supplier", SupplierTable.toContentValues(Supplier.builder().SupplierUid("s1")
                .Name("Toko Tani").SupplierCategoryIds("12").LegalStatusID(1).VillageID(1801L).CreatedBy(USER).build()));

        List<Supplier> suppliers = db.getSupplierList(USER).blockingFirst();
        // The list has exactly one row even though two villages sit in district 1801, so the
        // region join must not duplicate the supplier.
        assertEquals(1, suppliers.size());
        assertEquals("Fertiliser", suppliers.get(0).categoryName());
        assertEquals("Cooperative", suppliers.get(0).legalName());
        assertEquals("Lampung Barat", suppliers.get(0).districtName());
        assertEquals(1, db.getDistricts(18).blockingFirst().size());
    }

    @Test
    public void expensesListWithCategoryCountInTheTotalsAndGoWhenDeleted() {
        db.initExpenseCategory(json("[{'id':5,'category_name':'Fuel','category_name_in':'BBM','category_type':'General'},"
                + "{'id':6,'category_name':'Salary','category_type':'Staff'}]"));
        // Two categories are loaded but getExpenseCategories is expected to return only one of
        // them.
        assertEquals(1, db.getExpenseCategories().blockingFirst().size());
        Expense expense = Expense.builder().TransactionCode("EX1").TransactionDate("2024-03-05 10:00:00")
                .ExpenseCategoryID(5).ExpenseAmount(30000D).StatusCode("Active").action("TO_POST").CreatedBy(USER)
                .DateCreated("2024-03-05 10:00:00").build();
        db.getBriteDb().insert("expense", ExpenseTable.toContentValues(expense));

        List<Expense> expenses = db.getExpenseList(USER).blockingFirst();
        assertEquals("Fuel", expenses.get(0).categoryName());
        assertEquals("BBM", expenses.get(0).categoryNameIn());
        // The second value of the pair is the expense total for the range; the one expense of
        // 30000 falls inside it.
        assertEquals(30000D, db.getTotalRevenueAndExpense(USER, "2024-03-01", "2024-03-31").blockingFirst().second, 0.01);
        // The date-ranged overload tags each row with a type, and expenses come back as EXPENSE.
        assertEquals("EXPENSE", db.getExpenseList(USER, "2024-03-01", "2024-03-31").blockingFirst().get(0).type());

        db.deleteExpense(expenses.get(0), false).blockingSubscribe();
        assertTrue(db.getExpenseList(USER).blockingFirst().isEmpty());
        // Deleting with false hides the expense from the list but keeps the row with action
        // TO_DELETE, so the sync still sees it.
        assertEquals("TO_DELETE", db.getExpenseDetail("EX1").blockingFirst().action());
    }

    @Test
    public void nurseriesListAndGoWhenDeleted() {
        db.getBriteDb().insert("nursery", NurseryTable.toContentValues(Nursery.builder().uid("n1").nurseryNr(1)
                .width(10).length(20).status("active").dateEstablished("2023-01-02").storedBy(USER).build()));

        List<Nursery> nurseries = db.getNurseryList(USER).blockingFirst();
        assertEquals(1, nurseries.size());
        // Width is 10 and length is 20, so checking 20 also catches the two columns being swapped
        // in the mapping.
        assertEquals(Integer.valueOf(20), nurseries.get(0).length());

        db.deleteNursery(nurseries.get(0), false).blockingSubscribe();
        assertTrue(db.getNurseryList(USER).blockingFirst().isEmpty());
    }
}
