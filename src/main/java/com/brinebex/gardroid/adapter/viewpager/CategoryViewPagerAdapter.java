/*
 * Lets a category pager expose tab titles that line up with its pages.
 */
package com.brinebex.gardroid.adapter.viewpager;

public interface CategoryViewPagerAdapter {
    String[] getTitles();
}
