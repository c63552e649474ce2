/*
 * Hosts the app's navigation drawer and a single fragment container. Drawer entries switch the
 * top-level screen, and fragments drive the toolbar through MenuListener. Drawer clicks pass
 * through onClick, colorOption and selectItem, which highlight the chosen entry and replace the
 * container. Meanwhile lastFragment and isSecondLevel record where the user is, so goBack can
 * choose between closing the drawer, popping a second-level screen, returning to profile or
 * finishing. Each resume may log out after a background timeout, then refreshes pending counts and
 * module visibility and checks for a pending absence-entry session. A push payload in the launch
 * intent can open a matching screen right after the initial profile screen.
 */
package gal.xunta.profesorado.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.model.CurrentClassDuration;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.databinding.ActivityMainBinding;
import gal.xunta.profesorado.fragments.ProfileFragment;
import gal.xunta.profesorado.fragments.StudentFragment;
import gal.xunta.profesorado.fragments.booking.ClasroomBookingFragment;
import gal.xunta.profesorado.fragments.faultInsertion.FaultInsertionDetailFragment;
import gal.xunta.profesorado.fragments.faultInsertion.FaultInsertionFragment;
import gal.xunta.profesorado.fragments.faults.FaultsFragment;
import gal.xunta.profesorado.fragments.messaging.MailBoxFragment;
import gal.xunta.profesorado.fragments.notifications.NotificationsFragment;
import gal.xunta.profesorado.fragments.report.ReportFragment;
import gal.xunta.profesorado.fragments.tutorsession.TutorSessionFragment;
import gal.xunta.profesorado.services.FaultInsertionServices;
import gal.xunta.profesorado.services.MentorServices;
import gal.xunta.profesorado.services.model.PendingProfileNotifications;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionStudents;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionStudentsDatedBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.LogoutManager;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;
import gal.xunta.profesorado.utils.push.AbaproPushMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener, MenuListener {

   private final static int SECOND_ACTIVITY_REQUEST_CODE = 666;
    /**
     * Layout id of the drawer entry currently shown. It starts at 0, which is never a valid
     * resource id, so the first selectItem call always performs a transaction.
     */
    private Integer lastFragment = 0;
    ActivityMainBinding binding;
    ActionBarDrawerToggle toggle;
    /**
     * Parallel to menuTexts: addMenuViews fills both in the same entry order, and colorOption
     * repaints them together.
     */
    private ArrayList<ImageView> menuImages = new ArrayList<>();
    private ArrayList<TextView> menuTexts = new ArrayList<>();
    /**
     * True while a fragment has declared itself second level through onChangeToolbar. goBack then
     * hands back presses to the dispatcher, and any drawer click resets it.
     */
    private boolean isSecondLevel = false;
    /**
     * Read once at construction; setModulesActivation reloads it before checking the module flags.
     */
    private UserData userData = PreferenceUtils.getUserData();
    /**
     * Set when the absence-entry dialog is shown and cleared by its dismiss listener. onResume
     * reads it to decide whether to look for a pending session.
     */
    private boolean isDialogShowing = false;
    /**
     * Wall-clock millis stored by onPause. It is null until the first pause, so the first onResume
     * never times out.
     */
    private Long lastTimeBeforeBackground = null;
    /**
     * Bitmap currently shown in the drawer header; setImageForUser recycles it before loading a
     * replacement.
     */
    private Bitmap mBm;
    /**
     * The instance created in onCreate. checkPendingSessions refreshes its module badges only
     * while this exact instance is attached.
     */
    private ProfileFragment profileFragment;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be registered here, before the activity starts, as the Activity Result API
        // requires. Whatever result SettingsActivity returns, the activity is recreated so
        // onCreate builds the whole screen again.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> recreate()
        );

        // The view lists must be filled before colorOption runs through onChangeFragment below;
        // otherwise no entry would be painted.
        addMenuViews();
        setSupportActionBar(binding.includeToolbar.toolbar);
        Utils.showElevation(false, binding.includeToolbar.toolbar);
        isDialogShowing = false;
        setDrawerToggle();
        initViews();
        if (profileFragment == null) {
            profileFragment = new ProfileFragment();
        }
        // Goes through colorOption, so the profile entry is highlighted and lastFragment is set
        // before any push handling.
        onChangeFragment(profileFragment, R.id.menu_options_ll_profile, false);
        // Runs after profile is installed. A matching push replaces the screen without changing
        // the highlighted entry or lastFragment.
        handleNotification();
    }

    /**
     * Removes the previous toggle before adding a new one, so repeated calls from onChangeToolbar
     * do not stack drawer listeners. The built-in indicator is disabled and the custom drawerIcon
     * opens the drawer instead, which also replaces any back listener that onChangeToolbar set on
     * it.
     */
    private void setDrawerToggle() {
        if (toggle != null) {
            binding.activityMainDrawerLayout.removeDrawerListener(toggle);
        }
        toggle = new ActionBarDrawerToggle(this, binding.activityMainDrawerLayout, binding.includeToolbar.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.activityMainDrawerLayout.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(false);
        binding.includeToolbar.drawerIcon.setOnClickListener(view -> binding.activityMainDrawerLayout.openDrawer(GravityCompat.START));
        toggle.syncState();
    }

    private void addMenuViews() {
        // Both lists are cleared first so a second call does not duplicate entries.
        menuImages.clear();
        menuImages.add(binding.menuOptions.menuOptionsIvProfile);
        menuImages.add(binding.menuOptions.menuOptionsIvManagement);
        menuImages.add(binding.menuOptions.menuOptionsIvMessaging);
        menuImages.add(binding.menuOptions.menuOptionsIvTutoring);
        menuImages.add(binding.menuOptions.menuOptionsIvFaults);
        menuImages.add(binding.menuOptions.menuOptionsIvReport);
        menuImages.add(binding.menuOptions.menuOptionsIvFaultsInsertion);
        menuImages.add(binding.menuOptions.menuOptionsIvBooking);
        menuImages.add(binding.menuOptions.menuOptionsIvNotifications);
        menuTexts.clear();
        menuTexts.add(binding.menuOptions.menuOptionsTvProfile);
        menuTexts.add(binding.menuOptions.menuOptionsTvManagement);
        menuTexts.add(binding.menuOptions.menuOptionsTvMessaging);
        menuTexts.add(binding.menuOptions.menuOptionsTvTutoring);
        menuTexts.add(binding.menuOptions.menuOptionsTvFaults);
        menuTexts.add(binding.menuOptions.menuOptionsTvReport);
        menuTexts.add(binding.menuOptions.menuOptionsTvFaultsInsertion);
        menuTexts.add(binding.menuOptions.menuOptionsTvBooking);
        menuTexts.add(binding.menuOptions.menuOptionsTvNotifications);

        // The settings icon is not a navigation entry. It opens SettingsActivity through the
        // launcher, whose callback recreates this activity.
        binding.menuOptions.menuOptionIvConfig.setOnClickListener(v-> {
            Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
            activityResultLauncher.launch(intent);
        });
    }

    /**
     * Every entry shares onClick, which maps the view id to a fragment. The title starts as
     * profile to match the first screen shown by onCreate.
     */
    private void initViews() {
        binding.menuOptions.menuOptionsLlProfile.setOnClickListener(this);
        binding.menuOptions.menuOptionsLlManagement.setOnClickListener(this);
        binding.menuOptions.menuOptionsLlMessaging.setOnClickListener(this);
        binding.menuOptions.menuOptionsLlTutoring.setOnClickListener(this);
        binding.menuOptions.menuOptionsLlFaults.setOnClickListener(this);
        binding.menuOptions.menuOptionsLlReport.setOnClickListener(this);
        binding.menuOptions.menuOptionsLlFaultsInsertion.setOnClickListener(this);
        binding.menuOptions.menuOptionsLlBooking.setOnClickListener(this);
        binding.menuOptions.menuOptionsLlNotifications.setOnClickListener(this);
        binding.includeToolbar.appBarTitle.setText(getString(R.string.profile));
    }

    /**
     * Order matters. An open drawer only closes, and a second-level screen goes to the back
     * dispatcher. On profile the activity finishes, and any other top-level entry returns to a
     * new profile.
     */
    public void goBack() {
        DrawerLayout drawerLayout = findViewById(R.id.activity_main_drawer_layout);
        boolean isDrawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
        if (isDrawerOpen) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (isSecondLevel) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (lastFragment.equals(R.id.menu_options_ll_profile)) {
            finish();
        } else {
            // A new instance is created here, so afterwards profileFragment is no longer the
            // attached one.
            onChangeFragment(new ProfileFragment(), R.id.menu_options_ll_profile, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Each click builds a fresh fragment. Ids not listed give null, and then nothing is
        // navigated.
        Fragment fragment = switch (v.getId()) {
            case R.id.menu_options_ll_management -> new StudentFragment();
            case R.id.menu_options_ll_messaging -> new MailBoxFragment();
            case R.id.menu_options_ll_tutoring -> new TutorSessionFragment();
            case R.id.menu_options_ll_faults -> new FaultsFragment();
            case R.id.menu_options_ll_faults_insertion -> new FaultInsertionFragment();
            case R.id.menu_options_ll_profile -> new ProfileFragment();
            case R.id.menu_options_ll_report -> new ReportFragment();
            case R.id.menu_options_ll_booking -> new ClasroomBookingFragment();
            case R.id.menu_options_ll_notifications -> new NotificationsFragment();
            default -> null;
        };
        // Any drawer click ends the second-level state, even when the current entry is tapped
        // again.
        isSecondLevel = false;
        if (fragment != null) {
            colorOption(v.getId(), fragment, false);
        }
        // Badge counts and module visibility are refreshed on every click, including clicks on
        // unmapped ids.
        checkPendingSessions();
    }

    @Override
    public void setNavigation(int lastFrag) {
        colorOption(lastFrag, null, false);
    }

    @Override
    public TextView getRightButtonText() {
        return binding.includeToolbar.rightTextButton;
    }

    @Override
    public ImageView getRightButton() {
        return binding.includeToolbar.rightIcon;
    }

    /**
     * When submenu differs from lastFragment, the container is replaced and the drawer closes
     * after 200 ms. Tapping the current entry only closes the drawer at once, so its screen is not
     * rebuilt. Example: lastFragment holds the profile id and messaging is tapped, so
     * MailBoxFragment replaces the container and lastFragment becomes the messaging id.
     */
    private void selectItem(Fragment fragment, int submenu, boolean backStack) {
        // Compares the int with the Integer field by value through unboxing.
        if (submenu != lastFragment) {
            new Handler().postDelayed(() ->
                    binding.activityMainDrawerLayout.closeDrawer(GravityCompat.START), 200);
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!backStack) {
                fragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit();
            } else {
                fragmentManager.beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit();
            }

        } else {
            binding.activityMainDrawerLayout.closeDrawer(GravityCompat.START);
        }

        // Updated in both branches so the drawer highlight and goBack agree with the last request.
        lastFragment = submenu;
    }

    /**
     * Paints the entry for the given id in blue_login and every other entry in menu_case, then
     * navigates if a fragment is given. An id not in the switch leaves both selections null, so
     * all entries are painted unselected.
     */
    private void colorOption(int previousSelection, Fragment fragment, boolean backStack) {
        ImageView ivSelected = null;
        TextView tvSelected = null;
        switch (previousSelection) {
            case R.id.menu_options_ll_management -> {
                ivSelected = binding.menuOptions.menuOptionsIvManagement;
                tvSelected = binding.menuOptions.menuOptionsTvManagement;
            }
            case R.id.menu_options_ll_messaging -> {
                ivSelected = binding.menuOptions.menuOptionsIvMessaging;
                tvSelected = binding.menuOptions.menuOptionsTvMessaging;
            }
            case R.id.menu_options_ll_tutoring -> {
                ivSelected = binding.menuOptions.menuOptionsIvTutoring;
                tvSelected = binding.menuOptions.menuOptionsTvTutoring;
            }
            case R.id.menu_options_ll_faults -> {
                ivSelected = binding.menuOptions.menuOptionsIvFaults;
                tvSelected = binding.menuOptions.menuOptionsTvFaults;
            }
            case R.id.menu_options_ll_report -> {
                ivSelected = binding.menuOptions.menuOptionsIvReport;
                tvSelected = binding.menuOptions.menuOptionsTvReport;
            }
            case R.id.menu_options_ll_faults_insertion -> {
                ivSelected = binding.menuOptions.menuOptionsIvFaultsInsertion;
                tvSelected = binding.menuOptions.menuOptionsTvFaultsInsertion;
            }
            case R.id.menu_options_ll_profile -> {
                ivSelected = binding.menuOptions.menuOptionsIvProfile;
                tvSelected = binding.menuOptions.menuOptionsTvProfile;
            }
            case R.id.menu_options_ll_booking -> {
                ivSelected = binding.menuOptions.menuOptionsIvBooking;
                tvSelected = binding.menuOptions.menuOptionsTvBooking;
            }
            case R.id.menu_options_ll_notifications -> {
                ivSelected = binding.menuOptions.menuOptionsIvNotifications;
                tvSelected = binding.menuOptions.menuOptionsTvNotifications;
            }
        }

        for (ImageView image : menuImages) {
            if (image.equals(ivSelected)) {
                image.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.blue_login), PorterDuff.Mode.SRC_IN);
            } else {
                image.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.menu_case), PorterDuff.Mode.SRC_IN);
            }
        }

        for (TextView textView : menuTexts) {
            if (textView.equals(tvSelected)) {
                textView.setTextColor(getResources().getColor(R.color.blue_login));
            } else {
                textView.setTextColor(getResources().getColor(R.color.menu_case));
            }
        }

        // Navigation from here always replaces without a back-stack entry. Without a fragment,
        // only lastFragment is recorded.
        if (fragment != null) {
            selectItem(fragment, previousSelection, false);
        } else {
            lastFragment = previousSelection;
        }
    }

    @Override
    public void onChangeToolbar(String title, Integer toolbarIcon, boolean isSecondLevel, Integer rightIcon, String rightText) {
        binding.includeToolbar.appBarTitle.setText(title);
        setSecondLevel(isSecondLevel);
        if (toolbarIcon != null) {
            binding.includeToolbar.drawerIcon.setImageResource(toolbarIcon);
            binding.includeToolbar.drawerIcon.setOnClickListener(v -> goBack());

        } else {
            binding.includeToolbar.drawerIcon.setImageResource(R.drawable.ic_drawer);
            setDrawerToggle();
        }

        if (rightIcon != null) {
            binding.includeToolbar.rightIcon.setImageResource(rightIcon);
            binding.includeToolbar.rightIcon.setVisibility(View.VISIBLE);
        } else {
            binding.includeToolbar.rightIcon.setVisibility(View.GONE);
        }

        if (rightText != null) {
            binding.includeToolbar.rightTextButton.setText(rightText);
            binding.includeToolbar.rightTextButton.setVisibility(View.VISIBLE);
        } else {
            binding.includeToolbar.rightTextButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoading(boolean showLoading) {
        if (showLoading) {
            binding.includeToolbar.mainActivityPb.setVisibility(View.VISIBLE);
        } else {
            binding.includeToolbar.mainActivityPb.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChangeFragment(Fragment fragment, int submenu, boolean backStack) {
        colorOption(submenu, fragment, backStack);
    }

    @Override
    public void onChangeFragment(Fragment fragment, boolean backStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!backStack) {
            fragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit();
        } else {
            fragmentManager.beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit();
        }
    }

    @Override
    public void onAddFragment(Fragment fragment, boolean backStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!backStack) {
            fragmentManager.beginTransaction().add(R.id.main_container, fragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.main_container, fragment).addToBackStack(null).commit();
        }
    }

    private void setSecondLevel(boolean isSecondLevel) {
        this.isSecondLevel = isSecondLevel;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Log out after five minutes in the background
        if (!LogoutManager.getInstance().isLoggingOut() && lastTimeBeforeBackground != null) {
            long currentTimeMillis = new Date().getTime();
            // Example: paused at 10:00:00.000 and resumed at 10:05:00.000 gives exactly 300000 ms
            // (5*60*1000), so logout starts and the refresh below is skipped. One millisecond less
            // and the session continues.
            if (currentTimeMillis >= lastTimeBeforeBackground + (5*60*1000)) {
                LogoutManager.getInstance().logout(this, LogoutManager.LogoutReason.BACKGROUND_TIMEOUT);
                return;
            }
        }

        checkPendingSessions();
        // A local copy that shadows the field; it is read again from preferences and written back
        // after the checks.
        UserData userData = PreferenceUtils.getUserData();
        // && binds tighter than ||, so the check runs whenever no dialog is showing, and also when
        // the stored user came from PIN even while a dialog is showing.
        if (userData != null && userData.getIsFromPin() || !isDialogShowing) {
            checkIfInClass();
        }

        PreferenceUtils.saveUserData(userData);
    }

    /**
     * Asks the server for pending counts. On success it stores them, then updates badges and
     * module visibility from preferences. Failures only log, leaving the previous badges in place.
     */
    public void checkPendingSessions() {
        MentorServices.getInstance().checkPendingSessions(this, PreferenceUtils.getUserData().getCodPersoa(), new IResponse() {
            @Override
            public void onSuccess(Object response) {
                PreferenceUtils.setPendingNotifications((PendingProfileNotifications) response);
                updateNotifications();
                setModulesActivation();
                // Guards the refresh because the request can finish after profile has been
                // replaced.
                if (profileFragment.isAdded())
                    profileFragment.updateModuleNotifications();
            }

            @Override
            public void onFailed(Object response, String error) {
                Log.e("", "No notification");
            }
        });
    }

    /**
     * Skips the server query while the current time lies inside the stored session window.
     * Example: with a window of 10:00 to 10:50, nothing is sent at 10:30, but at 10:51 the request
     * runs. With no stored window the request always runs.
     */
    public void checkIfInClass() {
        long currentDate = Utils.getCalendarSpain().getTime().getTime();
        CurrentClassDuration classTimeData = PreferenceUtils.getClassTimeData();
        Long inicioSesion = null;
        Long finSesion = null;
        if (classTimeData != null) {
            inicioSesion = classTimeData.getStartTime();
            finSesion = classTimeData.getFinishTime();
        }
        if (finSesion == null || inicioSesion == null || currentDate < inicioSesion || currentDate > finSesion) {
            FaultInsertionStudentsDatedBody body = new FaultInsertionStudentsDatedBody();
            body.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
            body.setLanguage(LocaleHelper.getLanguage(MainActivity.this));
            FaultInsertionServices.getInstance(MainActivity.this).getStudentFaults(MainActivity.this, body, new IResponse() {
                @Override
                public void onSuccess(Object response) {
                    List<FaultInsertionStudents> studentFaults = (List<FaultInsertionStudents>) response;
                    // A null or empty list shows nothing and leaves the stored window unchanged.
                    if (studentFaults != null && !studentFaults.isEmpty()) {
                        isDialogShowing = true;
                        // Only the first pending session is offered. Its start and end become the
                        // new window, so later resumes inside it do not query again.
                        FaultInsertionStudents fault = studentFaults.get(0);
                        CurrentClassDuration classTimeData = new CurrentClassDuration();
                        classTimeData.setStartTime(PreferenceUtils.getMilisecondsFromString(fault.getInicioSesion()));
                        classTimeData.setFinishTime(PreferenceUtils.getMilisecondsFromString(fault.getFinSesion()));
                        PreferenceUtils.saveClassTimeData(classTimeData);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.ReportDialogStyle);
                        builder.setTitle(getString(R.string.fault_insertion));
                        builder.setMessage(R.string.insertion_dialog_description);
                        builder.setPositiveButton(R.string.accept, (dialog, id) -> {
                            dialog.dismiss();
                            // Opens the entry screen for that session on the back stack, so back
                            // returns to the previous screen.
                            onChangeFragment(new FaultInsertionDetailFragment().newInstance(fault.getNomeMateria(), fault.getDataFalta(), fault.getInicioSesion(), fault.getFinSesion(), fault.getNomeGrupo()), true);
                        });
                        builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
                            dialog.dismiss();
                        });
                        // Clears the flag for both buttons and for a cancel outside the dialog.
                        builder.setOnDismissListener(dialog -> isDialogShowing = false);
                        builder.create().show();
                    }
                }

                // Failures are ignored; the window stays unchanged, so the next qualifying resume
                // queries again.
                @Override
                public void onFailed(Object response, String error) {

                }
            });
        }
    }

    /**
     * Reloads the user from preferences and shows or hides the tutoring, faults and booking
     * entries; no other entry is hidden here.
     */
    public void setModulesActivation() {
        this.userData = PreferenceUtils.getUserData();
        if(userData.isTutoringOn()){
            binding.menuOptions.menuOptionsLlTutoring.setVisibility(View.VISIBLE);
        } else {
            binding.menuOptions.menuOptionsLlTutoring.setVisibility(View.GONE);
        }

        if(userData.isFaultsOn()){
            binding.menuOptions.menuOptionsLlFaults.setVisibility(View.VISIBLE);
        } else {
            binding.menuOptions.menuOptionsLlFaults.setVisibility(View.GONE);
        }

        if(userData.isBookingOn()){
            binding.menuOptions.menuOptionsLlBooking.setVisibility(View.VISIBLE);
        } else {
            binding.menuOptions.menuOptionsLlBooking.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the counts stored by checkPendingSessions. With none stored, every count is 0 and
     * every badge is hidden. Tutoring and messaging badges go INVISIBLE and keep their space,
     * while the notices badge goes GONE and never shows a number.
     */
    public void updateNotifications() {
        PendingProfileNotifications pending = PreferenceUtils.getPendingNotifications();
        Integer numTitoriasPendentes = 0;
        Integer numMensaxesPendentes = 0;
        Integer numAvisosPendentes = 0;
        if (pending != null) {
            numTitoriasPendentes = pending.getNumTitoriasPendentes();
            numMensaxesPendentes = pending.getNumMensaxesPendentes();
            numAvisosPendentes = pending.getNumAvisosPendentes();
        }

        if (numTitoriasPendentes == 0) {
            binding.menuOptions.menuOptionsRlTutoringNotif.setVisibility(View.INVISIBLE);
        } else {
            binding.menuOptions.menuOptionsRlTutoringNotif.setVisibility(View.VISIBLE);
            binding.menuOptions.menuOptionsTvTutoringNotif.setText(numTitoriasPendentes.toString());
        }

        if (numMensaxesPendentes == 0) {
            binding.menuOptions.menuOptionsRlMessagingNotif.setVisibility(View.INVISIBLE);
        } else {
            binding.menuOptions.menuOptionsRlMessagingNotif.setVisibility(View.VISIBLE);
            binding.menuOptions.menuOptionsTvMessagingNotif.setText(numMensaxesPendentes.toString());
        }

        if (numAvisosPendentes == 0) {
            binding.menuOptions.menuOptionsRlNotificationsNotif.setVisibility(View.GONE);
        } else {
            binding.menuOptions.menuOptionsRlNotificationsNotif.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the push payload from the launch intent and opens its screen. Tutoring and absence
     * types open only when the user's module is on, messages and notices open unconditionally, and
     * other types do nothing. These calls replace the container without moving the drawer
     * highlight.
     */
    public void handleNotification() {
        AbaproPushMessage pending = processNotification(getIntent(), "MainActivity");
        if (pending != null) {
            switch (pending.getType()) {
                case PushActivity.PUSH_CONFIRMACION_TITORIA, PushActivity.PUSH_TITORIA,
                        PushActivity.PUSH_ANULACION_TITORIA -> {
                    if (PreferenceUtils.getUserData().isTutoringOn())
                        onChangeFragment(new TutorSessionFragment(), false);
                }
                case PushActivity.PUSH_AVISO -> onChangeFragment(new NotificationsFragment(), false);
                case PushActivity.PUSH_NOVA_MENSAXE -> {
                    onChangeFragment(new MailBoxFragment(), false);
                }
                case PushActivity.PUSH_FALTAS -> {
                    if (PreferenceUtils.getUserData().isFaultsOn())
                        onChangeFragment(new FaultsFragment(), false);
                }
            }
        }

    }

    /**
     * Returns the payload parsed from the PENDING_NOTIFICATION extra. It returns null when the
     * extra is absent, since Gson gives null for null input, or when parsing throws, in which case
     * caller serves as the log tag.
     */
    public static AbaproPushMessage processNotification(Intent intent, String caller) {
        AbaproPushMessage pending = null;
        try {
            Gson gson = new Gson();
            String json = intent.getStringExtra("PENDING_NOTIFICATION");
            pending = gson.fromJson(json, AbaproPushMessage.class);
        } catch (Exception exception) {
            Log.e(caller, "No notification");
        }
        return pending;
    }

    /**
     * Waits 300 ms and then runs on the UI thread. setImageForUser scales by the header view's
     * width, which getWidth reports as 0 before layout.
     */
    public void setUser(String cod) {
        new Handler().postDelayed(() -> runOnUiThread(() -> setImageForUser(cod)), 300);
    }

    /**
     * Loads cod plus ".png" from the app's files directory and scales it to the header view's
     * width, keeping the aspect ratio. Example: a 480×640 file and a 120 px wide view give scale
     * 0.25 and a 120×160 bitmap. A missing file or a failed decode falls back to the default
     * drawable and a blue_login fill.
     */
    public void setImageForUser(String cod) {
        if (mBm != null) {
            // The previous bitmap is recycled because the field is reused for the new one.
            mBm.recycle();
        }
        mBm = null;

        File f = new File(this.getFilesDir(), cod + ".png");
        if (f.exists()) {
            try {
                Bitmap mBmExt = BitmapFactory.decodeFile(f.getAbsolutePath());
                // Clears the default header image so only the user photo shows.
                binding.navHeader.menuHeaderIvAbalar.setImageDrawable(null);

                float width = binding.navHeader.menuHeaderCivUser.getWidth();
                float scale = width / mBmExt.getWidth();

                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                mBm = Bitmap.createBitmap(mBmExt, 0, 0, mBmExt.getWidth(), mBmExt.getHeight(), matrix, true);
                // The unscaled source is freed once the scaled copy exists.
                mBmExt.recycle();
            } catch (Exception ex) {
                mBm = null;
            }
        }

        if (mBm == null) {
            mBm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_abalar);
            binding.navHeader.menuHeaderIvAbalar.setImageBitmap(mBm);
            binding.navHeader.menuHeaderCivUser.setImageResource(R.color.blue_login);
        } else {
            binding.navHeader.menuHeaderCivUser.setImageBitmap(mBm);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stored on every pause, so the timeout counts from the latest moment the activity left
        // the foreground.
        lastTimeBeforeBackground = new Date().getTime();
    }
}
