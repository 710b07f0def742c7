package app.view.base;

import android.view.View;

/**
 * Cached view lookup for an Activity or Fragment owner. The names below are the spellings callers use;
 * they all go through findView, which by default keeps one ViewBinderImpl per owner.
 * Declared in Java so that Kotlin callers see the result as a platform type: `findView(this, id) as TextView`
 * and an override returning T? both compile. find and findCachedViewById (untyped) come from
 * {@link UntypedViewFinder}.
 */
public interface ViewFinder2 extends UntypedViewFinder {
    default <T extends View> T findView(ViewFinder2 owner, int id) {
        return DefaultViewBinders.INSTANCE.find(owner, id);
    }

    default <T extends View> T findViewById(ViewFinder2 owner, int id) { return findView(owner, id); }
    default <T extends View> T findCachedView(ViewFinder2 owner, int id) { return findView(owner, id); }
    default <T extends View> T findViewByIdCached(ViewFinder2 owner, int id) { return findView(owner, id); }
    default <T extends View> T findViewCached(ViewFinder2 owner, int id) { return findView(owner, id); }

    // one-argument spellings: the owner is this finder
    default <T extends View> T findView(int id) { return findView(this, id); }
    default <T extends View> T findCachedView(int id) { return findView(this, id); }
}
