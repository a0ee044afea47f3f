package com.zenraria.consumption;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.modules.HomeActivity;
import com.zenraria.consumption.modules.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * What the app's host gives it here: a fresh back-end stand-in for each test, run in-process, the
 * portal setting that points at it, and a main thread that gets network answers as a device's
 * would. The tests extend it.
 */
public abstract class AppHost {

    static {
        // Retrofit delivers callbacks on the main thread only on Android's VM; the JVM that hosts
        // Robolectric has another name, so Retrofit's platform is chosen while the name says Dalvik.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    private static final Path SEED = Paths.get("stubs/backend/seed.json");
    protected BackendStandIn backend;
    /** The Home screen that signIn opened last, to close it as the system does. */
    protected static ActivityController<HomeActivity> homeScreen;

    @Before
    public void startBackend() {
        backend = BackendStandIn.start(0, SEED);
        System.setProperty("portal.url", backend.url() + "/");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the stand-in again at the address it had, with its seed data, after a test stopped it. */
    protected void startBackendAgain() {
        backend = BackendStandIn.start(URI.create(backend.url()).getPort(), SEED);
    }

    /** Lets the main thread run what the network and worker threads hand it until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the main thread run for a while, for answers that change nothing a test can wait on. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Signs in on the sign-in screen as a user would and opens the Home screen it starts. */
    public static HomeActivity signIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.company_code)).setText("ZEN01");
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup();
        return homeScreen.get();
    }

    /** Taps the row at position once the list has laid it out. */
    public static void clickRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
    }

    /** The text of a view in the row at position, once the list has scrolled to it and laid it out. */
    public static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog other than the one given, and other than a progress dialog, to show. */
    public static Dialog nextDialog(Dialog previous) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    public static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
