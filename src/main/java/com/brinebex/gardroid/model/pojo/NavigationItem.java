/*
 * Immutable entry for the navigation drawer that pairs a title and an image id with the drawer
 * item it selects.
 */
package com.brinebex.gardroid.model.pojo;

import com.brinebex.gardroid.fragment.NavigationDrawerFragment;

public class NavigationItem {

    public final String title;
    public final int imageId;
    public final NavigationDrawerFragment.DrawerItem menuItem;

    public NavigationItem(String title, int imageId, NavigationDrawerFragment.DrawerItem menuItem) {
        this.title = title;
        this.imageId = imageId;
        this.menuItem = menuItem;
    }
}
