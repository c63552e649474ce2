/*
 * Exercises the faults screens against the backend stub: paging the list, search, the filter
 * screen, selecting and justifying several faults, a push notification, the detail and its state
 * change, and rebuilding on the detail. The seed faults are copied once per class and written back
 * before each test, so states changed by one test do not reach the next. The list is a
 * RecyclerView of days, each day holding an inner RecyclerView of fault rows. dayRows scrolls to a
 * day and lays the list out to read that day's rows, students collects the names day by day, and
 * states reads the stored justification states straight from the stub. Waits poll view state or
 * the stub's call log.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.PushActivity;
import gal.xunta.profesorado.utils.PreferenceUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Faults: list and pages, search, filters, justify several, detail with its file, change a state. */
@RunWith(RobolectricTestRunner.class)
public class FaultsTest extends TestApp {
    /**
     * This holds the seed faults as they were before any test ran.
     */
    private static JsonArray seedFaults;

    @BeforeClass
    public static void keepSeedFaults() {
        // deepCopy keeps this copy apart from later in-place changes to the stub's data.
        seedFaults = backend.list("faults", "faltas").deepCopy();
    }

    /** Each test starts from the seed states (justified ones stay stored for the run). */
    @Before
    public void restoreFaults() {
        // Adding under an existing key replaces the stored array. A fresh copy is made each time
        // so that the kept seed itself never changes.
        backend.data("faults").add("faltas", seedFaults.deepCopy());
    }

    @Test
    public void drawerEntryListsTwentyAndPagesUntilTheTotal() {
        MainActivity main = openFromDrawer();
        // The first page holds 20 faults, counted across every day group.
        assertEquals(20, students(main).size());

        // scrolled again until the next page comes (no paging while the first page is still loading)
        TestApp.waitFor(() -> {
            if (students(main).size() < 24) scrollToEnd(main);
            return students(main).size() == 24;
        });
        // This records the number of list requests once every fault is loaded. A final scroll and
        // a wait on a condition that is already true must leave the count unchanged.
        int requests = listRequests();
        scrollToEnd(main);  // every record is loaded: no further page is asked for
        TestApp.waitFor(() -> true);
        assertEquals(requests, listRequests());
    }

    /** While the next page loads the list keeps its room and its place; the page lands below. */
    @Test
    public void theListKeepsItsPlaceWhileTheNextPageLoads() {
        MainActivity main = openFromDrawer();
        RecyclerView list = list(main);
        View loading = main.findViewById(R.id.fragment_faults_pb_loading_more);
        // This is the number of day groups before the next page.
        int days = list.getAdapter().getItemCount();
        TestApp.waitFor(() -> {
            scrollToEnd(main);
            return loading.getVisibility() == View.VISIBLE;
        });
        // The parent is laid out so the positions read below are current. A positive height with
        // the list's bottom at or above the loader's top means the loader sits under the list
        // instead of covering it.
        layout((View) list.getParent());
        assertTrue(list.getHeight() > 0);
        assertTrue(list.getBottom() <= loading.getTop());
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // A first visible position above 0 proves the list was scrolled. That position must stay
        // the same once the page has landed.
        int first = rows.findFirstVisibleItemPosition();
        assertTrue(first > 0);

        TestApp.waitFor(() -> loading.getVisibility() == View.GONE);
        assertTrue(list.getAdapter().getItemCount() > days);
        assertEquals(first, rows.findFirstVisibleItemPosition());
    }

