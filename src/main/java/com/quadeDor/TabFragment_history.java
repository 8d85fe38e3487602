/*
 * Shows the names from DataBaseHelper's history and replays one on click through play, which
 * Tab_channel also calls. The list is rebuilt in onResume, and history keeps the adapter's order,
 * so a clicked position indexes the matching row.
 */
package com.quadeDor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the channels played so far, newest first. Picking one plays it again.
 */
public class TabFragment_history extends ListFragment {
    List<String[]> history;

    @Override
    public void onResume() {
        super.onResume();
        // Read on every return, so a channel played from the channels tab shows up.
        history = new DataBaseHelper(getActivity()).getHistory();
        List<String> names = new ArrayList<>();
        for (String[] channel : history) {
            names.add(channel[0]);
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        play(this, history.get(position));
    }

    /** Starts Player_cnx for a channel given as {name, url, description}. */
    static void play(Fragment fragment, String[] channel) {
        // Only the three channel values go to Player_cnx, under MOVIE (the url), NAME and DESC; no
        // activation extras are passed, unlike the movie and package clicks.
        Intent i = new Intent(fragment.getActivity(), Player_cnx.class);
        i.putExtra("MOVIE", channel[1]);
        i.putExtra("NAME", channel[0]);
        i.putExtra("DESC", channel[2]);
        fragment.startActivity(i);
    }
}
