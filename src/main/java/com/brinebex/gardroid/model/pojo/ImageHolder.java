/*
 * Plain holder for an image key with a full-size and a thumbnail URL; the empty constructor and
 * setters fill it field by field, and every field stays null until set.
 */
package com.brinebex.gardroid.model.pojo;

public class ImageHolder {

    private String key;
    private String imageUrl;
    private String thumbnailUrl;

    public ImageHolder() {
    }

    public String getKey() {
        return key;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
