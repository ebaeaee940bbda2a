/*
 * Base fragment that attaches a presenter and detaches it when the fragment is destroyed. It also
 * forwards loading requests to its activity when that activity is a CoreActivity.
 */
package app.ui.list.base.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.core.ui.base.BasePresenter;

import app.ui.list.overlay.base.CoreActivity;

/**
 * Base of the app's fragments: loading is shown by the hosting screen.
 */
public class CoreFragment extends Fragment {

    private BasePresenter presenter;

    /** Attaches the page's presenter to this fragment (the fragment is its view when it is one). */
    public void attachPresenter(BasePresenter presenter) {
        this.presenter = presenter;
        // The presenter receives this fragment only when the fragment implements ContextProvider;
        // otherwise it is attached with null.
        presenter.attach(this instanceof ui.base.overlay.ContextProvider ? (ui.base.overlay.ContextProvider) this : null);
    }

    public Context getContext2() {
        return getContext();
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy, and only if a presenter was attached.
        if (this.presenter != null) {
            this.presenter.detach();
        }
        super.onDestroy();
    }

    public void showLoading() {
        // Does nothing when the fragment is detached (getActivity returns null) or is hosted by a
        // different activity type.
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
