// Stand-in for RongCloud IMKit 2.x IUnReadMessageObserver: told the unread total on each change.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
