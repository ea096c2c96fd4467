// Stand-in for the Fragmentation library's SupportActivity (not served): a small replacement on the
// support FragmentManager with only the members the app calls. Fragments are tagged with their class
// name; back presses go to the visible SupportFragments first.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity
{
    /**
     * Adds all fragments to the container, shows the one at showPosition and hides the rest.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments)
    {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++)
        {
            SupportFragment f = fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition)
            {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Finds a fragment of this activity by its tag, the class name.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass)
    {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Shows one fragment and hides another (both already added).
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment)
    {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment)
        {
            ft.hide(hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Replaces the container's content with the fragment, optionally on the back stack.
     */
    public void replaceLoadRootFragment(int containerId, SupportFragment fragment, boolean addToBackStack)
    {
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        if (addToBackStack)
        {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Hands the press to the visible SupportFragments (topmost first); if none consumes it,
     * to onBackPressedSupport.
     */
    @Override
    public void onBackPressed()
    {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--)
        {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isVisible() && f.getUserVisibleHint()
                    && ((SupportFragment) f).onBackPressedSupport())
            {
                return;
            }
        }
        onBackPressedSupport();
    }

    /**
     * Default back handling: pops the back stack, or finishes when it is empty.
     */
    public void onBackPressedSupport()
    {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0)
        {
            fm.popBackStack();
        }
        else
        {
            finish();
        }
    }
}
