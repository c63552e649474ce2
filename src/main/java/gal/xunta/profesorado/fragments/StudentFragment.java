/*
 * Weekly schedule screen: a ViewPager2 with five day tabs, L to V, and an indicator under the
 * selected tab. On view creation it sets the toolbar, wires the tabs and requests the schedule.
 * The reply is split by day into five lists; each list is sorted by hour and passed to a
 * DayFragment page as JSON. Tab clicks and page swipes both drive the indicator. MenuListener
 * comes from the host in onAttach and is cleared in onDetach.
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
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.ScheduleDate;
import gal.xunta.profesorado.databinding.FragmentStudentBinding;
import gal.xunta.profesorado.services.ScheduleServices;
import gal.xunta.profesorado.services.model.ScheduleDTO;
import gal.xunta.profesorado.services.model.ScheduleDateDTO;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudentFragment extends Fragment {

    /**
     * Null once detached; the request callbacks check for this because they may run after the
     * fragment is gone.
     */
    private MenuListener menuListener;
    private FragmentStudentBinding binding;

    public StudentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentStudentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets only the title; the other toolbar arguments are null or false.
        this.menuListener.onChangeToolbar(getString(R.string.student_management), null, false, null, null);
        initViews();
        getData();
    }

    private void initViews() {
        // Each day tab lights its own indicator and moves the pager to the matching index, 0 for L
        // through 4 for V. The page callback then sets the same indicator again.
        binding.fragmentScheduleLlL.setOnClickListener(view -> {
            setIndicatorVisibility(true, false, false, false, false);
            binding.fragmentScheduleVp.setCurrentItem(0);
        });
        binding.fragmentScheduleLlM.setOnClickListener(view -> {
            setIndicatorVisibility(false, true, false, false, false);
            binding.fragmentScheduleVp.setCurrentItem(1);
        });
        binding.fragmentScheduleLlX.setOnClickListener(view -> {
            setIndicatorVisibility(false, false, true, false, false);
            binding.fragmentScheduleVp.setCurrentItem(2);
        });
        binding.fragmentScheduleLlJ.setOnClickListener(view -> {
            setIndicatorVisibility(false, false, false, true, false);
            binding.fragmentScheduleVp.setCurrentItem(3);
        });
        binding.fragmentScheduleLlV.setOnClickListener(view -> {
            setIndicatorVisibility(false, false, false, false, true);
            binding.fragmentScheduleVp.setCurrentItem(4);
        });
        // Keeps the indicator in step when the user swipes instead of tapping a tab.
        binding.fragmentScheduleVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setIndicatorVisibility(position);
                super.onPageSelected(position);
            }
        });
    }

    /**
     * Sends the schedule request and returns at once; the pager has no adapter, and so no pages,
     * until onSuccess installs one.
     */
    private void getData() {
        // Marks loading as started before the schedule request; its answer stops it.
        this.menuListener.showLoading(true);
        // vamos por o schedule
        ScheduleServices.getInstance(getContext()).getSchedule(getActivity(), new IResponse() {
            @Override
            public void onSuccess(Object response) {
                // The answer may come after the fragment was replaced: nothing to show then.
                if (menuListener == null || !isAdded()) return;
                menuListener.showLoading(false);
                // One page per tab L to V (day 1 to 5); a day the reply lacks gets an empty page.
                List<List<ScheduleDate>> days = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    days.add(new ArrayList<>());
                }
                // The cast expects the service to deliver a List<ScheduleDTO>, and entries with
                // null info add nothing. Days are 1-based: a DTO with day 3 and two entries puts
                // both into days[2], the X tab.
                for (ScheduleDTO scheduleDTO : (List<ScheduleDTO>) response) {
                    if (scheduleDTO.getInfo() != null) {
                        for (ScheduleDateDTO scheduleDateDTO : scheduleDTO.getInfo()) {
                            // getDay() must be between 1 and 5; any other value makes get throw
                            // IndexOutOfBoundsException.
                            days.get(scheduleDTO.getDay() - 1).add(ScheduleDateDTO.fromDTO(scheduleDateDTO));
                        }
                    }
                }
                // A new adapter is built on each successful reply. Because it is tied to this
                // fragment, the day pages live in its child fragment manager and are created
                // lazily by createFragment.
                binding.fragmentScheduleVp.setAdapter(new FragmentStateAdapter(StudentFragment.this) {
                    @NonNull
                    @Override
                    public Fragment createFragment(int position) {
                        // Sorts that day's list in place each time the page is created, then hands
                        // it to DayFragment as a JSON string.
                        return DayFragment.newInstance(new Gson().toJson(orderByHour(days.get(position))));
                    }

                    @Override
                    public int getItemCount() {
                        // Always 5, one per weekday tab.
                        return days.size();
                    }
                });
            }

            @Override
            public void onFailed(Object error, String description) {
                // On failure the pager stays without pages; the error is only logged and loading
                // is stopped.
                Utils.logError(error, 0, description);
                if (menuListener != null) menuListener.showLoading(false);
            }
        });

        // Runs right after the request is sent and before any reply, so the L tab shows as
        // selected from the start.
        setIndicatorVisibility(true, false, false, false, false);
    }

    private List<ScheduleDate> orderByHour(List<ScheduleDate> list) {
        // Hour strings are compared as text, so the order is correct only when they share a fixed
        // format: "09:00" sorts before "10:00", but "9:00" would sort after it.
        Collections.sort(list, (scheduleDate1, scheduleDate2) -> scheduleDate1.getHours().compareTo(scheduleDate2.getHours()));
        return list;
    }

    /**
     * Maps a page index to a single lit indicator; any index outside 0 to 4 hides all five.
     */
    private void setIndicatorVisibility(int position) {
        switch (position) {
            case 0:
                setIndicatorVisibility(true, false, false, false, false);
                break;
            case 1:
                setIndicatorVisibility(false, true, false, false, false);
                break;
            case 2:
                setIndicatorVisibility(false, false, true, false, false);
                break;
            case 3:
                setIndicatorVisibility(false, false, false, true, false);
                break;
            case 4:
                setIndicatorVisibility(false, false, false, false, true);
                break;
            default:
                setIndicatorVisibility(false, false, false, false, false);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden indicator's space, so the tab row does not
     * shift.
     */
    private void setIndicatorVisibility(boolean l, boolean m, boolean x, boolean j, boolean v) {
        if (l) {
            binding.indicatorL.setVisibility(View.VISIBLE);
        } else {
            binding.indicatorL.setVisibility(View.INVISIBLE);
        }
        if (m) {
            binding.indicatorM.setVisibility(View.VISIBLE);
        } else {
            binding.indicatorM.setVisibility(View.INVISIBLE);
        }
        if (x) {
            binding.indicatorX.setVisibility(View.VISIBLE);
        } else {
            binding.indicatorX.setVisibility(View.INVISIBLE);
        }
        if (j) {
            binding.indicatorJ.setVisibility(View.VISIBLE);
        } else {
            binding.indicatorJ.setVisibility(View.INVISIBLE);
        }
        if (v) {
            binding.indicatorV.setVisibility(View.VISIBLE);
        } else {
            binding.indicatorV.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement MenuListener.
        menuListener = (MenuListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Highlights the management entry of the host menu whenever this screen comes back to the
        // front.
        this.menuListener.setNavigation(R.id.menu_options_ll_management);
    }
}
