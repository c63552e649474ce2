/*
 * Outer adapter for the faults view: one row per date, with the day number and month split from
 * the date text and a nested FaultsAdapter for that date's faults. Nested adapters are kept in a
 * map and matched to their fault list by reference. A rebound row reuses its adapter, and
 * getAllFaultsToJustify can collect every bound day's selections. Justification-mode callbacks
 * from any nested adapter go to the one outer listener, and mode and MenuListener are passed to
 * each nested adapter unchanged.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.Fault;
import gal.xunta.profesorado.activity.model.FaultDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultDayAdapter extends RecyclerView.Adapter<FaultDayAdapter.MyViewHolder> {

    /**
     * setDateList swaps this list without a notify call, so the caller must refresh the view.
     */
    private List<FaultDate> dates;
    private Context mContext;
    private List<Fault> allFaultsToJustify = new ArrayList<>();
    /**
     * The key is the nested adapter and the value is the exact list instance it was built for.
     * Lookups compare lists with ==, so an equal but distinct list gets a new adapter.
     */
    private Map<FaultsAdapter, List<Fault>> faultAdapterMap = new HashMap<>();
    private FaultsAdapter.FaultSelectedListener faultSelectedListener;
    private MenuListener menuListener;
    private int mode;

    public FaultDayAdapter(MenuListener menuListener, List<FaultDate> dates, Context context, FaultsAdapter.FaultSelectedListener listener, int mode) {
        this.dates = dates;
        this.mContext = context;
        this.faultSelectedListener = listener;
        this.menuListener = menuListener;
        this.mode = mode;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDateNumber;
        private TextView tvMonth;
        private RecyclerView rvFaultList;

        private MyViewHolder(View view) {
            super(view);
            tvDateNumber = (TextView) view.findViewById(R.id.row_faults_day_tv_date);
            tvMonth = (TextView) view.findViewById(R.id.row_faults_day_tv_month);
            rvFaultList = (RecyclerView) view.findViewById(R.id.row_faults_day_rv);
        }
    }

    @Override
    public FaultDayAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_faults_day_layout, parent, false);
        return new FaultDayAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FaultDayAdapter.MyViewHolder holder, int position) {
        String date = this.dates.get(position).getDate();

        // The date text needs a space between day and month: "12 Mar" gives "12" and "Mar".
        // Without a space, split returns one part and index 1 throws
        // ArrayIndexOutOfBoundsException.
        holder.tvDateNumber.setText(date.split(" ")[0]);
        holder.tvMonth.setText(date.split(" ")[1]);


        // A day keeps its nested adapter, so a re-bound row shows the ticks it will send. Entering
        // justification mode in any day is forwarded to the outer listener.
        FaultsAdapter faultsAdapter = null;
        // Scans every stored adapter by reference. Because the put below overwrites the value for
        // a reused key, each list instance ends up with at most one adapter.
        for (Map.Entry<FaultsAdapter, List<Fault>> entry : faultAdapterMap.entrySet()) {
            if (entry.getValue() == this.dates.get(position).getFaults()) faultsAdapter = entry.getKey();
        }
        if (faultsAdapter == null) faultsAdapter = new FaultsAdapter(menuListener, this.dates.get(position).getFaults(), mContext, () -> {
            // Callback for onJustificationMode
            faultSelectedListener.onJustificationMode();
        }, this.mode);
        // A new layout manager on each bind, since a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.rvFaultList.setLayoutManager(layoutManager);
        holder.rvFaultList.setItemAnimator(new DefaultItemAnimator());
        holder.rvFaultList.setAdapter(faultsAdapter);

        // One entry per day list shown so far.
        faultAdapterMap.put(faultsAdapter, this.dates.get(position).getFaults());
    }

    @Override
    public int getItemCount() {
        return this.dates.size();
    }

    /**
     * Collects faults to justify from the nested adapter of every day currently shown, in day
     * order.
     */
    public List<Fault> getAllFaultsToJustify() {
        List<Fault> allFaults = new ArrayList<>();

        // A date whose row was never bound has no map entry, so it adds nothing even if its fault
        // list is not empty.
        for (FaultDate date : this.dates) {
            for (Map.Entry<FaultsAdapter, List<Fault>> entry : faultAdapterMap.entrySet()) {
                if (entry.getValue() == date.getFaults()) allFaults.addAll(entry.getKey().getFaultsToJustify());
            }
        }

        return allFaults;
    }

    /**
     * Does not call notifyDataSetChanged; the caller must do so for rows to show the new list.
     */
    public void setDateList(List<FaultDate> dates) {
        this.dates = dates;
    }
}
