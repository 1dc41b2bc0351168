/*
 * Exercises DatabaseHelper's storage of AO monitoring visits and coaching visits on the real
 * SQLite database that DbTestBase opens. Visits are tied to a farmer through a customer_fdp row,
 * and the list queries join in that row's name. Answers and findings are counted per visit.
 * Deleting with the second argument false hides a visit from the screen lists, while the export
 * query still returns it. Removing a finding lowers its coaching's count.
 */
package com.quatalia.farmxtension.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.AoDetail;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.CoachingDetail;

import org.junit.Test;

import java.util.List;

/**
 * AO monitoring visits with their answers, and coaching visits with their findings, of the FDP
 * farmers assigned to the user.
 */
public class AoCoachingDbTest extends DbTestBase {

    @Test
    public void aoVisitIsListedWithFarmerAndAnswersAndGoesWhenDeleted() {
        // The farmer row is written before the visit because the lists take farmerName from
        // customer_fdp through farmerId 101.
        insert("customer_fdp", "farmer_id", 101, "customer_name", "Budi", "stored_by", USER);
        // The reference lists are loaded from JSON in the server's field names; json() only swaps
        // single quotes for double quotes.
        db.initAoFailReason(json("[{'id':3,'fail_reason_name':'No pruning','possible_fix':'Prune after harvest'}]"));
        db.initAoQuiz(json("[{'id':1,'question':'Pruning done?','choices':3},{'id':2,'question':'Weeding done?','choices':2}]"));
        Ao ao = db.saveAo(USER, Ao.builder().uid("ao1").farmerId("101").monitorDate(1709600000000L).gardenNumber(1)
                .plotNumber(2).action("TO_POST").createdAt(1709600000000L).build(), true).blockingFirst();
        // The answer links question 1 to fail reason 3, so reading it back must yield that
        // reason's name.
        db.saveAoDetail(null, ao.uid(), 1, "B", "G", 3, "late").blockingFirst();

        List<Ao> list = db.getAoList(USER).blockingFirst();
        assertEquals(1, list.size());
        assertEquals("Budi", list.get(0).farmerName());
        // count is the number of stored answers for the visit; one answer was saved above.
        assertEquals(1, list.get(0).count());
        assertEquals("Active", list.get(0).status());
        assertEquals("Budi", db.getAo(USER, "ao1").blockingFirst().farmerName());
        AoDetail answer = db.getAoDetail(USER, "ao1", 1).blockingFirst();
        assertEquals("No pruning", answer.failReasonName());
        assertEquals("Prune after harvest", db.getAoFailReasonList().blockingFirst().get(0).possibleFix());
        assertEquals(2, db.getQuestionList().blockingFirst().get(1).choices());

        // After the delete the user's list is empty, yet export still returns one row, so the
        // visit is marked rather than removed from the table.
        db.deleteAO(list.get(0), false).blockingSubscribe();
        assertTrue(db.getAoList(USER).blockingFirst().isEmpty());
        assertEquals(1, db.getAoListForExport(USER).blockingFirst().size());
    }

    @Test
    public void coachingIsListedWithItsLiveFindings() {
        insert("customer_fdp", "farmer_id", 101, "customer_name", "Budi", "stored_by", USER);
        db.saveCoaching(USER, Coaching.builder().uid("co1").farmerId("101").coachingDate(1709600000000L)
                .status("Active").action("TO_POST").storedBy(USER).createdAt(1709600000000L).build()).blockingFirst();
        CoachingDetail pruning = CoachingDetail.builder().uid("d1").coachingUid("co1").questionId(1).activityType(1)
                .deadline(1709700000000L).status("Active").action("TO_POST").build();
        db.saveCoachingDetail(USER, pruning).blockingFirst();
        db.saveCoachingDetail(USER, CoachingDetail.builder().uid("d2").coachingUid("co1").questionId(2)
                .activityType(2).status("Active").action("TO_POST").build()).blockingFirst();

        // count is the number of findings for the coaching: two here, one after the pruning
        // finding is deleted below.
        assertEquals(2, db.getCoachingList(USER).blockingFirst().get(0).count());
        assertEquals(1709700000000L, db.getCoachingDetailByUid("d1").blockingFirst().deadline());

        db.deleteCoachingDetail(pruning, false).blockingSubscribe();
        assertEquals(1, db.getCoachingList(USER).blockingFirst().get(0).count());
        assertEquals(1, db.getCoachingDetails("co1").blockingFirst().size());
        // The coaching passed to deleteCoaching is read back by uid first, so the deletion works
        // on the stored row and not on a builder-made object.
        db.deleteCoaching(db.getCoachingByUid("co1").blockingFirst(), false).blockingSubscribe();
        assertTrue(db.getCoachingList(USER).blockingFirst().isEmpty());
    }
}
