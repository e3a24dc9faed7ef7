package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

/**
 * Base of the app's tab and page fragments. onMyResume/onMyPause mark the times the fragment
 * starts and stops being seen: onMyResume when it resumes while visible to the user, or becomes
 * visible to the user while resumed (a ViewPager tab selected); onMyPause in the opposite cases.
 * Outside a ViewPager a fragment counts as visible, so the hooks follow onResume/onPause.
 * A subclass may hand its ButterKnife binding to setUnbinder; it is released in onDestroyView.
 * Its loading dialog is the host activity's. mHandler posts to the main thread (delayed refreshes).
 */
public class BaseFragment extends Fragment implements LoadingDialog {

    public Handler mHandler = new Handler(Looper.getMainLooper());

    private Unbinder unbinder;

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    public void displayLoadingDialog(String message) {
        if (getActivity() instanceof LoadingDialog) {
            ((LoadingDialog) getActivity()).displayLoadingDialog(message);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (getActivity() instanceof LoadingDialog) {
            ((LoadingDialog) getActivity()).dismissLoadingDialog();
        }
    }

    /** The fragment has come into the user's view. */
    public void onMyResume() {
    }

    /** The fragment has left the user's view. */
    public void onMyPause() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onMyResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onMyPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            if (isVisibleToUser) {
                onMyResume();
            } else {
                onMyPause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
