/*
 * Receives a tapped push notification whose JSON payload arrives in the PENDING_NOTIFICATION
 * extra, and passes it on without showing any UI of its own. It scans the application's list of
 * live activities for a MainActivity. If one exists, that instance is finished and a fresh
 * MainActivity is started with the same extra; otherwise LoginActivity receives the extra. In both
 * cases this activity finishes itself at the end of onCreate.
 */
package gal.xunta.profesorado.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.List;

import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.utils.push.AbaproPushMessage;

public class PushActivity extends Activity {

    /**
     * Push type codes; the values are fixed and not in declaration order, so look them up by value
     * rather than by position.
     */
    public static final int PUSH_NOTAS                  = 1;
    public static final int PUSH_FALTA_ASISTENCIA       = 2;
    public static final int PUSH_FALTA_CONDUCTA         = 3;
    public static final int PUSH_CONFIRMACION_TITORIA   = 5;
    public static final int PUSH_AVISO                  = 8;
    public static final int PUSH_AVISO_MODIFICADO       = 9;
    public static final int PUSH_INCIDENCIA             = 7;
    public static final int PUSH_INCIDENCIA_MODIFICADA  = 10;
    public static final int PUSH_NOVA_MENSAXE           = 11;
    public static final int PUSH_TITORIA                = 12;
    public static final int PUSH_FALTAS                 = 13;
    public static final int PUSH_ANULACION_TITORIA      = 14;

    /**
     * Set on each onCreate and never cleared, so getInstance keeps returning the last created
     * instance even after it has finished.
     */
    private static PushActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        String message = getIntent().getStringExtra("PENDING_NOTIFICATION");
        Gson gson = new Gson();
        AbaproPushMessage pushMessage = gson.fromJson(message, AbaproPushMessage.class);

        MainActivity mainActivity = null;
        List<Activity> activityList = AppApplication.getInstance().getActivityList();
        // There is no break, so if the list holds several MainActivity instances the last one
        // found wins.
        for (Activity activity : activityList) {
            if(activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
        }
        if (mainActivity != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("PENDING_NOTIFICATION",message);
            mainActivity.finish();
            startActivity(intent);
        } else {
            Intent redirect = new Intent(this, LoginActivity.class);
            redirect.putExtra("PENDING_NOTIFICATION",message);
            startActivity(redirect);
        }
        finish();
    }

    public static PushActivity getInstance() {
        return instance;
    }

}
