/*
 * Shows the app's "about" screen. It sets the toolbar title through the host's SettingsListener,
 * fills the contact text from an HTML string resource, shows a version label, and makes four
 * labels open web pages in an external viewer. The host activity must implement SettingsListener:
 * onAttach casts the context to it and onDetach clears it, so onViewCreated and onResume only work
 * while the fragment is attached. When the fragment is built with fromLogin true, it shows its own
 * toolbar, whose icon navigates back.
 */
package gal.xunta.profesorado.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.SettingsListener;
import gal.xunta.profesorado.databinding.FragmentAboutBinding;

public class AboutFragment extends Fragment {

    private FragmentAboutBinding binding;
    private SettingsListener settingsListener;
    /**
     * Only the one-argument constructor sets this flag. The framework recreates fragments through
     * the no-argument constructor, and after such a recreation the flag is false.
     */
    private boolean fromLogin;

    /**
     * This is the constructor the framework uses when it recreates the fragment.
     */
    public AboutFragment() {
    }

    public AboutFragment(boolean fromLogin) {
        this.fromLogin = fromLogin;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater);
        View v = binding.getRoot();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // settingsListener is non-null here because onAttach runs before any view is created.
        settingsListener.onChangeToolbar(getString(R.string.about_app));
        binding.appBarTitleSettings.setText(getString(R.string.about_app));
        // Html.fromHtml turns the resource's markup into styled text, so links and formatting in
        // the string show as such.
        Spanned spannedText = Html.fromHtml(getString(R.string.info_contact_abalar));
        binding.fragmentAboutTvContact.setText(spannedText);
        // The localized prefix and a literal version string are joined with one space. The version
        // is not read from the package info.
        binding.fragmentAboutTvVersion.setText(String.format("%s %s", getString(R.string.current_version), "1.8.0"));
        // Each label opens its page with ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no installed app can handle the intent.
        binding.fragmentAboutTvAccesibility.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/accessibility"))));
        binding.fragmentAboutTvPrivacy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/privacy"))));
        binding.fragmentAboutTvAdvice.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/legal-notice"))));
        binding.fragmentAboutTvContact.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/contact"))));
        // The fragment's own toolbar and back icon are only made visible and wired when it is
        // opened from the login screen. Otherwise the toolbar keeps its layout visibility and the
        // icon has no listener.
        if(fromLogin){
            binding.fragmentAboutToolbar.setVisibility(View.VISIBLE);
            binding.drawerIconSettings.setOnClickListener(view1 -> {
                // goBack is tried first. If the host is not a MainActivity, the cast throws
                // ClassCastException, and the catch pops the fragment back stack instead.
                try {
                    ((MainActivity) requireActivity()).goBack();
                } catch (Exception e){
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
            });
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement SettingsListener.
        settingsListener = (SettingsListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it left.
        settingsListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host marks a second-level screen again after returning from
        // another screen.
        this.settingsListener.setSecondLevel(true);
    }
}
