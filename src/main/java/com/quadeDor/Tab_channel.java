/*
 * Builds the channel list for the package named by the activity's PACKAGE extra. It scans the
 * catalogue's packages and takes the channels of every package whose name equals that extra,
 * keeping each one as {name, url, description} next to a list of names for the adapter. A click
 * writes the channel to DataBaseHelper before passing it to TabFragment_history.play.
 */
package com.quadeDor;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the channels of the package that Enter was opened for. Picking one records it in the
 * history and plays it.
 */
public class Tab_channel extends ListFragment {
    List<String[]> channels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getActivity().getIntent().getStringExtra("PACKAGE");
        JSONArray packages = Tab_packages.catalogue(getActivity()).optJSONArray("packages");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < packages.length(); i++) {
            // If no package matches, for example when the extra is null, names stays empty and the
            // list shows nothing.
            if (!packages.optJSONObject(i).optString("name").equals(name)) {
                continue;
            }
            JSONArray list = packages.optJSONObject(i).optJSONArray("channels");
            for (int j = 0; j < list.length(); j++) {
                JSONObject channel = list.optJSONObject(j);
                channels.add(new String[]{channel.optString("name"), channel.optString("url"),
                        channel.optString("description")});
                names.add(channel.optString("name"));
            }
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        String[] channel = channels.get(position);
        // The channel is recorded before it plays, so the history tab sees it when that tab's
        // onResume runs on return.
        new DataBaseHelper(getActivity()).addHistory(channel[0], channel[1], channel[2]);
        TabFragment_history.play(this, channel);
    }
}
