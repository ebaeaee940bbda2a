/*
 * Full-screen viewer. Launcher puts the items into an ArrayList extra along with the chosen index.
 * onCreate reads both back and loads that item's image URL into a fit-centred ImageView with
 * Glide. A tap on the image closes the screen.
 */
package account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.mine.entity.Item;

/** Shows one of the user's works full screen. */
public final class PhotoPreview extends AppCompatActivity {

    static final String EXTRA_ITEMS = "items";
    static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        Serializable extra = getIntent().getSerializableExtra(EXTRA_ITEMS);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Missing extras or an index out of range leave the image blank, for example three items
        // with position 3 load nothing.
        if (extra instanceof List && position >= 0 && position < ((List<?>) extra).size()) {
            Item item = (Item) ((List<?>) extra).get(position);
            Glide.with(this).load(item.getImageUrl()).into(imageView);
        }
        imageView.setOnClickListener(v -> finish());
    }

    public static final class Launcher {

        public static void startActivity(Activity activity, List<Item> items, int position) {
            Intent intent = new Intent(activity, PhotoPreview.class);
            // The ArrayList copy lets the extra go through putExtra's Serializable overload,
            // whatever List type the caller passes.
            intent.putExtra(EXTRA_ITEMS, new ArrayList<>(items));
            intent.putExtra(EXTRA_POSITION, position);
            activity.startActivity(intent);
        }
    }
}
