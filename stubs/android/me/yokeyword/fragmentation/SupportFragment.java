// Stand-in for the Fragmentation library's SupportFragment (not served): a small replacement on the
// support child FragmentManager with only the members the app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment
{
    /** The hosting activity, set in onAttach. */
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    /**
     * Loads the root child fragment into containerId; it is the first back-stack entry, named by
     * its class name.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment)
    {
        String tag = toFragment.getClass().getName();
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Pops the top child fragment. */
    public void popChild()
    {
        getChildFragmentManager().popBackStack();
    }

    /**
     * Pops child fragments back to the entry of the given class; includeTargetFragment pops that
     * entry too.
     */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment)
    {
        getChildFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /**
     * Called on back press while this fragment is visible; return true to consume it.
     */
    public boolean onBackPressedSupport()
    {
        return false;
    }
}
