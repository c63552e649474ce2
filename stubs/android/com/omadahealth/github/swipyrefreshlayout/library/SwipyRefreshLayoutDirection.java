/*
 * Small stand-in for the SwipyRefreshLayout library (com.omadahealth.github.swipyrefreshlayout),
 * written for this app, with only the members the app calls.
 */
package com.omadahealth.github.swipyrefreshlayout.library;

/**
 * Where a refresh was pulled from. The app never pulls from the bottom, so TOP is the only one.
 */
public enum SwipyRefreshLayoutDirection {
    TOP
}
