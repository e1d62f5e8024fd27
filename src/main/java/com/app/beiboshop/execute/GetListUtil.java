/*
 * Page loader. doInBackground downloads one html page with Jsoup and turns every link inside an
 * element of class list into a ListItem. onPostExecute then reports the outcome to the given
 * handler on the main thread. An IOException becomes a null Result, which selects the failure
 * code.
 */
package com.app.beiboshop.execute;

import android.os.AsyncTask;
import android.os.Handler;

import com.app.beiboshop.domain.ListItem;
import com.app.beiboshop.domain.Result;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;

/** Fetches {@code <url>list_<page>.html}; the handler gets 1001 with its list's links, or 1002. */
public class GetListUtil extends AsyncTask<Void, Void, Result> {
    /** The system property "site" replaces it in every url fetched. */
    public static final String SITE = "https://www.nanjingzu.com";
    private final Handler handler;
    private final String url;

    public GetListUtil(Handler handler, String url, int page) {
        this.handler = handler;
        // Read once at construction. For example, SITE + "/gonglue/" with page 2 and the property
        // set to a local root becomes that root + "/gonglue/list_2.html"; a url without SITE is
        // left as given.
        this.url = url.replace(SITE, System.getProperty("site", SITE)) + "list_" + page + ".html";
    }

    @Override
    protected Result doInBackground(Void... voids) {
        try {
            Result result = new Result();
            for (Element link : Jsoup.connect(url).get().select(".list a")) {
                // absUrl resolves the href against the page url, so a relative 3.html on a list
                // page becomes a full url in the same folder.
                result.getListItems().add(new ListItem(link.text(), link.absUrl("href")));
            }
            return result;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        // Sets what to the code and obj to the Result, which is null on failure; the handler's
        // looper then runs its callback.
        handler.obtainMessage(result == null ? 1002 : 1001, result).sendToTarget();
    }
}
