/*
 * Small stand-in for the TableView library (com.evrencoskun.tableview), written for this app
 * because no registry serves that library. It has only the members the app calls or overrides.
 */
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a TableView with column headers (CH), row headers (RH) and cells (C, one list per row,
 * one entry per column), and creates and binds their views.
 *
 * Layout: a HorizontalScrollView holding a vertical stack of [corner + column headers] and a
 * vertical RecyclerView of rows, each row being [row header + cells]. Column headers therefore
 * stay on top while the rows scroll vertically; the cells scroll horizontally under the corner
 * and the row headers, which are shifted back by the scroll offset and drawn above. All columns
 * share one width (the widest column header, at least MIN_COLUMN_WIDTH_DP); the corner and the
 * row headers are ROW_HEADER_WIDTH_DP wide. Within a header row or table row all items take the
 * height of the tallest one.
 *
 * Holders are reused: a row's cell holders live as long as the row view, which the RecyclerView
 * recycles, so onBindCellViewHolder must reset everything it may have set before.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {

    private static final int MIN_COLUMN_WIDTH_DP = 100;
    private static final int ROW_HEADER_WIDTH_DP = 120;

    private List<CH> columnHeaderItems = new ArrayList<>();
    private List<RH> rowHeaderItems = new ArrayList<>();
    private List<List<C>> cellItems = new ArrayList<>();

    /** Corner view followed by the column header views. Null until attached. */
    private LinearLayout columnHeaderRow;
    private final List<Slot> columnHeaderSlots = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();
    private int columnWidth;
    private int rowHeaderWidth;
    private int minColumnWidth;
    /** Horizontal scroll offset, by which the corner and row headers are shifted to stay put. */
    private int scrollX;
    private View corner;
    private RecyclerView rows;

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel,
                                              int columnPosition, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent,
                                                                      int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder,
                                                      CH columnHeaderItemModel,
                                                      int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder,
                                                   RH rowHeaderItemModel, int rowPosition);

    /** View type of the cells of column position. */
    public abstract int getCellItemViewType(int position);

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    /**
     * Replaces all table content and redraws the table. Null lists count as empty. The table has
     * one column per column header and one row per row header; a missing cell is bound as null.
     */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems,
                            List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems == null
                ? new ArrayList<>() : new ArrayList<>(columnHeaderItems);
        this.rowHeaderItems = rowHeaderItems == null
                ? new ArrayList<>() : new ArrayList<>(rowHeaderItems);
        this.cellItems = cellItems == null ? new ArrayList<>() : new ArrayList<>(cellItems);
        refresh();
    }

    /**
     * Called by TableView.setAdapter: builds this adapter's grid inside tableView, which must be
     * empty. Not meant to be called by the app.
     */
    public void attach(TableView tableView) {
        float density = tableView.getResources().getDisplayMetrics().density;
        rowHeaderWidth = Math.round(ROW_HEADER_WIDTH_DP * density);
        minColumnWidth = Math.round(MIN_COLUMN_WIDTH_DP * density);
        columnWidth = minColumnWidth;

        columnHeaderRow = new LinearLayout(tableView.getContext());
        columnHeaderRow.setOrientation(LinearLayout.HORIZONTAL);
        columnHeaderSlots.clear();
        corner = onCreateCornerView(columnHeaderRow);
        corner.setTranslationZ(1);
        columnHeaderRow.addView(corner, new LinearLayout.LayoutParams(
                rowHeaderWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        rows = new RecyclerView(tableView.getContext());
        rows.setLayoutManager(new LinearLayoutManager(tableView.getContext()));
        rows.setAdapter(rowAdapter);
        // A row taken back from the list's cache is attached without being bound: pin it too.
        rows.addOnChildAttachStateChangeListener(
                new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(@NonNull View view) {
                        ((ViewGroup) view).getChildAt(0).setTranslationX(scrollX);
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(@NonNull View view) {
                    }
                });

        LinearLayout grid = new LinearLayout(tableView.getContext());
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.addView(columnHeaderRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Weight 1 on a 0 height: fills the rest of an exact height, wraps the rows (up to the
        // limit) under an at-most height. Either way the rows scroll when they do not fit.
        grid.addView(rows, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));

        HorizontalScrollView scroller = new HorizontalScrollView(tableView.getContext());
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> pin(x));
        scroller.addView(grid, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tableView.addView(scroller, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refresh();
    }

    /** Shifts the corner and the shown row headers back by the horizontal scroll offset x. */
    private void pin(int x) {
        scrollX = x;
        corner.setTranslationX(x);
        for (int i = 0; i < rows.getChildCount(); i++)
            ((ViewGroup) rows.getChildAt(i)).getChildAt(0).setTranslationX(x);
    }

    /** Rebinds the column headers, recomputes the column width and rebinds every row. */
    private void refresh() {
        if (columnHeaderRow == null) return;
        int columns = columnHeaderItems.size();
        syncSlots(columnHeaderRow, columnHeaderSlots, columns, false);
        int widest = minColumnWidth;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < columns; i++) {
            AbstractViewHolder holder = columnHeaderSlots.get(i).holder;
            onBindColumnHeaderViewHolder(holder, columnHeaderItems.get(i), i);
            holder.itemView.measure(unspecified, unspecified);
            widest = Math.max(widest, holder.itemView.getMeasuredWidth());
        }
        columnWidth = widest;
        fitWidths(columnHeaderSlots);
        rowAdapter.notifyDataSetChanged();
    }

    /**
     * Makes row hold count item views after its first child (corner or row header), keeping the
     * holders whose view type is still the wanted one and creating the others.
     */
    private void syncSlots(LinearLayout row, List<Slot> slots, int count, boolean cells) {
        while (slots.size() > count) {
            slots.remove(slots.size() - 1);
            row.removeViewAt(1 + slots.size());
        }
        for (int i = 0; i < count; i++) {
            int viewType = cells ? getCellItemViewType(i) : getColumnHeaderItemViewType(i);
            Slot slot = i < slots.size() ? slots.get(i) : null;
            if (slot != null && slot.viewType == viewType) continue;
            AbstractViewHolder holder = cells
                    ? onCreateCellViewHolder(row, viewType)
                    : onCreateColumnHeaderViewHolder(row, viewType);
            Slot fresh = new Slot(viewType, holder);
            if (slot == null) {
                slots.add(fresh);
            } else {
                slots.set(i, fresh);
                row.removeViewAt(1 + i);
            }
            row.addView(holder.itemView, 1 + i, new LinearLayout.LayoutParams(
                    columnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Gives every item view of slots the current column width. */
    private void fitWidths(List<Slot> slots) {
        for (Slot slot : slots) {
            ViewGroup.LayoutParams params = slot.holder.itemView.getLayoutParams();
            if (params.width != columnWidth) {
                params.width = columnWidth;
                slot.holder.itemView.setLayoutParams(params);
            }
        }
    }

    private static final class Slot {
        final int viewType;
        final AbstractViewHolder holder;

        Slot(int viewType, AbstractViewHolder holder) {
            this.viewType = viewType;
            this.holder = holder;
        }
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final AbstractViewHolder rowHeader;
        final List<Slot> cells = new ArrayList<>();

        RowHolder(LinearLayout row, AbstractViewHolder rowHeader) {
            super(row);
            this.row = row;
            this.rowHeader = rowHeader;
        }
    }

    /** One item per row header; its view type is the row header's view type. */
    private final class RowAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public int getItemCount() {
            return rowHeaderItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getRowHeaderItemViewType(position);
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            AbstractViewHolder rowHeader = onCreateRowHeaderViewHolder(row, viewType);
            rowHeader.itemView.setTranslationZ(1);
            // Drawn over the cells, so it takes the taps there: none reaches a cell under it.
            rowHeader.itemView.setClickable(true);
            row.addView(rowHeader.itemView, new LinearLayout.LayoutParams(
                    rowHeaderWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RowHolder(row, rowHeader);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int rowPosition) {
            onBindRowHeaderViewHolder(holder.rowHeader, rowHeaderItems.get(rowPosition),
                    rowPosition);
            holder.rowHeader.itemView.setTranslationX(scrollX);
            int columns = columnHeaderItems.size();
            syncSlots(holder.row, holder.cells, columns, true);
            fitWidths(holder.cells);
            List<C> rowCells = rowPosition < cellItems.size() ? cellItems.get(rowPosition) : null;
            for (int column = 0; column < columns; column++) {
                C cell = rowCells != null && column < rowCells.size()
                        ? rowCells.get(column) : null;
                onBindCellViewHolder(holder.cells.get(column).holder, cell, column, rowPosition);
            }
        }
    }
}
