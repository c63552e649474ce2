/*
 * Small stand-in for the TableView library (com.evrencoskun.tableview), written for this app
 * because no registry serves that library. It has only the members the app calls.
 */
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one table item view: a cell, a column header or a row header. Subclasses read
 * their child views from itemView.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
