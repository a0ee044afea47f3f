/*
 * Tests the job-order store through JobOrderViewModel. Inserts made off the main thread reach a
 * LiveData observer, rows come back ordered by id, insertAll replaces a row with the same id, and
 * insert refuses one. Each test resets the database singleton by reflection and deletes the
 * database file, so generated ids start again at 1. The observer keeps only the latest list, in
 * rows.
 */
package com.zenraria.consumption.model;

import static com.zenraria.consumption.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class JobOrderStoreTest {

    private JobOrderViewModel viewModel;
    /**
     * Holds the latest list the LiveData delivered; it is null until the first delivery.
     */
    private final AtomicReference<List<JobOrderResult.Joborder>> rows = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // The database singleton outlives each test's application: start from a fresh one.
        Field instance = JobOrderRoomDatabase.class.getDeclaredField("INSTANCE");
        // INSTANCE is private, so reflection is used to set it back to null; the next use then
        // builds a new database.
        instance.setAccessible(true);
        JobOrderRoomDatabase old = (JobOrderRoomDatabase) instance.get(null);
        if (old != null) {
            // Closing first releases the old connection before its file is deleted.
            old.close();
        }
        instance.set(null, null);
        RuntimeEnvironment.getApplication().deleteDatabase("zenraria_consumption");
        viewModel = new JobOrderViewModel(RuntimeEnvironment.getApplication());
        Observer<List<JobOrderResult.Joborder>> observer = rows::set;
        // observeForever needs no lifecycle owner, and the observer stays attached for the whole
        // test.
        viewModel.getAllJoborders().observeForever(observer);
    }

    /**
     * Fills every field except enmng, which the first test expects to come back as null.
     */
    private static JobOrderResult.Joborder order(int id, String aufnr, String bdmng) {
        JobOrderResult.Joborder o = new JobOrderResult.Joborder();
        o.id = id;
        o.aufnr = aufnr;
        o.matnr = "M-" + aufnr;
        o.bdmng = bdmng;
        o.matnr_per = "per";
        o.gip_type = "G";
        o.stats = "OPEN";
        return o;
    }

    /**
     * Runs r on a new thread and waits for it to finish. A throw on that thread would otherwise be
     * lost, so it is caught and raised again as an AssertionError on the test thread.
     */
    private static void onWorker(Runnable r) throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                r.run();
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        t.start();
        t.join();
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
    }

    @Test
    public void insertAllFromWorkerReachesObserversInIdOrder() throws Exception {
        ArrayList<JobOrderResult.Joborder> orders =
                new ArrayList<>(Arrays.asList(order(0, "4000001", "10"), order(0, "4000002", "9")));
        // Both orders have id 0, so the generated ids 1 and 2 follow the list order.
        onWorker(() -> viewModel.insertAll(orders));
        waitFor(() -> rows.get() != null && rows.get().size() == 2);

        JobOrderResult.Joborder first = rows.get().get(0);
        assertEquals(1, first.id);
        assertEquals("4000001", first.aufnr);
        assertEquals("M-4000001", first.matnr);
        assertEquals("10", first.bdmng);
        assertEquals("per", first.matnr_per);
        assertEquals("G", first.gip_type);
        assertEquals("OPEN", first.stats);
        assertNull(first.enmng);
        assertEquals(2, rows.get().get(1).id);
        assertEquals("4000002", rows.get().get(1).aufnr);

        // Orders with id 0 get fresh keys, so storing them again adds rows.
        onWorker(() -> viewModel.insertAll(orders));
        // The same two orders again get ids 3 and 4, so the row at position 3 holds id 4.
        waitFor(() -> rows.get().size() == 4);
        assertEquals(4, rows.get().get(3).id);
    }

    @Test
    public void insertAllReplacesTheRowWithTheSameIdWhileInsertRefusesIt() throws Exception {
        onWorker(() -> viewModel.insertAll(new ArrayList<>(Arrays.asList(order(7, "old", "1")))));
        waitFor(() -> rows.get() != null && rows.get().size() == 1);

        onWorker(() -> viewModel.insertAll(new ArrayList<>(Arrays.asList(order(7, "new", "2")))));
        // Waits for the content to change, because a replace leaves the size at 1.
        waitFor(() -> "new".equals(rows.get().get(0).aufnr));
        assertEquals(1, rows.get().size());
        assertEquals(7, rows.get().get(0).id);

        AtomicReference<Throwable> refused = new AtomicReference<>();
        onWorker(() -> {
            try {
                // A plain insert of the existing id 7 fails with a constraint error instead of
                // replacing the row.
                viewModel.insert(order(7, "other", "3"));
            } catch (RuntimeException e) {
                refused.set(e);
            }
        });
        assertTrue(String.valueOf(refused.get()),
                refused.get() instanceof android.database.sqlite.SQLiteConstraintException);
        // After the refusal the store still accepts writes, and row 7 still holds "new".
        onWorker(() -> viewModel.insertAll(new ArrayList<>(Arrays.asList(order(8, "next", "4")))));
        waitFor(() -> rows.get().size() == 2);
        assertEquals("new", rows.get().get(0).aufnr);
    }
}
