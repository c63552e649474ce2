/*
 * Drives the attendance screens and the weekly timetable against the backend stub, comparing what
 * the views show with the stub's seed data and stored marks. Each test sets the stub's clock with
 * setNow before it logs in or taps, and that clock decides which sessions exist, which days may be
 * marked and whether the in-class prompt appears. The expected values come from teacher 1001's
 * seed timetable: slots filters it by weekday and sorts it by start time, and sessionTimes turns
 * the slots into the "inicio - fin" strings the rows show. pickDay reaches into the CalendarView
 * by reflection to fire a day pick, and row scrolls a RecyclerView until the asked row is bound.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.activity.MainActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendStub;
import backend.CoreApi;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Attendance (sessions of a day, marking a session, the in-class prompt) and the weekly timetable. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends TestApp {
    /** The stand-in's day: the run day, or the Friday before when it falls on a weekend. */
    private static LocalDate today;

    /**
     * Runs once for the class. DayOfWeek.getValue is 1 for Monday up to 7 for Sunday, so the loop
     * steps back from Saturday once and from Sunday twice, landing on Friday. The date is taken in
     * BackendStub.ZONE so it is the same calendar day the stub uses.
     */
    @BeforeClass
    public static void pickToday() {
        today = LocalDate.now(BackendStub.ZONE);
        while (today.getDayOfWeek().getValue() > 5) today = today.minusDays(1);
    }

    /** Early in the morning, before any class: no in-class prompt on the main screen. */
    @Before
    public void beforeClasses() {
        // Each test starts with the stub clock at 07:00 of that day, and tests that need another
        // moment move it again after this.
        backend.setNow(today.atTime(7, 0));
    }

    @Test
    public void listsTheSessionsOfTodayAndOfThePickedDay() {
        MainActivity main = openSessions();
        // The screen opens on today's sessions, and they must match the seed slots in hour order.
        assertEquals(sessionTimes(today), shownSessionTimes(main));

        // This is the weekday before today. If today is a Monday, minusDays gives Sunday and the
        // loop walks back to the Friday.
        LocalDate other = today.minusDays(1);
        while (other.getDayOfWeek().getValue() > 5) other = other.minusDays(1);
        pickDay(main, other);
        // This is an effectively final copy, because the lambda cannot capture other, which the
        // loop reassigns.
        LocalDate day = other;
        TestApp.waitFor(() -> sessionTimes(day).equals(shownSessionTimes(main)));

        // nextSaturday of a weekday is that week's Saturday, so one week earlier is the previous
        // Saturday, a past day with no seed slots. For a Wednesday the 10th this is Saturday the
        // 6th.
        pickDay(main, nextSaturday(today).minusWeeks(1));
        TestApp.waitFor(() -> main.findViewById(R.id.tv_error).isShown());
    }

    @Test
    public void marksOfASessionAreSavedAndShownAgain() {
        MainActivity main = openSessions();
        // The first slot in hour order must be the session that openFirstSession taps, since child
        // 0 of the list is the earliest session.
        JsonObject slot = slots(today).get(0);
        RecyclerView rv = openFirstSession(main);
        assertEquals(str(slot, "nomeMateria"), text(main, R.id.class_name));
        row(rv, 0).findViewById(R.id.cv_assistance_not_justified).performClick();
        row(rv, 1).findViewById(R.id.cv_puntuality_justified).performClick();
        // Row 1 is ticked for punctuality and then for justified absence. The assertions below
        // expect only the second tick to stay, stored as "AS", with the punctuality box cleared.
        row(rv, 1).findViewById(R.id.cv_assistance_justified).performClick();

        main.findViewById(R.id.right_text_button).performClick();
        assertEquals(main.getString(R.string.save_confirmation), dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> main.getString(R.string.save_success).equals(dialogMessage()));
        String date = BackendStub.date(today);
        // CoreApi.mark reads the stored mark by date string, session code and student code. This
        // assumes the student rows follow the seed order of the group's pupils.
        long codSesion = slot.get("codSesion").getAsLong();
        List<Long> students = students(slot);
        assertEquals("AN", CoreApi.mark(backend, date, codSesion, students.get(0)));
        assertEquals("AS", CoreApi.mark(backend, date, codSesion, students.get(1)));
        // Row 2 was never ticked, so no mark is stored for that student.
        assertNull(CoreApi.mark(backend, date, codSesion, students.get(2)));

        // Accepting the success dialog leads back to the session list. The wait lasts until that
        // list has rows again, and then the same session is reopened to read the marks from the
        // server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> sessionList(main) != null && sessionList(main).getChildCount() > 0);
        RecyclerView again = openFirstSession(main);
        assertTrue(((CheckBox) row(again, 0).findViewById(R.id.cv_assistance_not_justified)).isChecked());
        assertTrue(((CheckBox) row(again, 1).findViewById(R.id.cv_assistance_justified)).isChecked());
        assertFalse(((CheckBox) row(again, 1).findViewById(R.id.cv_puntuality_justified)).isChecked());
        assertFalse(((CheckBox) row(again, 2).findViewById(R.id.cv_assistance_not_justified)).isChecked());
    }

    @Test
    public void datesTheTeacherMayNotMarkShowAnErrorDialog() {
        MainActivity main = openSessions();
        // Older than the days a teacher may still mark: HTTP 403
        pickDay(main, today.minusDays(20));
        TestApp.waitFor(() -> main.getString(R.string.unauthorized_insertion).equals(dialogMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Before the school year: a refusal in the response body
        pickDay(main, today.minusYears(1));
        TestApp.waitFor(() -> main.getString(R.string.date_error).equals(dialogMessage()));
    }

    /** Back before the students come: their answer lands on a screen already left, and nothing breaks. */
    @Test
    public void leavingBeforeTheStudentsComeKeepsTheSessions() {
        MainActivity main = openSessions();
        // This is the number of students requests before the tap, so the wait below ends only once
        // the request started by this tap has reached the stub.
        int asked = Collections.frequency(backend.calls(), "listar-alumnos-faltas-sesion");
        sessionList(main).getChildAt(0).performClick();
        main.getOnBackPressedDispatcher().onBackPressed();
        TestApp.waitFor(() -> Collections.frequency(backend.calls(), "listar-alumnos-faltas-sesion") > asked);
        // This is a 300 ms wall-clock pause that lets the late answer be handled after the screen
        // has been left. The session list must still be shown afterwards.
        long answered = System.currentTimeMillis() + 300;
        TestApp.waitFor(() -> System.currentTimeMillis() > answered);
        assertTrue(sessionList(main).isShown());
    }

    @Test
    public void saveAfterTheStudentsFailedToLoadShowsTheSaveError() {
        MainActivity main = openSessions();
        // The session's day is no longer one the teacher may mark when it opens
        backend.setNow(today.minusDays(1).atTime(7, 0));
        sessionList(main).getChildAt(0).performClick();
        TestApp.waitFor(() -> main.getString(R.string.fault_error).equals(dialogMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming a save while no students were loaded must end in the save error, not in
        // success.
        main.findViewById(R.id.right_text_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> main.getString(R.string.save_error).equals(dialogMessage()));
    }

    @Test
    public void inClassPromptOpensTheStudentsOfTheSessionGoingOn() {
        JsonObject slot = slots(today).get(0);
        LocalTime start = LocalTime.parse(str(slot, "inicio"));
        // The time is ten minutes into the first session of today, and the prompt is expected
        // right after login.
        backend.setNow(today.atTime(start.plusMinutes(10)));
        MainActivity main = TestApp.login();
        TestApp.waitFor(() -> main.getString(R.string.insertion_dialog_description).equals(dialogMessage()));
        // Accepted after the session ended: the students are those of the session offered
        backend.setNow(today.atTime(LocalTime.parse(str(slot, "fin")).plusMinutes(5)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> studentList(main) != null && studentList(main).getChildCount() > 0);
        assertEquals(str(slot, "nomeMateria"), text(main, R.id.class_name));
        List<String> expected = new ArrayList<>();
        // The expected names are the pupils whose codGrupo element equals the slot's, in seed
        // order, formatted as CoreApi.fullName formats them.
        for (JsonElement a : backend.data("core").getAsJsonArray("alumnos"))
            if (a.getAsJsonObject().get("codGrupo").equals(slot.get("codGrupo"))) expected.add(CoreApi.fullName(a.getAsJsonObject()));
        assertEquals(expected, texts(studentList(main), R.id.student_name));
    }

    @Test
    public void timetableShowsEachDaysClassesInHourOrder() {
        MainActivity main = TestApp.login();
        main.findViewById(R.id.menu_options_ll_management).performClick();
        // There is one tab per weekday, Monday to Friday, and tab day - 1 selects pager page day -
        // 1.
        int[] tabs = {R.id.fragment_schedule_ll_l, R.id.fragment_schedule_ll_m, R.id.fragment_schedule_ll_x,
                R.id.fragment_schedule_ll_j, R.id.fragment_schedule_ll_v};
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_schedule_vp) != null);
        for (int day = 1; day <= 5; day++) {
            main.findViewById(tabs[day - 1]).performClick();
            int page = day - 1;
            // Saturday plus 2 is the following Monday, and adding page reaches that week's Friday
            // at page 4. Only the weekday of this date matters to sessionTimes.
            List<String> expected = sessionTimes(nextSaturday(today).plusDays(2 + page));
            TestApp.waitFor(() -> dayRows(main, page) != null && dayRows(main, page).getAdapter() != null);
            assertEquals(expected, texts(dayRows(main, page), R.id.row_day_tv_hours));
        }
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static MainActivity openSessions() {
        // The wait ends once the calendar exists and the main progress bar is hidden, meaning the
        // day's sessions request has finished.
        MainActivity main = TestApp.login();
        main.findViewById(R.id.menu_options_ll_faults_insertion).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.calendar) != null
                && main.findViewById(R.id.main_activity_pb).getVisibility() != View.VISIBLE);
        return main;
    }

    private static RecyclerView openFirstSession(MainActivity main) {
        sessionList(main).getChildAt(0).performClick();
        // The wait lasts until the students of the tapped session are bound.
        TestApp.waitFor(() -> studentList(main) != null && studentList(main).getChildCount() > 0);
        return studentList(main);
    }

    /** The row of that position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // A RecyclerView only has holders for positions it has laid out, so the row is scrolled in
        // first and the wait polls until its holder exists.
        rv.scrollToPosition(position);
        TestApp.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of that view in every row. */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // The loop counts up to the adapter's item count rather than the child count, so rows out
        // of view are read too, each one scrolled in by row.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        return out;
    }

    private static RecyclerView sessionList(MainActivity main) {
        return main.findViewById(R.id.fault_insertion_class_recycler);
    }

    private static RecyclerView studentList(MainActivity main) {
        return main.findViewById(R.id.rv_student);
    }

    private static RecyclerView dayRows(MainActivity main, int page) {
        Fragment students = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, which is the
        // position by default. A page not yet created gives null.
        Fragment day = students.getChildFragmentManager().findFragmentByTag("f" + page);
        return day == null || day.getView() == null ? null : day.getView().findViewById(R.id.fragment_schedule_rv);
    }

    /** Fires the calendar's day pick, as a tap on that day does. */
    private static void pickDay(MainActivity main, LocalDate day) {
        CalendarView calendar = main.findViewById(R.id.calendar);
        try {
            // mDelegate is the CalendarView's private delegate. The loop walks the delegate's
            // class and its superclasses and calls the first field it finds whose type is
            // OnDateChangeListener. The month is zero-based, so March is passed as 2. A reflection
            // failure becomes an AssertionError, and so does a delegate with no such field.
            Object delegate = field(CalendarView.class, "mDelegate").get(calendar);
            for (Class<?> c = delegate.getClass(); c != null; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields())
                    if (f.getType() == CalendarView.OnDateChangeListener.class) {
                        f.setAccessible(true);
                        ((CalendarView.OnDateChangeListener) f.get(delegate))
                                .onSelectedDayChange(calendar, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
                        return;
                    }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no date listener");
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static List<String> shownSessionTimes(MainActivity main) {
        RecyclerView rv = sessionList(main);
        // While the list is hidden or has no adapter, the result is an empty list rather than an
        // exception, so a polling wait simply keeps trying.
        return rv.isShown() && rv.getAdapter() != null ? texts(rv, R.id.time) : new ArrayList<>();
    }

    /** The seed timetable's slots on that day's weekday, in hour order. */
    private static List<JsonObject> slots(LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        // codDia is compared with DayOfWeek.getValue, where Monday is 1. The start times are
        // parsed elsewhere with LocalTime.parse, so they are zero-padded ISO times and string
        // order is time order.
        for (JsonElement e : backend.teacher(1001).getAsJsonArray("horario"))
            if (e.getAsJsonObject().get("codDia").getAsInt() == day.getDayOfWeek().getValue()) out.add(e.getAsJsonObject());
        out.sort((a, b) -> str(a, "inicio").compareTo(str(b, "inicio")));
        return out;
    }

    private static List<String> sessionTimes(LocalDate day) {
        List<String> out = new ArrayList<>();
        // Each value has the "inicio - fin" form shown in each session row's time view.
        for (JsonObject slot : slots(day)) out.add(str(slot, "inicio") + " - " + str(slot, "fin"));
        return out;
    }

    private static List<Long> students(JsonObject slot) {
        List<Long> out = new ArrayList<>();
        // These are the student codes of the slot's group, in seed order. Group codes are compared
        // as JsonElements.
        for (JsonElement a : backend.data("core").getAsJsonArray("alumnos"))
            if (a.getAsJsonObject().get("codGrupo").equals(slot.get("codGrupo"))) out.add(a.getAsJsonObject().get("codAlumno").getAsLong());
        return out;
    }

    private static LocalDate nextSaturday(LocalDate d) {
        while (d.getDayOfWeek() != DayOfWeek.SATURDAY) d = d.plusDays(1);
        return d;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The result is null when no dialog has been made or the latest one is no longer showing,
        // so waits can poll for a given message.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
