/*
 * Lists the classroom bookings of one calendar day as text rows showing each booking's getAulaDesc
 * value, and passes a tapped booking to an optional BookListener. MonthCalendarDayRecyclerAdapter
 * builds one of these for each day cell, gives it that day's bookings and hands it its listener
 * before attaching it.
 */
package gal.xunta.profesorado.components.monthCalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.interfaces.BookListener;
import gal.xunta.profesorado.services.model.booking.ClassroomBook;

import java.util.List;

public class MonthCalendarBooksRecyclerAdapter extends RecyclerView.Adapter<MonthCalendarBooksRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    private BookListener listener;
    private List<ClassroomBook> books;

    /* constructor MonthCalendarBooksRecyclerAdapter
     * @param context activity context element
     * @param books list of {@link ClassroomBook}
     */
    public MonthCalendarBooksRecyclerAdapter(Context context, List<ClassroomBook> books) {
        this.mContext = context;
        this.books = books;
    }

    /**
     * Method to set listener
     * @param listener to set listener
     */
    public void setListener(BookListener listener) {
        this.listener = listener;
    }

    @Override
    public MonthCalendarBooksRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent but with attachToRoot false, so the row gets the parent's
        // layout params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.month_calendar_book_item, viewGroup, false);
        return new MonthCalendarBooksRecyclerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        ClassroomBook book = books.get(i);
        myViewHolder.bookTv.setText(book.getAulaDesc());
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set later still gets clicks; while it is null, taps do nothing.
        myViewHolder.bookTv.setOnClickListener(view -> {
            if (listener != null)
                listener.onBookClicked(book);
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView bookTv;

        private MyViewHolder(View view) {
            super(view);

            this.bookTv = view.findViewById(R.id.book_tv);
        }
    }
}
