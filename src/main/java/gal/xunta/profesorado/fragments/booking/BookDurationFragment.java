/*
 * Shows a screen for booking a classroom for a date and a start and end time, and for editing or
 * cancelling a booking that already exists. Each factory method fills the argument bundle with its
 * own set of keys, and initView reads them back into the classroom, startTime, endTime and
 * selectedDate fields. The pickers write the user's choices into those same fields, and the book
 * button sends them to BookingServices as a new booking or an edit. The host activity must
 * implement MenuListener, which sets the toolbar and shows the loading indicator, and every
 * successful request closes the screen.
 */
package gal.xunta.profesorado.fragments.booking;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentBookDurationBinding;
import gal.xunta.profesorado.services.BookingServices;
import gal.xunta.profesorado.services.model.OKError;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.booking.Classroom;
import gal.xunta.profesorado.services.model.booking.ClassroomBook;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BookDurationFragment extends Fragment
{
    /**
     * Keys of the argument bundle. PARAM_EDIT decides which of the other keys initView reads:
     * PARAM_BOOK when editing, and time, duration, classroom and date when creating.
     */
    private static final String PARAM_BOOK = "Book";
    private static final String PARAM_TIME = "Time";
    private static final String PARAM_DURATION = "Duration";
    private static final String PARAM_CLASSROOM = "Classroom";
    private static final String PARAM_DATE = "Date";
    private static final String PARAM_EDIT = "Edit";

    private int mChildPosition = -1;
    /**
     * Set in onAttach and cleared in onDetach, so the network callbacks check it for null before
     * touching the loading indicator.
     */
    private MenuListener menuListener;

    FragmentBookDurationBinding binding;
    private ClassroomBook book;
    private Classroom classroom;
    /**
     * These defaults last only until initView replaces them from the arguments; selectedDate keeps
     * its value from Utils.getCalendarSpain if the booking's date fails to parse.
     */
    private String startTime = "00:00";
    private String endTime = "00:30";
    private Date selectedDate = Utils.getCalendarSpain().getTime();

    private boolean isEdit = false;

    public BookDurationFragment()
    {
    }

    /**
     * Factory for a new booking. The classroom travels as JSON, and duration and date are unboxed
     * into the bundle, so neither may be null.
     */
    public static BookDurationFragment newInstance(String time, Integer duration, Classroom classroom, Long date)
    {
        BookDurationFragment fragment = new BookDurationFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_TIME, time);
        args.putInt(PARAM_DURATION, duration);
        args.putString(PARAM_CLASSROOM, new Gson().toJson(classroom));
        args.putLong(PARAM_DATE, date);
        args.putBoolean(PARAM_EDIT, false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for editing: only the serialized booking is stored, and the classroom, times and
     * date are rebuilt from it in initView.
     */
    public static BookDurationFragment newInstance(ClassroomBook book)
    {
        BookDurationFragment fragment = new BookDurationFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_BOOK, new Gson().toJson(book));
        args.putBoolean(PARAM_EDIT, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Locks the navigation drawer closed and sets a close icon, so the toolbar's home button
        // leaves this screen. menuListener is already set here because onAttach runs before
        // onCreateView.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentBookDurationBinding.inflate(inflater);

        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.activity_main_drawer_layout);
        setHasOptionsMenu(true);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        menuListener.onChangeToolbar(getString(R.string.book_room_title), R.drawable.ic_action_close, true, null, null);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Fills every view and wires every listener. It must run after the binding exists, which is
     * why onViewCreated calls it.
     */
    private void initView()
    {
        if(getArguments() != null)
        {
            isEdit = getArguments().getBoolean(PARAM_EDIT);
            if(isEdit)
            {
                // In edit mode a Classroom is built from the booking's own fields, so the rest of
                // the method can use classroom the same way in both modes.
                book = new Gson().fromJson(getArguments().getString(PARAM_BOOK), ClassroomBook.class);
                classroom = new Classroom();
                classroom.setEspazoDesc(book.getAulaDesc());
                classroom.setCodAula(book.getCodAula());
                classroom.setCodCentro(book.getCodCentro());

                startTime = book.getHoraInicio();
                endTime = book.getHoraFin();
                // Same dd/MM/yyyy pattern the book button uses when it sends the date back to the
                // service.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                try
                {
                    selectedDate = simpleDateFormat.parse(book.getFecha());
                }
                catch (Exception e)
                {
                    // keep the default date
                }
            }
            else
            {
                startTime = getArguments().getString(PARAM_TIME);
                // The end time is derived by adding the duration to the start time's integer form.
                // For example, "09:30" gives 570, plus a duration of 60 is 630, which becomes the
                // end time; the pickers below read that as hour 10, minute 30.
                int duration = getArguments().getInt(PARAM_DURATION);
                int time = Utils.timeStringToMinutesInt(startTime);
                endTime = Utils.timeIntToMinutesString(time + duration);
                selectedDate = new Date(getArguments().getLong(PARAM_DATE));

                classroom = new Gson().fromJson(getArguments().getString(PARAM_CLASSROOM), Classroom.class);
            }

            // Pads a one-digit hour such as "9:30" to "09:30", so the displayed and sent times
            // always have two-digit hours. Only four-character values are padded.
            if(startTime.length() == 4)
            {
                startTime = "0" + startTime;
            }
            if(endTime.length() == 4)
            {
                endTime = "0" + endTime;
            }

            // classroom must be non-null here; both branches above set it whenever arguments
            // exist.
            binding.classroomNameTv.setText(classroom.getEspazoDesc());
            setTimeDurationText();
        }

        // With no arguments isEdit stays false, so the screen falls back to the new-booking layout
        // and its default times.
        if(isEdit)
        {
            menuListener.onChangeToolbar(getString(R.string.edit_book_title), R.drawable.ic_action_close, true, null, null);
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.bookButton.setText(R.string.save_changes);
        }
        else
        {
            menuListener.onChangeToolbar(getString(R.string.book_room_title), R.drawable.ic_action_close, true, null, null);
            binding.cancelButton.setVisibility(View.GONE);
            binding.bookButton.setText(R.string.booking_button);
        }


        // Formats the date in the app's locale for display, for example a weekday, day, full month
        // name and year. The date picker callback below reuses this formatter.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMMM yyyy", Utils.getLocale(requireContext()));
        binding.dateTv.setText(simpleDateFormat.format(selectedDate));
        binding.startTimeTv.setText(startTime);
        binding.endTimeTv.setText(endTime);

        // The picker opens at hour = minutes / 60 and minute = minutes % 60 of the current start
        // time. Its callback stores the chosen text and refreshes the summary. The lambda
        // parameter shadows the field, so the field is reached through BookDurationFragment.this.
        binding.startTimePicker.setUpTimePicker(requireActivity()
                ,  Utils.timeStringToMinutesInt(startTime)/60
                , Utils.timeStringToMinutesInt(startTime)%60, startTime -> {
                    BookDurationFragment.this.startTime = startTime;
                    binding.startTimeTv.setText(startTime);
                    setTimeDurationText();
                });
        // Although this lambda's parameter is also named startTime, it receives the chosen end
        // time and writes it to endTime.
        binding.endTimePicker.setUpTimePicker(requireActivity()
                ,  Utils.timeStringToMinutesInt(endTime)/60
                , Utils.timeStringToMinutesInt(endTime)%60, startTime -> {
                    BookDurationFragment.this.endTime = startTime;
                    binding.endTimeTv.setText(startTime);
                    setTimeDurationText();
                });

        // The callback's parameter shadows the field of the same name; only the display text
        // changes here, while the book button formats the stored date when it is pressed.
        binding.datePicker.setUpDatePicker(requireActivity(), selectedDate, selectedDate -> {
            BookDurationFragment.this.selectedDate = selectedDate;
            binding.dateTv.setText(simpleDateFormat.format(selectedDate));
        });

        // Each header row shows or hides its picker in turn, and all three do the same
        // independently.
        binding.dateLl.setOnClickListener(v ->
        {
            if(binding.datePicker.getVisibility() == View.VISIBLE)
            {
                binding.datePicker.setVisibility(View.GONE);
            }
            else
            {
                binding.datePicker.setVisibility(View.VISIBLE);
            }
        });
        binding.startTimeLl.setOnClickListener(v -> {
            if(binding.startTimePicker.getVisibility() == View.VISIBLE)
            {
                binding.startTimePicker.setVisibility(View.GONE);
            }
            else
            {
                binding.startTimePicker.setVisibility(View.VISIBLE);
            }
        });
        binding.endTimeLl.setOnClickListener(v -> {
            if(binding.endTimePicker.getVisibility() == View.VISIBLE)
            {
                binding.endTimePicker.setVisibility(View.GONE);
            }
            else
            {
                binding.endTimePicker.setVisibility(View.VISIBLE);
            }
        });

        // The cancel button is wired only in edit mode; in create mode it is hidden above.
        if(isEdit)
        {
            binding.cancelButton.setOnClickListener(v -> {
                if(menuListener != null)
                {
                    menuListener.showLoading(true);
                }
                // Cancels using the booking's reservation code and the signed-in user's person
                // code. On success the loading indicator is hidden and the screen closes, while a
                // failure goes through showError.
                BookingServices.getInstance(getContext()).cancelBook(requireActivity(), book.getCodReserva(), PreferenceUtils.getUserData().getCodPersoa(), new IResponse() {
                    @Override
                    public void onSuccess(Object o)
                    {
                        if(menuListener != null)
                        {
                            menuListener.showLoading(false);
                        }
                        // Left before the answer came: there is no screen to close any more.
                        if(!isAdded()) return;
                        // goBack is tried first; if the host is not a MainActivity the cast
                        // throws, and the catch pops the fragment back stack instead.
                        try
                        {
                            ((MainActivity)requireActivity()).goBack();
                        }
                        catch (Exception e)
                        {
                            requireActivity().getSupportFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onFailed(Object o, String tag)
                    {
                        if(menuListener != null)
                        {
                            menuListener.showLoading(false);
                        }
                        showError(o);
                    }
                });
            });
        }

        // Shows the loading indicator, then either edits or creates. Every callback hides the
        // indicator again before doing anything else.
        binding.bookButton.setOnClickListener(v ->
        {
            if(menuListener != null)
            {
                menuListener.showLoading(true);
            }
            // The date is sent as dd/MM/yyyy, matching the pattern used to parse a booking's date
            // in edit mode.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            if(isEdit)
            {
                // An edit sends the classroom code, the reservation code, the current start and
                // end times, the date and the user's person code; the centre code is not part of
                // this call.
                BookingServices.getInstance(getContext()).editBook(requireActivity(), this.classroom.getCodAula(), book.getCodReserva(), this.startTime, this.endTime, sdf.format(this.selectedDate), PreferenceUtils.getUserData().getCodPersoa(), new IResponse()
                {
                    @Override
                    public void onSuccess(Object o)
                    {
                        if(menuListener != null)
                        {
                            menuListener.showLoading(false);
                        }
                        if(!isAdded()) return;

                        // The dialog is built on the activity, so it stays on screen after the
                        // fragment is closed just below.
                        AlertDialog.Builder builder = new AlertDialog.Builder(BookDurationFragment.this.getActivity(), R.style.ReportDialogStyle);
                        builder.setTitle(R.string.info);
                        builder.setMessage(R.string.book_edit_success);
                        builder.setPositiveButton(BookDurationFragment.this.getString(R.string.accept), (dialog, which) -> dialog.dismiss());
                        builder.show();

                        try
                        {
                            ((MainActivity)requireActivity()).goBack();
                        }
                        catch (Exception e)
                        {
                            requireActivity().getSupportFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onFailed(Object o, String tag)
                    {
                        if(menuListener != null)
                        {
                            menuListener.showLoading(false);
                        }
                        showError(o);
                    }
                });
            }
            else
            {
                // Falls back to an empty document number when the user info or its DOI is missing.
                String docNumber = (PreferenceUtils.getUserInfo() != null && PreferenceUtils.getUserInfo().getUserDOI() != null) ? PreferenceUtils.getUserInfo().getUserDOI() : "";
                // A new booking needs the centre code as well as the classroom code, both taken
                // from the Classroom deserialized from the arguments.
                BookingServices.getInstance(getContext()).newBook(getActivity(), this.classroom.getCodCentro(), this.classroom.getCodAula(), PreferenceUtils.getUserData().getCodPersoa(), docNumber, sdf.format(this.selectedDate), this.startTime, this.endTime, new IResponse()
                {
                    @Override
                    public void onSuccess(Object o)
                    {
                        if(menuListener != null)
                        {
                            menuListener.showLoading(false);
                        }
                        if(!isAdded()) return;

                        AlertDialog.Builder builder = new AlertDialog.Builder(BookDurationFragment.this.getActivity(), R.style.ReportDialogStyle);
                        builder.setTitle(R.string.info);
                        builder.setMessage(R.string.book_creation_success);
                        builder.setPositiveButton(BookDurationFragment.this.getString(R.string.accept), (dialog, which) -> dialog.dismiss());
                        builder.show();

                        try
                        {
                            ((MainActivity)requireActivity()).goBack();
                        }
                        catch (Exception e)
                        {
                            requireActivity().getSupportFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onFailed(Object o, String tag)
                    {
                        if(menuListener != null)
                        {
                            menuListener.showLoading(false);
                        }
                        showError(o);
                    }
                });
            }
        });
    }

    /**
     * Refreshes the "start - end" line, such as "09:30 - 10:30", and the duration text worked out
     * by Utils from the two times. It does nothing if either time is null.
     */
    private void setTimeDurationText()
    {
        if(startTime != null && endTime != null)
        {
            String timeScheduleText = this.startTime + " - " + this.endTime;
            String timeDurationText = Utils.getStringDurationFromStartAndEnd(this.startTime, this.endTime);
            binding.timeScheduleTv.setText(timeScheduleText);
            binding.timeDurationTv.setText(timeDurationText);
        }
    }

    /**
     * Dropping the listener here means responses that arrive after the fragment leaves skip the
     * loading indicator, and the isAdded checks stop them from touching the UI.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        menuListener = null;
    }

    /**
     * The host context must implement MenuListener; any other host fails at once with a
     * ClassCastException carrying its own message.
     */
    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        try {
            menuListener = (MenuListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    /**
     * The toolbar's home button, shown as the close icon, leaves the screen the same way a
     * successful request does. Any other item returns false so other handlers can take it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if(id == android.R.id.home)
        {
            try
            {
                ((MainActivity)requireActivity()).goBack();
            }
            catch (Exception e)
            {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    private void showError(Object o)
    {
        // A failure response shows its own message; anything else shows the generic failure text.
        // Nothing is shown once the screen was left.
        if(!isAdded()) return;
        if(o instanceof OKFailResponse)
        {
            OKError error = ((OKFailResponse) o).getError();
            AlertDialog.Builder builder = new AlertDialog.Builder(BookDurationFragment.this.getActivity(), R.style.ReportDialogStyle);
            builder.setTitle(R.string.error_title);
            builder.setMessage(error.getMessage());
            builder.setPositiveButton(BookDurationFragment.this.getString(R.string.accept), (dialog, which) -> dialog.dismiss());
            builder.show();
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(BookDurationFragment.this.getActivity(), R.style.ReportDialogStyle);
            builder.setTitle(R.string.error_title);
            builder.setMessage(getString(R.string.generic_fail));
            builder.setPositiveButton(BookDurationFragment.this.getString(R.string.accept), (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }
}
