/*
 * Binds a list of StateMapUrl entries to RecyclerView rows. onCreateViewHolder inflates a row
 * whose holder registers itself as the row's click handler, and onBindViewHolder writes the
 * entry's state name into it. On a tap, the holder looks up the entry at its current adapter
 * position and passes the view, position and entry to the listener. setStateMapUrlList swaps the
 * list and redraws every row.
 */
package com.garmetec.IndiaAtlas.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.model.StateMapUrl;
import com.garmetec.IndiaAtlas.onclick.SetOnClickListener;

import java.util.List;

/**
 * One row per atlas entry, showing its name; a tap goes to the listener with the row's entry.
 */
public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.ViewHolder> {

    private List<StateMapUrl> stateMapUrlList;
    private SetOnClickListener<StateMapUrl> stateMapUrlSetOnClickListener;

    /**
     * The list is kept by reference, not copied; a null list makes getItemCount throw
     * NullPointerException.
     */
    public StateListAdapter(List<StateMapUrl> stateMapUrlList) {
        this.stateMapUrlList = stateMapUrlList;
    }

    public void setStateMapUrlSetOnClickListener(SetOnClickListener<StateMapUrl> stateMapUrlSetOnClickListener) {
        this.stateMapUrlSetOnClickListener = stateMapUrlSetOnClickListener;
    }

    public void setStateMapUrlList(List<StateMapUrl> stateMapUrlList) {
        this.stateMapUrlList = stateMapUrlList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_state_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvStateName.setText(stateMapUrlList.get(position).getStateName());
    }

    @Override
    public int getItemCount() {
        return stateMapUrlList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvStateName;

        ViewHolder(View itemView) {
            super(itemView);
            tvStateName = itemView.findViewById(R.id.tv_state_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes when the row has left the data before the next layout. The
            // listener is optional, so taps made before one is set are dropped.
            if (position != RecyclerView.NO_POSITION && stateMapUrlSetOnClickListener != null) {
                stateMapUrlSetOnClickListener.onClick(view, position, stateMapUrlList.get(position));
            }
        }
    }
}
