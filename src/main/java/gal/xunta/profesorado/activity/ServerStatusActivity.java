/*
 * Shows server status messages one at a time in a non-cancelable full-screen dialog; the messages
 * arrive as a JSON array in the SERVER_STATUS_LIST extra. getData parses the list and onCreate
 * shows the first entry. Each tap on the close icon or the dialog's root layout calls
 * closeMessage. That call moves the shared index to the next entry, or after the last one
 * dismisses the dialog and finishes the activity.
 */
package gal.xunta.profesorado.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.databinding.ServerstatusCustomToastBinding;
import gal.xunta.profesorado.services.model.ServerStatus;
import gal.xunta.profesorado.utils.Utils;

import java.util.List;

public class ServerStatusActivity extends BaseActivity {

    private ServerstatusCustomToastBinding binding;
    /**
     * Index of the message on screen. It is static, so all instances share it; onCreate starts it
     * at the first message.
     */
    private static int index = 0;
    private AlertDialog alertDialog;

    List<ServerStatus> statuses;

    /**
     * Intent extra key whose value must be a JSON array that Gson can deserialize into a list of
     * ServerStatus.
     */
    public static final String SERVER_STATUS_LIST = "server_status_list";

    /**
     * List size captured once in onCreate; closeMessage compares the index against this value
     * rather than the live list.
     */
    int warningLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getData();
        index = 0;

        // The list must hold at least one entry, since the first one is read and shown
        // unconditionally.
        warningLength = statuses.size();
        final ServerStatus firstMessage = statuses.get(0);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.DialogFullScreenTheme);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService( LAYOUT_INFLATER_SERVICE );
        binding = ServerstatusCustomToastBinding.inflate(inflater);
        dialogBuilder.setView(binding.getRoot());
        // Back does not close the dialog; the only way out is tapping through every message.
        dialogBuilder.setCancelable(false);

        binding.customToastTvTitle.setText(firstMessage.getTituloMensaxe());
        // fromHtml renders the description's markup, the movement method makes its links tappable,
        // and Linkify also turns plain web URLs into links.
        binding.customToastTvDescription.setText(Html.fromHtml(firstMessage.getDescricionMensaxe()));
        binding.customToastTvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(binding.customToastTvDescription, Linkify.WEB_URLS);
        binding.customToastIv.setImageResource(Utils.getDrawableForStatus(firstMessage.getTipoMensaxe()));
        binding.customToastIvClose.setOnClickListener(v -> closeMessage());
        binding.customToastRl.setOnClickListener(v -> closeMessage());

        alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

    private void getData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString(SERVER_STATUS_LIST) != null) {
                statuses = new Gson().fromJson(bundle.getString(SERVER_STATUS_LIST), new TypeToken<List<ServerStatus>>(){}.getType());
            }
        }
    }

    private void closeMessage(){

        // Example with three statuses: taps move index from 0 to 1 to 2, and the third tap finds 3
        // < 3 false and closes.
        if (index + 1 < warningLength) {

            if (statuses.get(index + 1) != null) {

                ServerStatus status = statuses.get(index + 1);

                binding.customToastTvTitle.setText(status.getTituloMensaxe());
                binding.customToastTvDescription.setText(Html.fromHtml(status.getDescricionMensaxe()));
                Linkify.addLinks(binding.customToastTvDescription, Linkify.WEB_URLS);
                binding.customToastIv.setImageResource(Utils.getDrawableForStatus(status.getTipoMensaxe()));

                index++;
            }

        } else {
            alertDialog.dismiss();
            finish();
        }

    }
}
