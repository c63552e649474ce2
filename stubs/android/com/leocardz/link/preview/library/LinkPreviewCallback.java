/*
 * Small stand-in for the Android Link Preview library (com.leocardz.link.preview.library),
 * written for this app, with only the members the app calls.
 */
package com.leocardz.link.preview.library;

/**
 * Both methods run on the main thread.
 */
public interface LinkPreviewCallback {

    /**
     * Called before the page is fetched.
     */
    void onPre();

    /**
     * Called once the page was read, or could not be. isNull is true when the fetch failed or the
     * page had no title, description or image; the content then holds only the URL.
     */
    void onPos(SourceContent sourceContent, boolean isNull);
}
