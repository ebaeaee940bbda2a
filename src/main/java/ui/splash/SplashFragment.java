/*
 * Inflates the splash layout and, one second after the view is created, sets splashFinished to
 * true in a SplashViewModel.
 */
package ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ai.app.R;
import com.app.common.viewmodel.SplashViewModel;

/**
 * The splash page: shows the splash view for a moment, then marks the splash finished.
 */
public final class SplashFragment extends Fragment {

    private static final long SPLASH_DURATION_MS = 1000L;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the model to this fragment, so only observers using the
        // same owner see the flag.
        SplashViewModel viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // Posting on the view runs the task on the main thread, which LiveData.setValue requires.
        view.postDelayed(() -> viewModel.getSplashFinished().setValue(true), SPLASH_DURATION_MS);
    }
}
