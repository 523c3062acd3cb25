/*
 * Backs a RecyclerView list of Alert rows, each showing an image, a title, a time description and
 * an on/off switch. Row clicks, switch toggles and swipe dismissals are passed on to an
 * OnAlertAdapterListener. The adapter keeps its own mutable list, and setAlerts replaces its
 * contents while DiffUtil sends fine-grained change events, matching rows by id through
 * AlertDiffUtilCallback. One tracked position marks a single row as activated and selected, and
 * one GregorianCalendar is shared by every holder to build the dates it formats.
 */
package com.brinebex.gardroid.alert.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.utils.helper.AlertHelper;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Owned by the adapter; setAlerts refills this same instance rather than replacing it, so the
     * diff callback's reference to it stays the old list until cleared.
     */
    private List<Alert> alerts;
    private final OnAlertAdapterListener listener;
    /**
     * Shared and mutated by every bind, so it holds whatever fields the last bound row set.
     */
    private final GregorianCalendar calendar;
    /**
     * Index of the row drawn as activated and selected, or NO_POSITION when none is.
     */
    private int activatedPosition = RecyclerView.NO_POSITION;

    public AlertAdapter(OnAlertAdapterListener listener) {
        this.listener = listener;

        alerts = new ArrayList<>(0);
        calendar = new GregorianCalendar();

        // Stable ids come from getItemId, so alert ids must be unique within the list.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public AlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_alert, parent, false));
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        // Activation is applied on every bind, which is why setAlertChecked must rebind all rows.
        holder.itemView.setActivated(position == activatedPosition);
        holder.itemView.setSelected(position == activatedPosition);
        holder.bind(alerts.get(position));
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    @Override
    public long getItemId(int position) {
        return alerts.get(position).getId();
    }

    @Override
    public void onItemDismiss(int position) {
        // The listener gets the removed alert and its former position, for example to reinsert it
        // with insertAlert.
        Alert alert = alerts.remove(position);
        listener.onAlertDismiss(position, alert);
        // Only the dismissed row's activation is cleared.
        if (activatedPosition == position) {
            activatedPosition = RecyclerView.NO_POSITION;
        }
        notifyItemRemoved(position);
    }

    public void insertAlert(Alert alert, int position) {
        alerts.add(position, alert);
        notifyItemInserted(position);
    }

    public void setAlertChecked(int position) {
        activatedPosition = position;
        // A full refresh redraws both the previously activated row and the new one.
        notifyDataSetChanged();
    }

    public void setAlerts(List<Alert> newAlerts) {
        // The diff must be computed before clear, because the callback reads the very list object
        // that clear empties.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new AlertDiffUtilCallback(alerts, newAlerts));
        alerts.clear();
        alerts.addAll(newAlerts);
        result.dispatchUpdatesTo(this);
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imgAlert;
        private final TextView txtWhen;
        private final TextView txtTitle;
        private final MaterialSwitch swcActivate;

        private final Context context;

        public AlertViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);

            imgAlert = view.findViewById(R.id.img_alert_picture);
            txtTitle = view.findViewById(R.id.txt_alert_title);
            txtWhen = view.findViewById(R.id.txt_alert_when);
            swcActivate = view.findViewById(R.id.swc_alert_active);

            context = view.getContext();
        }

        public void bind(Alert alert) {

            // The image resource is chosen by AlertHelper from the alert.
            imgAlert.setImageResource(AlertHelper.loadAlertImageResource(alert));

            // Repeating alerts show only a time of day, so only hour and minute are set and the
            // calendar's date fields are left as earlier binds left them.
            if (alert.isRepeat()) {
                calendar.set(Calendar.HOUR_OF_DAY, alert.getHour());
                calendar.set(Calendar.MINUTE, alert.getMinute());
                Date date = calendar.getTime();

                // The day interval selects the plural form and is also a format argument, so an
                // interval of 3 picks the plural entry and receives 3 together with the locale's
                // formatted time.
                txtWhen.setText(context.getResources().getQuantityString(
                        R.plurals.alert_repeat,
                        alert.getDayInterval(),
                        alert.getDayInterval(),
                        android.text.format.DateFormat.getTimeFormat(context).format(date)));
            } else {
                // Year, month and day are passed straight to Calendar.set, which counts months
                // from zero.
                calendar.set(alert.getYear(), alert.getMonth(), alert.getDay(), alert.getHour(), alert.getMinute());
                Date date = calendar.getTime();
                // The date follows the device's date format, while the time uses the default
                // locale's short style.
                java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context.getApplicationContext());
                java.text.DateFormat timeFormat = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT);
                txtWhen.setText(String.format(context.getString(R.string.alert_set), dateFormat.format(date), timeFormat.format(date)));
            }

            txtTitle.setText(alert.getTitle());

            // Remove listener to ensure the setChecked doesn't trigger it.
            swcActivate.setOnCheckedChangeListener(null);

            swcActivate.setChecked(alert.isActive());
            // The lambda captures this bind's alert, so a recycled holder reports the alert it
            // currently shows.
            swcActivate.setOnCheckedChangeListener((compoundButton, checked) -> {
                listener.onAlertCheck(alert, checked);
            });

        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects inserts and removals since the
            // row was bound.
            int position = getAdapterPosition();
            listener.onAlertClick(alerts.get(position), position);
        }

    }

    /**
     * Listener that lets the registrant know when the user has interacted with the alerts.
     */
    public interface OnAlertAdapterListener {

        /**
         * This notifies the listener when a checkbox has been checked/unchecked.
         */
        void onAlertCheck(Alert alert, boolean checked);

        /**
         * This notifies the listener when an item has been clicked.
         */
        void onAlertClick(Alert alert, int position);

        /**
         * This notifies the listener when an item has been dismissed.
         */
        void onAlertDismiss(int position, Alert alert);
    }

    public class AlertDiffUtilCallback extends DiffUtil.Callback {

        private List<Alert> oldAlerts;
        private List<Alert> newAlerts;

        public AlertDiffUtilCallback (List<Alert> oldAlerts, List<Alert> newAlerts) {
            this.oldAlerts = oldAlerts;
            this.newAlerts = newAlerts;
        }

        @Override
        public int getOldListSize() {
            return oldAlerts.size();
        }

        @Override
        public int getNewListSize() {
            return newAlerts.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are the same item when their ids match, in line with the stable ids from
            // getItemId.
            return oldAlerts.get(oldItemPosition).getId() == newAlerts.get(newItemPosition).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Alert oldAlert = oldAlerts.get(oldItemPosition);
            Alert newAlert = newAlerts.get(newItemPosition);
            // Any difference in these fields makes DiffUtil report a change and rebind the row,
            // refreshing the text, image and switch.
            return oldAlert.getTitle().equals(newAlert.getTitle()) &&
                    oldAlert.isActive() == newAlert.isActive() &&
                    oldAlert.isRepeat() == newAlert.isRepeat() &&
                    oldAlert.getYear() == newAlert.getYear() &&
                    oldAlert.getMonth() == newAlert.getMonth() &&
                    oldAlert.getDay() == newAlert.getDay() &&
                    oldAlert.getHour() == newAlert.getHour() &&
                    oldAlert.getMinute() == newAlert.getMinute() &&
                    oldAlert.getDayInterval() == newAlert.getDayInterval() &&
                    oldAlert.getImageResource() == newAlert.getImageResource() &&
                    oldAlert.getType() == newAlert.getType();
        }
    }
}
