/*
 * Lets the user send a report made of a contact email and a message of up to 1024 characters,
 * shown as a live "n/1024" counter. The send button checks both fields, shows an error on each bad
 * one, and opens a confirmation dialog only when both pass. Accepting the dialog shows the host's
 * loading indicator and posts a ReportBody with the app language through ReportServices. The
 * result arrives in a callback that hides the loading indicator and shows a success or error
 * dialog; these steps are skipped if the fragment has detached, which onDetach signals by clearing
 * menuListener.
 */
package gal.xunta.profesorado.fragments.report;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentReportBinding;
import gal.xunta.profesorado.services.ReportServices;
import gal.xunta.profesorado.services.model.report.ReportBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.Utils;

public class ReportFragment extends Fragment {

    FragmentReportBinding binding;
    private MenuListener menuListener;
    /**
     * Counts failed sends; the current count is passed to Utils.logError before it is incremented.
     */
    private int contadorErrores = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = FragmentReportBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuListener.onChangeToolbar(getString(R.string.report), null, false, null, null);
        initView();
    }

    private void initView() {

        // Sets the counter before any typing, for example "0/1024" for an empty field.
        binding.reportMessageTextCountTv.setText(binding.reportMessageEt.getText().toString().length() + "/1024");
        binding.reportMessageEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.reportMessageTextCountTv.setText(s.toString().length() + "/1024");
                // Editing the message removes any earlier empty-message error at once.
                binding.reportMessageEt.setError(null);
            }
        });

        binding.reportSendButton.setOnClickListener(view -> {
            boolean textCorrect = true;
            boolean emailCorrect = false;

            // Errors from the previous tap are cleared so that only the current problems are
            // shown.
            clearErrors();

            // An empty email and a badly formed one get different messages; only a non-empty
            // address that matches the Android email pattern sets emailCorrect.
            if (binding.reportEmailEt.getText().length() <= 0) {
                binding.reportEmailEt.setError(getString(R.string.error_report_email_empty));
            } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.reportEmailEt.getText()).matches()) {
                binding.reportEmailEt.setError(getString(R.string.error_report_email_invalid));
            } else {
                emailCorrect = true;
            }

            // Checked even when the email failed, so both errors can appear after one tap.
            if (binding.reportMessageEt.getText().length() <= 0) {
                binding.reportMessageEt.setError(getString(R.string.error_empty_report));
                textCorrect = false;
            }

            if (emailCorrect) {
                if (textCorrect) {
                    showConfirmationDialog();
                }
            }
        });
    }

    private void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(R.string.report_confirmation);
        builder.setPositiveButton(R.string.accept, (dialog, which) -> {
            dialog.dismiss();
            // The loading indicator is shown before the request and hidden in both callbacks.
            menuListener.showLoading(true);
            sendReport();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void sendReport() {
        ReportBody reportBody = new ReportBody();
        reportBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        reportBody.setTextoDenuncia(binding.reportMessageEt.getText().toString());
        reportBody.setCorreoContacto(binding.reportEmailEt.getText().toString());

        ReportServices.getInstance(getContext()).sendReport(getActivity(), reportBody, new IResponse() {
            @Override
            public void onSuccess(Object model) {
                // A null listener means the fragment has detached during the request, so no dialog
                // is built and the loading indicator is not touched.
                if (menuListener == null) {
                    return;
                }
                menuListener.showLoading(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
                builder.setTitle(getString(R.string.information));
                builder.setMessage(R.string.report_success);
                builder.setPositiveButton(R.string.accept, (dialog, which) -> dialog.dismiss());
                AlertDialog dialog = builder.create();
                dialog.show();
                // Only the message is cleared; the email stays for the next report, and the text
                // watcher also runs on this change.
                binding.reportMessageEt.setText("");
                binding.reportMessageTextCountTv.setText("0/1024");
            }

            @Override
            public void onFailed(Object model, String msg) {
                // The failure is logged before the detach check, so it is recorded even when no
                // dialog can be shown.
                Utils.logError(model, contadorErrores ,msg);
                contadorErrores ++;
                if (menuListener == null) {
                    return;
                }
                // On failure both fields keep their text so the user can try again.
                menuListener.showLoading(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
                builder.setTitle(getString(R.string.information));
                builder.setMessage(R.string.report_error);
                builder.setPositiveButton(R.string.accept, (dialog, which) -> dialog.dismiss());
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    private void clearErrors() {
        binding.reportMessageEt.setError(null);
        binding.reportEmailEt.setError(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuListener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            menuListener = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        menuListener.setNavigation(R.id.menu_options_ll_report);
    }
}
