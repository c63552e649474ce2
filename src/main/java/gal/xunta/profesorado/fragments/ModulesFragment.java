/*
 * Shows and edits a teacher's subscription settings for three subscription types (tutoring, faults
 * and notifications), each with an email channel, a push channel or an explicit "no notification"
 * choice. When the view is created it fetches the current subscriptions from SubscriptionServices
 * and turns them into nine boolean flags. It then paints the icons and radio buttons from those
 * flags, and only after that wires the click and switch listeners. Each user action sends one
 * request: an add with a channel code, an add with COM_NONE, or a delete. Flags and widgets change
 * only in that request's success callback, so after load they follow the last confirmed server
 * answer. The host activity must implement SettingsListener, which supplies the toolbar title, the
 * loading indicator and the second-level state.
 */
package gal.xunta.profesorado.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.SettingsListener;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.databinding.FragmentModulesBinding;
import gal.xunta.profesorado.services.SubscriptionServices;
import gal.xunta.profesorado.services.model.AddSubBody;
import gal.xunta.profesorado.services.model.Subscription;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;

import java.util.List;

public class ModulesFragment extends Fragment {

    /**
     * Created in onCreateView; every method that touches widgets relies on it, which holds from
     * onCreateView onward.
     */
    private FragmentModulesBinding binding;
    /**
     * Read once when the fragment instance is constructed; tutoring and faults on/off changes are
     * written back to preferences through this same instance after each confirmed request.
     */
    private final UserData userData = PreferenceUtils.getUserData();
    /**
     * Set by casting the host in onAttach and cleared in onDetach; the network callbacks check
     * isAdded() before using it, because a response can arrive after the fragment has left.
     */
    private SettingsListener settingsListener;
    /**
     * Assigned only in the successful checkSubscription callback; setupSuscriptions reads it
     * without a null check, which holds because that callback is its only caller.
     */
    private List<Subscription> subscriptionList;
    /**
     * Three flags per type: email (Correo), push, and explicit no notification. They start false,
     * are raised from the fetched list, and later change only in success callbacks. Email and push
     * may both be true. The callbacks that raise NoNotif also clear both channels, and paintChecks
     * lets NoNotif win if the fetched list raises it together with a channel.
     */
    private boolean tutorCorreo = false,
            tutorPush = false,
            tutorNoNotif = false,
            faultsCorreo = false,
            faultsPush = false,
            faultsNoNotif = false,
            notificationsCorreo = false,
            notificationsPush = false,
            notificationsNoNotif = false;

    /**
     * Public no-argument constructor, which the Android framework needs in order to recreate the
     * fragment after a configuration change or process death.
     */
    public ModulesFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container; the fragment manager attaches the returned root to its
        // container itself.
        binding = FragmentModulesBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // settingsListener is non-null here because onAttach runs before onViewCreated in the
        // fragment lifecycle.
        settingsListener.onChangeToolbar(getString(R.string.modules));

