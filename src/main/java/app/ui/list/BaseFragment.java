/*
 * Fragment base that lets subclasses build their view inside onPrepareView by calling inflateView.
 * inflateView inflates into the container captured by onCreateView and stores the result as
 * rootView. onCreateView returns that root, or the superclass view when the hook set none.
 * findView looks up children in the root, and onDestroyView clears all three cached references so
 * the view tree is not held after destruction.
 */
package app.ui.list;

import app.ui.list.base.fragment.CoreFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends CoreFragment {
    public LayoutInflater inflater;
    public View rootView;
    public ViewGroup container;

    public BaseFragment() {
    }

    public void onPrepareView(Bundle savedInstanceState) {
    }

    public void inflateView(int layoutResId) {
        // Passing false applies the container's layout params without attaching the view; the
        // fragment framework attaches the returned root itself.
        this.setRootView(this.inflater.inflate(layoutResId, this.container, false));
    }

    /**
     * Returns null rather than throwing when called before a root exists or after onDestroyView.
     */
    public final <T extends View> T findView(int resId) {
        View v = this.rootView;
        if (v != null) {
            return v.findViewById(resId);
        } else {
            return null;
        }
    }

    public void setRootView(View view) {
        this.rootView = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getActivity().getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // The hook runs only after inflater and container are stored, because inflateView reads
        // both.
        this.onPrepareView(savedInstanceState);
        View view = this.rootView;
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.container = null;
        this.inflater = null;
    }
}
