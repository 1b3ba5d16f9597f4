package com.ralvidor.unblockwebsite.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pink.vpn.free.proxy.unblock.websites.R;
import com.ralvidor.unblockwebsite.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.vpn.server.model.ServerInfo;

/** The main screen's server rows; the filter keeps those whose country or host name has the search text. */
class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.Row> implements Filterable {
    final MainActivity activity;
    List<ServerInfo> shown;
    CharSequence query = "";

    ServerAdapter(MainActivity activity) {
        this.activity = activity;
        this.shown = activity.servers;
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView details;

        Row(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            details = view.findViewById(android.R.id.text2);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final ServerInfo server = shown.get(position);
        row.title.setText(server.getCountryName() + " - " + server.getHostName());
        row.details.setText(server.getPing() + " ms, " + AppUtils.formatSize(server.getSpeed(), true) + ", " + server.getProtocol().toUpperCase() + " " + server.getPort());
        row.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showServerDialog(server);
            }
        });
    }

    private void showServerDialog(ServerInfo server) {
        activity.selectedServer = server;
        activity.currentServerName = server.getHostName();
        activity.currentServerKey = server.getConfigData();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_server, null);
        ((TextView) view.findViewById(R.id.details)).setText(server.getCountryName() + "\n" + server.getIpAddress()
                + "\nPing: " + server.getPing() + " ms\nScore: " + server.getScore() + "\nSessions: " + server.getVpnSessions());
        view.findViewById(R.id.connect).setOnClickListener(new ConnectClickListener(activity));
        view.findViewById(R.id.disconnect).setOnClickListener(new DisconnectClickListener(activity));
        activity.serverDialog = new AlertDialog.Builder(activity).setTitle(server.getHostName()).setView(view).show();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                List<ServerInfo> found = new ArrayList<>();
                for (ServerInfo server : new ArrayList<>(activity.servers))
                    if ((server.getCountryName() + " " + server.getCountry() + " " + server.getHostName()).toLowerCase().contains(text.toString().toLowerCase()))
                        found.add(server);
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                query = text;
                shown = text.length() == 0 ? activity.servers : (List<ServerInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