        initViews();
    }

    /**
     * Hides the tutoring and faults panels until the server says whether those modules are active,
     * shows the loading indicator and starts the fetch that drives the rest of the screen.
     */
    private void initViews() {
        // Kept hidden while loading; setupChecks shows them again only when the fetched flags turn
        // the matching switch on.
        binding.llTutoringContainer.setVisibility(View.GONE);
        binding.llFaultsContainer.setVisibility(View.GONE);
        settingsListener.showLoading(true);
        SubscriptionServices.getInstance().checkSubscription(getActivity(), new IResponse() {
            @Override
            public void onSuccess(Object response) {
                // Guards against a response that arrives after the user has left the screen, when
                // views and host are no longer usable.
                if (isAdded() && settingsListener != null) {
                    // Unchecked cast: the service is expected to deliver a List<Subscription> on
                    // success; any other type would throw ClassCastException here.
                    subscriptionList = (List<Subscription>) response;

                    //Amosamos no listado e conectamos os botóns para só marcar filtros previamente escollidos
                    settingsListener.showLoading(false);
                    setupSuscriptions();
                }
            }

            @Override
            public void onFailed(Object response, String errorMessage) {
                if (isAdded() && settingsListener != null) {
                    settingsListener.showLoading(false);
                    binding.noResults.noResultsLayout.setVisibility(View.VISIBLE);
                    binding.noResults.noResultsTvDescription.setText(getString(R.string.no_info));
                    // Only the switch listeners are attached, so the user can still try to turn a
                    // module on or off even though the current state could not be read.
                    setupTutoringSwitch();
                    setupFaultsSwitch();
                    setupNotificationSwitch();
                }
            }
        });
    }

    /**
     * Turns a subscription type on with push (COM_PUSH) as its default channel; it is called from
     * the tutoring and faults switches. On success it shows that type's panel, records push on and
     * email off, checks the "notify" radio, highlights the push icon and persists the on state. On
     * failure the switch is quietly turned back off.
     */
    private void activateModule(int tipoSuscricion) {
        settingsListener.showLoading(true);
        AddSubBody addSubBody = new AddSubBody();
        addSubBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        addSubBody.setCodProfesor(userData.getCodPersoa());
        // The default channel sent when a module is first switched on; the success branch below
        // mirrors this by setting the push flag and clearing the email flag.
        addSubBody.setCodComunicacionSuscricion(Constants.COM_PUSH);
        addSubBody.setCodTipoSuscricion(tipoSuscricion);

        SubscriptionServices.getInstance().addSubscription(getActivity(), addSubBody, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (isAdded() && getActivity() != null) {
                    settingsListener.showLoading(false);
                    if (tipoSuscricion == Constants.TIPO_SUB_TITORIAS) {
                        binding.llTutoringContainer.setVisibility(View.VISIBLE);
                        userData.setTutoringOn(true);
                        // Persisted at once, so other screens that read UserData from preferences
                        // see the module as on.
                        PreferenceUtils.saveUserData(userData);
                        tutorPush = true;
                        tutorCorreo = false;
                        binding.rbTutoringNoNotif.setChecked(false);
                        binding.rbTutoringNotif.setChecked(true);
                        setSelected(binding.ivTutoringPush, binding.tvTutoringPush, true);
                        setSelected(binding.ivTutoringEmail, binding.tvTutoringEmail, false);
                    }
                    if (tipoSuscricion == Constants.TIPO_SUB_FALTAS) {
                        binding.llFaultsContainer.setVisibility(View.VISIBLE);
                        userData.setFaultsOn(true);
                        PreferenceUtils.saveUserData(userData);
                        faultsPush = true;
                        faultsCorreo = false;
                        binding.rbFaultsNoNotif.setChecked(false);
                        binding.rbFaultsNotif.setChecked(true);
                        setSelected(binding.ivFaultsPush, binding.tvFaultsPush, true);
                        setSelected(binding.ivFaultsEmail, binding.tvFaultsEmail, false);

                    }
                    // Reveals the email/push rows so the user can change the default channel
                    // straight away.
                    showChecks(true, tipoSuscricion);
                }
            }

            @Override
            public void onFailed(Object response, String errorMessage) {
                if (isAdded() && getActivity() != null) {
                    settingsListener.showLoading(false);
                    // Reverts the switch to unchecked without running its listener, so the failed
                    // "on" does not in turn send a delete request.
                    restoreSwitch(tipoSuscricion, false);
                    Toast.makeText(getContext(), getString(R.string.cant_complete), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Turns a whole subscription type off through deleteSubscription; the literal 0 is passed
     * through to the service unchanged. On success it clears the email and push flags, unchecks
     * both radios, hides the panel and persists the off state. On failure restoreSwitch puts the
     * switch back to checked without running its listener.
     */
    private void disableModule(int tipoSub) {
        settingsListener.showLoading(true);
        SubscriptionServices.getInstance().deleteSubscription(getActivity(), tipoSub, 0, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (isAdded() && getActivity() != null) {
                    settingsListener.showLoading(false);
                    if (tipoSub == Constants.TIPO_SUB_TITORIAS) {
                        tutorCorreo = false;
                        tutorPush = false;
                        binding.rbTutoringNoNotif.setChecked(false);
                        binding.rbTutoringNotif.setChecked(false);
                        binding.llTutoringContainer.setVisibility(View.GONE);
                        userData.setTutoringOn(false);
                        PreferenceUtils.saveUserData(userData);
                    }
                    if (tipoSub == Constants.TIPO_SUB_FALTAS) {
                        faultsCorreo = false;
                        faultsPush = false;
                        binding.rbFaultsNoNotif.setChecked(false);
                        binding.rbFaultsNotif.setChecked(false);
                        binding.llFaultsContainer.setVisibility(View.GONE);
                        userData.setFaultsOn(false);
                        PreferenceUtils.saveUserData(userData);
                    }
                }
            }

            @Override
            public void onFailed(Object response, String errorMessage) {
                if (isAdded() && getActivity() != null) {
                    settingsListener.showLoading(false);
                    restoreSwitch(tipoSub, true);
                    Toast.makeText(getContext(), getString(R.string.cant_complete), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Converts the fetched list into flags, then paints and wires the screen. Flags are only
     * raised here, never cleared, so entries accumulate: one MAIL entry and one PUSH entry for
     * tutoring give the same result as a single BOTH entry. Entries whose type or channel code
     * matches no constant are skipped.
     */
    private void setupSuscriptions() {
        if (!subscriptionList.isEmpty()) {
            // Shown for now; setupChecks hides the tutoring and faults panels again when no flag
            // of that type was raised, while the notifications panel stays visible.
            binding.llTutoringContainer.setVisibility(View.VISIBLE);
            binding.llFaultsContainer.setVisibility(View.VISIBLE);
            binding.llNotificationsContainer.setVisibility(View.VISIBLE);

            for (Subscription sub : subscriptionList) {
                // Type and channel codes are compared with equals, so the check is by value and
                // does not depend on boxed object identity.
                if (sub.getCodTipoSuscricion().equals(Constants.TIPO_SUB_TITORIAS)) {
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_NONE))
                        tutorNoNotif = true;
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_MAIL))
                        tutorCorreo = true;
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_PUSH))
                        tutorPush = true;
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_BOTH)) {
                        tutorCorreo = true;
                        tutorPush = true;
                    }
                }
                if (sub.getCodTipoSuscricion().equals(Constants.TIPO_SUB_FALTAS)) {
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_NONE))
                        faultsNoNotif = true;
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_MAIL))
                        faultsCorreo = true;
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_PUSH))
                        faultsPush = true;
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_BOTH)) {
                        faultsCorreo = true;
                        faultsPush = true;
                    }
                }
                if (sub.getCodTipoSuscricion().equals(Constants.TIPO_SUB_NOTIFICACIONS)) {
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_NONE))
                        notificationsNoNotif = true;
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_MAIL))
                        notificationsCorreo = true;
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_PUSH))
                        notificationsPush = true;
                    if (sub.getCodComunicacionSuscricion().equals(Constants.COM_BOTH)) {
                        notificationsCorreo = true;
                        notificationsPush = true;
                    }
                }
            }
        } else {
            //Usuario no con suscripcions
            binding.llTutoringContainer.setVisibility(View.GONE);
            // Saves only when the stored value actually changes, avoiding a preferences write when
            // it is already off.
            if (userData.isTutoringOn()) {
                userData.setTutoringOn(false);
                PreferenceUtils.saveUserData(userData);
            }
            binding.llFaultsContainer.setVisibility(View.GONE);
            if (userData.isFaultsOn()) {
                userData.setFaultsOn(false);
                PreferenceUtils.saveUserData(userData);
            }
        }
        // Must run before setupChecks: setupChecks sets the switches from these same flags and
        // only then attaches their listeners.
        paintChecks();
        setupChecks();

    }

    /**
     * Marks widgets from the flags, one type at a time. It only turns marks on for raised flags;
     * widgets whose flags are false keep whatever state they already have. Within each type the
     * NoNotif block runs last, so it overrides the channel blocks. Example: tutorCorreo and
     * tutorNoNotif both true, so the email icon is highlighted first and then cleared, leaving "no
     * notification" checked.
     */
    private void paintChecks() {
        if (tutorCorreo) {
            setSelected(binding.ivTutoringEmail, binding.tvTutoringEmail, true);
            binding.rbTutoringNotif.setChecked(true);
            binding.rbTutoringNoNotif.setChecked(false);
        }
        if (tutorPush) {
            setSelected(binding.ivTutoringPush, binding.tvTutoringPush, true);
            binding.rbTutoringNotif.setChecked(true);
            binding.rbTutoringNoNotif.setChecked(false);
        }
        if (tutorNoNotif) {
            binding.rbTutoringNotif.setChecked(false);
            binding.rbTutoringNoNotif.setChecked(true);
            setSelected(binding.ivTutoringPush, binding.tvTutoringPush, false);
            setSelected(binding.ivTutoringEmail, binding.tvTutoringEmail, false);
        }
        if (faultsCorreo) {
            setSelected(binding.ivFaultsEmail, binding.tvFaultsEmail, true);
            binding.rbFaultsNotif.setChecked(true);
            binding.rbFaultsNoNotif.setChecked(false);
        }
        if (faultsPush) {
            setSelected(binding.ivFaultsPush, binding.tvFaultsPush, true);
            binding.rbFaultsNotif.setChecked(true);
            binding.rbFaultsNoNotif.setChecked(false);
        }
        if (faultsNoNotif) {
            binding.rbFaultsNotif.setChecked(false);
            binding.rbFaultsNoNotif.setChecked(true);
            setSelected(binding.ivFaultsPush, binding.tvFaultsPush, false);
            setSelected(binding.ivFaultsEmail, binding.tvFaultsEmail, false);
        }
        if (notificationsCorreo) {
            setSelected(binding.ivNotificationsEmail, binding.tvNotificationsEmail, true);
            binding.rbNotificationsNotif.setChecked(true);
            binding.rbNotificationsNoNotif.setChecked(false);
        }
        if (notificationsPush) {
            setSelected(binding.ivNotificationsPush, binding.tvNotificationsPush, true);
            binding.rbNotificationsNotif.setChecked(true);
            binding.rbNotificationsNoNotif.setChecked(false);
        }
        if (notificationsNoNotif) {
            binding.rbNotificationsNotif.setChecked(false);
            binding.rbNotificationsNoNotif.setChecked(true);
            setSelected(binding.ivNotificationsPush, binding.tvNotificationsPush, false);
            setSelected(binding.ivNotificationsEmail, binding.tvNotificationsEmail, false);
        }
    }

    /**
     * Wires every row and both switches. The email and push rows work as toggles: from the current
     * pair of flags they compute the resulting combination and send that as one add request.
     * Example for the tutoring email row, with (email, push): (true, true) sends PUSH with isEmail
     * true, leaving push only; (false, true) sends BOTH; (false, false) sends MAIL; (true, false)
     * sends COM_NONE, because removing the last channel means no notification. The push rows
     * mirror this. Flags change only on success, so a second tap before the response still sees
     * the old flags.
     */
    private void setupChecks() {
        binding.llTutoringNoNotif.setOnClickListener(v -> {
            // Choosing "no notification" keeps the subscription and records COM_NONE; it does not
            // delete it.
            removeAllNotifications(Constants.TIPO_SUB_TITORIAS);
        });
        binding.llTutoringNotif.setOnClickListener(v -> {
            // The channel rows are shown before the request and stay visible if it fails.
            showChecks(true, Constants.TIPO_SUB_TITORIAS);
            // Email is the default channel for "notify"; on success the push flag is left as it
            // was, because isEmail is false.
            addNotifications(Constants.COM_MAIL, false, Constants.TIPO_SUB_TITORIAS);

        });
        binding.llTutoringEmail.setOnClickListener(v -> {
            if (tutorCorreo && tutorPush) {
                addNotifications(Constants.COM_PUSH, true, Constants.TIPO_SUB_TITORIAS);
            } else if (tutorPush) {
                addNotifications(Constants.COM_BOTH, false, Constants.TIPO_SUB_TITORIAS);
            } else if (!tutorCorreo) {
                addNotifications(Constants.COM_MAIL, false, Constants.TIPO_SUB_TITORIAS);
            } else {
                removeAllNotifications(Constants.TIPO_SUB_TITORIAS);
            }
        });
        binding.llTutoringPush.setOnClickListener(v -> {
            if (tutorCorreo && tutorPush) {
                addNotifications(Constants.COM_MAIL, true, Constants.TIPO_SUB_TITORIAS);
            } else if (tutorCorreo) {
                addNotifications(Constants.COM_BOTH, false, Constants.TIPO_SUB_TITORIAS);
            } else if (!tutorPush) {
                addNotifications(Constants.COM_PUSH, false, Constants.TIPO_SUB_TITORIAS);
            } else {
                removeAllNotifications(Constants.TIPO_SUB_TITORIAS);
            }
        });
        // Any tutoring flag turns the switch on, NoNotif included, since a COM_NONE entry still
        // counts as subscribed. setChecked runs before setupTutoringSwitch attaches the listener,
        // so this initial sync sends no request.
        binding.switchTutoring.setChecked(tutorCorreo || tutorPush || tutorNoNotif);
        if (binding.switchTutoring.isChecked())
            binding.llTutoringContainer.setVisibility(View.VISIBLE);
        else
            binding.llTutoringContainer.setVisibility(View.GONE);
        setupTutoringSwitch();

        binding.llFaultsNoNotif.setOnClickListener(v -> {
            removeAllNotifications(Constants.TIPO_SUB_FALTAS);
        });
        binding.llFaultsNotif.setOnClickListener(v -> {
            showChecks(true, Constants.TIPO_SUB_FALTAS);
            addNotifications(Constants.COM_MAIL, false, Constants.TIPO_SUB_FALTAS);
        });
        binding.llFaultsEmail.setOnClickListener(v -> {
            if (faultsCorreo && faultsPush) {
                addNotifications(Constants.COM_PUSH, true, Constants.TIPO_SUB_FALTAS);
            } else if (faultsPush) {
                addNotifications(Constants.COM_BOTH, false, Constants.TIPO_SUB_FALTAS);
            } else if (!faultsCorreo){
                addNotifications(Constants.COM_MAIL, false, Constants.TIPO_SUB_FALTAS);
            } else {
                removeAllNotifications(Constants.TIPO_SUB_FALTAS);
            }
        });
        binding.llFaultsPush.setOnClickListener(v -> {
            if(faultsCorreo && faultsPush) {
                addNotifications(Constants.COM_MAIL,true,Constants.TIPO_SUB_FALTAS);
            } else if(faultsCorreo){
                addNotifications(Constants.COM_BOTH,false, Constants.TIPO_SUB_FALTAS);
            } else if(!faultsPush){
                addNotifications(Constants.COM_PUSH, false, Constants.TIPO_SUB_FALTAS);
            } else {
                removeAllNotifications(Constants.TIPO_SUB_FALTAS);
            }
        });
        // Same order for faults: the switch state is set first and the listener is attached after
        // it, so loading the screen does not send activate or delete requests.
        binding.switchFaults.setChecked(faultsCorreo || faultsPush || faultsNoNotif);
        if(binding.switchFaults.isChecked())
            binding.llFaultsContainer.setVisibility(View.VISIBLE);
        else
            binding.llFaultsContainer.setVisibility(View.GONE);
        setupFaultsSwitch();

        // The notifications type gets rows here but no switch logic, so its panel visibility
        // depends only on setupSuscriptions.
        binding.llNotificationsNoNotif.setOnClickListener(v -> {
            removeAllNotifications(Constants.TIPO_SUB_NOTIFICACIONS);
        });
        binding.llNotificationsNotif.setOnClickListener(v -> {
            showChecks(true,Constants.TIPO_SUB_NOTIFICACIONS);
            addNotifications(Constants.COM_MAIL,false,Constants.TIPO_SUB_NOTIFICACIONS);
        });
        binding.llNotificationsEmail.setOnClickListener(v -> {
            if(notificationsCorreo && notificationsPush) {
                addNotifications(Constants.COM_PUSH,true, Constants.TIPO_SUB_NOTIFICACIONS);
            } else if(notificationsPush) {
                addNotifications(Constants.COM_BOTH,false, Constants.TIPO_SUB_NOTIFICACIONS);
            } else if (!notificationsCorreo){
                addNotifications(Constants.COM_MAIL, false, Constants.TIPO_SUB_NOTIFICACIONS);
            } else {
                removeAllNotifications(Constants.TIPO_SUB_NOTIFICACIONS);
            }
        });
        binding.llNotificationsPush.setOnClickListener(v -> {
            if(notificationsCorreo && notificationsPush) {
                addNotifications(Constants.COM_MAIL,true, Constants.TIPO_SUB_NOTIFICACIONS);
            } else if(notificationsCorreo) {
                addNotifications(Constants.COM_BOTH,false, Constants.TIPO_SUB_NOTIFICACIONS);
            } else if (!notificationsPush){
                addNotifications(Constants.COM_PUSH, false, Constants.TIPO_SUB_NOTIFICACIONS);
            } else {
                removeAllNotifications(Constants.TIPO_SUB_NOTIFICACIONS);
            }
        });
        setupNotificationSwitch();
    }

    /**
     * Shows or hides the llGet* channel rows of a single type; a type code that matches no
     * constant changes nothing. visible is unboxed, so a null argument would throw
     * NullPointerException.
     */
    private void showChecks(Boolean visible, int tipoSub) {
        if(tipoSub == Constants.TIPO_SUB_TITORIAS) {
            if(visible)
                binding.llGetTutoring.setVisibility(View.VISIBLE);
            else
                binding.llGetTutoring.setVisibility(View.GONE);
        }
        if(tipoSub == Constants.TIPO_SUB_FALTAS) {
            if(visible)
                binding.llGetFaults.setVisibility(View.VISIBLE);
            else
                binding.llGetFaults.setVisibility(View.GONE);
        }
        if(tipoSub == Constants.TIPO_SUB_NOTIFICACIONS) {
            if(visible)
                binding.llGetNotifications.setVisibility(View.VISIBLE);
            else
                binding.llGetNotifications.setVisibility(View.GONE);
        }
    }

    /**
     * b is the switch's new checked state. The profile refresh flag is set as soon as the request
     * starts, whether or not it later succeeds. restoreSwitch re-runs this method after changing
     * the switch in code.
     */
    private void setupTutoringSwitch() {
        binding.switchTutoring.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                activateModule(Constants.TIPO_SUB_TITORIAS);
            } else {
                disableModule(Constants.TIPO_SUB_TITORIAS);
            }
            // Set so that the profile screen reloads the next time it is shown.
            PreferenceUtils.setRefreshProfile(true);
        });

    }

    private void setupFaultsSwitch() {
        binding.switchFaults.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                activateModule(Constants.TIPO_SUB_FALTAS);
            } else {
                disableModule(Constants.TIPO_SUB_FALTAS);
            }
            PreferenceUtils.setRefreshProfile(true);
        });
    }

    private void setupNotificationSwitch() {
    }

    /**
     * Removing the listener before setChecked keeps the revert from calling activateModule or
     * disableModule again; the listener is then attached once more. Only tutoring and faults are
     * handled, and any other type code is ignored.
     */
    private void restoreSwitch(int tipoSub, boolean checked) {
        if (tipoSub == Constants.TIPO_SUB_TITORIAS) {
            binding.switchTutoring.setOnCheckedChangeListener(null);
            binding.switchTutoring.setChecked(checked);
            setupTutoringSwitch();
        }
        if (tipoSub == Constants.TIPO_SUB_FALTAS) {
            binding.switchFaults.setOnCheckedChangeListener(null);
            binding.switchFaults.setChecked(checked);
            setupFaultsSwitch();
        }
    }

    /**
     * Records the explicit "no notification" choice by adding a COM_NONE subscription rather than
     * deleting it, so the module switch stays on. On success it clears both channel flags, raises
     * NoNotif, checks the "no notification" radio, hides the channel rows and unmarks both icons.
     * On failure only a toast is shown, because no widget was changed before the request.
     */
    private void removeAllNotifications(int tipoSub) {
        settingsListener.showLoading(true);
        AddSubBody addSubBody = new AddSubBody();
        addSubBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        addSubBody.setCodProfesor(userData.getCodPersoa());
        addSubBody.setCodComunicacionSuscricion(Constants.COM_NONE);
        addSubBody.setCodTipoSuscricion(tipoSub);

        SubscriptionServices.getInstance().addSubscription(getActivity(), addSubBody, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (isAdded() && getActivity() != null) {
                    settingsListener.showLoading(false);
                    if (tipoSub == Constants.TIPO_SUB_TITORIAS) {
                        tutorCorreo = false;
                        tutorPush = false;
                        tutorNoNotif = true;
                        binding.rbTutoringNoNotif.setChecked(true);
                        showChecks(false, Constants.TIPO_SUB_TITORIAS);
                        binding.rbTutoringNotif.setChecked(false);
                        // Resets both icons explicitly, because paintChecks and setSelected leave
                        // icons as they are unless told to change them.
                        unmarkBoth(Constants.TIPO_SUB_TITORIAS);
                    }
                    if (tipoSub == Constants.TIPO_SUB_FALTAS) {
                        faultsCorreo = false;
                        faultsPush = false;
                        faultsNoNotif = true;
                        binding.rbFaultsNoNotif.setChecked(true);
                        showChecks(false, Constants.TIPO_SUB_FALTAS);
                        binding.rbFaultsNotif.setChecked(false);
                        unmarkBoth(Constants.TIPO_SUB_FALTAS);
                    }
                    if (tipoSub == Constants.TIPO_SUB_NOTIFICACIONS) {
                        notificationsCorreo = false;
                        notificationsPush = false;
                        notificationsNoNotif = true;
                        binding.rbNotificationsNoNotif.setChecked(true);
                        showChecks(false, Constants.TIPO_SUB_NOTIFICACIONS);
                        binding.rbNotificationsNotif.setChecked(false);
                        unmarkBoth(Constants.TIPO_SUB_NOTIFICACIONS);
                    }
                }
            }

            @Override
            public void onFailed(Object response, String errorMessage) {
                if (isAdded() && getActivity() != null) {
                    settingsListener.showLoading(false);
                    Toast.makeText(getContext(), getString(R.string.cant_complete), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends notificationType as the channel code for tipoSub and changes flags only on success.
     * MAIL or PUSH raises that channel; with isEmail true it also clears the opposite channel (the
     * "both to one" case), and with false it leaves it alone. Any other code, COM_BOTH from the
     * callers, raises both channels. Example: push only, tap email, COM_BOTH sent, both flags
     * true.
     */
    private void addNotifications(Integer notificationType, Boolean isEmail, int tipoSub) {
        settingsListener.showLoading(true);
        AddSubBody addSubBody = new AddSubBody();
        addSubBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        addSubBody.setCodProfesor(userData.getCodPersoa());
        addSubBody.setCodComunicacionSuscricion(notificationType);
        addSubBody.setCodTipoSuscricion(tipoSub);

        SubscriptionServices.getInstance().addSubscription(getActivity(), addSubBody, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (isAdded() && getActivity() != null) {
                    settingsListener.showLoading(false);
                    if (tipoSub == Constants.TIPO_SUB_TITORIAS) {
                        // notificationType is an Integer, so equals compares values; == would
                        // compare boxed objects and could fail for equal codes.
                        if(notificationType.equals(Constants.COM_MAIL)) {
                            tutorCorreo = true;
                            tutorNoNotif = false;
                            setSelected(binding.ivTutoringEmail, binding.tvTutoringEmail, true);
                            // isEmail true only when dropping from both channels to one, so the
                            // channel not named in notificationType is cleared.
                            if (isEmail) {
                                tutorPush = false;
                                setSelected(binding.ivTutoringPush, binding.tvTutoringPush, false);
                            }
                        } else if(notificationType.equals(Constants.COM_PUSH)){
                            tutorPush = true;
                            tutorNoNotif = false;
                            setSelected(binding.ivTutoringPush, binding.tvTutoringPush, true);
                            if (isEmail) {
                                tutorCorreo = false;
                                setSelected(binding.ivTutoringEmail, binding.tvTutoringEmail, false);
                            }
                        } else {
                            tutorPush = true;
                            tutorCorreo = true;
                            tutorNoNotif = false;
                            setSelected(binding.ivTutoringPush, binding.tvTutoringPush, true);
                            setSelected(binding.ivTutoringEmail, binding.tvTutoringEmail, true);
                        }
                        // Any successful channel choice means notifications are on, so the
                        // "notify" radio is checked and "no notification" unchecked.
                        binding.rbTutoringNotif.setChecked(true);
                        binding.rbTutoringNoNotif.setChecked(false);
                    }
                    if (tipoSub == Constants.TIPO_SUB_FALTAS) {
                        if(notificationType.equals(Constants.COM_MAIL)) {
                            faultsCorreo = true;
                            faultsNoNotif = false;
                            setSelected(binding.ivFaultsEmail, binding.tvFaultsEmail, true);
                            if (isEmail) {
                                faultsPush = false;
                                setSelected(binding.ivFaultsPush, binding.tvFaultsPush, false);
                            }
                        } else if(notificationType.equals(Constants.COM_PUSH)){
                            faultsPush = true;
                            faultsNoNotif = false;
                            setSelected(binding.ivFaultsPush, binding.tvFaultsPush, true);
                            if (isEmail) {
                                faultsCorreo = false;
                                setSelected(binding.ivFaultsEmail, binding.tvFaultsEmail, false);
                            }
                        } else {
                            faultsPush = true;
                            faultsCorreo = true;
                            faultsNoNotif = false;
                            setSelected(binding.ivFaultsPush, binding.tvFaultsPush, true);
                            setSelected(binding.ivFaultsEmail, binding.tvFaultsEmail, true);
                        }
                        binding.rbFaultsNotif.setChecked(true);
                        binding.rbFaultsNoNotif.setChecked(false);
                    }
                    if (tipoSub == Constants.TIPO_SUB_NOTIFICACIONS) {
                        if(notificationType.equals(Constants.COM_MAIL)) {
                            notificationsCorreo = true;
                            notificationsNoNotif = false;
                            setSelected(binding.ivNotificationsEmail, binding.tvNotificationsEmail, true);
                            if (isEmail) {
                                notificationsPush = false;
                                setSelected(binding.ivNotificationsPush, binding.tvNotificationsPush, false);
                            }
                        } else if(notificationType.equals(Constants.COM_PUSH)){
                            notificationsPush = true;
                            notificationsNoNotif = false;
                            setSelected(binding.ivNotificationsPush, binding.tvNotificationsPush, true);
                            if (isEmail) {
                                notificationsCorreo = false;
                                setSelected(binding.ivNotificationsEmail, binding.tvNotificationsEmail, false);
                            }
                        } else {
                            notificationsPush = true;
                            notificationsCorreo = true;
                            notificationsNoNotif = false;
                            setSelected(binding.ivNotificationsPush, binding.tvNotificationsPush, true);
                            setSelected(binding.ivNotificationsEmail, binding.tvNotificationsEmail, true);
                        }
                        binding.rbNotificationsNotif.setChecked(true);
                        binding.rbNotificationsNoNotif.setChecked(false);
                    }
                }
            }

            @Override
            public void onFailed(Object response, String errorMessage) {
                if (isAdded() && getActivity() != null) {
                    settingsListener.showLoading(false);
                    Toast.makeText(getContext(), getString(R.string.cant_complete), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Resets both channel icons and labels of one type to the unselected look; a type code that
     * matches no constant changes nothing.
     */
    private void unmarkBoth(int tipoSub) {
        if(tipoSub == Constants.TIPO_SUB_TITORIAS) {
            setSelected(binding.ivTutoringPush, binding.tvTutoringPush, false);
            setSelected(binding.ivTutoringEmail, binding.tvTutoringEmail, false);

        }
        if(tipoSub == Constants.TIPO_SUB_FALTAS) {
            setSelected(binding.ivFaultsPush, binding.tvFaultsPush, false);
            setSelected(binding.ivFaultsEmail, binding.tvFaultsEmail, false);
        }
        if(tipoSub == Constants.TIPO_SUB_NOTIFICACIONS) {
            setSelected(binding.ivNotificationsPush, binding.tvNotificationsPush, false);
            setSelected(binding.ivNotificationsEmail, binding.tvNotificationsEmail, false);
        }
    }

    /**
     * Selected: ic_selected tinted with blue_login, and the label in blue_login. Unselected:
     * ic_unselect with its tint removed, so the drawable shows its own colours, and the label in
     * menu_case. isSelected is unboxed, so a null argument would throw NullPointerException.
     */
    private void setSelected(ImageView iv, TextView tv, Boolean isSelected) {
        if (isSelected) {
            iv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null));
            ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(getResources().getColor(R.color.blue_login)));
            tv.setTextColor(getResources().getColor(R.color.blue_login));
        } else {
            iv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unselect, null));
            ImageViewCompat.setImageTintList(iv, null);
            tv.setTextColor(getResources().getColor(R.color.menu_case));
        }
    }

    /**
     * The host must implement SettingsListener; otherwise the cast throws ClassCastException as
     * soon as the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.settingsListener = (SettingsListener) context;
    }

    /**
     * Dropping the reference lets the detached activity be released; late callbacks are already
     * stopped by their isAdded() checks.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        settingsListener = null;
    }

    /**
     * Runs on every resume, so the host is put back into its second-level state after returning
     * from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        settingsListener.setSecondLevel(true);

    }

}
