/*
 * Settings screen. It marks the current language (Galician or Spanish) with a tinted tick, and it
 * can switch the app locale and recreate the host activity. It opens the modules, about and PIN
 * screens through the host, opens the legal notice in a browser, and logs the user out. All
 * navigation, loading and toolbar changes go through the SettingsListener that the host activity
 * must implement. That listener is captured in onAttach and cleared in onDetach, so the view code
 * depends on the fragment being attached.
 */
package gal.xunta.profesorado.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.SettingsListener;
import gal.xunta.profesorado.databinding.FragmentSettingsBinding;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.LogoutManager;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.security.ProfesoradoEncryption;

public class SettingsFragment extends Fragment {

    private FragmentSettingsBinding binding;
    /**
     * Set by casting the host in onAttach and set back to null in onDetach; onResume checks for
     * null before using it.
     */
    private SettingsListener settingsListener;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLanguage();
        // Turns off the host's loading indicator once this view is ready.
        settingsListener.showLoading(false);
        binding.fragmentSettingsTvExit.setOnClickListener(view1 -> {
            doLogout();
        });
        // Each navigation builds a new fragment instance and hands it to the host to show.
        binding.fragmentSettingsRlModules.setOnClickListener(view1 -> {
            settingsListener.onChangeFragment(new ModulesFragment(), true);
        });

        binding.fragmentSettingsRlPolicy.setOnClickListener(view1 -> {
            // Opens the legal notice in whatever app handles web links; startActivity throws
            // ActivityNotFoundException if no app can handle the intent.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://education-portal.example/mobile/legal-notice"));
            startActivity(browserIntent);
        });
        binding.fragmentSettingsRlAbout.setOnClickListener(view1 -> {
            settingsListener.onChangeFragment(new AboutFragment(false), true);
        });
        binding.fragmentSettingsRlPinConfigure.setOnClickListener(view1 -> {
            settingsListener.onChangeFragment(new PinConfigureFragment(), true);
        });
    }

    /**
     * Logout runs in this order: delete the stored encryption key under that alias, clear the
     * saved user data, then let LogoutManager end the session with reason OTHER.
     */
    private void doLogout() {
        ProfesoradoEncryption.deleteKey("abaprocredentials");
        PreferenceUtils.saveUserData(null);
        LogoutManager.getInstance().logout(getActivity(), LogoutManager.LogoutReason.OTHER);
    }

    /**
     * Any language other than "gl" shows Spanish as selected, so both "es" and "en" lead to
     * setSpanish.
     */
    private void setLanguage() {
        String cLang = LocaleHelper.getLanguage(getContext());
        if (cLang.equals("gl")) {
            setGalician();
        } else {
            setSpanish();
        }

        // Each click stores the new locale, repaints the choice, and relabels the texts with the
        // context returned by setLocale. It then recreates the activity so every screen reloads
        // its resources in that language.
        binding.fragmentSettingsLlGalician.setOnClickListener(view -> {
            Context context = LocaleHelper.setLocale(getContext(), "gl");
            setGalician();
            refreshViews(context);
            requireActivity().recreate();
        });
        binding.fragmentSettingsLlSpanish.setOnClickListener(view -> {
            Context context = LocaleHelper.setLocale(getContext(), "es");
            setSpanish();
            refreshViews(context);
            requireActivity().recreate();
        });

    }

    /**
     * Strings are read from the given context so they come out in the language just chosen; only
     * these labels and the toolbar title are updated before the recreate.
     */
    private void refreshViews(Context context) {
        binding.fragmentSettingsTvGalician.setText(context.getString(R.string.galician));
        binding.fragmentSettingsTvAbout.setText(context.getString(R.string.about_app));
        binding.fragmentSettingsTvExit.setText(context.getString(R.string.exit));
        settingsListener.onChangeToolbar(context.getString(R.string.settings));
        binding.fragmentSettingsTvPin.setText(context.getString(R.string.pin_conf));
    }

    /**
     * The chosen option gets the ic_selected icon tinted blue_login and blue_login text; the other
     * gets ic_unselect with its tint cleared and menu_case text. setSpanish mirrors this.
     */
    private void setGalician() {
        binding.fragmentSettingsIvGalician.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null));
        ImageViewCompat.setImageTintList(binding.fragmentSettingsIvGalician, ColorStateList.valueOf(getResources().getColor(R.color.blue_login)));
        binding.fragmentSettingsIvSpanish.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unselect, null));
        ImageViewCompat.setImageTintList(binding.fragmentSettingsIvSpanish, null);
        binding.fragmentSettingsTvGalician.setTextColor(getResources().getColor(R.color.blue_login));
        binding.fragmentSettingsTvSpanish.setTextColor(getResources().getColor(R.color.menu_case));
    }

    private void setSpanish() {
        binding.fragmentSettingsIvSpanish.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null));
        ImageViewCompat.setImageTintList(binding.fragmentSettingsIvSpanish, ColorStateList.valueOf(getResources().getColor(R.color.blue_login)));
        binding.fragmentSettingsIvGalician.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unselect, null));
        ImageViewCompat.setImageTintList(binding.fragmentSettingsIvGalician, null);
        binding.fragmentSettingsTvGalician.setTextColor(getResources().getColor(R.color.menu_case));
        binding.fragmentSettingsTvSpanish.setTextColor(getResources().getColor(R.color.blue_login));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // SettingsListener.
        this.settingsListener = (SettingsListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.settingsListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the toolbar title and the second-level flag each time this screen returns to
        // the front.
        if (this.settingsListener != null) {
            this.settingsListener.onChangeToolbar(getString(R.string.settings));
            this.settingsListener.setSecondLevel(false);
        }
    }
}
