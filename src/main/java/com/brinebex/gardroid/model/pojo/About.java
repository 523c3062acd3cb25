/*
 * Immutable row model holding an icon id, title, info text and a type code, all set once in the
 * constructor and read back through getters. The six constants 0 to 5 are the codes for the type
 * field.
 */
package com.brinebex.gardroid.model.pojo;

public class About {

    public static final int ABOUT_EMAIL = 0;
    public static final int ABOUT_RATE = 1;
    public static final int ABOUT_PREMIUM = 2;
    public static final int ABOUT_FACEBOOK = 3;
    public static final int ABOUT_TRANSLATION = 4;
    public static final int ABOUT_VERSION = 5;

    private final int icon;
    private final String title;
    private final String info;
    private final int type;

    public About(int icon, String title, String info, int type) {
        this.icon = icon;
        this.title = title;
        this.info = info;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
