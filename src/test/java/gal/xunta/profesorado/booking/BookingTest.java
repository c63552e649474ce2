/*
 * Tests classroom booking under Robolectric against the test backend, checking both what the
 * screens show and what the backend stores. openBooking signs in and opens the drawer entry, and
 * openGrid goes from the floating button through the calendar dialog to the new-booking grid.
 * Tests then act on list rows, day-view blocks or grid cells. Grid cells are addressed by (row,
 * column): row is a room's adapter position, and column c covers the half hour starting at 08:00 +
 * 30·c minutes, so column 4 is 10:00. The seed bookings are saved once per class and put back
 * before every test. View trees are walked by hand, and the main looper is driven with frame and
 * TestApp.waitFor.
 */
package gal.xunta.profesorado.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.TestApp;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.components.hourSchedule.HourScheduleView;
import gal.xunta.profesorado.fragments.booking.BookDurationFragment;
import gal.xunta.profesorado.fragments.booking.NewBookFragment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import backend.BackendStub;
import backend.BookingApi;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Classroom booking from the drawer entry: today's bookings (list, day, month), the new-booking
 * grid, booking a free cell, editing and cancelling a booking, a refused booking.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends TestApp {
    /** Grid rows (obter-aulas-reservables-profesor order of centre 15001) and columns (08:00 + 30 min each). */
    private static final int AULA_1 = 0, LAB = 1;
    private static JsonArray seedBookings;
    private MainActivity main;

    @BeforeClass
    public static void keepSeedBookings() {
        // Deep copy taken before any test runs, so later writes to the stored bookings cannot
        // change this snapshot.
        seedBookings = backend.list("booking", "reservas").deepCopy();
    }

    /** Each test starts from the seed bookings (what a test books stays stored for the run). */
    @Before
    public void restoreBookings() {
        // Gson's add replaces the existing "reservas" member. A fresh deep copy each time keeps
        // the snapshot intact when the test later changes the stored array.
        backend.data("booking").add("reservas", seedBookings.deepCopy());
    }

    @Test
    public void todaysBookingsShowInListDayAndMonth() {
        openBooking();
        List<String> list = texts(main.findViewById(R.id.rv_booking));
        assertTrue(list.toString(), list.contains("Aula 1 (Aula 101)"));
        assertTrue(list.toString(), list.contains("10:00 - 11:00"));
        assertTrue(list.toString(), list.contains("Aula de Informática (Aula INF)"));
        // Only the signed-in teacher's bookings are listed; the LAB booking of the seed data must
        // be absent.
        assertFalse("another teacher's booking", list.contains("Laboratorio de Física (Aula LAB)"));

        main.findViewById(R.id.day_mode_button).performClick();
        frame();
        HourScheduleView day = main.findViewById(R.id.hour_schedule_view);
        assertTrue(day.isShown());
        View at1000 = block(day, "Aula 1 (Aula 101)"), at0930 = block(day, "Aula de Informática (Aula INF)");
        // Blocks are laid out in start order, so the 10:00 block must sit lower than the 09:30
        // one.
        assertTrue("10:00 block under 10:00", at1000.getTop() > at0930.getTop());
        // 10:00-11:00 starts inside 09:30-10:30: drawn beside it, not over it
        assertTrue("overlapping blocks side by side", at1000.getLeft() >= at0930.getRight());

        main.findViewById(R.id.month_mode_button).performClick();
        frame();
        List<String> month = new ArrayList<>();
        // Only book_tv labels are collected, so day numbers and other calendar texts are left out.
        collect(main.findViewById(R.id.month_calendar), month, R.id.book_tv);
        assertTrue(month.toString(), month.contains("Aula 1 (Aula 101)"));
        assertTrue(month.toString(), month.contains("Aula de Informática (Aula INF)"));
    }

    /** A booking made after the day's later ones is drawn in start order: no block over another. */
    @Test
    public void dayViewDrawsAnEarlierNewBookingBesideTheOthers() {
        openBooking();
        openGrid();
        // Column 0 is 08:00, and the duration screen proposes 08:30 as the end. One hour up gives
        // 09:30, then one minute-arrow step gives 10:00.
        cell(AULA_1, 0).performClick();
        frame();
        view(R.id.end_time_ll).performClick();
        View picker = view(R.id.end_time_picker);
        step(picker.findViewById(R.id.button_up_hour), R.id.end_time_tv);
        step(picker.findViewById(R.id.button_up_min), R.id.end_time_tv);
        assertEquals("10:00", this.<TextView>view(R.id.end_time_tv).getText().toString());
        view(R.id.book_button).performClick();
        // Waits until the backend stores room 101 at 08:00.
        TestApp.waitFor(() -> find("101", "08:00") != null);

        // Signing in again reloads the list, so the new booking appears in the day view.
        openBooking();
        main.findViewById(R.id.day_mode_button).performClick();
        frame();
        List<View> blocks = new ArrayList<>();
        find(main.findViewById(R.id.hour_schedule_view), R.id.schedule_item_text, blocks);
        // The seed gives three of today's blocks, and the new one makes at least four.
        assertTrue(blocks.size() >= 4);
        for (View a : blocks)
            for (View b : blocks) {
                View x = (View) a.getParent(), y = (View) b.getParent();
                // Each pair of block views (the labels' parents) must be the same view, or not
                // overlap horizontally or vertically. x == y lets a block pass when compared with
                // itself.
                assertTrue("block over another", x == y || x.getRight() <= y.getLeft() || y.getRight() <= x.getLeft()
                        || x.getBottom() <= y.getTop() || y.getBottom() <= x.getTop());
            }
    }

    @Test
    public void gridShowsHalfHourSlotsAndMyOthersAndFreeCells() {
        openBooking();
        openGrid();
        List<String> times = texts(tableHeader());
        // 28 half-hour columns: 8:00 + 27 × 30 min = 21:30 for the last.
        assertEquals(28, times.size());
        assertEquals("8:00", times.get(0));
        assertEquals("21:30", times.get(27));
        String taken = main.getString(R.string.booking_state_taken), booked = main.getString(R.string.booking_state_booked);
        // LAB 09:00-10:30 is another teacher's, Aula 1 10:00-11:00 mine
        assertEquals(taken, cellText(LAB, 2));
        assertEquals(taken, cellText(LAB, 4));
        assertEquals("", cellText(LAB, 5));
        assertEquals(booked, cellText(AULA_1, 4));
        assertEquals(booked, cellText(AULA_1, 5));
        assertEquals("", cellText(AULA_1, 6));
        // Clicking a taken cell must not leave the grid.
        cell(LAB, 3).performClick();  // a taken cell opens nothing
        frame();
        assertTrue(current() instanceof NewBookFragment);

        // Tomorrow: the same cells, reused, show tomorrow's states (LAB 11:00-12:00 mine)
        RecyclerView strip = main.findViewById(R.id.single_line_calendar);
        strip.findViewHolderForAdapterPosition(1097).itemView.performClick();
        // Waits until LAB column 6 (11:00) shows booked. Today's cells 2 and 4 must then be blank,
        // so no state from the previous day is left in the reused cells.
        TestApp.waitFor(() -> booked.equals(cellText(LAB, 6)));
        assertEquals("", cellText(LAB, 2));
        assertEquals("", cellText(AULA_1, 4));
    }

    @Test
    public void bookingAFreeCellShowsItBooked() {
        openBooking();
        openGrid();
        // Column 12 is 08:00 + 12 × 30 min = 14:00, and the proposed end is half an hour later.
        assertEquals("", cellText(AULA_1, 12));
        cell(AULA_1, 12).performClick();
        frame();
        assertTrue(current() instanceof BookDurationFragment);
        assertEquals("14:00", this.<TextView>view(R.id.start_time_tv).getText().toString());
        assertEquals("14:30", this.<TextView>view(R.id.end_time_tv).getText().toString());
        view(R.id.book_button).performClick();
        // Both conditions are needed: the grid must be back, and the cell must be redrawn as
        // booked after the backend's answer.
        TestApp.waitFor(() -> current() instanceof NewBookFragment
                && main.getString(R.string.booking_state_booked).equals(cellText(AULA_1, 12)));
        assertEquals(main.getString(R.string.book_creation_success), message(ShadowAlertDialog.getLatestDialog()));
        JsonObject stored = find("101", "14:00");
        assertEquals("14:30", stored.get("horaFin").getAsString());
        assertEquals(1001, stored.get("codPersoaRealizaReserva").getAsLong());
    }

    /** Back while the booking is sent: its answer lands on a screen already left, and nothing breaks. */
    @Test
    public void leavingBeforeTheBookingIsAnsweredKeepsTheGrid() {
        openBooking();
        openGrid();
        // Column 13 is 14:30. Back is pressed straight after book, before any answer arrives.
        cell(AULA_1, 13).performClick();
        frame();
        view(R.id.book_button).performClick();
        main.getOnBackPressedDispatcher().onBackPressed();
        // The backend still stores the booking, and the grid must survive the answer arriving
        // after the screen was left.
        TestApp.waitFor(() -> find("101", "14:30") != null);
        frame();
        assertTrue(current() instanceof NewBookFragment);
    }

    @Test
    public void durationScreenDatePickerStartsOnTheChosenDay() {
        // The last day both of a coming month and of this month have: its next day differs
        LocalDate today = LocalDate.now(BackendStub.ZONE), month = today.plusMonths(1).withDayOfMonth(1);
        while (month.lengthOfMonth() == today.lengthOfMonth()) month = month.plusMonths(1);
        LocalDate day = month.withDayOfMonth(Math.min(month.lengthOfMonth(), today.lengthOfMonth()));
        openBooking();
        main.findViewById(R.id.new_booking_button).performClick();
        frame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MaterialCalendarView calendar = dialog.findViewById(R.id.new_clasroom_booking_calendar);
        // Noon in the backend's zone keeps the conversion to Date from moving the instant to a
        // neighbouring day.
        calendar.setSelectedDate(Date.from(day.atTime(12, 0).atZone(BackendStub.ZONE).toInstant()));
        dialog.findViewById(R.id.book_button).performClick();
        TestApp.waitFor(() -> current() instanceof NewBookFragment && rows() != null && rows().getChildCount() >= 3);
        cell(AULA_1, 0).performClick();
        frame();
        view(R.id.date_ll).performClick();
        View picker = view(R.id.date_picker);
        assertEquals(String.format("%02d", day.getDayOfMonth()), text(picker, R.id.current_day));
        // The next-day slot is expected empty when day is the month's last day, and the two-digit
        // following day otherwise.
        assertEquals(day.getDayOfMonth() < month.lengthOfMonth() ? String.format("%02d", day.getDayOfMonth() + 1) : "",
                text(picker, R.id.next_day));
    }

    @Test
    public void refusedBookingShowsTheServersMessage() {
        openBooking();
        openGrid();
        // The proposed end is 10:00; one hour up makes it 11:00, which overlaps the teacher's own
        // Aula 1 booking from 10:00 to 11:00.
        cell(AULA_1, 3).performClick();  // 09:30-10:00, free
        frame();
        view(R.id.end_time_ll).performClick();
        step(view(R.id.end_time_picker).findViewById(R.id.button_up_hour), R.id.end_time_tv);
        assertEquals("11:00", this.<TextView>view(R.id.end_time_tv).getText().toString());
        view(R.id.book_button).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("A aula xa está reservada de 10:00 a 11:00", message(ShadowDialog.getLatestDialog()));
        // After the refusal the duration screen stays open, and nothing is stored at 09:30.
        assertTrue(current() instanceof BookDurationFragment);
        assertNull(find("101", "09:30"));
    }

    @Test
    public void editingABookingChangesItsTimes() {
        openBooking();
        // Opening an existing booking reuses the duration screen in edit mode, with the button
        // reading save_changes. One hour up moves its end from 13:30 to 14:30.
        rowFor("12:30 - 13:30").performClick();
        frame();
        assertTrue(current() instanceof BookDurationFragment);
        assertEquals(main.getString(R.string.save_changes), this.<TextView>view(R.id.book_button).getText().toString());
        view(R.id.end_time_ll).performClick();
        step(view(R.id.end_time_picker).findViewById(R.id.button_up_hour), R.id.end_time_tv);
        assertEquals("14:30", this.<TextView>view(R.id.end_time_tv).getText().toString());
        view(R.id.book_button).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.rv_booking) != null
                && texts(main.findViewById(R.id.rv_booking)).contains("12:30 - 14:30"));
        assertEquals(main.getString(R.string.book_edit_success), message(ShadowAlertDialog.getLatestDialog()));
        // The edited booking is the INF room's 12:30 one, and its stored end must change.
        assertEquals("14:30", find("INF", "12:30").get("horaFin").getAsString());
    }

    @Test
    public void cancellingABookingOfTheOtherCentreFromTheDayView() {
        // The count of centre-list requests made before this test, so the wait below counts only
        // this test's requests.
        int asked = Collections.frequency(backend.calls(), "buscar-reservas-profesor");
        openBooking();
        // The spinner's first selection asks for the first centre once more: let that answer land
        // before asking for the other centre, or it may overwrite the list.
        TestApp.waitFor(() -> Collections.frequency(backend.calls(), "buscar-reservas-profesor") >= asked + 2);
        // A further 300 ms gives that second answer time to be applied before the centre changes.
        long settled = System.currentTimeMillis() + 300;
        TestApp.waitFor(() -> System.currentTimeMillis() > settled);
        Spinner centres = main.findViewById(R.id.center_spinner);
        // Position 1 selects the second centre, whose list holds the Biblioteca booking.
        centres.setSelection(1);
        TestApp.waitFor(() -> texts(main.findViewById(R.id.rv_booking)).contains("Biblioteca (Aula BIB)"));
        main.findViewById(R.id.day_mode_button).performClick();
        frame();
        block(main.findViewById(R.id.hour_schedule_view), "Biblioteca (Aula BIB)").performClick();
        frame();
        assertTrue(current() instanceof BookDurationFragment);
        view(R.id.cancel_button).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.rv_booking) != null && !(current() instanceof BookDurationFragment));
        // Cancelling must remove the stored BIB booking at 16:00.
        assertNull(find("BIB", "16:00"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Signs in, opens the drawer entry and waits for today's bookings of the first centre. */
    private void openBooking() {
        main = TestApp.login();
        View entry = main.findViewById(R.id.menu_options_ll_booking);
        // The entry is clicked only once it is visible and the profile name is filled.
        TestApp.waitFor(() -> entry.getVisibility() == View.VISIBLE
                && ((TextView) main.findViewById(R.id.fragment_profile_tv_name)).length() > 0);
        entry.performClick();
        // The seed Aula 1 row "10:00 - 11:00" shows that the first centre's list has loaded.
        TestApp.waitFor(() -> main.findViewById(R.id.rv_booking) != null
                && texts(main.findViewById(R.id.rv_booking)).contains("10:00 - 11:00"));
    }

    /** FAB -> calendar dialog (today) -> book: the grid of today's rooms and bookings. */
    private void openGrid() {
        main.findViewById(R.id.new_booking_button).performClick();
        frame();
        // The dialog's calendar is left on its starting date.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.book_button).performClick();
        // Requires the grid, at least three room rows, and the seed Aula 1 booking drawn at column
        // 4, so today's bookings are applied before a test reads cells.
        TestApp.waitFor(() -> current() instanceof NewBookFragment && rows() != null && rows().getChildCount() >= 3
                && main.getString(R.string.booking_state_booked).equals(cellText(AULA_1, 4)));
    }

    private Fragment current() {
        // The fragment shown in main_container, used to tell the grid, duration and list screens
        // apart.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) main.findViewById(id);
    }

    /** Runs the main looper past a frame, so views get laid out. */
    private static void frame() {
        // Three 50 ms idles advance the paused main looper 150 ms in all, running the layout and
        // other callbacks posted in that time.
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** One press of a picker arrow: down, the first step lands, up. */
    private void step(View arrow, int textId) {
        String before = this.<TextView>view(textId).getText().toString();
        long t = SystemClock.uptimeMillis();
        // ACTION_UP is sent only after the shown time has changed, so the press ends right after
        // one step lands.
        arrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TestApp.waitFor(() -> !before.equals(this.<TextView>view(textId).getText().toString()));
        arrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the platform AlertDialog's message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The stored booking of that room starting then, or null. */
    private static JsonObject find(String codAula, String horaInicio) {
        // Times are compared as exact strings, so callers pass zero-padded forms such as "09:30".
        // The first match is returned.
        for (JsonElement e : BookingApi.bookings(backend)) {
            JsonObject b = e.getAsJsonObject();
            if (codAula.equals(b.get("codAula").getAsString()) && horaInicio.equals(b.get("horaInicio").getAsString())) return b;
        }
        return null;
    }

    private View rowFor(String time) {
        RecyclerView list = main.findViewById(R.id.rv_booking);
        // A frame first so the list's rows are laid out. Only attached rows are searched, and the
        // error lists the texts that were shown.
        frame();
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(time)) return list.getChildAt(i);
        throw new AssertionError("no row " + time + " in " + texts(list));
    }

    /** The timeline block labelled text. */
    private static View block(HourScheduleView day, String text) {
        List<View> found = new ArrayList<>();
        find(day, R.id.schedule_item_text, found);
        for (View v : found)
            if (((TextView) v).getText().toString().equals(text)) return (View) v.getParent();
        throw new AssertionError("no block " + text);
    }

    private RecyclerView rows() {
        List<View> found = new ArrayList<>();
        TableView table = main.findViewById(R.id.booking_table);
        // Null until the table exists, so waitFor conditions can poll it. The first RecyclerView
        // found in pre-order is taken as the room rows.
        if (table == null) return null;
        findType(table, RecyclerView.class, found);
        return found.isEmpty() ? null : (RecyclerView) found.get(0);
    }

    /** Corner view and column headers. */
    private ViewGroup tableHeader() {
        // The header is taken as the first child of the rows' parent.
        ViewGroup grid = (ViewGroup) rows().getParent();
        return (ViewGroup) grid.getChildAt(0);
    }

    private View cell(int row, int column) {
        frame();
        // Null while the row is not bound. Child 0 of each row view is skipped, so column c is
        // child 1 + c.
        RecyclerView.ViewHolder holder = rows().findViewHolderForAdapterPosition(row);
        return holder == null ? null : ((ViewGroup) holder.itemView).getChildAt(1 + column);
    }

    private String cellText(int row, int column) {
        View cell = cell(row, column);
        return cell == null ? null : ((TextView) cell.findViewById(R.id.tv_cell)).getText().toString();
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, 0);
        return out;
    }

    /** Texts of the shown TextViews under root (only those with that id, unless id is 0). */
    private static void collect(View root, List<String> out, int id) {
        // A hidden view skips its whole subtree, and empty texts are not added.
        if (root == null || root.getVisibility() != View.VISIBLE) return;
        if (root instanceof TextView && (id == 0 || root.getId() == id) && ((TextView) root).length() > 0)
            out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), out, id);
    }

    private static void find(View root, int id, List<View> out) {
        // Collects every match, root included, in pre-order and whatever its visibility.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), id, out);
    }

    private static void findType(View root, Class<?> type, List<View> out) {
        // The same walk as find, matching by class instead of id.
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) findType(((ViewGroup) root).getChildAt(i), type, out);
    }
}
