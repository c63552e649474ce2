/*
 * Small stand-in for the TableView library (com.evrencoskun.tableview), written for this app
 * because no registry serves that library. It has only the members the app calls.
 */
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

/**
 * A table with a corner view, a row of column headers, a column of row headers and the cells.
 * The view itself is an empty frame: the adapter given to setAdapter builds and fills the grid
 * inside it. Usable from XML.
 */
public class TableView extends FrameLayout {

    public TableView(Context context) {
        super(context);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the grid with one driven by adapter. A null adapter leaves the table empty.
     */
    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        removeAllViews();
        if (adapter != null) {
            adapter.attach(this);
        }
    }
}
