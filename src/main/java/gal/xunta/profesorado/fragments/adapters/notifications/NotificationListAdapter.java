/*
 * Binds a list of notifications to rows built with view binding and reports row taps to the
 * supplied listener. Each bind fills the title, description and validity dates, then styles the
 * row as read or unread. Read rows get a blue title in normal type on white; unread rows get a
 * bold italic dark title on light gray with a tinted icon background. Every styled property is set
 * in both branches, so a recycled row never keeps the look of the notification it showed before.
 */
package gal.xunta.profesorado.fragments.adapters.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.databinding.NotificationsListRowBinding;
import gal.xunta.profesorado.services.model.notifications.Notification;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {

    /**
     * Implemented by the caller; receives the notification of the tapped row.
     */
    public interface NotificationListener {
        void onNotificationClicked(Notification notification);
    }

    private final NotificationListener notificationListiner;
    /**
     * Holds only the binding of the most recently inflated row.
     */
    private NotificationsListRowBinding binding;
    private List<Notification> notificationList;

    public NotificationListAdapter(List<Notification> notificationList, NotificationListener listener) {
        this.notificationList = notificationList;
        this.notificationListiner = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = NotificationsListRowBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MyViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        // Bind to the views of this holder, not the last inflated row
        final NotificationsListRowBinding binding = NotificationsListRowBinding.bind(holder.itemView);

        final Notification n = notificationList.get(position);
        // Captures the notification for this position at bind time, so a tap reports the item that
        // was bound.
        binding.getRoot().setOnClickListener(v -> notificationListiner.onNotificationClicked(n));

        // Title and description are set when non-null, and cleared otherwise.
        if (n.getTitularAviso() != null)
            binding.warningsRowTvTitle.setText(n.getTitularAviso());
        else binding.warningsRowTvTitle.setText("");

        if (n.getDescricionAviso() != null)
            binding.warningsRowTvText.setText(n.getDescricionAviso());
        else binding.warningsRowTvText.setText("");

        // A non-empty end date gives a range such as "start - end"; a null or empty one shows just
        // the start date.
        if (n.getDataFinValidez() != null && !n.getDataFinValidez().isEmpty())
            binding.warningsRowTvDate.setText(String.format("%s - %s", n.getDataInicioValidez(), n.getDataFinValidez()));
        else binding.warningsRowTvDate.setText(n.getDataInicioValidez());

        // A null read flag is treated as unread.
        if (n.getLeido() != null && n.getLeido()) {
            binding.warningsRowIv.setColorFilter(ContextCompat.getColor(context, R.color.notifications_blue));
            binding.warningsRowRl.setBackgroundResource(R.drawable.round_notifications_background);
            binding.warningsRowTvTitle.setTextColor(ContextCompat.getColor(context, R.color.notifications_blue));
            binding.warningsRowContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.warningsRowTvTitle.setTypeface(null, Typeface.NORMAL);
        } else {
            binding.warningsRowIv.setColorFilter(ContextCompat.getColor(context, R.color.white_text));
            binding.warningsRowRl.setBackgroundResource(R.drawable.round_notifications_background_tinted);
            binding.warningsRowTvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            binding.warningsRowTvTitle.setTypeface(null, Typeface.BOLD_ITALIC);
            binding.warningsRowContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray));

        }

    }

    @Override
    public int getItemCount() {
        return this.notificationList.size();
    }

    /**
     * Holds no view references; views are reached by binding the item view in onBindViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private MyViewHolder(View itemView) {
            super(itemView);

        }
    }

}
