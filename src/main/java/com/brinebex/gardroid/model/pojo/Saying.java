/*
 * A plain holder for a quotation text and its author, filled through the setters after the
 * no-argument constructor.
 */
package com.brinebex.gardroid.model.pojo;

public class Saying {

    private String saying;
    private String author;

    public Saying() {
    }

    public String getSaying() {
        return saying;
    }

    public String getAuthor() {
        return author;
    }

    public void setSaying(String saying) {
        this.saying = saying;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
