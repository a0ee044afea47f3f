/*
 * Checks that each of six background readers hands the response body text to its read callback on
 * a worker thread, then calls its update callback on the main thread. All six run at once on
 * AsyncTask's thread pool. record tags each event with the thread it ran on, and waitFor runs the
 * main looper until all twelve events have arrived.
 */
package com.zenraria.consumption.asynctask;

import static com.zenraria.consumption.AppHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BackgroundReadersTest {
    /**
     * Synchronized because read callbacks add to it from pool threads while update callbacks add
     * to it on the main thread.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private void record(String event) {
        // Looper.myLooper is null on a pool thread, so any thread that is not main is tagged as
        // worker.
        events.add(event + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker"));
    }

    private static Response<ResponseBody> body(String text) {
        // Builds a successful response whose body reads back as the given JSON text.
        return Response.success(ResponseBody.create(text, MediaType.get("application/json")));
    }

    @Test
    public void eachReaderHandsTheBodyOverOffTheMainThreadThenUpdatesOnIt() {
        new GetInBackground(new GetInBackground.GetResultCallback() {
            public void getInBackGround(String result) { record("get " + result); }
            public void updateUI() { record("update get"); }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, body("{\"a\":1}"));
        new GetLocationInBackground(new GetLocationInBackground.GetResultCallback() {
            public void getLocationInBackGround(String result) { record("location " + result); }
            public void updateLocationUI() { record("update location"); }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, body("{\"b\":2}"));
        new GetDepartmentInBackground(new GetDepartmentInBackground.GetResultCallback() {
            public void getDepartmentInBackGround(String result) { record("department " + result); }
            public void updateDepartmentUI() { record("update department"); }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, body("{\"c\":3}"));
        new GetFavInBackground(new GetFavInBackground.GetFavResultCallback() {
            public void getFavInBackGround(String result) { record("fav " + result); }
            public void updateFavUI() { record("update fav"); }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, body("{\"d\":4}"));
        new GetProfileInBackground(new GetProfileInBackground.GetResultCallback() {
            public void getProfileInBackGround(String result) { record("profile " + result); }
            public void updateProfileUI() { record("update profile"); }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, body("{\"e\":5}"));
        new GetLogInBackground(new GetLogInBackground.GetResultCallback() {
            public void getLogInBackGround(String result) { record("log " + result); }
            public void updateLogUI() { record("update log"); }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, body("{\"f\":6}"));

        // Twelve is six readers, each with one read and one update. Until all have arrived,
        // waitFor keeps idling the main looper so the update callbacks can run.
        waitFor(() -> events.size() == 12);
        String[][] expected = {{"get {\"a\":1}", "update get"}, {"location {\"b\":2}", "update location"},
                {"department {\"c\":3}", "update department"}, {"fav {\"d\":4}", "update fav"},
                {"profile {\"e\":5}", "update profile"}, {"log {\"f\":6}", "update log"}};
        for (String[] pair : expected) {
            // Matching on the thread tag means a read on the main thread gives -1 and fails. Each
            // update must come after its own read, though the readers may interleave with one
            // another.
            int read = events.indexOf(pair[0] + "@worker");
            int update = events.indexOf(pair[1] + "@main");
            assertTrue(events.toString(), read >= 0 && update > read);
        }
    }
}
