/*
 * Shows a teacher's student absences as a paged list grouped by day, with a local name search, a
 * filter screen and a mode for justifying selected absences. getData sends listFaultsBody from
 * index 0 and passes the result to createAdapter, which groups it with getFaultsByDay. Scrolling
 * to the bottom calls loadMore, which requests the next index and appends. allFaults holds every
 * loaded fault and feeds the search and paging, while faultList holds the faults currently shown
 * and feeds justify mode. The request body lives in the fragment instance and is exposed through a
 * getter and setter, so its filters outlast view recreation and later reloads.
 */
package gal.xunta.profesorado.fragments.faults;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.Fault;
import gal.xunta.profesorado.activity.model.FaultDate;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.databinding.FragmentFaultsBinding;
import gal.xunta.profesorado.fragments.adapters.FaultDayAdapter;
import gal.xunta.profesorado.fragments.adapters.FaultsAdapter;
import gal.xunta.profesorado.services.FaultServices;
import gal.xunta.profesorado.services.model.faults.FilterDataBody;
import gal.xunta.profesorado.services.model.faults.FilterDataResponse;
import gal.xunta.profesorado.services.model.faults.JustifyFaultBody;
import gal.xunta.profesorado.services.model.faults.JustifyPair;
import gal.xunta.profesorado.services.model.faults.ListFaultsBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class FaultsFragment extends Fragment {

    /**
     * Set in onCreateView; every method below reaches its views through it, so none of them may
     * run before the view exists.
     */
    private FragmentFaultsBinding binding;
    /**
     * Host activity, cast in onAttach and cleared in onDetach; the network callbacks test it for
     * null to skip work once the fragment has left its host.
     */
    private MenuListener menuListener;

    /**
     * Paged query sent by getData and loadMore. It is built once on the first load and then kept,
     * so a body set through setListFaultsBody, or earlier filters, survives reloads.
     */
    private ListFaultsBody listFaultsBody;
    /**
     * Filter options, fetched once per fragment instance; while null, the toolbar button shows a
     * toast instead of opening the filter screen.
     */
    private FilterDataResponse filterDataResponse;
    /**
     * Every fault loaded so far across pages; its size is the next page's start index, and the
     * name search runs over it.
     */
    private List<Fault> allFaults;
    /**
     * Faults currently listed: either all loaded ones or the last non-empty search result.
     */
    private List<Fault> faultList;
    private List<FaultDate> faultDateList;
    private FaultDayAdapter faultDayAdapter;

    /**
     * True while a loadMore request is in flight, so further bottom-of-list scroll events do not
     * send a duplicate.
     */
    private boolean loading = false;
    /**
     * Server-side count of matching faults, read from the first fault of the first page.
     */
    private int total_records;
    /**
     * Recomputed after each page; once true, the scroll listener stops requesting more.
     */
    private boolean isLastPage = false;
    /**
     * Kept so addTextListener can remove the previous watcher before adding a new one, leaving at
     * most one attached.
     */
    private TextWatcher textWatcher;

    /**
     * Held as a string because the request body takes it that way; it is parsed wherever a count
     * is compared.
     */
    private static final String PAGE_SIZE ="20";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFaultsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuListener.onChangeToolbar(getString(R.string.faults), null, false, R.drawable.ic_more, null);

        getData();
        
        // The toolbar's right button opens the filter screen, handing it the loaded options and
        // this fragment.
        menuListener.getRightButton().setOnClickListener(view1 -> {
            if(filterDataResponse != null) {
                FiltersFragment fragment = new FiltersFragment(filterDataResponse,this);
                menuListener.onChangeFragment(fragment, true);
            }else{
                Toast.makeText(getContext(),getString(R.string.cant_load_filters),Toast.LENGTH_LONG).show();
            }
        });

        // Filter options are fetched only when this instance has none yet; a failed fetch is
        // ignored and leaves the button showing the toast.
        FilterDataBody filterDataBody = new FilterDataBody();
        filterDataBody.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
        filterDataBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        if(filterDataResponse == null){
            FaultServices.getInstance(getContext()).getFilterData(getActivity(), filterDataBody, new IResponse() {
                @Override
                public void onSuccess(Object object) {
                    if (menuListener != null && isAdded()) {
                        filterDataResponse = (FilterDataResponse) object;
                    }
                }

                @Override
                public void onFailed(Object response, String message) {

                }
            });
        }

        // Pressing Done runs the name search. Pending list requests tagged "listar-faltas-docente"
        // are cancelled first, so a late page cannot append after the filter. loading is reset
        // because a cancelled request may never reach its callback to clear it.
        binding.fragmentFaultsEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppApplication.getInstance().getQueue().cancelAll("listar-faltas-docente");
                loading = false;
                binding.fragmentFaultsPbLoadingMore.setVisibility(View.GONE);
                filterFaults(Objects.requireNonNull(binding.fragmentFaultsEt.getText()).toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Loads the first page again and rebuilds the list from scratch. The body is created on the
     * first call with the teacher code, language and page size. Every call then resets the start
     * index to 0 and sets status "P" only when none was chosen, so a status set elsewhere is kept.
     * Fresh lists drop everything loaded before, including pages added by loadMore.
     */
    private void getData() {
        // The shimmer shows while loading; the list, empty state and justify buttons stay hidden
        // until the response arrives.
        binding.fragmentFaultsSl.fragmentMailboxShimmer.setVisibility(View.VISIBLE);
        binding.fragmentFaultsRv.setVisibility(View.GONE);
        binding.noResultsLayout.noResultsLayout.setVisibility(View.GONE);
        binding.fragmentFaultsLlButtons.setVisibility(View.GONE);

        if(listFaultsBody == null){
            listFaultsBody = new ListFaultsBody();
            listFaultsBody.setCodProfesor(String.valueOf(PreferenceUtils.getUserData().getCodPersoa()));
            listFaultsBody.setLanguage(LocaleHelper.getLanguage(getContext()));
            listFaultsBody.setDt_tamano_paxina(PAGE_SIZE);
        }

        listFaultsBody.setDt_indice_primeiro("0");
        listFaultsBody.setCodEstado(listFaultsBody.getCodEstado() == null ? "P" : listFaultsBody.getCodEstado());

        allFaults = new ArrayList<>();
        faultList = new ArrayList<>();

        FaultServices.getInstance(getContext()).listFaults(getActivity(), listFaultsBody, new IResponse() {
            @Override
            public void onSuccess(Object o) {
                // Skipped when the fragment is detached or no longer added, since its views and
                // host may be gone.
                if (menuListener != null && isAdded()) {

                    binding.fragmentFaultsSl.fragmentMailboxShimmer.setVisibility(View.GONE);

                    allFaults.addAll((List<Fault>) o);
                    faultList.addAll((List<Fault>) o);

                    if(allFaults != null && !allFaults.isEmpty()){
                        // Each fault carries the total. On an empty page the previous total stays,
                        // and paging still ends because the page is shorter than PAGE_SIZE.
                        total_records = allFaults.get(0).getDtTotal();
                    }

                    // createAdapter shows either the list or the empty state, and the search
                    // watcher is reattached after each successful load.
                    createAdapter(faultList);
                    addTextListener();

                    // Paging stops once the loaded count reaches the server total or a page comes
                    // back short. For example, 20 loaded of 45 leaves isLastPage false.
                    isLastPage = allFaults.size() >= total_records || allFaults.size() < Integer.parseInt(PAGE_SIZE);
                }

            }

            @Override
            public void onFailed(Object response, String message) {
                // A failed first page shows the empty state with the no-results text; the paging
                // flags keep their previous values.
                if (menuListener != null && isAdded()) {

                    binding.fragmentFaultsSl.fragmentMailboxShimmer.setVisibility(View.GONE);
                    binding.noResultsLayout.noResultsLayout.setVisibility(View.VISIBLE);
                    binding.noResultsLayout.noResultsTvDescription.setText(R.string.no_results);
                }
            }
        });
    }

    /**
     * Replaces any previous watcher with one that reacts only to the field becoming empty. It then
     * lists all loaded faults again, drops focus so the scroll listener may page again, re-adds
     * that listener and hides the keyboard.
     */
    private void addTextListener() {
        binding.fragmentFaultsEt.removeTextChangedListener(textWatcher);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().isEmpty()){
                    createAdapter(allFaults);
                    binding.fragmentFaultsEt.clearFocus();
                    binding.fragmentFaultsRv.addOnScrollListener(scrollListener);
                    Utils.hideKeyboard(requireActivity());
                }
            }
        };
        binding.fragmentFaultsEt.addTextChangedListener(textWatcher);
    }

    /**
     * Throws ClassCastException unless the host activity implements MenuListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        menuListener = (MenuListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuListener = null;
    }

    /**
     * Marks the faults entry in the host's navigation each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        menuListener.setNavigation(R.id.menu_options_ll_faults);
    }

    /**
     * A body set or changed through these accessors is used by the next getData call, which only
     * resets its start index and fills a missing status.
     */
    public ListFaultsBody getListFaultsBody() {
        return listFaultsBody;
    }

    public void setListFaultsBody(ListFaultsBody listFaultsBody) {
        this.listFaultsBody = listFaultsBody;
    }

    /**
     * Searches only the faults already loaded, not the server, using a case-insensitive substring
     * of the student name; for example "ana" matches "Mariana". Empty text matches every fault.
     * When nothing matches, the list is hidden and the empty state shown, and faultList is left as
     * it was.
     */
    private void filterFaults(String text) {
        List<Fault> filteredList = new ArrayList<>();

        for (Fault fault : allFaults){
            if(fault.getNomeAlumno().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(fault);
            }
        }

        if(!filteredList.isEmpty()){
            faultList = filteredList;
            createAdapter(filteredList);
            binding.fragmentFaultsRv.setVisibility(View.VISIBLE);
            binding.noResultsLayout.noResultsLayout.setVisibility(View.GONE);
        }else{
            binding.fragmentFaultsRv.setVisibility(View.GONE);
            binding.noResultsLayout.noResultsLayout.setVisibility(View.VISIBLE);
        }
        Utils.hideKeyboard(requireActivity());
    }

    /**
     * Builds a fresh normal-mode adapter from the given list; the parameter hides the field of the
     * same name. The adapter gets enableJustifyMode as its callback, and the scroll listener is
     * added for paging. A null or empty list shows the empty state and leaves the RecyclerView's
     * visibility as it was.
     */
    private void createAdapter(List<Fault> allFaults) {

        if(allFaults == null || allFaults.isEmpty()){
            // Show no results
            binding.noResultsLayout.noResultsLayout.setVisibility(View.VISIBLE);
            binding.noResultsLayout.noResultsTvDescription.setText(R.string.no_results);
        }else{
            // Show list
            binding.noResultsLayout.noResultsLayout.setVisibility(View.GONE);

            faultDateList = getFaultsByDay(allFaults);
            // Mode 0: normal list mode
            faultDayAdapter = new FaultDayAdapter(menuListener, faultDateList, getContext(), this::enableJustifyMode, FaultsAdapter.MODE_NORMAL);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.fragmentFaultsRv.setLayoutManager(layoutManager);
            binding.fragmentFaultsRv.setItemAnimator(new DefaultItemAnimator());
            binding.fragmentFaultsRv.setAdapter(faultDayAdapter);
            binding.fragmentFaultsRv.addOnScrollListener(scrollListener);
            binding.fragmentFaultsRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages only when the scroll state changes at the very bottom (canScrollVertically(1) is
     * false), no request is running, more pages remain and the search field lacks focus, so no
     * page loads while the user is typing a search. loading is set before the call so that later
     * events are ignored until the response.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if(!recyclerView.canScrollVertically(1)) {
                if(!(loading)) {
                    if(!isLastPage){
                        if(!binding.fragmentFaultsEt.hasFocus()){
                            loading = true;
                            loadMore();
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Requests the next page starting after the faults already loaded: with 20 loaded, the start
     * index is "20" and the size is "20". New faults go into both lists, and the groups are
     * rebuilt from allFaults and swapped into the existing adapter rather than a new one.
     */
    private void loadMore() {
        binding.fragmentFaultsPbLoadingMore.setVisibility(View.VISIBLE);
        listFaultsBody.setDt_indice_primeiro("" + allFaults.size());
        FaultServices.getInstance(getContext()).listFaults(getActivity(), listFaultsBody, new IResponse() {
            @Override
            public void onSuccess(Object o) {
                if (menuListener != null && isAdded()) {
                    binding.fragmentFaultsPbLoadingMore.setVisibility(View.GONE);
                    loading = false;
                    allFaults.addAll((List<Fault>) o);
                    faultList.addAll((List<Fault>) o);
                    faultDayAdapter.setDateList(getFaultsByDay(allFaults));
                    faultDayAdapter.notifyDataSetChanged();
                    // Uses this page's own size for the short-page test. For example, 40 loaded of
                    // 45 plus a page of 5 gives 45 >= 45 and also 5 < 20, so paging ends.
                    isLastPage = allFaults.size() >= total_records || ((List<Fault>) o).size() < Integer.parseInt(PAGE_SIZE);
                }
            }

            // On failure only the spinner and flag are reset, so reaching the bottom again retries
            // the same start index.
            @Override
            public void onFailed(Object response, String message) {
                if (menuListener != null && isAdded()) {
                    binding.fragmentFaultsPbLoadingMore.setVisibility(View.GONE);
                    loading = false;
                }
            }
        });
    }

    /**
     * Parses each fault's presentation date as dd/MM/yyyy, stores the millis on the fault and
     * buckets faults by that value, keeping input order inside each bucket. If a date fails to
     * parse, the error is logged and the fault joins the previous fault's bucket, because
     * dateMillis is declared outside the loop.
     */
    private List<FaultDate> getFaultsByDay(List<Fault> allFaults) {
        List<FaultDate> finalList = new ArrayList<>();
        Map<String, List<Fault>> map = new HashMap<>();
        Long dateMillis = null;

        for(Fault fault : allFaults) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale( "es", "ES" ));
            try {
                dateMillis = Objects.requireNonNull(sdf.parse(fault.getDataPresentacion())).getTime();
                fault.setDateMillis(dateMillis);
            } catch (ParseException parseException) {
                Log.e("Error", Objects.requireNonNull(parseException.getMessage()));
            }

            // Faults are grouped by their full parsed date, year included. The label shown holds
            // only the day and the month name, such as "12" plus the localized month.
            String date = String.valueOf(dateMillis);
            if(!map.containsKey(date)){
                List<Fault> list = new ArrayList<>();
                list.add(fault);
                map.put(date, list);
            }else{
                if(map.get(date) != null) {
                    Objects.requireNonNull(map.get(date)).add(fault);
                }
            }
        }

        // The HashMap has no defined order, so groups are built here and sorted afterward.
        for (Map.Entry<String,List<Fault>> entry : map.entrySet()) {
            List<Fault> list = entry.getValue();
            Long groupMillis = list.get(0).getDateMillis();
            // The label is the day number plus the localized month name that Utils derives from
            // the group's millis.
            String date = Utils.getDayFromLong(groupMillis) + " " + Utils.getMonth(Utils.getMonthFromLong(groupMillis), requireContext());
            FaultDate faultDate = new FaultDate();
            faultDate.setDate(date);
            faultDate.setFaults(list);
            finalList.add(faultDate);
        }

        // Newest day first, comparing each group's first fault: a group at millis 2000 sorts
        // before one at 1000.
        Collections.sort(finalList, (d1, d2) -> d2.getFaults().get(0).getDateMillis().compareTo(d1.getFaults().get(0).getDateMillis()));

        return finalList;
    }

    /**
     * Switches to selection mode. It shows the cancel and justify buttons and removes the scroll
     * listener so no page is appended while selecting. It rebuilds from faultList, so only the
     * faults currently shown can be selected. The no-op callback stops a justify-mode adapter from
     * triggering this method again.
     */
    private void enableJustifyMode() {
        showButtons();
        binding.fragmentFaultsRv.removeOnScrollListener(scrollListener);
        faultDateList = getFaultsByDay(faultList);
        // Mode 1: justify mode
        faultDayAdapter = new FaultDayAdapter(menuListener, faultDateList, getContext(), () -> {

        }, FaultsAdapter.MODE_JUSTIFY);
        binding.fragmentFaultsRv.setAdapter(faultDayAdapter);
    }

    /**
     * Wires the two buttons each time justify mode starts; setOnClickListener replaces any earlier
     * listener, so listeners do not pile up.
     */
    private void showButtons() {
        binding.fragmentFaultsLlButtons.setVisibility(View.VISIBLE);
        binding.fragmentFaultsBtnCancel.setOnClickListener(v -> {
            disableJustifyMode();
        });
        binding.fragmentFaultsBtnJustify.setOnClickListener(v -> {
            JustifyFaultBody justifyFaultBody = new JustifyFaultBody();
            justifyFaultBody.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
            justifyFaultBody.setLanguage(LocaleHelper.getLanguage(getContext()));

            // Every fault the adapter reports for justifying becomes one pair with its
            // justification code and state "X"; an empty selection still sends a request with an
            // empty list.
            List<JustifyPair> justifyPairList = new ArrayList<>();
            for(Fault fault : faultDayAdapter.getAllFaultsToJustify()){
                JustifyPair justifyPair = new JustifyPair();
                justifyPair.setCodXustificacion(fault.getCodXustificacion());
                justifyPair.setCodEstadoXustificacion("X");
                justifyPairList.add(justifyPair);
            }

            justifyFaultBody.setListaxeXustificacion(justifyPairList);

            // The host's loading overlay covers the request. On success getData reloads from index
            // 0, which hides the buttons and returns to normal mode through createAdapter; on
            // failure justify mode stays active with the same selection.
            menuListener.showLoading(true);
            FaultServices.getInstance(getContext()).justifyFault(getActivity(), justifyFaultBody, new IResponse() {
                @Override
                public void onSuccess(Object response) {
                    if (menuListener != null && isAdded()) {
                        menuListener.showLoading(false);
                        getData();
                    }
                }

                @Override
                public void onFailed(Object response, String message) {
                    if (menuListener != null && isAdded()) {
                        menuListener.showLoading(false);
                        Toast.makeText(getContext(), "Non se puido xustificar as faltas seleccionadas", Toast.LENGTH_LONG).show();
                    }
                }
            });
        });
    }

    /**
     * Leaves selection mode without a reload: hides the buttons, restores paging and rebuilds a
     * normal adapter from faultList, with enableJustifyMode as its callback again.
     */
    private void disableJustifyMode() {
        binding.fragmentFaultsLlButtons.setVisibility(View.GONE);
        binding.fragmentFaultsRv.addOnScrollListener(scrollListener);
        faultDateList = getFaultsByDay(faultList);
        faultDayAdapter = new FaultDayAdapter(menuListener, faultDateList, getContext(), () -> enableJustifyMode(), FaultsAdapter.MODE_NORMAL);
        binding.fragmentFaultsRv.setAdapter(faultDayAdapter);
    }
}
