/*
 * Shows a table of a center's classrooms as rows against fixed time columns for one chosen day,
 * and opens the booking-duration screen when a cell is tapped. initView wires every part: it picks
 * the center from the arguments, requests the classrooms and the day's bookings separately, and
 * rebuilds the table cells through Utils.getBookingCells whenever either response arrives. A
 * horizontal calendar strip, a scroll listener that moves the selection after a drag, and a center
 * spinner each start new requests that write to the shared fields classList, lastBookList,
 * selectedDate and selectedCodCenter. menuListener comes from the host in onAttach and is cleared
 * in onDetach, so callbacks that can finish later check it for null.
 */
package gal.xunta.profesorado.fragments.booking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentNewBookBinding;
import gal.xunta.profesorado.fragments.adapters.booking.CenterSpinnerAdapter;
import gal.xunta.profesorado.fragments.adapters.booking.SingleLineCalendarAdapter;
import gal.xunta.profesorado.fragments.adapters.booking.tableAdapter.BookingTableAdapter;
import gal.xunta.profesorado.fragments.adapters.booking.tableAdapter.Cell;
import gal.xunta.profesorado.fragments.adapters.booking.tableAdapter.ColumnHeader;
import gal.xunta.profesorado.fragments.adapters.booking.tableAdapter.RowHeader;
import gal.xunta.profesorado.services.BookingServices;
import gal.xunta.profesorado.services.model.Center;
import gal.xunta.profesorado.services.model.booking.ClasroomBookResponse;
import gal.xunta.profesorado.services.model.booking.ClasroomResponse;
import gal.xunta.profesorado.services.model.booking.Classroom;
import gal.xunta.profesorado.services.model.booking.ClassroomBook;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewBookFragment extends Fragment {
    private static final String PARAM_CENTER = "Center";
    private static final String PARAM_DATE = "Date";
    private FragmentNewBookBinding binding;
    /**
     * Host activity cast in onAttach; onCreateView and onResume use it without a null check and
     * rely on the fragment being attached, while network callbacks check it because they can
     * return after onDetach has cleared it.
     */
    private MenuListener menuListener;
    /**
     * Epoch millis of the day whose bookings are shown; -1 means no day chosen yet, and initView
     * takes the argument date only while it is still -1.
     */
    private Long selectedDate = -1L;
    /**
     * Set by onScrolled from the sign of dx; the idle handler walks against this direction when it
     * looks for a matching weekday.
     */
    private boolean wasFordward = true;

    /**
     * Cleared when a drag starts and set again on the next idle state, so idle states with no drag
     * before them are ignored by the scroll listener.
     */
    boolean hasFinishedScrolling = true;
    /**
     * Edge position recorded by onScrolled; while it is still -1 the idle handler returns without
     * changing the selection.
     */
    private int lastScrolledPosition = -1;
    /**
     * Center code sent with every classroom and booking request; stays 0 when the user has no
     * centers.
     */
    private Long selectedCodCenter = 0L;

    /**
     * One row header per classroom from the latest classroom response; the row index of a tapped
     * cell is looked up here.
     */
    private List<RowHeader> classList = new ArrayList<>();
    /**
     * Bookings from the latest booking response, reused when the classroom rows are rebuilt.
     */
    private List<ClassroomBook> lastBookList = new ArrayList<>();
    /**
     * Column headers shared by every rebuild, so the columns never change; the column index of a
     * tapped cell gives the start time and duration passed to the duration screen.
     */
    private final List<ColumnHeader> timeList = Utils.getItemsFromTime(
            "08:00", "22:00", "00:30");


    public NewBookFragment() {
        // Required empty public constructor
    }

    /**
     * The center index chooses both the initial selectedCodCenter and the spinner position, and
     * the date millis chooses the first day loaded; initView reads both arguments.
     */
    public static NewBookFragment newInstance(Long date, int centerIndex) {
        NewBookFragment fragment = new NewBookFragment();
        Bundle args = new Bundle();
        args.putLong(PARAM_DATE, date);
        args.putInt(PARAM_CENTER, centerIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentNewBookBinding.inflate(inflater);
        // The drawer is locked closed and the toolbar gets a close icon while this screen is
        // shown; setHasOptionsMenu lets onOptionsItemSelected receive the home button.
        DrawerLayout mDrawerLayout = (DrawerLayout) requireActivity()
                .findViewById(R.id.activity_main_drawer_layout);
        setHasOptionsMenu(true);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        menuListener.onChangeToolbar(
                getString(R.string.new_booking),
                R.drawable.ic_action_close,
                true,
                null, null
        );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the inflated binding, so it runs only after the view exists.
        initView();
    }

    /**
     * The classroom request and the booking request for the argument date are sent independently,
     * so either can finish first; each response rebuilds the cells from whatever classList and
     * lastBookList hold at that moment.
     */
    private void initView() {
        if (menuListener != null) menuListener.showLoading(true);
        List<Center> centers = PreferenceUtils.getUserData()
                .getInfoResponse().getCentros();
        // Defaults to the center at the argument index, or the first center when that index is
        // out of range. With no centers the code stays 0.
        int initialCenter = getArguments() != null ? getArguments().getInt(PARAM_CENTER) : 0;
        // Example: with three centers, index 1 picks the second center's code, while index 5 or -1
        // falls back to the first center.
        if (!centers.isEmpty())
            selectedCodCenter = centers.get(initialCenter >= 0 && initialCenter < centers.size()
                    ? initialCenter : 0).getCodCentro();
        // The spinner is shown only when there is more than one center to choose from.
        if (centers.size() > 1)
            binding.centerSpinner.setVisibility(View.VISIBLE);
        else
            binding.centerSpinner.setVisibility(View.GONE);

        // The table stays hidden until a classroom response succeeds; a failed request leaves it
        // hidden and only stops the loading indicator.
        binding.bookingTable.setVisibility(View.GONE);
        BookingTableAdapter bookingTableAdapter = new BookingTableAdapter(
                new BookingTableAdapter.OnCellSelectedListener() {
                    // t indexes timeList and c indexes classList; an index outside either list
                    // leaves the matching value null, and that null is passed on to
                    // BookDurationFragment.
                    @Override
                    public void onCellSelected(int t, int c) {
                        String initTime = null;
                        Integer durationMin = null;
                        if (timeList.size() > t) {
                            initTime = timeList.get(t).getTime();
                            durationMin = timeList.get(t).getDuration();
                        }
                        Classroom classroom = classList.size() > c ?
                                classList.get(c).getClassroom() : null;
                        BookDurationFragment durationFragment =
                                BookDurationFragment.newInstance(
                                        initTime, durationMin,
                                        classroom, selectedDate
                                );
                        menuListener.onChangeFragment(durationFragment,
                                true);
                    }

                    // A tapped booked cell opens the duration screen with that cell's existing
                    // booking instead of a time and classroom.
                    @Override
                    public void onBookedCellSelected(Cell cell) {
                        BookDurationFragment durationFragment =
                                BookDurationFragment.newInstance(cell.getBook());
                        menuListener.onChangeFragment(durationFragment,
                                true);
                    }
                }
        );
        binding.bookingTable.setAdapter(bookingTableAdapter);
        BookingServices.getInstance(getContext())
                .getAllClasrooms(requireActivity(), selectedCodCenter, new IResponse() {
                    @Override
                    public void onSuccess(Object responseBody) {
                        binding.bookingTable.setVisibility(View.VISIBLE);
                        if (menuListener != null) menuListener.showLoading(false);
                        List<Classroom> classroomResponses =
                                ((ClasroomResponse) responseBody)
                                        .getAulasReservables();
                        // Rows follow the order of getAulasReservables, one RowHeader per
                        // classroom.
                        List<RowHeader> list = new ArrayList<>();
                        for (int i = 0; i < classroomResponses.size(); i++) {
                            list.add(new RowHeader(classroomResponses.get(i)));
                        }
                        // Replacing classList changes the row set for every later booking refresh.
                        // The cells are rebuilt with the latest loaded bookings, so bookings that
                        // arrived first are kept on the new rows.
                        classList  = list;
                        List<List<Cell>> cells =
                                Utils.getBookingCells(
                                        classList, timeList,
                                        lastBookList
                                );
                        bookingTableAdapter.setAllItems(
                                timeList, classList, cells
                        );
                    }

                    @Override
                    public void onFailed(Object o, String s) {
                        if (menuListener != null) menuListener.showLoading(false);
                    }
                });


        // Taps with a null date are ignored; otherwise the tapped day becomes selectedDate and its
        // bookings are requested as a day/month/year string in the app locale.
        SingleLineCalendarAdapter adapter = new SingleLineCalendarAdapter(getContext(),
                false, (date, position) -> {
            if (date != null) {
                if (menuListener != null) menuListener.showLoading(true);
                selectedDate = date.getTime();
                SimpleDateFormat format = new SimpleDateFormat(
                        "dd/MM/yyyy",
                        Utils.getLocale(requireContext())
                );
                BookingServices.getInstance(
                                getContext()
                        )
                        .getBookingCentre(requireActivity(), selectedCodCenter,
                        format.format(date),
                        PreferenceUtils
                                .getUserData()
                                .getCodPersoa(),
                        new IResponse() {
                            @Override
                            public void onSuccess(Object responseBody) {
                                List<ClassroomBook> bookList =
                                        ((ClasroomBookResponse) responseBody).getReservas();
                                // Stored so that a classroom response arriving after this one can
                                // rebuild the rows with these bookings instead of an empty list.
                                lastBookList = bookList;
                                // Cells are built against the current classList; if the classrooms
                                // have not loaded yet, the rows appear once the classroom response
                                // rebuilds the table.
                                List<List<Cell>> cells =
                                        Utils.getBookingCells(
                                                classList, timeList,
                                                bookList
                                        );
                                bookingTableAdapter.setAllItems(
                                        timeList, classList, cells
                                );
                                if (menuListener != null)
                                    menuListener.showLoading(false);
                            }

                            @Override
                            public void onFailed(Object o, String s) {
                                if (menuListener != null)
                                    menuListener.showLoading(false);
                            }
                        }
                );
            }
        });
        // Horizontal layout turns the calendar into a single scrolling strip of days.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.singleLineCalendar.setLayoutManager(linearLayoutManager);
        binding.singleLineCalendar.setAdapter(adapter);
        // Fixed starting position for the strip; when arguments exist it is replaced by the scroll
        // to the argument date below.
        binding.singleLineCalendar.scrollToPosition(1093);
        if (getArguments() != null) {
            final Calendar calendar = Calendar.getInstance();
            // If initView runs again on the same instance, a day chosen earlier is kept instead of
            // the argument date.
            if (selectedDate == -1)
                selectedDate = getArguments().getLong(PARAM_DATE);
            calendar.setTimeInMillis(selectedDate);
            SimpleDateFormat format = new SimpleDateFormat(
                    "dd/MM/yyyy",
                    Utils.getLocale(requireContext())
            );
            if (menuListener != null) menuListener.showLoading(true);
            // Loads the bookings for the starting day with the same cell rebuild as a calendar
            // tap.
            BookingServices.getInstance(getContext())
                    .getBookingCentre(requireActivity(), selectedCodCenter,
                            format.format(calendar.getTime()),
                            PreferenceUtils
                                    .getUserData()
                                    .getCodPersoa(),
                            new IResponse() {
                                @Override
                                public void onSuccess(Object responseBody) {
                                    List<ClassroomBook> bookList =
                                            ((ClasroomBookResponse) responseBody).getReservas();
                                    lastBookList = bookList;
                                    List<List<Cell>> cells =
                                            Utils.getBookingCells(
                                                    classList, timeList,
                                                    bookList
                                            );
                                    bookingTableAdapter.setAllItems(
                                            timeList, classList, cells
                                    );
                                    if (menuListener != null) menuListener
                                            .showLoading(false);
                                }

                                @Override
                                public void onFailed(Object o, String s) {
                                    if (menuListener != null)
                                        menuListener
                                                .showLoading(false);
                                }
                            }
                    );
            // Scrolls to three items before the chosen day's position, so some earlier days stay
            // visible before it.
            binding.singleLineCalendar.scrollToPosition(
                    adapter.getPositionFromDate(calendar.getTime(), true) - 3
            );
        }

        // Builds empty cells right away so the table has its columns before any response returns;
        // rows appear only once classList is filled.
        List<List<Cell>> cells =
                Utils.getBookingCells(classList, timeList, new ArrayList<>());
        bookingTableAdapter.setAllItems(timeList, classList, cells);
        binding.singleLineCalendar.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hasFinishedScrolling = false;
                        }
                        // Only the idle state that ends a drag is handled, and
                        // hasFinishedScrolling is reset so later idle states are skipped until the
                        // next drag.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !hasFinishedScrolling) {
                            hasFinishedScrolling = true;
                            int position = lastScrolledPosition;
                            if (position == -1)
                                return;
                            // Without a selected day there is no weekday to match, so the
                            // selection is left alone.
                            if (selectedDate != null && selectedDate != -1L) {
                                Calendar calendarSpain = Utils.getCalendarSpain();
                                calendarSpain.setTimeInMillis(selectedDate);
                                Date initDate = calendarSpain.getTime();
                                // Weekday of the selected day; the loop walks from the recorded
                                // edge position against the scroll direction until it reaches a
                                // day with that weekday. Example: Monday selected and a forward
                                // drag ends with a Thursday as the last fully visible day, so the
                                // position steps back three times to the Monday in view.
                                int dayOfWeekDate = calendarSpain.get(Calendar.DAY_OF_WEEK);
                                calendarSpain.setTime(adapter.getDate(position));
                                int dayOfWeekPosition = calendarSpain.get(Calendar.DAY_OF_WEEK);
                                while (dayOfWeekPosition != dayOfWeekDate &&
                                        position >= 0 && position < adapter.getItemCount()) {
                                    if (wasFordward)
                                        position--;
                                    else
                                        position++;
                                    calendarSpain.setTime(adapter.getDate(position));
                                    dayOfWeekPosition = calendarSpain.get(Calendar.DAY_OF_WEEK);
                                }
                                // The selection moves only when the matched position differs from
                                // the selected day's position, so the same day is not selected
                                // again.
                                int initDatePosition = adapter.getPositionFromDate(initDate, false);
                                if (position != initDatePosition) {
                                    adapter.setSelectedDatePosition(position);
                                }
                            }
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // Remember the fully visible edge item in the scroll direction.
                        int position;
                        // dx above zero counts as forward and records the last fully visible day;
                        // zero or negative dx counts as backward and records the first fully
                        // visible day.
                        if (dx > 0) {
                            position = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                            wasFordward = true;
                        } else {
                            position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                            wasFordward = false;
                        }
                        if (position != lastScrolledPosition) {
                            lastScrolledPosition = position;
                        }
                        super.onScrolled(recyclerView, dx, dy);
                    }
                }
        );

        CenterSpinnerAdapter centerSpinnerAdapter = new CenterSpinnerAdapter(
                requireContext(), centers
        );
        binding.centerSpinner.setAdapter(centerSpinnerAdapter);
        // An index at or beyond the number of centers falls back to the first entry, matching the
        // fallback used for selectedCodCenter.
        int centerPosition = getArguments().getInt(PARAM_CENTER);
        if (centerPosition < centerSpinnerAdapter.getCount())
            binding.centerSpinner.setSelection(centerPosition);
        else
            binding.centerSpinner.setSelection(0);
        // Choosing a center reloads its classrooms first and then its bookings for selectedDate,
        // because the cells need the new rows before bookings can be placed on them.
        binding.centerSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view,
                                               int position,
                                               long id) {
                        if (menuListener != null) menuListener.showLoading(true);
                        // Spinner positions match the order of centers, since the adapter is built
                        // from the same list.
                        selectedCodCenter = centers.get(position).getCodCentro();
                        BookingServices.getInstance(getContext())
                                .getAllClasrooms(requireActivity(), selectedCodCenter, new IResponse() {
                                    @Override
                                    public void onSuccess(Object responseBody) {
                                        binding.bookingTable.setVisibility(View.VISIBLE);
                                        if (menuListener != null) menuListener.showLoading(false);
                                        List<Classroom> classroomResponses =
                                                ((ClasroomResponse) responseBody).getAulasReservables();
                                        List<RowHeader> list = new ArrayList<>();
                                        for (int i = 0; i < classroomResponses.size(); i++) {
                                            list.add(new RowHeader(classroomResponses.get(i)));
                                        }
                                        classList = list;
                                        // Cells are rebuilt with no bookings because lastBookList
                                        // still holds the previous center's bookings until the new
                                        // booking request returns.
                                        List<List<Cell>> cells = Utils.getBookingCells(classList, timeList, new ArrayList<>());
                                        bookingTableAdapter.setAllItems(timeList, classList, cells);
                                        centerSpinnerAdapter.notifyDataSetChanged();
                                        // Stops if the fragment is no longer attached, before
                                        // requireContext and requireActivity would throw.
                                        if (getActivity() == null) return;
                                        SimpleDateFormat format = new SimpleDateFormat(
                                                "dd/MM/yyyy",
                                                Utils.getLocale(requireContext()));
                                        // The booking request uses the new center and the day
                                        // already in selectedDate.
                                        BookingServices.getInstance(getContext())
                                                .getBookingCentre(requireActivity(), selectedCodCenter,
                                                        format.format(selectedDate),
                                                        PreferenceUtils
                                                                .getUserData()
                                                                .getCodPersoa(),
                                                        new IResponse() {
                                                            @Override
                                                            public void onSuccess(Object responseBody) {
                                                                List<ClassroomBook> bookList = ((ClasroomBookResponse) responseBody).getReservas();
                                                                lastBookList = bookList;
                                                                List<List<Cell>> cells = Utils.getBookingCells(classList, timeList, bookList);
                                                                bookingTableAdapter.setAllItems(timeList, classList, cells);
                                                                if (menuListener != null)
                                                                    menuListener.showLoading(false);
                                                            }

                                                            @Override
                                                            public void onFailed(Object o, String s) {
                                                                if (menuListener != null)
                                                                    menuListener.showLoading(false);
                                                            }
                                                        }
                                                );
                                    }

                                    @Override
                                    public void onFailed(Object o, String s) {
                                        if (menuListener != null) menuListener.showLoading(false);
                                    }
                                });
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks that finish after detaching skip the loading indicator.
        menuListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the booking entry in the host's navigation each time the screen returns to the
        // foreground.
        menuListener.setNavigation(R.id.menu_options_ll_booking);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement MenuListener fails here with a ClassCastException
            // carrying its own message.
            menuListener = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement " +
                    "NavigationDrawerCallbacks..");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button asks MainActivity to go back; any exception, such as a host of another
        // type, falls back to popping the fragment back stack, and the method returns false in
        // every case.
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    ((MainActivity) requireActivity()).goBack();
                } catch (Exception e) {
                    requireActivity().getSupportFragmentManager()
                            .popBackStack();
                }
                break;
        }
        return false;
    }
}
