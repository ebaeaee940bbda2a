/*
 * Exercises the Mine tab inside MainActivity. start waits until the fragment's adapter holds its
 * loading item. One test then clicks the login row; the other posts a page of works on EventBus
 * and taps the first grid cell. Before each click, RateLimiter.lastTriggerTime is reset to 0 so
 * the rate limiter sees no recent click.
 */
package app.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import account.MainActivity;
import account.PhotoPreview;
import account.ThirdLoginActivity;
import app.core.model.PagedResult;
import app.core.model.Ref;
import app.db.Record;
import app.mine.entity.Item;
import app.ui.input.RateLimiter;
import app.util.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page of works loads in the background; a signed-out user ends on the status row.
        for (int i = 0; i < 200 && !(mine(main).adapter.getItems().contains(mine(main).loadingItem)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return main;
    }

    private MineFragment mine(MainActivity main) {
        // The cast fails the test if the container holds any other fragment.
        return (MineFragment) main.getSupportFragmentManager()
                .findFragmentById(com.google.android.material.R.id.container);
    }

    @Test
    public void signedOutLoginRowOpensTheSignInScreen() {
        MainActivity main = start();
        // Reset so the rate limiter treats this click as the first.
        RateLimiter.lastTriggerTime = 0;
        main.findViewById(ViewIds.rl_login_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ThirdLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWorkPostedByACreateShowsInTheGridAndATapOnItOpensThePreview() {
        MainActivity main = start();
        Item done = new Item();
        done.setId("w1");
        // The item gets Record.Kind's status code, and a file URL so that loading its image needs
        // no network.
        done.setStatus(Record.Kind.getCode());
        done.setImageUrl("file:///w1.png");
        List<Item> works = new ArrayList<>();
        works.add(done);

        // A PagedResult holding null and the works list is posted on the default bus. Idling lets
        // the fragment's subscriber update the adapter.
        EventBus.getDefault().post(new PagedResult(null, works));
        shadowOf(Looper.getMainLooper()).idle();

        MineFragment fragment = mine(main);
        // The adapter wraps the posted work, so its first entry is a Ref rather than the raw Item.
        assertTrue(fragment.adapter.getItems().get(0) instanceof Ref);
        RecyclerView list = main.findViewById(com.ai.app.R.id.recycler_list);
        // The list is measured and laid out at 1080 by 1920 by hand so RecyclerView creates child
        // views; with no layout, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RateLimiter.lastTriggerTime = 0;
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoPreview.class.getName(), next.getComponent().getClassName());
    }
}
