package com.brinebex.gardroid.model.pojo;

/**
 * A companion of a custom plant, stored in the local database.
 */
public class CustomCompanion extends Companion {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
