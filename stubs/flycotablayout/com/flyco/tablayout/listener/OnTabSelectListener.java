// Stand-in for FlycoTabLayout (com.flyco.tablayout, the app's fork): the tab click listener.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