    @Test
    public void profileShortcutSearchesByNameOnDone() {
        MainActivity main = TestApp.login();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_profile_rl_faults) != null
                && faultsOn());
        main.findViewById(R.id.fragment_profile_rl_faults).performClick();
        waitForList(main);

        // The query is lowercase while every expected name starts with "Brais ", so the search
        // must ignore case.
        search(main, "brais");
        List<String> shown = students(main);
        assertFalse(shown.isEmpty());
        for (String name : shown) assertTrue(name, name.startsWith("Brais "));

        // A query with no match must hide the list and show the no-results layout.
        search(main, "ninguén");
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_results_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_faults_rv).getVisibility());
    }

    /** Faults handed in on the same day and month of two years stand in two day groups. */
    @Test
    public void theSameDayOfTwoYearsMakesTwoGroups() {
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Madrid"));
        JsonArray two = new JsonArray();
        for (int years = 0; years < 2; years++) {
            // Two copies of the first seed fault get codes 9101 and 9102, and each is handed in
            // either today or exactly one year earlier. They replace the whole faults array, so
            // only these two are listed.
            JsonObject fault = seedFaults.get(0).getAsJsonObject().deepCopy();
            fault.addProperty("codXustificacion", 9101 + years);
            fault.addProperty("dataPresentacion", BackendStub.date(today.minusYears(years)));
            two.add(fault);
        }
        backend.data("faults").add("faltas", two);
        MainActivity main = openFromDrawer();
        assertEquals(2, list(main).getAdapter().getItemCount());
    }

    @Test
    public void filtersScreenAppliesDatesStateAndStudent() {
        MainActivity main = openFilters();
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Madrid"));
        // The range runs from 10 days ago to 5 days ago.
        pickDate(main, R.id.filters_layout_ll_starts, today.minusDays(10));
        pickDate(main, R.id.filters_layout_ll_ends, today.minusDays(5));
        main.findViewById(R.id.filters_layout_rb_state_justified).performClick();
        // The group is matched by the end of its header text.
        chooseStudent(main, "4º ESO A", "Uxío Nogueira Alonso");
        main.findViewById(R.id.right_text_button).performClick();  // Apply
        waitForList(main);

        // of the student's two justified faults (3 and 9 days ago) only the one in the dates
        assertEquals(List.of("Uxío Nogueira Alonso"), students(main));
        // The day text is the stub's date format followed by " | ".
        assertEquals(BackendStub.date(today.minusDays(9)) + " | ", rowText(main, R.id.row_faults_tv_day));
    }

    /** The filter screen shows the applied student again, and a type chosen then left with back filters by its code. */
    @Test
    public void filtersKeepTheChosenStudentAndATypeLeftWithBack() {
        MainActivity main = openFilters();
        main.findViewById(R.id.filters_layout_rb_state_justified).performClick();
        chooseStudent(main, "4º ESO A", "Uxío Nogueira Alonso");
        main.findViewById(R.id.right_text_button).performClick();
        waitForList(main);
        assertEquals(2, students(main).size());  // one attendance, one punctuality fault

        // This reopens the filter screen. Its groups are laid out so the student radio buttons are
        // bound before they are checked.
        main.findViewById(R.id.right_icon).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.filters_layout_rv_groups) != null);
        layout(main.findViewById(R.id.filters_layout_rv_groups));
        assertTrue(studentButton(main, "Uxío Nogueira Alonso").isChecked());
        assertFalse(studentButton(main, "Xiana Regueiro Cid").isChecked());

        // The punctuality type is chosen and the screen is left through the drawer icon without
        // Apply. The list must still be filtered by the kept student and by that type.
        main.findViewById(R.id.filters_layout_rb_type_puntuality).performClick();
        main.findViewById(R.id.drawer_icon).performClick();  // back, without Apply
        waitForList(main);
        assertEquals(List.of("Uxío Nogueira Alonso"), students(main));
        assertEquals("Puntualidade", rowText(main, R.id.row_faults_tv_type));
    }

    /** Ticks survive the day row being scrolled away and bound again, and only the ticked ones are sent. */
    @Test
    public void longPressThenJustifySendsTheTickedFaults() {
        MainActivity main = openFromDrawer();
        List<View> rows = dayRows(list(main), 0);
        // A long press turns on selection and shows the action buttons.
        rows.get(0).performLongClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_faults_ll_buttons).getVisibility());

        rows = dayRows(list(main), 0);
        rows.get(0).performClick();
        rows.get(1).performClick();
        // The first ticked row's selection icon carries a colour filter of the blue_login colour.
        assertEquals(main.getColor(R.color.blue_login), ((PorterDuffColorFilter)
                ((ImageView) rows.get(0).findViewById(R.id.row_faults_iv_selection)).getColorFilter()).getColor());
        students(main);  // scrolls through every day, so the first one is bound again
        rows = dayRows(list(main), 0);
        // The rows are checked by the drawable resource each selection icon was made from.
        assertEquals(R.drawable.ic_selected, tick(rows.get(0)));
        assertEquals(R.drawable.ic_selected, tick(rows.get(1)));
        assertEquals(R.drawable.ic_unselect, tick(rows.get(2)));

        // Justifying must hide the buttons and show the list again. Afterwards 9001 and 9002 are
        // stored as "X" while the unticked 9003 keeps "P".
        main.findViewById(R.id.fragment_faults_btn_justify).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_faults_ll_buttons).getVisibility() == View.GONE
                && list(main).getVisibility() == View.VISIBLE);
        assertEquals(List.of("X", "X", "P"), states(9001, 9002, 9003));
        assertEquals("Olalla Rivas Novo", students(main).get(0));  // 9003 now heads the list
    }

    @Test
    public void pushOpensTheListAndTheDetailShowsItsFile() {
        TestApp.login();
        TestApp.waitFor(FaultsTest::faultsOn);
        // The notification extra is a JSON body with type 13. PushActivity starts the next
        // activity itself, so the started Intent is taken from the application's shadow and used
        // to build the MainActivity.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("PENDING_NOTIFICATION", "{\"type\":13}");
        Robolectric.buildActivity(PushActivity.class, push).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitForList(main);

        dayRows(list(main), 0).get(0).performClick();
        // The wait ends when the reasons text is filled and the attached image has a drawable,
        // both of which arrive after the detail loads.
        TestApp.waitFor(() -> main.findViewById(R.id.fault_detail_tv_reasons) != null
                && ((TextView) main.findViewById(R.id.fault_detail_tv_reasons)).length() > 0
                && ((ImageView) main.findViewById(R.id.fault_detail_iv_image)).getDrawable() != null);
        assertEquals("Consulta médica", text(main, R.id.fault_detail_tv_reasons));
        assertEquals("Antía Barreiro Souto", text(main, R.id.fault_detail_tv_student));
        assertEquals("Xustificación presentada", text(main, R.id.fault_detail_tv_state));
    }

    @Test
    public void detailBottomSheetChangesOneState() {
        MainActivity main = openFromDrawer();
        openDetail(main);

        // Tapping the state opens a dialog where a new state is chosen and accepted. The wait ends
        // once 9002 is stored as "X" and the progress bar is hidden.
        main.findViewById(R.id.fault_detail_tv_state).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_justified).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        TestApp.waitFor(() -> "X".equals(states(9002).get(0))
                && main.findViewById(R.id.main_activity_pb).getVisibility() != View.VISIBLE);
        // Only the opened fault, 9002, changes, and the detail shows the new state's text.
        assertEquals(List.of("P", "X", "P"), states(9001, 9002, 9003));
        assertEquals("Falta xustificada", text(main, R.id.fault_detail_tv_state));
    }

    @Test
    public void aRotationOnTheDetailKeepsTheScreensBehindIt() {
        MainActivity main = openFromDrawer();
        openDetail(main);
        // The activity is rebuilt while the detail is open. Going back from the rebuilt activity
        // must show the faults list.
        MainActivity rebuilt = TestApp.rebuild();
        rebuilt.getOnBackPressedDispatcher().onBackPressed();
        waitForList(rebuilt);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static boolean faultsOn() {
        return PreferenceUtils.getUserData().isFaultsOn();
    }

    private static MainActivity openFromDrawer() {
        MainActivity main = TestApp.login();
        // The drawer entry must be visible and the user data must have faults on before the entry
        // is tapped.
        TestApp.waitFor(() -> main.findViewById(R.id.menu_options_ll_faults).getVisibility() == View.VISIBLE
                && faultsOn());
        main.findViewById(R.id.menu_options_ll_faults).performClick();
        waitForList(main);
        return main;
    }

    /** Opens the second fault of the first day and waits for its detail. */
    private static void openDetail(MainActivity main) {
        // Index 1 is the second fault row of the first day, which the state-change test relies on
        // being 9002.
        dayRows(list(main), 0).get(1).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fault_detail_tv_state) != null
                && main.findViewById(R.id.main_activity_pb).getVisibility() != View.VISIBLE);
    }

    private static MainActivity openFilters() {
        // These are the filter-data requests made before opening. The wait below ends once a new
        // one has reached the stub, and a 300 ms wall-clock pause follows so its answer is handled
        // before the filter screen opens.
        int asked = Collections.frequency(backend.calls(), "filtro-faltas-docente");
        MainActivity main = openFromDrawer();
        // the filter data must have landed before the filters open
        TestApp.waitFor(() -> Collections.frequency(backend.calls(), "filtro-faltas-docente") > asked);
        long landed = System.currentTimeMillis() + 300;
        TestApp.waitFor(() -> System.currentTimeMillis() > landed);
        main.findViewById(R.id.right_icon).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.filters_layout_rv_groups) != null);
        return main;
    }

    /** Opens the group's students and picks one. */
    private static void chooseStudent(MainActivity main, String group, String student) {
        RecyclerView groups = main.findViewById(R.id.filters_layout_rv_groups);
        // The groups are laid out so their rows exist. Every row whose header ends with the group
        // name is tapped, and the list is laid out again so the expanded group's students are
        // bound.
        layout(groups);
        for (int i = 0; i < groups.getChildCount(); i++) {
            View row = groups.getChildAt(i);
            if (((TextView) row.findViewById(R.id.row_filter_group_tv)).getText().toString().endsWith(group))
                row.findViewById(R.id.row_filter_rl_container).performClick();
        }
        layout(groups);
        studentButton(main, student).performClick();
        TestApp.waitFor(() -> true);
    }

    private static RadioButton studentButton(MainActivity main, String name) {
        RecyclerView groups = main.findViewById(R.id.filters_layout_rv_groups);
        // Only rows already laid out are searched, in every group and in each group's inner
        // student list. A name that is not found throws an AssertionError.
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView students = groups.getChildAt(i).findViewById(R.id.row_filter_group_rv);
            layout(students);
            for (int j = 0; j < students.getChildCount(); j++) {
                RadioButton button = students.getChildAt(j).findViewById(R.id.row_filter_student_rb);
                if (button.getText().toString().equals(name)) return button;
            }
        }
        throw new AssertionError("no student " + name);
    }

    private static void pickDate(MainActivity main, int field, LocalDate date) {
        main.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, and the positive button applies the picked date.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void search(MainActivity main, String text) {
        EditText field = main.findViewById(R.id.fragment_faults_et);
        field.setText(text);
        // The search runs on the Done editor action, not while typing.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestApp.waitFor(() -> true);
    }

    private static void waitForList(MainActivity main) {
        // The list must be visible with an adapter, and the view fragment_faults_sl must not be
        // visible.
        TestApp.waitFor(() -> list(main) != null && list(main).getVisibility() == View.VISIBLE
                && list(main).getAdapter() != null
                && main.findViewById(R.id.fragment_faults_sl).getVisibility() != View.VISIBLE);
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.fragment_faults_rv);
    }

    /** Scrolls to the last day and lets the list settle there, as a finger would. */
    private static void scrollToEnd(MainActivity main) {
        RecyclerView list = list(main);
        // The last day is scrolled to and then the list is pushed a long way down. The one-pixel
        // smooth scroll followed by stopScroll takes the scroll state through settling and back to
        // idle.
        dayRows(list, list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 100_000);
        list.smoothScrollBy(0, 1);
        list.stopScroll();
    }

    private static void layout(View view) {
        // The view is measured at its current size and laid out in its current place, which makes
        // a RecyclerView bind the rows for its present scroll position.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** The fault rows of one day of the list, after scrolling to it. */
    private static List<View> dayRows(RecyclerView list, int day) {
        // Each outer position is one day, and that day's item holds the inner list of fault rows.
        // Only the inner rows already laid out are returned.
        list.scrollToPosition(day);
        layout(list);
        RecyclerView rows = list.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.row_faults_day_rv);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) out.add(rows.getChildAt(i));
        return out;
    }

    /** The student names of every fault shown, day by day. */
    private static List<String> students(MainActivity main) {
        List<String> out = new ArrayList<>();
        RecyclerView list = list(main);
        // A hidden list, such as after a search with no result, yields no names.
        if (list.getVisibility() != View.VISIBLE) return out;
        for (int day = 0; day < list.getAdapter().getItemCount(); day++)
            for (View row : dayRows(list, day))
                out.add(((TextView) row.findViewById(R.id.row_faults_tv_student)).getText().toString());
        return out;
    }

    private static String rowText(MainActivity main, int id) {
        return ((TextView) dayRows(list(main), 0).get(0).findViewById(id)).getText().toString();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int tick(View row) {
        ImageView check = row.findViewById(R.id.row_faults_iv_selection);
        assertNotNull(check.getDrawable());
        // This is the resource id the shadow records for the drawable, which lets the test tell
        // ic_selected from ic_unselect.
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    private static int listRequests() {
        // This counts every list request the stub has received so far.
        return (int) backend.calls().stream().filter("listar-faltas-docente"::equals).count();
    }

    /** The stored states of these justifications. */
    private static List<String> states(long... codes) {
        List<String> out = new ArrayList<>();
        // States are returned in the order of the codes given. A code with no stored fault adds
        // nothing to the list.
        for (long code : codes)
            for (JsonElement f : backend.list("faults", "faltas"))
                if (f.getAsJsonObject().get("codXustificacion").getAsLong() == code)
                    out.add(f.getAsJsonObject().get("codEstadoXustificacion").getAsString());
        return out;
    }
}
