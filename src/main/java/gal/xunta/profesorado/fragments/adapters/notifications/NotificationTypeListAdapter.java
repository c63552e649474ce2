/*
 * Shows notification types as radio buttons and tracks one selected type by its code. Tapping a
 * button passes its code to the listener, stores it as the selection and redraws all rows. On each
 * bind, only the row whose code matches the stored one is checked and coloured blue; the rest are
 * greyed. The label uses the getDescricionCast text when the app language is "es", and
 * getDescricion otherwise.
 */
package gal.xunta.profesorado.fragments.adapters.notifications;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.services.model.notifications.NotificationType;
import gal.xunta.profesorado.utils.LocaleHelper;

import java.util.List;
import java.util.Objects;

public class NotificationTypeListAdapter extends RecyclerView.Adapter<NotificationTypeListAdapter.MyViewHolder> {

    private final List<NotificationType> notificationTypeList;
    /**
     * Starts as "X"; until a tap, only a type whose code equals "X" shows as checked.
     * Objects.equals below also handles a null code without throwing.
     */
    private String selectedNotificationTypeCode = "X";
    private Context context;

    final private NotificationTypeListAdapter.NotificationTypeListener notificationTypeListener;

    public interface NotificationTypeListener {
        void onNotificationClicked(String code);
    }

    public NotificationTypeListAdapter(Context context, List<NotificationType> notificationTypeList, NotificationTypeListAdapter.NotificationTypeListener listener) {
        this.context = context;
        this.notificationTypeList = notificationTypeList;
        this.notificationTypeListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_type_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        NotificationType notificationType = notificationTypeList.get(position);

        // Checked state, tint and text colour are set in both branches, so recycled buttons match
        // the current selection.
        if (Objects.equals(notificationType.getCodigo(), selectedNotificationTypeCode)) {
            holder.rbNotificationType.setChecked(true);
            CompoundButtonCompat.setButtonTintList(holder.rbNotificationType, ColorStateList.valueOf(context.getResources().getColor(R.color.notifications_blue)));
            holder.rbNotificationType.setTextColor(context.getResources().getColor(R.color.notifications_blue));
        } else {
            holder.rbNotificationType.setChecked(false);
            CompoundButtonCompat.setButtonTintList(holder.rbNotificationType, ColorStateList.valueOf(context.getResources().getColor(R.color.notifications_gray)));
            holder.rbNotificationType.setTextColor(context.getResources().getColor(R.color.notifications_gray));
        }

        // The listener is told before the local selection changes; notifyDataSetChanged then
        // rebinds every row so the previously checked button is cleared.
        holder.rbNotificationType.setOnClickListener(v -> {
            notificationTypeListener.onNotificationClicked(notificationType.getCodigo());
            selectedNotificationTypeCode = notificationType.getCodigo();
            notifyDataSetChanged();
        });


        // The default text is set first and overwritten only for "es", so other languages keep
        // getDescricion.
        holder.rbNotificationType.setText(notificationType.getDescricion());

        if (LocaleHelper.getLanguage(context).equals("es"))
            holder.rbNotificationType.setText(notificationType.getDescricionCast());

    }

    @Override
    public int getItemCount() {
        return notificationTypeList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton rbNotificationType;

        private MyViewHolder(View itemView) {
            super(itemView);
            this.rbNotificationType = itemView.findViewById(R.id.rb_notification_type);
        }
    }
}
