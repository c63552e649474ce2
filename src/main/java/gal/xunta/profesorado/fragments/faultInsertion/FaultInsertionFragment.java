/*
 * Lists a teacher's sessions for a chosen day and opens the detail screen for the one tapped.
 * initView sends a first request with no date, then sets up a calendar capped at today; each date
 * change sends a new request for that day in d/m/yyyy form. Responses are sorted by start time and
 * bound to the recycler, or an empty list hides the recycler and shows tvError. A tapped row goes
 * to FaultInsertionDetailFragment.newInstance. The ultimaPeticion counter lets only the latest
 * calendar request update the screen, and onDetach clears menuListener, which the callbacks check.
 */
package gal.xunta.profesorado.fragments.faultInsertion;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.databinding.FragmentFaultInsertionBinding;
import gal.xunta.profesorado.fragments.adapters.FaultInsertionClassAdapter;
import gal.xunta.profesorado.services.FaultInsertionServices;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionDate;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionDateBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class FaultInsertionFragment extends Fragment {
    private FragmentFaultInsertionBinding binding;
    private MenuListener menuListener;
    /**
     * The session list currently bound to the recycler; each successful response replaces it.
     */
    private List<FaultInsertionDate> dates;
    private int contadorErrores = 0;
    /**
     * Stamp of the most recent calendar request. Each date change raises it, and each callback
     * compares its own stamp against it.
     */
    private int ultimaPeticion = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFaultInsertionBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuListener.onChangeToolbar(getString(R.string.fault_insertion), null, false, null, null);
        initView();
    }

    private void initView() {
        FaultInsertionDateBody body = new FaultInsertionDateBody();
        body.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
        body.setLanguage(LocaleHelper.getLanguage(getContext()));
        // The first request carries a null date, since no day has been picked yet; the same body
        // object is reused and modified by the calendar listener.
        body.setDataFalta(null);
        menuListener.showLoading(true);
        FaultInsertionServices.getInstance(getContext()).getFaultsTime(getActivity(), body, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                // Every handler checks menuListener, since a response can arrive
                // after onDetach has cleared it.
                if (menuListener != null) {
                    menuListener.showLoading(false);
                }
                // This first callback has no request stamp, so if it answers after a calendar
                // request its list still replaces the screen; it binds the view even when
                // menuListener is null.
                dates = (List<FaultInsertionDate>) response;
                if (dates.isEmpty()) {
                    binding.faultInsertionClassRecycler.setVisibility(View.GONE);
                    binding.tvError.setVisibility(View.VISIBLE);
                } else {
                    // Orders sessions by start time in minutes since midnight, for example "09:15"
                    // gives 9*60+15 = 555 and "10:00" gives 600, so 09:15 comes first; each start
                    // time must be hours and minutes around a colon.
                    Collections.sort(dates, (o1, o2) -> {
                        int minutosAntes = o1.getInicioSesion().split(":").length != 0 ? (Integer.parseInt(o1.getInicioSesion().split(":")[0]) * 60) + Integer.parseInt(o1.getInicioSesion().split(":")[1]) : 0;
                        int minutosDespues = o1.getInicioSesion().split(":").length != 0 ? (Integer.parseInt(o2.getInicioSesion().split(":")[0]) * 60) + Integer.parseInt(o2.getInicioSesion().split(":")[1]) : 0;
                        return minutosAntes - minutosDespues;
                    });
                    binding.faultInsertionClassRecycler.setVisibility(View.VISIBLE);
                    binding.tvError.setVisibility(View.GONE);
                    // Tapping a row builds the detail fragment from that session object and passes
                    // it to onChangeFragment along with true.
                    binding.faultInsertionClassRecycler.setAdapter(new FaultInsertionClassAdapter(dates, getContext(), date -> menuListener.onChangeFragment(new FaultInsertionDetailFragment().newInstance(date), true)));
                    binding.faultInsertionClassRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                }
            }

            @Override
            public void onFailed(Object error, String description) {
                // Logged and counted before the listener check, so failures after detaching are
                // still recorded.
                Utils.logError(error, contadorErrores, description);
                contadorErrores++;
                if (menuListener == null) {
                    return;
                }
                menuListener.showLoading(false);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
                alertDialog.setTitle(getString(R.string.error_title));
                // A server unauthorized status gets its own message, and every other failure,
                // including a refusal in the response body, shows date_error.
                if (error instanceof VolleyError) {
                    VolleyError volleyError = (VolleyError) error;
                    if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == Constants.STATUS_UNAUTORIZED) {
                        alertDialog.setMessage(R.string.unauthorized_insertion);
                    } else {
                        alertDialog.setMessage(R.string.date_error);
                    }
                } else {
                    alertDialog.setMessage(R.string.date_error);
                }
                alertDialog.setPositiveButton(R.string.accept, (dialog, which) -> dialog.dismiss());
                alertDialog.create().show();
            }
        });

        // The calendar opens on today and no later day can be picked.
        binding.calendar.setDate(Calendar.getInstance().getTimeInMillis());
        binding.calendar.setMaxDate(Calendar.getInstance().getTimeInMillis());
        binding.calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // Stamps this request with a new number. For example, picking day A and then day B
            // gives stamps 1 and 2; if A answers last, 1 differs from ultimaPeticion 2 and its
            // callback returns without touching the screen.
            final int peticion = ++ultimaPeticion;
            menuListener.showLoading(true);
            // The listener's month is zero-based, hence the +1; day 5, month index 2 and year Y
            // give "5/3/Y", with no zero padding.
            body.setDataFalta(dayOfMonth + "/" + (month + 1) + "/" + year);
            FaultInsertionServices.getInstance(getContext()).getFaultsTime(getActivity(), body, new IResponse() {
                @Override
                public void onSuccess(Object response) {
                    if (peticion != ultimaPeticion || menuListener == null) {
                        return;
                    }
                    menuListener.showLoading(false);
                    dates = (List<FaultInsertionDate>) response;
                    if (dates.isEmpty()) {
                        binding.faultInsertionClassRecycler.setVisibility(View.GONE);
                        binding.tvError.setVisibility(View.VISIBLE);
                    } else {
                        Collections.sort(dates, (o1, o2) -> {
                            int minutosAntes = o1.getInicioSesion().split(":").length != 0 ? (Integer.parseInt(o1.getInicioSesion().split(":")[0]) * 60) + Integer.parseInt(o1.getInicioSesion().split(":")[1]) : 0;
                            int minutosDespues = o1.getInicioSesion().split(":").length != 0 ? (Integer.parseInt(o2.getInicioSesion().split(":")[0]) * 60) + Integer.parseInt(o2.getInicioSesion().split(":")[1]) : 0;
                            return minutosAntes - minutosDespues;
                        });
                        binding.faultInsertionClassRecycler.setVisibility(View.VISIBLE);
                        binding.tvError.setVisibility(View.GONE);
                        binding.faultInsertionClassRecycler.setAdapter(new FaultInsertionClassAdapter(dates, getContext(), date -> menuListener.onChangeFragment(new FaultInsertionDetailFragment().newInstance(date), true)));
                        binding.faultInsertionClassRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                }

                @Override
                public void onFailed(Object error, String description) {
                    // Counted before the stamp check, so stale failures still raise
                    // contadorErrores.
                    Utils.logError(error, contadorErrores, description);
                    contadorErrores++;
                    if (peticion != ultimaPeticion || menuListener == null) {
                        return;
                    }
                    // Only the latest request reaches this point and hides the loading indicator;
                    // a stale one leaves it to the newer request.
                    menuListener.showLoading(false);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
                    alertDialog.setTitle(getString(R.string.error_title));
                    if (error instanceof VolleyError) {
                        VolleyError volleyError = (VolleyError) error;
                        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == Constants.STATUS_UNAUTORIZED) {
                            alertDialog.setMessage(R.string.unauthorized_insertion);
                        } else {
                            alertDialog.setMessage(R.string.date_error);
                        }
                    } else {
                        alertDialog.setMessage(R.string.date_error);
                    }
                    alertDialog.setPositiveButton(R.string.accept, (dialog, which) -> dialog.dismiss());
                    alertDialog.create().show();
                }
            });
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, the callbacks find menuListener null and skip their listener calls.
        menuListener = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement MenuListener; any other context makes attaching
            // fail with a ClassCastException.
            menuListener = (MenuListener) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fault-insertion menu entry as the current one while this list is shown.
        menuListener.setNavigation(R.id.menu_options_ll_faults_insertion);
    }
}
