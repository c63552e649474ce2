/*
 * Shows a fault's date, course, session times, student, type, subject and justification state from
 * the Fault passed in, then asks FaultServices for its detail to fill in the reason and, when the
 * detail has a file path, fetches that file and shows it as an image. Tapping the state opens the
 * nested bottom sheet; its choice, "X" or "P", reaches changeFaultState, which sends a justify
 * request for this fault and on success updates the stored code, the state text and the date
 * background colour. Each service callback checks that the host listener is still set and the
 * fragment still added before touching views, since answers can arrive after the screen has gone.
 */
package gal.xunta.profesorado.fragments.faults;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.Fault;
import gal.xunta.profesorado.activity.model.FaultDetail;
import gal.xunta.profesorado.databinding.FragmentFaultDetailBinding;
import gal.xunta.profesorado.databinding.LayoutFaultsBottomSheetBinding;
import gal.xunta.profesorado.services.FaultServices;
import gal.xunta.profesorado.services.model.faults.FaultDetailBody;
import gal.xunta.profesorado.services.model.faults.FaultFile;
import gal.xunta.profesorado.services.model.faults.FaultFileBody;
import gal.xunta.profesorado.services.model.faults.JustifyFaultBody;
import gal.xunta.profesorado.services.model.faults.JustifyPair;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used to show the details of a fault.
 */
public class FaultDetailFragment extends Fragment {

    private FragmentFaultDetailBinding binding;

    /**
     * Set in onAttach and cleared in onDetach; the service callbacks test it for null to know the
     * screen is still attached.
     */
    private MenuListener menuListener;

    private Fault fault;
    /**
     * Filled from the detail response; holds the reason text and the optional file path.
     */
    private FaultDetail faultDetail;

    /**
     * The attachment fetched with the detail's file path; its content is Base64 text decoded in
     * setFile.
     */
    private FaultFile faultFile;

    public FaultDetailFragment() {
    }

