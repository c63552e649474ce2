/*
 * Shows one day's schedule as a list. A caller creates the fragment with newInstance and passes a
 * JSON array of ScheduleDate as a string argument. Once the view exists, getData parses that JSON
 * with Gson into scheduleDate. initViews then either fills the RecyclerView through DayAdapter or
 * shows the empty-state layout. getData must run before initViews, because initViews reads the
 * parsed list.
 */
package gal.xunta.profesorado.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gal.xunta.profesorado.activity.model.ScheduleDate;
import gal.xunta.profesorado.databinding.FragmentScheduleDayBinding;
import gal.xunta.profesorado.fragments.adapters.DayAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DayFragment extends Fragment {

    /**
     * Bundle key for the JSON. Arguments survive fragment recreation, unlike values passed through
     * a constructor.
     */
    private static final String SCHEDULE_DAY = "SCHEDULE_DAY";
    private FragmentScheduleDayBinding binding;
    private ArrayList<ScheduleDate> scheduleDate;
    private DayAdapter scheduleAdapter;

    /**
     * The data goes into the arguments Bundle, so the framework hands it back when it recreates
     * the fragment. That is why callers should use this factory rather than the constructor.
     */
    public static DayFragment newInstance(String scheduleDay) {
        DayFragment myFragment = new DayFragment();
        Bundle args = new Bundle();
        args.putString(SCHEDULE_DAY, scheduleDay);
        myFragment.setArguments(args);
        return myFragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScheduleDayBinding.inflate(inflater);
        View v = binding.getRoot();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        initViews();
    }

    private void getData() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
        // ScheduleDate objects instead of a list of generic maps.
        Type scheduleObject = new TypeToken<ArrayList<ScheduleDate>>() {
        }.getType();
        // requireArguments throws IllegalStateException if no arguments were set. Malformed JSON
        // makes Gson throw JsonSyntaxException.
        scheduleDate = gson.fromJson(requireArguments().getString(SCHEDULE_DAY), scheduleObject);
    }

    private void initViews() {
        // For example, "[]" parses to an empty list: the no-results layout is shown and the
        // RecyclerView gets no adapter or layout manager.
        if (!scheduleDate.isEmpty()) {
            binding.noResultsLayout.noResultsLayout.setVisibility(View.GONE);
            scheduleAdapter = new DayAdapter(scheduleDate, getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.fragmentScheduleRv.setLayoutManager(layoutManager);
            binding.fragmentScheduleRv.setItemAnimator(new DefaultItemAnimator());
            // The adapter is attached after the layout manager and animator are set, so the first
            // layout uses the vertical linear arrangement.
            binding.fragmentScheduleRv.setAdapter(scheduleAdapter);
        } else {
            binding.noResultsLayout.noResultsLayout.setVisibility(View.VISIBLE);
        }
    }

}
