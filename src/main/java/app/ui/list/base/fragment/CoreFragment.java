package app.ui.list.base.fragment;

import androidx.fragment.app.Fragment;

import app.ui.list.overlay.base.CoreActivity;

/**
 * Base of the app's fragments: loading is shown by the hosting screen.
 */
public class CoreFragment extends Fragment {

    public void showLoading() {
        if (getActivity() instanceof CoreActivity) {
            ((CoreActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof CoreActivity) {
            ((CoreActivity) getActivity()).hideLoading();
        }
    }
}
