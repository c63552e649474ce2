/*
 * Small stand-in for the Android Link Preview library (com.leocardz.link.preview.library),
 * written for this app, with only the members the app calls.
 */
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

/**
 * What TextCrawler read from a page. The texts are "" rather than null when the page lacks them,
 * and images is empty when it has none.
 */
public class SourceContent {

    String title = "";
    String description = "";
    String cannonicalUrl = "";
    final List<String> images = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The page's og:url or canonical link, else the URL the fetch ended at. The spelling follows
     * the library's.
     */
    public String getCannonicalUrl() {
        return cannonicalUrl;
    }

    /**
     * Absolute URLs; at most one, the og:image or else the first img.
     */
    public List<String> getImages() {
        return images;
    }
}
