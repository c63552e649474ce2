/*
 * Shows a teacher's classroom bookings for one center in three switchable views: a horizontal
 * strip of days with a booking list, a day hour schedule, and a month calendar. initView wires
 * everything each time the view is built. It picks the first center, builds the day-strip adapter
 * whose selection callback filters the fetched bookings by day and feeds both the list and the
 * hour schedule, and then loads bookings through getBooks. The fields allBooks, selectedDate,
 * selectedDatePosition, lastScrolledPosition and selectedCalendarMode belong to the fragment
 * instance, so they survive onDestroyView and are reused when the view is rebuilt. The host
 * activity must implement MenuListener, which supplies the loading indicator, the toolbar and
 * fragment navigation.
 */
package gal.xunta.profesorado.fragments.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.components.CustomClasroomBookingDialog;
import gal.xunta.profesorado.databinding.FragmentClasroomBookingBinding;
import gal.xunta.profesorado.fragments.adapters.booking.BookingListAdapter;
import gal.xunta.profesorado.fragments.adapters.booking.CenterSpinnerAdapter;
import gal.xunta.profesorado.fragments.adapters.booking.SingleLineCalendarAdapter;
import gal.xunta.profesorado.interfaces.BookListener;
import gal.xunta.profesorado.services.BookingServices;
import gal.xunta.profesorado.services.model.Center;
import gal.xunta.profesorado.services.model.booking.ClasroomBookResponse;
import gal.xunta.profesorado.services.model.booking.ClassroomBook;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ClasroomBookingFragment extends Fragment {

    private FragmentClasroomBookingBinding binding;
    private MenuListener menuListener;
    /**
     * Adapter position last reported by onScrolled. It stays -1 until the first scroll event, and
     * that value gates both the weekday snapping and the toolbar title restore.
     */
    private int lastScrolledPosition = -1;
    /**
     * Direction of the most recent onScrolled call, true for dx > 0. The snapping loop walks the
     * opposite way, back toward positions already passed.
     */
    private boolean wasFordward= true;
    private Date selectedDate;
    /**
     * Goes false when the user starts dragging the day strip and back to true once the scroll
     * comes to rest, so snapping runs once per drag and never after scrolls that had no drag.
     */
    boolean hasBeenUpdated = true;
    private int mChildPosition = -1;
    /**
     * Adapter position of the selected day, kept across view rebuilds and re-applied after every
     * fetch. It starts at 1096, while the strip is first scrolled to 1093.
     */
    private int selectedDatePosition = 1096;


    private static final int CALENDAR_LIST = 1;
    private static final int CALENDAR_DAY = 2;
    private static final int CALENDAR_MONTH = 3;
    /**
     * Survives view destruction, so the switch at the end of initView reopens the last mode used.
     */
    private int selectedCalendarMode = CALENDAR_LIST;


    /**
     * Every booking returned for the selected center, across all dates. It is empty before the
     * first answer and after a failure.
     */
    private List<ClassroomBook> allBooks = Collections.emptyList();
    /**
     * Center code sent to the booking service; it stays 0 when the user has no centers.
     */
    private Long selectedCodCenter = 0L;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        binding = FragmentClasroomBookingBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Shown here and hidden only by the callbacks in getBooks.
        if  (menuListener != null) menuListener.showLoading(true);

        //Get centers and update spinner
        List<Center> centers = PreferenceUtils.getUserData().getInfoResponse().getCentros();
        if (!centers.isEmpty())  selectedCodCenter = centers.get(0).getCodCentro();
        // With one center the spinner is hidden, but it still gets an adapter below, and its
        // position 0 is what the new-booking button passes on.
        if(centers.size() > 1) {
            binding.centerSpinner.setVisibility(View.VISIBLE);
        } else {
            binding.centerSpinner.setVisibility(View.GONE);
        }

        //Same listener, same action for all three views (list, hour schedule and month)
        BookListener bookListener = book ->  {
            BookDurationFragment fragment = BookDurationFragment.newInstance(book);
            menuListener.onChangeFragment(fragment, true);
        };


        // Calendar configurations
        SingleLineCalendarAdapter adapter = new SingleLineCalendarAdapter(getContext(), false, (selectedDate, selectedDatePosition) -> {
            this.selectedDatePosition = selectedDatePosition;
            this.selectedDate = selectedDate;

            if (selectedDate != null){
                // Matching is by string. The day is formatted as "dd/MM/yyyy" and compared with
                // getFecha(), so day 5 of month 3 becomes "05/03/" plus the four-digit year, and a
                // date string in any other shape never matches.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                String selectedDateFormated = sdf.format(selectedDate);
                List<ClassroomBook> currentDayBooks = new ArrayList<>();

                for (int i = 0; i < allBooks.size(); i++) {
                    ClassroomBook book = allBooks.get(i);
                    if (Objects.equals(book.getFecha(), selectedDateFormated)) {
                        currentDayBooks.add(book);
                    }
                }
                binding.hourScheduleView.updateItemList(currentDayBooks);
                binding.rvBooking.setAdapter(new BookingListAdapter(currentDayBooks, bookListener));
                // A new layout manager is attached each time; the empty branch keeps whatever
                // manager is already set.
                binding.rvBooking.setLayoutManager(new LinearLayoutManager(getContext()));
            } else {
                binding.hourScheduleView.updateItemList(new ArrayList<>());
                binding.rvBooking.setAdapter(new BookingListAdapter(new ArrayList<>(), bookListener));
            }

            // Keeps the month view on the same day as the strip, including when the selection is
            // null.
            binding.monthCalendar.scrollToDate(selectedDate);

        });
        adapter.setSelectedDatePosition(selectedDatePosition);

        // A tap in the month view only scrolls the strip to that day; it does not change
        // selectedDate.
        binding.monthCalendar.setDateListener(date -> {
            int newPosition = adapter.getPositionFromDate(date, true);
            binding.singleLineCalendar.scrollToPosition(newPosition);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.singleLineCalendar.setLayoutManager(layoutManager);

        binding.singleLineCalendar.setAdapter(adapter);

        // Scrolls near the initially selected position 1096 rather than exactly to it.
        binding.singleLineCalendar.scrollToPosition(1093);

        // The fetch starts after the adapter is attached, so its callbacks can re-apply the
        // selection on it.
        getBooks(adapter);


        binding.singleLineCalendar.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hasBeenUpdated = false;

                if (newState == RecyclerView.SCROLL_STATE_IDLE && !hasBeenUpdated){
                    hasBeenUpdated = true;

                    // After a drag, selects the day nearest to where the user stopped that falls
                    // on the selected weekday. Example: Monday is selected and the user drags
                    // forward, leaving a Wednesday as the last fully visible day. wasFordward is
                    // true, so the loop steps back to Tuesday, then Monday, and selects the
                    // position two days earlier.
                    if (lastScrolledPosition != -1 && selectedDate != null){
                        //If any date is selected, try to find near position with same day of week
                        int targetPosition = lastScrolledPosition;

                        Calendar restCalendar = Utils.getCalendarSpain();
                        restCalendar.setTime(selectedDate);
                        int targetWeekday = restCalendar.get(Calendar.DAY_OF_WEEK);

                        restCalendar.setTime(adapter.getDate(targetPosition));
                        int selectedDateDayOfWeek = restCalendar.get(Calendar.DAY_OF_WEEK);

                        while (selectedDateDayOfWeek != targetWeekday && targetPosition >= 0 && targetPosition < adapter.getItemCount()) {
                            if (wasFordward) {
                                targetPosition = targetPosition - 1;
                            } else {
                                targetPosition = targetPosition + 1;
                            }
                            restCalendar.setTime(adapter.getDate(targetPosition));
                            selectedDateDayOfWeek= restCalendar.get(Calendar.DAY_OF_WEEK);
                        }

                        // The selection changes only when the snapped day is not already the
                        // selected one.
                        if (!adapter.isDateAlreadySelected(targetPosition)) {
                            adapter.setSelectedDatePosition(targetPosition);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentPosition;

                // Forward scrolls read the rightmost fully visible item and backward ones the
                // leftmost, so lastScrolledPosition is the edge day that just came into view. A dx
                // of zero counts as backward.
                if (dx > 0) {
                    // Scroll to the right (forward in time)
                    currentPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    wasFordward = true;
                } else {
                    // Scroll to the left (backward in time)
                    currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    wasFordward = false;
                }

                // The title is rebuilt only when that edge position changes, not on every pixel
                // scrolled.
                if (currentPosition != lastScrolledPosition) {
                    // Get the date from the new position
                    Date newDate = adapter.getDate(currentPosition);

                    // Update the toolbar title with the month of the new date
                    Locale galLocale = new Locale("gl", "ES");
                    Locale spainLocale = new Locale("es", "ES");
                    // Uses Spanish when the app locale's language is "es" and Galician for any
                    // other language.
                    Locale locale = Utils.getLocale(requireContext()).getLanguage().equals("es") ? spainLocale : galLocale;

                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", locale);
                    String formattedDate = dateFormat.format(newDate);
                    // Month names in these locales are lowercase, so the first letter is raised:
                    // "marzo" becomes "Marzo".
                    String title = formattedDate.substring(0, 1).toUpperCase() + formattedDate.substring(1);


                    if (menuListener != null) menuListener.onChangeToolbar(title, null, false, R.drawable.ic_booking_filter , null);

                    // Update the last scrolled position
                    lastScrolledPosition = currentPosition;
                }
            }
        });

        // On the first build lastScrolledPosition is still -1, so the title waits for the first
        // scroll event. On a rebuilt view this restores the title for the month last shown.
        if (lastScrolledPosition != -1 && menuListener != null){
            Date newDate = adapter.getDate(lastScrolledPosition);

            Locale gallego = new Locale("gl", "ES");
            Locale spanish = new Locale("es", "ES");
            Locale locale = Utils.getLocale(requireContext()).getLanguage().equals("es") ? spanish : gallego;

            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", locale);
            String formattedDate = dateFormat.format(newDate);
            String title = formattedDate.substring(0, 1).toUpperCase() + formattedDate.substring(1);
            menuListener.onChangeToolbar(title, null, false, R.drawable.ic_booking_filter , null);
        }

        // Buttons

        binding.newBookingButton.setOnClickListener(v -> new CustomClasroomBookingDialog(requireActivity(), selectedDate,
                book -> { // On book button clicked
                    // Passes the spinner's position index, not the center code held in
                    // selectedCodCenter.
                    NewBookFragment fragment = NewBookFragment.newInstance(book, binding.centerSpinner.getSelectedItemPosition());
                    menuListener.onChangeFragment(fragment, true);
                }));

        // The right toolbar icon belongs to the activity, not to this fragment's layout, so its
        // click listener can outlive the view; hence the null check on binding.
        ImageView rightMenuimageView = requireActivity().findViewById(R.id.right_icon);

        rightMenuimageView.setImageDrawable(null);

        rightMenuimageView.setOnClickListener(v -> {
            if (binding == null) return;
            if (binding.bookingFiltersLayout.getVisibility() == View.GONE) {
                binding.bookingFiltersLayout.setVisibility(View.VISIBLE);
            } else {
                binding.bookingFiltersLayout.setVisibility(View.GONE);
            }
        });

        // Listeners for the month calendar and the hour schedule
        binding.monthCalendar.setMenuListener(menuListener);
        binding.monthCalendar.setBookListener(bookListener);
        binding.hourScheduleView.setBookListener(bookListener);

        // Set the listener for the background dim layout
        binding.bookingFiltersLayout.setOnClickListener(v -> {
            // When the dim layout is clicked, hide the options
            binding.bookingFiltersLayout.setVisibility(View.GONE);
        });

        // Set the listeners for the different view mode buttons
        binding.listModeButton.setOnClickListener(v -> setListMode());
        binding.dayModeButton.setOnClickListener(v -> setDayMode());
        binding.monthModeButton.setOnClickListener(v -> setMonthMode());

        // Set the initial view mode
        switch (selectedCalendarMode){
            case CALENDAR_DAY:
                setDayMode();
                break;
            case CALENDAR_MONTH:
                setMonthMode();
                break;
            case CALENDAR_LIST:
                setListMode();
                break;
        }

        // Set the adapter for the center spinner
        CenterSpinnerAdapter centerSpinnerAdapter = new CenterSpinnerAdapter(requireContext(), centers);
        binding.centerSpinner.setAdapter(centerSpinnerAdapter);
        binding.centerSpinner.setSelection(0);

        binding.centerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Switching center replaces the code and reloads all bookings for it, while the
                // selected day position is kept.
                selectedCodCenter = centers.get(position).getCodCentro();
                centerSpinnerAdapter.notifyDataSetChanged();
                getBooks(adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

    }
    // Set the views to list mode
    private void setListMode(){
        // The day strip stays visible in list and day modes. Every mode hides the filter panel,
        // and month mode hides the strip as well.
        if (binding == null) return;
        binding.singleLineCalendar.setVisibility(View.VISIBLE);
        binding.calendarSeparator.setVisibility(View.VISIBLE);
        binding.bookingListLayout.setVisibility(View.VISIBLE);
        binding.bookingFiltersLayout.setVisibility(View.GONE);
        binding.monthCalendar.setVisibility(View.GONE);
        binding.hourScheduleView.setVisibility(View.GONE);
        selectedCalendarMode = CALENDAR_LIST;
    }

    // Set the views to day mode
    private void setDayMode(){
        if (binding == null) return;
        binding.singleLineCalendar.setVisibility(View.VISIBLE);
        binding.calendarSeparator.setVisibility(View.VISIBLE);
        binding.hourScheduleView.setVisibility(View.VISIBLE);
        binding.bookingFiltersLayout.setVisibility(View.GONE);
        binding.monthCalendar.setVisibility(View.GONE);
        binding. bookingListLayout.setVisibility(View.GONE);
        selectedCalendarMode = CALENDAR_DAY;
    }

    // Set the views to month mode
    private void setMonthMode(){
        if (binding == null) return;
        // Month mode drops the day strip; the month calendar has its own date listener that drives
        // the strip.
        binding.monthCalendar.setVisibility(View.VISIBLE);
        binding.bookingFiltersLayout.setVisibility(View.GONE);
        binding.singleLineCalendar.setVisibility(View.GONE);
        binding.calendarSeparator.setVisibility(View.GONE);
        binding.hourScheduleView.setVisibility(View.GONE);
        binding.bookingListLayout.setVisibility(View.GONE);
        selectedCalendarMode = CALENDAR_MONTH;
    }




    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity is the MenuListener; any other context fails here.
            menuListener = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach skip the loading and toolbar calls that
        // check it for null.
        menuListener = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        menuListener.setNavigation(R.id.menu_options_ll_booking);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released because the fragment instance can outlive its view; the fetch callbacks and the
        // toolbar icon test binding for null.
        binding = null;
    }

    /**
     * Requests the person's bookings for selectedCodCenter with the other filters left null, so
     * the answer covers every date for that center.
     */
    private void getBooks(SingleLineCalendarAdapter adapter){
        if  (menuListener != null) menuListener.showLoading(true);

        BookingServices.getInstance(getContext()).getBookingPerson(requireActivity(), PreferenceUtils.getUserData().getCodPersoa()
                , selectedCodCenter, null, null, null, null, null, new IResponse(){
                    @Override
                    public void onSuccess(Object response) {
                        // Loading is hidden on both success and failure. A failure clears
                        // allBooks.
                        if  (menuListener != null) menuListener.showLoading(false);

                        // Relies on the service delivering a ClasroomBookResponse on success.
                        ClasroomBookResponse bookResponse = (ClasroomBookResponse) response;
                        // Stored even when the view is gone, so a rebuilt view can reuse it.
                        allBooks = bookResponse.getReservas();
                        if (binding == null) return;
                        // Re-applies the saved day to the strip adapter. The day list and hour
                        // schedule are rebuilt from allBooks only in the adapter callback.
                        adapter.setSelectedDatePosition(selectedDatePosition);
                        binding.monthCalendar.setBooks(allBooks);
                    }


                    @Override
                    public void onFailed(Object response, String message) {
                        if  (menuListener != null) menuListener.showLoading(false);
                        allBooks = Collections.emptyList();
                        if (binding == null) return;
                        // Same refresh as on success, now against the emptied list.
                        adapter.setSelectedDatePosition(selectedDatePosition);
                        binding.monthCalendar.setBooks(allBooks);
                    }
                }
        );
    }

}
