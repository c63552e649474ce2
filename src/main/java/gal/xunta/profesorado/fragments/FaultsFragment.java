/*
 * Shows the user's faults grouped by day. Once the host activity exists, it sets up the toolbar
 * with a filter icon, shows a shimmer placeholder and asks FaultServices for the faults. The
 * success callback groups the records into day entries and gives them to a FaultDayAdapter on the
 * RecyclerView, and either callback hides the placeholder. menuListener links the fragment to the
 * host: it is set in onAttach, nulled in onDetach, and checked by the callbacks before they touch
 * any view.
 */
package gal.xunta.profesorado.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.FaultDate;
import gal.xunta.profesorado.fragments.adapters.FaultDayAdapter;
import gal.xunta.profesorado.services.FaultServices;
import gal.xunta.profesorado.services.model.FaultDTO;
import gal.xunta.profesorado.services.model.FaultsWrapperDTO;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultsFragment extends Fragment {
    private MenuListener menuListener;

    @BindView(R.id.fragment_faults_rv)
    RecyclerView rvFaults;
    @BindView(R.id.fragment_faults_sl)
    ShimmerFrameLayout shimmerFrameLayout;

    public FaultsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.faults_layout, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the faults title and the filter drawable as the toolbar's right icon. That icon's
        // button gets the click handler below, which opens FiltersFragment.
        menuListener.onChangeToolbar(getString(R.string.faults), null, false, R.drawable.ic_action_filtros, null);
        // The placeholder stays visible until one of the service callbacks hides it.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        getData();
        menuListener.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FiltersFragment filtersFragment = new FiltersFragment();
                menuListener.onChangeFragment(filtersFragment, true);
            }
        });
    }

    private void getData() {
        FaultServices.getInstance(getContext()).getFaults(new IResponse() {
            @Override
            public void onSuccess(Object response) {
                // The reply can arrive after the fragment is detached. In that case menuListener
                // is null and nothing is touched.
                if(menuListener == null) {
                    return;
                }
                // The views and getContext below need the fragment to be attached.
                if(isAdded()) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    FaultsWrapperDTO faultsWrapperDTO = (FaultsWrapperDTO) response;
                    FaultDayAdapter faultDayAdapter = new FaultDayAdapter(getfaultsByDay(faultsWrapperDTO), getContext());
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rvFaults.setLayoutManager(mLayoutManager);
                    rvFaults.setItemAnimator(new DefaultItemAnimator());
                    rvFaults.setAdapter(faultDayAdapter);
                }
            }

            @Override
            public void onFailed(Object error, String params) {
                if(menuListener == null) {
                    return;
                }
                // On failure only the placeholder is hidden. The list gets no adapter, so it shows
                // nothing.
                if(isAdded()) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Groups the records by a label made of the day number plus the month name, and returns one
     * FaultDate per label, ordered by date. Example: records A at 200 s, B at 100 s and C at 210
     * s, with A and C on the same day, give the groups [A, C] and [B]; comparing their first
     * dates, 200 and 100, puts B's day first. Within a group, records keep the order of the
     * response. No records gives an empty list.
     */
    private List<FaultDate> getfaultsByDay(FaultsWrapperDTO faultsWrapperDTO) {
        List<FaultDate> faultDates = new ArrayList<>();
        Map<String, List<FaultDTO>> listMap = new HashMap<>();
        for(FaultDTO dto : faultsWrapperDTO.getResult().getRecords()) {
            // dates come in seconds
            Long date = dto.getDate() * 1000L;
            // The label serves both as the map key and as the text stored in FaultDate.
            String day = Utils.getDayFromLong(date) + " " + Utils.getMonth(Utils.getMonthFromLong(date), getContext());
            if(!listMap.containsKey(day)) {
                List<FaultDTO> list = new ArrayList<>();
                list.add(dto);
                listMap.put(day, list);
            }
            else {
                listMap.get(day).add(dto);
            }
        }
        // The day groups are sorted by date.
        List<Map.Entry<String, List<FaultDTO>>> entries = new ArrayList<>(listMap.entrySet());
        // HashMap order is arbitrary, hence the sort. Each group is compared by the raw seconds of
        // its first record; every group has one, because a list is only created with a record in
        // it.
        Collections.sort(entries, new Comparator<Map.Entry<String, List<FaultDTO>>>() {
            @Override
            public int compare(Map.Entry<String, List<FaultDTO>> a, Map.Entry<String, List<FaultDTO>> b) {
                return Long.compare(a.getValue().get(0).getDate(), b.getValue().get(0).getDate());
            }
        });
        for(Map.Entry<String, List<FaultDTO>> entry : entries) {
            String day = entry.getKey();
            List<FaultDTO> faultDTOS = entry.getValue();
            FaultDate faultDate = new FaultDate();
            faultDate.setDate(day);
            faultDate.setFaults(faultDTOS);
            faultDates.add(faultDate);
        }
        return faultDates;
    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        // The host must implement MenuListener, or this cast throws.
        menuListener = (MenuListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the faults entry in the bottom menu as current each time the screen resumes.
        menuListener.setNavigation(R.id.menu_options_ll_faults);
    }
}
