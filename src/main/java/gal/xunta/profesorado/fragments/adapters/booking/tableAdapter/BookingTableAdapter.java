/*
 * Feeds a TableView grid for room booking. Columns are time slots labelled by
 * ColumnHeader.getTime, rows are classrooms labelled by their espazo description, and each cell is
 * a Cell whose state string sets its text, colour and tap behaviour. Taps go to
 * OnCellSelectedListener: booked cells pass the Cell itself, and free cells pass their column and
 * row positions. The three getItemViewType methods all return 0, so each of cells, column headers
 * and row headers uses a single layout.
 */
package gal.xunta.profesorado.fragments.adapters.booking.tableAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import gal.xunta.profesorado.R;

public class BookingTableAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {
    /**
     * Called without a null check from the booked and free cell click lambdas, so it must be
     * non-null whenever those cells can be tapped.
     */
    private final OnCellSelectedListener listener;


    public BookingTableAdapter(OnCellSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Get cell xml layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View layout = layoutInflater.inflate(R.layout.booking_table_cell, parent, false);
        return new MyCellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cellItemModel, int columnPosition, int rowPosition) {
        // Get the holder to update cell item text
        MyCellViewHolder viewHolder = (MyCellViewHolder) holder;
        // Cell state is compared as exact, case-sensitive strings by the String switch. Any value
        // other than "taken" or "booked" falls to the free branch.
        if(cellItemModel!=null && cellItemModel.getCellState()!=null) {
            switch (cellItemModel.getCellState()){
                // "taken" cells take no taps.
                case "taken":{
                    viewHolder.tvCell.setText(R.string.booking_state_taken);
                    viewHolder.tvCell.setBackgroundResource(R.color.state_taken);
                    viewHolder.llCell.setOnClickListener(null);
                }break;
                case "booked":{
                    viewHolder.tvCell.setText(R.string.booking_state_booked);
                    viewHolder.tvCell.setBackgroundResource(R.color.state_booked);
                    // Booked cells report the whole Cell, so the caller gets the existing booking
                    // rather than grid coordinates.
                    viewHolder.llCell.setOnClickListener(v->{
                        listener.onBookedCellSelected(cellItemModel);
                    });
                }break;
                // Any other state is treated as free: no text, and a tap reports the column and
                // row positions.
                default:{
                    viewHolder.tvCell.setText("");
                    viewHolder.tvCell.setBackgroundResource(R.color.white);
                    // A listener is set on every bind, which replaces whatever a recycled holder
                    // had. The column and row positions captured here are the ones from this bind.
                    viewHolder.llCell.setOnClickListener(v->{
                        listener.onCellSelected(columnPosition, rowPosition);
                    });
                }break;
            }
        }
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // The corner view reuses the booking_table_row layout that column headers use.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_table_row, parent, false);
        return layout;
    }


    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Column Header xml Layout
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_table_row, parent, false);
        return new MyColumnHeaderViewHolder(layout);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeaderItemModel, int columnPosition) {
        MyColumnHeaderViewHolder viewHolder = (MyColumnHeaderViewHolder) holder;

        // A null header or time skips the setText call, so the label is not updated.
        if(columnHeaderItemModel!=null && columnHeaderItemModel.getTime()!=null){
            viewHolder.tvTime.setText(columnHeaderItemModel.getTime());
        }
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Row Header xml Layout
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_table_column, parent, false);

        // Create a ViewHolder for the row header item
        return new MyRowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeaderItemModel, int rowPosition) {
        MyRowHeaderViewHolder viewHolder = (MyRowHeaderViewHolder) holder;

        // Each link in the chain is checked for null, so a row without a classroom or description
        // leaves the label unchanged.
        if(rowHeaderItemModel!=null && rowHeaderItemModel.getClassroom()!=null && rowHeaderItemModel.getClassroom().getEspazoDesc()!=null){
            viewHolder.tvClasroom.setText(rowHeaderItemModel.getClassroom().getEspazoDesc());
        }
    }

    @Override
    public int getCellItemViewType(int position) {
        // A single view type for every cell, so every cell is created by onCreateCellViewHolder
        // with booking_table_cell.
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    /**
     * onBookedCellSelected is called for cells in the "booked" state. onCellSelected is called for
     * free cells with the grid positions.
     */
    public interface OnCellSelectedListener{
        void onBookedCellSelected(Cell cell);
        void onCellSelected(int columnPosition, int rowPosition);
    }

    // View Holder class
    static class MyRowHeaderViewHolder extends AbstractViewHolder {
        final TextView tvClasroom;

        public MyRowHeaderViewHolder(View itemView) {
            super(itemView);
            tvClasroom = (TextView) itemView.findViewById(R.id.tv_clasroom);
        }
    }

    static class MyColumnHeaderViewHolder extends AbstractViewHolder {
        final TextView tvTime;

        public MyColumnHeaderViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * llCell receives the taps, and tvCell carries the state text and background colour.
     */
    static class MyCellViewHolder extends AbstractViewHolder {
        final TextView tvCell;
        final LinearLayout llCell;

        public MyCellViewHolder(View itemView) {
            super(itemView);
            tvCell = itemView.findViewById(R.id.tv_cell);
            llCell = itemView.findViewById(R.id.ll_cell);
        }
    }


}
