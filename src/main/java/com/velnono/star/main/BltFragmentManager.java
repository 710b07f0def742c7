/*
 * Creates the main tab fragments and switches between them inside one container. createFragment
 * maps a tag to a route and asks NavigationHelper for the fragment. switchFragmentWithArgs reuses
 * the fragment already added under that tag, or creates and adds one. It then hides the tab found
 * by findVisibleTagFragment and shows the target. The recognised tags live in the shared instance
 * from getInstance.
 */
package com.velnono.star.main;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnono.star.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

import androidx.collection.ArraySet;
import router.NavigationHelper;

public class BltFragmentManager {

    /**
     * Each constant serves both as a FragmentManager tag and as a case label in createFragment;
     * the annotation is kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FragmentTag {
        String FRAGMENT_HOME_TAG = "home";
        String FRAGMENT_TOPIC_TAG = "topic";
        String FRAGMENT_TOURISTS_LIST_TAG = "tourists";
        String FRAGMENT_ZHUANQIANBA = "zhuanqianba";
        String FRAGMENT_TRACE_TAG = "trace";
        String FRAGMENT_MINE_TAG = "mine";
        String FRAGMENT_MESSAGE_TAG = "message";
    }

    /**
     * These are the tags findVisibleTagFragment counts as tabs. FRAGMENT_TOPIC_TAG is not added,
     * so a visible fragment with that tag is never returned as the visible tab.
     */
    public final Set<String> tags;

    public BltFragmentManager() {
        tags = new ArraySet<>();
        tags.add(FragmentTag.FRAGMENT_HOME_TAG);
        tags.add(FragmentTag.FRAGMENT_TOURISTS_LIST_TAG);
        tags.add(FragmentTag.FRAGMENT_ZHUANQIANBA);
        tags.add(FragmentTag.FRAGMENT_TRACE_TAG);
        tags.add(FragmentTag.FRAGMENT_MINE_TAG);
        tags.add(FragmentTag.FRAGMENT_MESSAGE_TAG);
    }

    /**
     * The JVM initializes this holder, and so builds the single instance, the first time instance
     * or get() is accessed.
     */
    public static final class SingletonHolder {
        public static final BltFragmentManager instance = new BltFragmentManager();

        public static BltFragmentManager get() {
            return instance;
        }
    }

    public static BltFragmentManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Tags with no case, such as FRAGMENT_ZHUANQIANBA, fall through to the home route. A null tag
     * throws NullPointerException, as any switch on a null String does.
     */
    public final Fragment createFragment(@NonNull Activity activity, String tag) {
        switch (tag) {
            // 未匹配的标签默认显示首页
            case FragmentTag.FRAGMENT_HOME_TAG:
            default:
                return NavigationHelper.instance.getFragment(activity, "/OARHouseModule/homeFragment");
            case FragmentTag.FRAGMENT_TOPIC_TAG:
                return NavigationHelper.instance.getFragment(activity, "/OARTopicModule/topicSquare");
            case FragmentTag.FRAGMENT_TOURISTS_LIST_TAG:
                return NavigationHelper.instance.getFragment(activity, "/OARRenterSourceModule/touristsFragment");
            case FragmentTag.FRAGMENT_TRACE_TAG:
                return NavigationHelper.instance.getFragment(activity, "/OARTraceModule/traceFragment");
            case FragmentTag.FRAGMENT_MINE_TAG:
                return NavigationHelper.instance.getFragment(activity, "/OARMineModule/mineFragment");
            case FragmentTag.FRAGMENT_MESSAGE_TAG:
                return NavigationHelper.instance.getFragment(activity, "/OARMessageModule/messgePage");
        }
    }

    /**
     * Returns the first non-hidden fragment in getFragments() order whose tag is in tags, or null
     * if there is none. Visible fragments that are untagged or have other tags are skipped.
     */
    public Fragment findVisibleTagFragment(@NonNull FragmentManager manager) {
        Fragment fragment = null;
        for (Fragment f : manager.getFragments()) {
            if (!f.isHidden()) {
                String tag = f.getTag();
                if (tag != null && tags.contains(tag)) {
                    fragment = f;
                    break;
                }
            }
        }
        return fragment;
    }

    public Fragment switchFragment(@NonNull Activity activity, @NonNull FragmentManager manager,
                                   String tag) {
        return switchFragmentWithArgs(activity, manager, tag, null);
    }

    public Fragment switchFragmentWithArgs(@NonNull Activity activity, @NonNull FragmentManager manager,
                                           String tag, Bundle args) {
        // The lookup by tag comes first, so switching to a tag that was already added reuses that
        // fragment instead of adding another.
        Fragment newFragment = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        // This is read before any change is queued, so it is the tab on screen when the switch
        // started.
        Fragment visibleTagFragment = findVisibleTagFragment(manager);
        if (newFragment == null) {
            newFragment = createFragment(activity, tag);
            // Arguments are applied only to a newly created fragment. For a tag that already
            // exists, args is ignored and the fragment keeps its old arguments.
            newFragment.setArguments(args);
            if (visibleTagFragment != null) {
                // Adding under the tag is what lets findFragmentByTag find this fragment on the
                // next switch. commitAllowingStateLoss also permits the commit after state is
                // saved.
                transaction.hide(visibleTagFragment).add(R.id.flContainer, newFragment, tag).commitAllowingStateLoss();
            } else {
                transaction.add(R.id.flContainer, newFragment, tag).commitAllowingStateLoss();
            }
        } else {
            if (visibleTagFragment != null) {
                // Compares instances, and returns before any transaction is committed
                // or the final manager call is made.
                if (newFragment == visibleTagFragment) return newFragment;
                // Example: home is visible and mine already exists, so home is hidden and mine is
                // shown. Neither is removed, and each keeps its state.
                transaction.hide(visibleTagFragment).show(newFragment).commitAllowingStateLoss();
            } else {
                // No tagged fragment is visible here, so every fragment is visited, tagged or not.
                // Only newFragment is shown; every other fragment is hidden.
                for (Fragment fragment : manager.getFragments()) {
                    transaction = (fragment == newFragment) ?
                            transaction.show(fragment) : transaction.hide(fragment);
                }
                transaction.commitAllowingStateLoss();
            }
        }
        // Runs the committed transaction at once, so the returned fragment is already added or
        // shown when the caller receives it.
        manager.executePendingTransactions();
        return newFragment;
    }
}