    /**
     * Fragment used to show the details of a fault and to change its state.
     *
     * @param fault fault to show its details.
     */
    public FaultDetailFragment(Fault fault) {
        this.fault = fault;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system rebuilds this screen through the empty constructor: what the other
        // constructor handed in is read back from the saved state.
        if (savedInstanceState != null && fault == null) {
            fault = new Gson().fromJson(savedInstanceState.getString("fault"), Fault.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Fault is stored as one JSON string so it fits in the Bundle; onCreate turns it back
        // into a Fault with Gson.
        outState.putString("fault", new Gson().toJson(fault));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFaultDetailBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        menuListener.onChangeToolbar(getString(R.string.faults),
                R.drawable.ic_back, true, null, null);

        // Fields already held in the Fault are shown at once, before the detail request starts, so
        // the screen is not blank while it loads.
        paintCurrentInfo();
        getFaultDetail();
    }

    /**
     * Request the fault details and show them
     */
    private void getFaultDetail() {
        // The loading indicator shown here is hidden again in both the success and the failure
        // callback.
        menuListener.showLoading(true);
        FaultDetailBody faultDetailBody = new FaultDetailBody();
        // The detail is requested by the fault's justification code, with the current language.
        faultDetailBody.setCodXustificacion(fault.getCodXustificacion());
        faultDetailBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        FaultServices.getInstance(getContext())
                .getFaultDetail(getActivity(), faultDetailBody,
                        new IResponse() {
                            @Override
                            public void onSuccess(Object object) {
                                // The answer may come after onDetach has nulled menuListener or
                                // after the fragment was removed; without this guard setData would
                                // touch a binding that is gone.
                                if (menuListener != null && isAdded()) {
                                    menuListener.showLoading(false);
                                    faultDetail = (FaultDetail) object;
                                    setData();
                                }
                            }

                            @Override
                            public void onFailed(Object object, String errorMsg) {
                                // A failed detail request only hides the loading indicator; the
                                // fields from the Fault stay as shown.
                                if (menuListener != null && isAdded()) {
                                    menuListener.showLoading(false);
                                }
                            }
                        });
    }

    /**
     * Show fault detail in the current layout info
     */
    private void paintCurrentInfo() {
        // The date is formatted for the current language; the time joins session start and end, so
        // "9:00" and "9:50" show as "9:00 - 9:50".
        binding.faultDetailTvDate.setText(Utils.formatFaultsDate(fault.getData(),
                LocaleHelper.getLanguage(getContext())));
        binding.faultDetailTvClass.setText(fault.getNomeCurso());
        binding.faultDetailTvTime.setText(fault.getInicioSesion() + " - "
                + fault.getFinSesion());
        binding.faultDetailTvStudent.setText(fault.getNomeAlumno());
        binding.faultDetailTvState.setText(fault.getEstadoXustificacion());
        binding.faultDetailTvFaultType.setText(fault.getDescTipoFalta());
        binding.faultDetailTvSubject.setText(fault.getDescMateria());
        // Only the code "X" gets the justified colour; any other code, "P" included, gets the
        // presented colour, the same mapping changeFaultState applies after a change.
        if (fault.getCodEstadoXustificacion().equals("X"))
            binding.faultDetailLlDate.
                    setBackgroundResource(R.color.justified_fault);
        else binding.faultDetailLlDate.
                setBackgroundResource(R.color.presented_fault);

        binding.faultDetailTvState.setOnClickListener(view -> {
            // The sheet is shown through the child fragment manager, which makes this fragment its
            // parent; the sheet relies on that in onAttach to find changeFaultState again when
            // rebuilt without a listener.
            FaultsBottomDialogFragment bottomSheetFragment = new
                    FaultsBottomDialogFragment(this::changeFaultState);
            bottomSheetFragment.show(getChildFragmentManager(),
                    "FaultsBottomDialogFragment");
        });
    }

    /**
     * Change the fault state
     *
     * @param state        new state code
     */
    private void changeFaultState(String state) {
        // Choosing the state the fault already has sends no request.
        if (!state.equals(fault.getCodEstadoXustificacion())) {
            menuListener.showLoading(true);
            JustifyFaultBody justifyFaultBody = new JustifyFaultBody();
            // The request carries the logged-in user's person code and a one-element list pairing
            // this fault's justification code with the new state.
            justifyFaultBody.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
            justifyFaultBody.setLanguage(LocaleHelper.getLanguage(getContext()));
            List<JustifyPair> listaxeXustificacion = new ArrayList<>();
            JustifyPair justifyPair = new JustifyPair();
            justifyPair.setCodXustificacion(fault.getCodXustificacion());
            justifyPair.setCodEstadoXustificacion(state);
            listaxeXustificacion.add(justifyPair);
            justifyFaultBody.setListaxeXustificacion(listaxeXustificacion);

            FaultServices.getInstance(getContext()).
                    justifyFault(getActivity(), justifyFaultBody, new IResponse() {
                        @Override
                        public void onSuccess(Object object) {
                            if (menuListener != null && isAdded()) {
                                menuListener.showLoading(false);
                                // The stored code changes only after the server accepts, so a
                                // failed request leaves the old state both on screen and in the
                                // saved state.
                                fault.setCodEstadoXustificacion(state);
                                // The state text here comes from string resources, while
                                // paintCurrentInfo shows the description held in the Fault.
                                if (state.equals("X")) {
                                    binding.faultDetailTvState.
                                            setText(getString(R.string.justified_fault));
                                    binding.faultDetailLlDate.
                                            setBackgroundResource(R.color.justified_fault);
                                } else {
                                    binding.faultDetailTvState.
                                            setText(getString(R.string.presented_fault));
                                    binding.faultDetailLlDate.
                                            setBackgroundResource(R.color.presented_fault);
                                }
                            }
                        }

                        @Override
                        public void onFailed(Object object, String errorMsg) {
                            // On failure only the loading indicator is hidden; the state stays as
                            // it was.
                            if (menuListener != null && isAdded()) {
                                menuListener.showLoading(false);
                            }
                        }
                    });

        }
    }

    /**
     * Set data for the current layout
     */
    private void setData() {
        // Runs only from the detail callback, after faultDetail is set; the reason is shown at
        // once and any file is fetched by a second request.
        binding.faultDetailTvReasons.setText(faultDetail.getCausaFalta());

        // Without a file path no second request is made and the image view stays as laid out.
        if (faultDetail.getRutaFicheiro() != null) {
            FaultFileBody faultFileBody = new FaultFileBody();
            faultFileBody.setLanguage(LocaleHelper.getLanguage(getContext()));
            faultFileBody.setRutaFicheiro(faultDetail.getRutaFicheiro());

            FaultServices.getInstance(getContext()).
                    getFaultFile(getActivity(), faultFileBody, new IResponse() {
                        @Override
                        public void onSuccess(Object object) {
                            // Same guard as the other callbacks; setFile uses requireContext and
                            // the binding, which both need the screen still attached.
                            if (menuListener != null && isAdded()) {
                                faultFile = (FaultFile) object;
                                setFile();
                            }
                        }

                        // A failed file request leaves the image unset and shows no message.
                        @Override
                        public void onFailed(Object object, String errorMsg) {
                        }
                    });
        }
    }

    /**
     * Set file in the bitmap. Decode file
     */
    private void setFile() {
        // The decoded bytes become a Bitmap that Glide loads into the image view; decodeByteArray
        // returns null when the bytes are not an image format it can read.
        byte[] decodedString = Base64.decode(faultFile.getContido(), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        Glide.with(requireContext())
                .load(decodedByte)
                .into(binding.faultDetailIvImage);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement MenuListener, or this cast throws a ClassCastException.
        this.menuListener = (MenuListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.menuListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks the faults entry as the current navigation item each time this screen comes back
        // to the front.
        menuListener.setNavigation(R.id.menu_options_ll_faults);
    }

    /**
     * Bottom sheet used to choose the new fault state
     */
    public static class FaultsBottomDialogFragment extends BottomSheetDialogFragment {
        private LayoutFaultsBottomSheetBinding binding;

        private StateListener stateListener;
        private MenuListener menuListener;

        /**
         * The state button tapped last, or null before any tap; accept passes no state on while it
         * is null.
         */
        private Button buttonSelected = null;

        public FaultsBottomDialogFragment() {
        }

        /**
         * Bottom sheet with the available fault states.
         *
         * @param stateListener listener that receives the selected state
         */
        public FaultsBottomDialogFragment(StateListener stateListener) {
            this.stateListener = stateListener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
            binding = LayoutFaultsBottomSheetBinding.inflate(inflater);
            return binding.getRoot();
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);

            menuListener = (MenuListener) context;
            // A sheet rebuilt through the empty constructor has no listener; if its parent is a
            // FaultDetailFragment, the listener is rebuilt from that parent's changeFaultState.
            if (stateListener == null && getParentFragment() instanceof FaultDetailFragment) {
                stateListener = ((FaultDetailFragment) getParentFragment())::changeFaultState;
            }
        }

        @Override
        public void onDetach() {
            super.onDetach();

            menuListener = null;
        }

        @Override
        public void onViewCreated(@NonNull View view,
                                  @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            binding.btnAccept.setOnClickListener(v -> {
                // The sheet is dismissed first and the choice passed on after: the justified
                // button maps to "X", the presented one to "P".
                dismiss();
                if (buttonSelected != null) {
                    String state = buttonSelected == binding.btnJustified ?
                            "X" : "P";
                    stateListener.onStateSelected(state);
                }
            });

            binding.btnPresented.setOnClickListener(v -> {
                // Tapping the button already selected does nothing; otherwise it becomes the
                // selection, its text takes the highlight colour and the other button's text goes
                // back to black.
                if (buttonSelected == null || buttonSelected == binding.btnJustified) {
                    buttonSelected = binding.btnPresented;
                    binding.btnPresented.setTextColor(ResourcesCompat.getColor(getResources(),
                            R.color.blue_login, null));
                    binding.btnJustified.setTextColor(ResourcesCompat.getColor(getResources(),
                            R.color.black_text, null));
                }
            });

            binding.btnJustified.setOnClickListener(v -> {
                // Mirror of the presented button: selects the justified one and swaps the two text
                // colours.
                if (buttonSelected == null || buttonSelected == binding.btnPresented) {
                    buttonSelected = binding.btnJustified;
                    binding.btnJustified.setTextColor(ResourcesCompat.getColor(getResources(),
                            R.color.blue_login, null));
                    binding.btnPresented.setTextColor(ResourcesCompat.getColor(getResources(),
                            R.color.black_text, null));
                }
            });
        }

        /**
         * Listener used to save the fault new state.
         */
        public interface StateListener {
            /**
             * State selected
             *
             * @param state fault state
             */
            void onStateSelected(String state);
        }
    }
}
