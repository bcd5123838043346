/*
 * Sets up each Robolectric test: it drops the cached database helper, opens a HistoryRepo on the
 * new application and starts the local TranslationServer on port 8000, which is stopped afterwards
 * so the next test can bind the port again. Tests call start with the rows to save before
 * MainActivity is built, then use the helpers to find views and list rows and to click. start and
 * click both end in idle, because the main looper is paused and posted work runs only then.
 */
package com.zenvavio.kamuskutranslator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zenvavio.kamuskutranslator.activity.MainActivity;
import com.zenvavio.kamuskutranslator.model.History;
import com.zenvavio.kamuskutranslator.repository.HistoryRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import translationserver.TranslationServer;

/**
 * Starts the app as Android would, with the translation stand-in running, on a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected TranslationServer server;
    protected HistoryRepo repo;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Each test has a new application; the helper of the last one must not be reused.
        OpenHelperManager.setHelper(null);
        // Made on the application before the activity exists, so rows saved through it are already
        // in the database when onCreate loads the list.
        repo = new HistoryRepo(RuntimeEnvironment.getApplication());
        server = new TranslationServer();
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Rows are saved in argument order, and the list shows the last one saved at position 0.
     */
    protected void start(History... saved) throws Exception {
        for (History history : saved) {
            repo.save(history);
        }
        // setup drives the activity through create, start, post-create, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the fragment transaction committed in onCreate along with any other posted work.
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected View row(int position) {
        RecyclerView list = view(R.id.history_list);
        // A row that is not laid out has no view holder, so this throws a NullPointerException;
        // the delete tests use a tall screen for that reason.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    protected void click(int id) {
        // performClick only runs the listener; idle lets the work it posted run.
        view(id).performClick();
        idle();
    }
}
