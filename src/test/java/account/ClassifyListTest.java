/*
 * Runs ClassifyListActivity under Robolectric against the local HTTP backend that BackendRule
 * supplies. The repository is pointed at that backend through AssetReader's remote settings, and
 * the page cache is cleared before each test. The helpers launch the screen with a Snapshot, spin
 * the main looper until the adapter has rows, and check that the last two rows are an error Pair
 * followed by a Marker. The tests cover the empty first load, a cached second open, a passed list
 * after recreation, an error reply, no network, and a refresh during a slow load.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import app.config.Snapshot;
import app.core.model.Marker;
import app.core.model.Pair;
import app.image.model.PageItem;
import app.image.request.PageParseBlock;
import app.image.request.PageRepository;

import com.ai.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.settings.store.AssetReader;
import server.backend.BackendRule;

/**
 * The category list against the backend stand-in. The page keys of the request, the reply and the
 * cache are blank in the code, so the stand-in's reply (code and data under the one blank key)
 * carries no categories: the list shows the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyListTest {
    @Rule
    public final BackendRule server = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // The address is set before each launch, so the repository builds its requests against
        // this test's server.
        useBaseUrl(server.backend.url());
        // Clearing the preferences removes any page cached by an earlier test, so the first open
        // always goes to the network.
        PageRepository.INSTANCE.getPrefs().edit().clear().commit();
    }

    @After
    public void tearDown() {
        // Resets the settings so later tests do not inherit this server's address.
        AssetReader.setValues(null, null);
    }

    /** The remote setting the repository reads its base address from (its keys are blank). */
    private static void useBaseUrl(String url) throws Exception {
        // Nests the URL under the blank key twice, following the path the repository reads it
        // from.
        AssetReader.setValues(new JSONObject().put("", new JSONObject().put("", url)), null);
    }

    private static ClassifyListActivity open(ActivityScenario<ClassifyListActivity> scenario) throws Exception {
        // A one-slot array carries the activity out of the onActivity lambda, which can only reach
        // effectively final locals.
        ClassifyListActivity[] holder = new ClassifyListActivity[1];
        scenario.onActivity(activity -> holder[0] = activity);
        // Polls for up to ten seconds, idling the main looper so that results finished elsewhere
        // reach the adapter. On timeout the activity is returned anyway, and the assertions then
        // report the failure.
        long end = System.currentTimeMillis() + 10000;
        while (holder[0].adapter.getItems().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return holder[0];
    }

    private static ActivityScenario<ClassifyListActivity> launch() {
        Context context = ApplicationProvider.getApplicationContext();
        Snapshot snapshot = new Snapshot();
        snapshot.title = "Categories";
        // Launching for a result lets the tests read getResult after a row is tapped.
        return ActivityScenario.launchActivityForResult(new Intent(context, ClassifyListActivity.class).putExtra("extra_data", snapshot));
    }

    /**
     * Checks that the error Pair sits second to last with the given drawable and string ids, that
     * a Marker follows it, and that the error layout is visible with the same message.
     */
    private static void assertErrorRow(ClassifyListActivity activity, int drawable, int string) {
        List<Object> items = activity.adapter.getItems();
        assertEquals(Marker.class, items.get(items.size() - 1).getClass());
        Pair error = (Pair) items.get(items.size() - 2);
        assertEquals(drawable, error.getFirst());
        assertEquals(string, error.getSecond());
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(activity.getString(string), activity.errorMessageView.getText().toString());
    }

    @Test
    public void listShowsTheServedPageAndTheSecondOpenReadsTheCache() throws Exception {
        try (ActivityScenario<ClassifyListActivity> scenario = launch()) {
            ClassifyListActivity activity = open(scenario);
            // Exactly one request reached the server, for the first page.
            assertEquals(1, server.backend.requests().size());
            // Two skeleton rows, then the empty-list row.
            assertEquals(PageItem.class, activity.adapter.getItems().get(0).getClass());
            assertErrorRow(activity, R.drawable.img_unknown, R.string.empty_category_tip);
        }
        // A first page as the repository's parse block stores it (under the code's blank keys).
        JSONObject page = new JSONObject().put("", new JSONArray().put(new JSONObject().put("", "Cats")));
        // Running the parse block on a page writes it to the cache, where the second launch finds
        // it.
        new PageParseBlock(0, 0).invoke(page);
        try (ActivityScenario<ClassifyListActivity> scenario = launch()) {
            ClassifyListActivity activity = open(scenario);
            // The total is still one, so the second open was served from the cache without
            // contacting the server.
            assertEquals(1, server.backend.requests().size());
            PageItem item = (PageItem) activity.adapter.getItems().get(0);
            assertEquals("Cats", item.getTitle());
            assertEquals(View.GONE, activity.errorLayout.getVisibility());
            // Tapping the row returns the loaded list and the row's index.
            RecyclerView list = activity.findViewById(R.id.callList);
            // Tapping the first row finishes the activity with a result.
            list.getChildAt(0).performClick();
            Intent result = scenario.getResult().getResultData();
            assertEquals(Activity.RESULT_OK, scenario.getResult().getResultCode());
            assertEquals("Cats", ((PageItem) ((List<?>) result.getSerializableExtra("extra_data")).get(0)).getTitle());
            // The index is the tapped row's position, 0 here.
            assertEquals(0, result.getIntExtra("extra_arg1", -1));
        }
    }

    @Test
    public void recreatedListReturnsThePassedItemsOnce() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PageItem passed = new PageItem();
        passed.setTitle("Dogs");
        // The list passed in extra_arg1 is what the screen shows and returns.
        Intent intent = new Intent(context, ClassifyListActivity.class).putExtra("extra_data", new Snapshot())
                .putExtra("extra_arg1", new ArrayList<>(Collections.singletonList(passed)));
        try (ActivityScenario<ClassifyListActivity> scenario = ActivityScenario.launchActivityForResult(intent)) {
            open(scenario);
            // A rotation keeps the view model, which already holds the passed list.
            scenario.recreate();
            // open runs again on the new activity instance before the tap.
            ClassifyListActivity activity = open(scenario);
            RecyclerView list = activity.findViewById(R.id.callList);
            list.getChildAt(0).performClick();
            List<?> result = (List<?>) scenario.getResult().getResultData().getSerializableExtra("extra_data");
            // A size of 1 shows the passed list was not added a second time after recreation.
            assertEquals(1, result.size());
            assertEquals("Dogs", ((PageItem) result.get(0)).getTitle());
        }
    }

    @Test
    public void errorReplyShowsTheErrorRow() throws Exception {
        // The server does not serve this path, so the reply is an error and the list shows the
        // data-error row.
        useBaseUrl(server.backend.url() + "missing/");
        try (ActivityScenario<ClassifyListActivity> scenario = launch()) {
            assertErrorRow(open(scenario), R.drawable.img_unknown, R.string.error_data_tip);
        }
    }

    @Test
    public void noNetworkShowsTheNetworkRowWithoutARequest() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // With no active network, the screen shows the network row.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        try (ActivityScenario<ClassifyListActivity> scenario = launch()) {
            assertErrorRow(open(scenario), R.drawable.img_no_login, R.string.network_error_tip);
            // The server saw nothing, so the connectivity check comes before any request.
            assertTrue(server.backend.requests().isEmpty());
        }
    }

    @Test
    public void refreshWhileAPageLoadsAsksForTheFirstPageAgain() throws Exception {
        // A bare loopback socket with a backlog of 5 accepts connections but never replies, so a
        // page request stays pending.
        try (ServerSocket slowServer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // accept gives up after ten seconds, so a missing second request fails the test
            // instead of hanging it.
            slowServer.setSoTimeout(10000);
            useBaseUrl("http://127.0.0.1:" + slowServer.getLocalPort() + "/");
            try (ActivityScenario<ClassifyListActivity> scenario = launch();
                 Socket firstPage = slowServer.accept()) {
                // The first page gets no answer yet, so it is still loading when the list is refreshed.
                scenario.onActivity(ClassifyListActivity::refresh);
                // This accept only succeeds once the refresh has opened a new connection for the
                // first page; closing it ends that connection.
                slowServer.accept().close();
            }
        }
    }
}
