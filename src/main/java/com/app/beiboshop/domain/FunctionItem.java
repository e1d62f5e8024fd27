/*
 * Plain holder for a grid entry: an icon resource id, a title and a url, each set after
 * construction.
 */
package com.app.beiboshop.domain;

public class FunctionItem {
    /**
     * Drawable resource id that FuncitonAdapter draws above the title.
     */
    private int res;
    private String title;
    private String url;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHttp(boolean http) {
    }
}
