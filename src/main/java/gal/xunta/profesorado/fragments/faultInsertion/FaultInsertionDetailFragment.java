/*
 * Shows the students of one teaching session and sends back their fault marks. The session travels
 * in the fragment arguments as Gson JSON. initView decodes it, fills the header and asks
 * FaultInsertionServices for the student list; the adapter's callback writes each edited row back
 * into the students field. The toolbar's right button opens a confirmation dialog, and only its
 * accept button calls saveStudentFaults, which posts that same list with the teacher code and
 * language. Both requests answer asynchronously, and each callback checks menuListener and isAdded
 * before touching the view, because onDetach clears the listener.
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

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentFaultInsertionDetailBinding;
import gal.xunta.profesorado.fragments.adapters.FaultInsertionStudentsAdapter;
import gal.xunta.profesorado.services.FaultInsertionServices;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionDate;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionStudents;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionStudentsDatedBody;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionUpdateBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FaultInsertionDetailFragment extends Fragment {
    private FragmentFaultInsertionDetailBinding binding;
    private MenuListener menuListener;
    /**
     * Starts as an empty list, so a save made before the load succeeds sends an empty list; a
     * successful load replaces it with the service response.
     */
    private List<FaultInsertionStudents> students = new ArrayList<>();
    /**
     * The session decoded from the arguments. It stays null when the fragment has no arguments or
     * the JSON decodes to null, and the header is then left unfilled.
     */
    private FaultInsertionDate date;
    private static final String FAULT_DATE = "FAULT_DATE";
    /**
     * Count of failed requests so far. Utils.logError gets it before each increment, so the first
     * failure is logged with 0, the second with 1.
     */
    private int contadorErrores = 0;

    public FaultInsertionDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Serializes the session with Gson under FAULT_DATE. initView reads it back to fill the header
     * and the date and centre of the student request.
     */
    public FaultInsertionDetailFragment newInstance(FaultInsertionDate date) {
        FaultInsertionDetailFragment fragment = new FaultInsertionDetailFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String js = gson.toJson(date);
        args.putString(FAULT_DATE, js);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the session under FAULT_DATE like the other newInstance. Only the subject, date, start,
     * end and group are set, so this path carries no centre code.
     */
    public FaultInsertionDetailFragment newInstance(String nomeMateria, String dataFalta, String inicioSesion, String finSesion, String nomeGrupo) {
        FaultInsertionDetailFragment fragment = new FaultInsertionDetailFragment();
        Bundle args = new Bundle();
        FaultInsertionDate fid = new FaultInsertionDate();
        fid.setNomeMateria(nomeMateria);
        fid.setDataFalta(dataFalta);
        fid.setInicioSesion(inicioSesion);
        fid.setFinSesion(finSesion);
        fid.setNomeGrupo(nomeGrupo);
        Gson gson = new Gson();
        String js = gson.toJson(fid);
        args.putString(FAULT_DATE, js);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFaultInsertionDetailBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // menuListener is set in onAttach, which runs before this point; the save handler goes on
        // the right-button text view that menuListener returns after the toolbar change.
        menuListener.onChangeToolbar(getString(R.string.fault_insertion), R.drawable.ic_back, true, null, getString(R.string.save));
        menuListener.getRightButtonText().setOnClickListener(v -> onSaveClicked());
        initView();
    }

    private void initView() {
        // Teacher code and language are always set; date and centre are added only when the
        // arguments decode to a session.
        FaultInsertionStudentsDatedBody body = new FaultInsertionStudentsDatedBody();
        body.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
        body.setLanguage(LocaleHelper.getLanguage(getContext()));
        if (getArguments() != null) {
            Gson gson = new Gson();
            String js = getArguments().getString(FAULT_DATE);
            date = gson.fromJson(js, FaultInsertionDate.class);
            if (date != null) {
                binding.className.setText(date.getNomeMateria());
                binding.date.setText(Utils.faultInsertionFormatDate(date.getDataFalta()));
                binding.timeRange.setText(date.getInicioSesion() + " - " + date.getFinSesion());
                binding.rowDayTvClass.setText(date.getNomeGrupo());
                // The service gets the date and the start time joined by one space, in the form
                // "<dataFalta> <inicioSesion>", for example a start of "09:15" is appended after
                // the date.
                body.setDataFalta(date.getDataFalta() + " " + date.getInicioSesion());
                // A session built by the five-string newInstance never had its centre set, so this
                // copies whatever that unset field holds.
                body.setCodCentro(date.getCodCentro());
            }
        }
        // The loading indicator is shown here, and any callback path that passes the attach check
        // hides it again.
        menuListener.showLoading(true);
        FaultInsertionServices.getInstance(getContext()).getStudentFaults(getActivity(), body, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                // The answer may come after the screen was left: nothing to show then.
                if (menuListener == null || !isAdded()) return;
                menuListener.showLoading(false);
                // The service is relied on to hand a List of FaultInsertionStudents to this
                // callback; the cast is unchecked.
                students = (List<FaultInsertionStudents>) response;
                // With no students the fault_error dialog appears and the recycler keeps no
                // adapter, so the screen shows an empty list.
                if (students.isEmpty()) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
                    alertDialog.setTitle(getString(R.string.error_title));
                    alertDialog.setMessage(R.string.fault_error);
                    alertDialog.setPositiveButton(R.string.accept, (dialog, which) -> dialog.dismiss());
                    alertDialog.create().show();
                } else {
                    // The callback replaces the entry at the row's position, so students always
                    // holds the edited values that saveStudentFaults will send.
                    binding.rvStudent.setAdapter(new FaultInsertionStudentsAdapter(students, getContext(), (student, position) -> students.set(position, student)));
                    binding.rvStudent.setLayoutManager(new LinearLayoutManager(getContext()));
                }
            }

            @Override
            public void onFailed(Object error, String description) {
                // Logging and counting happen before the attach check, so failures that arrive
                // after the screen is gone are still counted.
                Utils.logError(error, contadorErrores, description);
                contadorErrores++;
                if (menuListener == null || !isAdded()) return;
                menuListener.showLoading(false);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
                alertDialog.setTitle(getString(R.string.error_title));
                alertDialog.setMessage(R.string.fault_error);
                alertDialog.setPositiveButton(R.string.accept, (dialog, which) -> dialog.dismiss());
                alertDialog.create().show();
            }
        });
    }

    private void onSaveClicked() {
        // Nothing is sent until the user accepts; cancel only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
        alertDialog.setTitle(getString(R.string.save));
        alertDialog.setMessage(R.string.save_confirmation);
        alertDialog.setPositiveButton(R.string.accept, (dialog, which) -> {
            dialog.dismiss();
            saveStudentFaults();
        });
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        alertDialog.create().show();
    }

    private void saveStudentFaults() {
        FaultInsertionUpdateBody body = new FaultInsertionUpdateBody();
        body.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
        body.setLanguage(LocaleHelper.getLanguage(getContext()));
        // The list is the one the adapter edited in place, and it is sent even if it is empty.
        body.setListaxeFaltas(students);
        menuListener.showLoading(true);
        FaultInsertionServices.getInstance(getContext()).setStudentFaults(getActivity(), body, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                // The answer may come after the screen was left: nothing to show then.
                if (menuListener == null || !isAdded()) return;
                menuListener.showLoading(false);
                // The outcome shown depends on the local students list rather than on response:
                // empty shows save_error, otherwise the success dialog.
                if (students.isEmpty()) {
                    menuListener.showLoading(false);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
                    alertDialog.setTitle(getString(R.string.error_title));
                    alertDialog.setMessage(R.string.save_error);
                    alertDialog.setPositiveButton(R.string.accept, (dialog, which) -> dialog.dismiss());
                    alertDialog.create().show();
                } else {
                    // Rebinds the recycler to the same list before the success dialog appears.
                    binding.rvStudent.setAdapter(new FaultInsertionStudentsAdapter(students, getContext(), (student, position) -> students.set(position, student)));
                    binding.rvStudent.setLayoutManager(new LinearLayoutManager(getContext()));
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
                    alertDialog.setTitle(getString(R.string.save));
                    alertDialog.setMessage(R.string.save_success);
                    alertDialog.setPositiveButton(R.string.accept, (dialog, which) -> {
                        dialog.dismiss();
                        // Accepting the success dialog leaves the detail screen through
                        // menuListener.onBackPressed.
                        menuListener.onBackPressed();
                    });
                    alertDialog.create().show();
                }
            }

            @Override
            public void onFailed(Object error, String description) {
                Utils.logError(error, contadorErrores, description);
                contadorErrores++;
                if (menuListener == null || !isAdded()) return;
                menuListener.showLoading(false);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
                alertDialog.setTitle(getString(R.string.error_title));
                alertDialog.setMessage(R.string.save_error);
                alertDialog.setPositiveButton(R.string.accept, (dialog, which) -> dialog.dismiss());
                alertDialog.create().show();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // menuListener is null from here on; the request callbacks check it and return.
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
        // Passes 0 to setNavigation, whereas the session list passes its own menu entry id.
        menuListener.setNavigation(0);
    }
}
