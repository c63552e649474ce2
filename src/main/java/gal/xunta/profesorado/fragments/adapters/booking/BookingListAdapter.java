/*
 * Shows a list of ClassroomBook bookings in a RecyclerView, one row_booking row per booking. Each
 * row shows the classroom description, a zero-padded start–end time range and a duration worked
 * out from the two times. The adapter keeps the list and listener it was given and reads the
 * booking at the bound position on each bind. Tapping a row sends that booking to the
 * BookListener. getItemCount asks the list for its size, so the list must not be null.
 */
package gal.xunta.profesorado.fragments.adapters.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.interfaces.BookListener;
import gal.xunta.profesorado.services.model.booking.ClassroomBook;

import java.util.List;

public class BookingListAdapter extends RecyclerView.Adapter<BookingListAdapter.MyViewHolder> {

    /**
     * Kept by reference, so changes the caller makes to this list show up only after the adapter
     * is notified.
     */
    private List<ClassroomBook> bookList;
    private BookListener listener;

    public BookingListAdapter(List<ClassroomBook> bookList, BookListener listener) {
        this.bookList = bookList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BookingListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booking, parent, false);
        return new BookingListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingListAdapter.MyViewHolder holder, int position) {
        final ClassroomBook book = bookList.get(position);
        // The displayed time strings are padded by string length only: a four-character value such
        // as "9:30" becomes "09:30", and any other length is shown unchanged.
        holder.tvClasroomName.setText(book.getAulaDesc());

        String horaInicio = book.getHoraInicio();
        if(book.getHoraInicio().length() == 4) horaInicio = "0" + horaInicio;
        String horaFin = book.getHoraFin();
        if(book.getHoraFin().length() == 4) horaFin = "0" + horaFin;

        holder.tvBookTime.setText(horaInicio + " - " + horaFin);

        // The duration is parsed from the unpadded getHoraInicio/getHoraFin values as
        // "hour:minute". A value without a colon throws ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException.
        int hour1 = Integer.parseInt(book.getHoraInicio().split(":")[0]);
        int min1 = Integer.parseInt(book.getHoraInicio().split(":")[1]);
        int hour2 = Integer.parseInt(book.getHoraFin().split(":")[0]);
        int min2 = Integer.parseInt(book.getHoraFin().split(":")[1]);
        String diffStr = "";
        // A duration is computed only when both times are 00:00–23:59 or exactly 24:00. With any
        // other time the duration text stays empty.
        if(((hour1 >= 0 && hour1 < 24) && (min1 >= 0 && min1 < 60)  || (hour1 == 24 && min1 == 0)) && ((hour2 >= 0 && hour2 < 24) && ((min2 >= 0 && min2 < 60)) || (hour2 == 24 && min2 == 0))) {
            int hours = hour2 - hour1;
            int minutes = min2 - min1;
            // Borrows an hour when the minutes go negative. For example, 09:45 to 11:15 gives
            // hours 2 and minutes -30, which becomes 1 hour 30 minutes and shows "1 hr 30 min".
            if (minutes < 0)
            {
                minutes += 60;
                hours--;
            }
            // A zero or negative hour count leaves out the hour part. For example, 10:00 to 10:45
            // gives " 45 min", with a leading space, and equal times give an empty string.
            if (hours > 0) {
                diffStr = hours + " hr";
            }
            if (minutes > 0) {
                diffStr = diffStr + " " + minutes + " min";
            }
        }

        holder.tvBookDuration.setText(diffStr);

        // The lambda captures this bind's booking. The listener may be null, and then taps do
        // nothing.
        holder.llBook.setOnClickListener(v->{
            if(listener!=null){
                listener.onBookClicked(book);
            }
        });

    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    /**
     * Looks up the row_booking views once per holder so binds can reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout llBook;
        private final TextView tvBookTime;
        private final TextView tvBookDuration;
        private final TextView tvClasroomName;

        private MyViewHolder(View view) {
            super(view);
            llBook = view.findViewById(R.id.book_ll);
            tvBookTime = view.findViewById(R.id.book_time);
            tvBookDuration = view.findViewById(R.id.book_duration);
            tvClasroomName = view.findViewById(R.id.clasroom_name);
        }
    }
}
