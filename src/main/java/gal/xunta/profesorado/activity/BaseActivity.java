package gal.xunta.profesorado.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import gal.xunta.profesorado.utils.LocaleHelper;

/**
 * Base of the app's activities: resources resolve in the language chosen in settings.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
