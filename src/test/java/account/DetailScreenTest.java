/*
 * Drives DetailActivity under Robolectric. open starts it through its Companion helper from a
 * plain host activity, with one page holding one entry. create types a prompt, taps the button and
 * waits for the request sent to CreatingActivity. The tests follow that hand-off, OK and canceled
 * results, recreation, the works pager, an empty prompt and a failed upload with no network.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.core.model.PagedResult;
import app.gallery.preview.PreviewPagerFragment;
import app.image.model.PageItem;
import app.image.model.ResourceEntry;
import app.image.request.ApiRequests;
import app.mine.entity.Item;
import app.mine.entity.SettingsData;
import app.ui.input.RateLimiter;
import app.viewmodel.CreatingViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The detail screen (DetailActivity): its create hand-off to CreatingActivity and the result it gets back. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ResourceEntry entry = new ResourceEntry();

    @Before
    public void setUp() {
        // A static field outlives each test, so it is reset here so that an earlier test's taps do
        // not carry over.
        RateLimiter.lastTriggerTime = 0;
    }

    private static void waitFor(BooleanSupplier done) {
        // Idles the main looper and sleeps 20 ms per round for up to ten seconds, then asserts so
        // that a timeout fails with a message.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapped as unchecked, so waitFor and its callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private DetailActivity open() {
        PageItem page = new PageItem();
        page.setTitle("Portraits");
        entry.setImageUrl("");
        page.getEntries().add(entry);
        Activity host = Robolectric.setupActivity(Activity.class);
        // The helper starts DetailActivity for a result from the host. Its recorded intent then
        // builds the real activity, so the extras are exactly those the helper set.
        DetailActivity.Companion.startActivity(host, page);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    /** Types a prompt on the first page, taps create and returns the creating screen's request. */
    private ShadowActivity.IntentForResult create(DetailActivity detail, String prompt) {
        ((EditText) detail.findViewById(R.id.etDescription)).setText(prompt);
        // The request may be started after asynchronous work, hence the wait below.
        detail.findViewById(R.id.btnShare).performClick();
        ShadowActivity shadow = shadowOf(detail);
        // peek leaves the request in place so the get below can take it.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        return shadow.getNextStartedActivityForResult();
    }

    @Test
    public void createCapturesTheScreenAndHandsPromptAndPictureToTheCreatingScreen() {
        DetailActivity detail = open();
        ShadowActivity.IntentForResult request = create(detail, "a cat on a roof");
        // The screen capture is kept in a static field on CreatingActivity's companion, not in the
        // intent.
        assertNotNull(CreatingActivity.Companion.getCachedBackground());
        assertEquals(CreatingActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("a cat on a roof", request.intent.getStringExtra("extra_key_word"));
        assertEquals(entry, request.intent.getSerializableExtra("extra_arg2"));
        // No current settings are loaded, so the fixed defaults go.
        assertEquals("acgn_diffusion", ((SettingsData) request.intent.getSerializableExtra("extra_arg1")).getEffect());
    }

    @Test
    public void finishedCreateShowsTheWorksPage() {
        DetailActivity detail = open();
        ShadowActivity.IntentForResult request = create(detail, "a cat on a roof");
        // Simulates CreatingActivity returning OK for the request DetailActivity made.
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        // Page 1 of the page_container pager is the works page.
        assertEquals(1, ((ViewPager2) detail.findViewById(R.id.page_container)).getCurrentItem());
        assertNotNull(detail.findViewById(R.id.viewPager2View));
    }

    @Test
    public void recreatedScreenStillCreatesAndShowsTheWorksPage() {
        PageItem page = new PageItem();
        page.setTitle("Portraits");
        entry.setImageUrl("");
        page.getEntries().add(entry);
        Intent start = new Intent(app, DetailActivity.class).putExtra("extra_data", page);
        // Started directly with the page in extra_data, so the controller can recreate it.
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, start).setup();
        ShadowLooper.idleMainLooper();
        // A rotation: the pager restores its two pages instead of creating them.
        DetailActivity detail = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        // The create flow must still work after the restore.
        ShadowActivity.IntentForResult request = create(detail, "a cat on a roof");
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager2) detail.findViewById(R.id.page_container)).getCurrentItem());
        assertNotNull(detail.findViewById(R.id.viewPager2View));
    }

    /** Hears the works list the creating screen posts. */
    public static final class WorksListener {
        /**
         * Collects every PagedResult posted while the listener is registered.
         */
        final List<PagedResult> posted = new ArrayList<>();

        @Subscribe
        public void onWorks(PagedResult result) {
            posted.add(result);
        }
    }

    @Test
    public void finishedCreateWithoutWorksPostsTheNewWork() {
        ShadowActivity.IntentForResult request = create(open(), "a cat on a roof");
        WorksListener listener = new WorksListener();
        EventBus.getDefault().register(listener);
        try {
            // Only create runs at first, so the view model's results can be set before start.
            ActivityController<CreatingActivity> controller = Robolectric.buildActivity(CreatingActivity.class, request.intent).create();
            new ViewModelProvider(controller.get()).get(CreatingViewModel.class).getResults()
                    .setValue(new ApiRequests.Label("Cat on a roof", null, null));
            controller.start();
            // Once the screen has a result it finishes itself and posts one PagedResult. The first
            // item of that result carries the work's text and the prompt as its keyword.
            assertTrue(controller.get().isFinishing());
            assertEquals(1, listener.posted.size());
            Item work = listener.posted.get(0).getItems().get(0);
            assertEquals("Cat on a roof", work.getContent());
            assertEquals("a cat on a roof", work.getExtra().getKeyWord());
        } finally {
            // Unregistered in finally, so the default bus keeps no listener from this test.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void worksWithTextIdsEachShowOnTheirOwnPage() {
        DetailActivity detail = open();
        ((ViewPager2) detail.findViewById(R.id.page_container)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // ViewPager2's fragment adapter tags its fragments "f" plus the item id, and the id equals
        // the position by default, so f1 is page 1.
        PreviewPagerFragment works = (PreviewPagerFragment) detail.getSupportFragmentManager().findFragmentByTag("f1");
        // Waits until the fragment's first load has produced either pictures or a placeholder
        // state before the test sets its own list.
        waitFor(() -> works.viewModel.getPicturesLiveData().getValue() != null
                || works.viewModel.getPlaceholderState().getValue() != null);
        Item first = new Item();
        first.setId("first-work");
        Item second = new Item();
        second.setId("second-work");

        // Two works with distinct text ids, each of which should get its own page.
        works.viewModel.getPicturesLiveData().setValue(Arrays.asList(first, second));
        ShadowLooper.idleMainLooper();
        assertTrue(shownWorks(works).contains(first));
        // Moving the inner pager to page 1 must create a page whose argument is the second work.
        works.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();

        assertTrue(shownWorks(works).contains(second));
    }

    private static List<Object> shownWorks(PreviewPagerFragment works) {
        List<Object> shown = new ArrayList<>();
        for (Fragment page : works.getChildFragmentManager().getFragments()) {
            // Each child page carries its work in extra_data.
            shown.add(page.requireArguments().getSerializable("extra_data"));
        }
        return shown;
    }

    @Test
    public void cancelledCreateStaysOnThePicturePage() {
        DetailActivity detail = open();
        ShadowActivity.IntentForResult request = create(detail, "a cat on a roof");
        // A canceled result with no data leaves the pager on page 0.
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewPager2) detail.findViewById(R.id.page_container)).getCurrentItem());
    }

    @Test
    public void emptyPromptOnlyShowsATip() {
        DetailActivity detail = open();
        // With no prompt typed, the tap only shows the empty tip toast and starts nothing.
        detail.findViewById(R.id.btnShare).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.empty_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
    }

    @Test
    public void failedUploadPostsTheErrorTheCreatingScreenShows() {
        // No active network, so the upload fails and an error is posted.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CreatingViewModel viewModel = new CreatingViewModel();
        // Called on a view model built directly, outside any activity.
        viewModel.createAI(new SettingsData(), "a cat on a roof", entry, 2, null, true);
        waitFor(() -> viewModel.getErrors().getValue() != null);
        // The error posted is the no-network string.
        assertEquals(app.getString(R.string.no_network), viewModel.getErrors().getValue());
    }
}
