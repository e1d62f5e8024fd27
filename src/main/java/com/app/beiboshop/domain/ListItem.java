/*
 * Immutable list row: a link's text as title and its absolute url, both fixed at construction.
 */
package com.app.beiboshop.domain;

public class ListItem {
    private final String title;
    private final String url;

    public ListItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
