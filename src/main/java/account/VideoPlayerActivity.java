/*
 * Plays the MP4 file of a Snapshot passed under extra_data in an ExoPlayer PlayerView, with a
 * toolbar item that mutes or unmutes it. onCreate finds the views, then readExtras stores the
 * Snapshot and calls playVideo. playVideo builds the player once and attaches a listener that
 * shows the loading view while buffering and the error layout on failure; tapping the error layout
 * plays again. Pausing and resuming happens in onStart/onStop or onResume/onPause depending on API
 * level, and onDestroy releases the player.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ai.R;
import app.ui.base.BaseToolbarActivity;
import app.config.Snapshot;
import app.ui.text.ClickableSpanHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class VideoPlayerActivity extends BaseToolbarActivity {

    /**
     * Static, so the mute choice is shared by every instance of this activity within the process.
     * True maps to volume 0.6 and false to 0.
     */
    public static boolean soundEnabled = true;
    /**
     * Callers start this screen through Companion.startActivity.
     */
    public static final Launcher Companion = new Launcher((DefaultConstructorMarker) null);
    /**
     * Null when the launching Intent carried no Snapshot; playVideo and the retry action then do
     * nothing.
     */
    public Snapshot videoInfo;
    public PlayerView videoView;
    public View errorLayout;
    /**
     * Looked up without a null check, so every use guards against null.
     */
    public RepeatingLottieView loadingView;

    public VideoPlayerActivity() {
        super();
        new LinkedHashMap();
    }

    /**
     * Does nothing when no Snapshot was passed. A Snapshot without a video file, or one the player
     * fails on, shows the error layout. The player is built once and kept on the view.
     */
    public final void playVideo() {
        Snapshot info = this.videoInfo;
        if (info != null) {
            // getSource() is dereferenced without a check. An empty file name is treated the same
            // as a null one.
            String file = info.getSource().getMp4File();
            if (file == null || file.length() == 0) {
                this.showError();
                return;
            }

            PlayerView view = this.videoView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
            }

            SimpleExoPlayer player;
            // Reusing the view's player keeps retries from creating a second player and adding a
            // second listener; only the first call builds one.
            if (view.getPlayer() instanceof SimpleExoPlayer) {
                player = (SimpleExoPlayer) view.getPlayer();
            } else {
                player = new SimpleExoPlayer.Builder(this).build();
                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int state) {
                        if (loadingView != null) {
                            loadingView.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        // A playback failure leads to the same error layout and retry action as a
                        // missing file.
                        showError();
                    }
                });
                view.setPlayer(player);
            }

            // The volume is read from soundEnabled on every call, so a mute toggled while no
            // player existed takes effect here. setMediaItem replaces whatever item the player
            // held before.
            player.setVolume(soundEnabled ? 0.6F : 0.0F);
            player.setMediaItem(MediaItem.fromUri(file));
            player.prepare();
            // Playback starts once the player is ready, unless a lifecycle callback sets
            // playWhenReady back to false.
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Hides the loading view first so it does not stay over the error. Throws if initViews has not
     * set errorLayout.
     */
    public final void showError() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }

        View layout = this.errorLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
        }

        layout.setVisibility(View.VISIBLE);
    }

    public static final Snapshot access$getVideoInfo$p(VideoPlayerActivity activity) {
        return activity.videoInfo;
    }

    public static final View access$getErrorLayout$p(VideoPlayerActivity activity) {
        return activity.errorLayout;
    }

    /**
     * Must run after initViews, because playVideo uses videoView. A missing or wrongly typed extra
     * leaves videoInfo null, and then nothing plays and no error is shown.
     */
    public final void readExtras() {
        Serializable extra = this.getIntent().getSerializableExtra("extra_data");
        Snapshot info;
        if (extra instanceof Snapshot) {
            info = (Snapshot) extra;
        } else {
            info = null;
        }

        this.videoInfo = info;
        this.playVideo();
    }

    /**
     * Called after soundEnabled has flipped, so the icon shows the new state. Only a player
     * already on the view gets the new volume; otherwise playVideo applies it later.
     */
    public final void updateVolume(MenuItem menuItem) {
        int iconRes;
        if (soundEnabled) {
            iconRes = R.drawable.ic_volume_on;
        } else {
            iconRes = R.drawable.ic_volume_off;
        }

        menuItem.setIcon(iconRes);
        PlayerView view = this.videoView;
        SimpleExoPlayer player = null;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoView");
        }

        Player currentPlayer = view.getPlayer();
        if (currentPlayer instanceof SimpleExoPlayer) {
            player = (SimpleExoPlayer) currentPlayer;
        }

        if (player != null) {
            float volume;
            if (soundEnabled) {
                volume = 0.6F;
            } else {
                volume = 0.0F;
            }

            player.setVolume(volume);
        }

    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.iAudio) {
            // XOR with true flips the flag. Returning true marks the item as handled, and any
            // other item returns false.
            soundEnabled ^= true;
            this.updateVolume(item);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The lookups for the video view, error layout and error message throw if those views are
     * missing; the loading view is allowed to be absent.
     */
    public final void initViews() {
        View video = this.findViewById(R.id.videoView);
        Intrinsics.checkNotNullExpressionValue(video, "findViewById(R.id.videoView)");
        this.videoView = (PlayerView) video;
        this.loadingView = (RepeatingLottieView) this.findViewById(R.id.loadingView);
        View layout = this.findViewById(R.id.errorLayout);
        Intrinsics.checkNotNullExpressionValue(layout, "findViewById(R.id.errorLayout)");
        this.errorLayout = layout;
        View message = this.findViewById(R.id.errorMessageView);
        Intrinsics.checkNotNullExpressionValue(message, "findViewById(R.id.errorMessageView)");
        TextView messageView = (TextView) message;
        ClickableSpanHelper helper = ClickableSpanHelper.INSTANCE;
        View errorView = this.errorLayout;
        if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
        }

        final class RetryClickListener extends Lambda implements Function1 {
            public RetryClickListener() {
                super(1);
            }

            /**
             * Hides the error layout and, if a Snapshot was read, calls playVideo again, which
             * reuses the existing player. Without a Snapshot the layout only hides.
             */
            public final void onRetryClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                View layoutView = VideoPlayerActivity.access$getErrorLayout$p(VideoPlayerActivity.this);
                if (layoutView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
                }

                layoutView.setVisibility(View.GONE);
                Snapshot info = VideoPlayerActivity.access$getVideoInfo$p(VideoPlayerActivity.this);
                if (info != null) {
                    VideoPlayerActivity.this.playVideo();
                }
            }

            @Override
            public Object invoke(Object o) {
                onRetryClick((View) o);
                return Unit.INSTANCE;
            }
        }

        // The retry action is attached to the whole error layout.
        helper.setClickAction(errorView, new RetryClickListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come first, because readExtras starts playback, which needs videoView and
        // errorLayout.
        this.initViews();
        this.readExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerView view = this.videoView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoView");
        }

        // Releases whatever player the view holds; a view without a player is skipped.
        Player player = view.getPlayer();
        if (player != null) {
            player.release();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below, playback is paused here and resumed in onResume. Above 23, onStart
        // and onStop handle it instead, so a paused but still visible window keeps playing. The
        // two ranges do not overlap, so exactly one pair of callbacks acts.
        if (Util.SDK_INT <= 23) {
            PlayerView view = this.videoView;
            SimpleExoPlayer player = null;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
            }

            // The view is paused together with the player. Setting playWhenReady to false keeps
            // the loaded media, so playback can continue later.
            view.onPause();
            PlayerView currentView = this.videoView;
            if (currentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
            }

            Player currentPlayer = currentView.getPlayer();
            if (currentPlayer instanceof SimpleExoPlayer) {
                player = (SimpleExoPlayer) currentPlayer;
            }

            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            PlayerView view = this.videoView;
            SimpleExoPlayer player = null;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
            }

            // Mirrors onPause for API 23 and below: the view resumes and playWhenReady is set back
            // to true.
            view.onResume();
            PlayerView currentView = this.videoView;
            if (currentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
            }

            Player currentPlayer = currentView.getPlayer();
            if (currentPlayer instanceof SimpleExoPlayer) {
                player = (SimpleExoPlayer) currentPlayer;
            }

            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23, playback resumes whenever the activity becomes visible. On the first
        // onStart after onCreate, playWhenReady is already true from playVideo.
        if (Util.SDK_INT > 23) {
            PlayerView view = this.videoView;
            SimpleExoPlayer player = null;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
            }

            view.onResume();
            PlayerView currentView = this.videoView;
            if (currentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
            }

            Player currentPlayer = currentView.getPlayer();
            if (currentPlayer instanceof SimpleExoPlayer) {
                player = (SimpleExoPlayer) currentPlayer;
            }

            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Above API 23, playback stops when the activity is no longer visible. The media stays
        // loaded, so onStart can continue it.
        if (Util.SDK_INT > 23) {
            PlayerView view = this.videoView;
            SimpleExoPlayer player = null;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
            }

            view.onPause();
            PlayerView currentView = this.videoView;
            if (currentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
            }

            Player currentPlayer = currentView.getPlayer();
            if (currentPlayer instanceof SimpleExoPlayer) {
                player = (SimpleExoPlayer) currentPlayer;
            }

            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_player;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_video_player;
    }

    @Override
    public int getNavigationIcon() {
        return R.drawable.ic_arrow_back;
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Puts the Snapshot under extra_data, the key readExtras reads. A null context or Snapshot
         * fails the not-null checks before anything is started.
         */
        public final void startActivity(Context context, Snapshot aiCreateSwitch) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(aiCreateSwitch, "aiCreateSwitch");
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("extra_data", aiCreateSwitch);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
