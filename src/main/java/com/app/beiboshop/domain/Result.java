/*
 * Rows parsed from one page; getListItems returns the live list, which the loader fills directly.
 */
package com.app.beiboshop.domain;

import java.util.ArrayList;
import java.util.List;

public class Result {
    private final List<ListItem> listItems = new ArrayList<>();

    public List<ListItem> getListItems() {
        return listItems;
    }
}
