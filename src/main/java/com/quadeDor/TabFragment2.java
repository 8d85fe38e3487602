/*
 * Fills a plain text list with the names from the bundled catalogue's movies array and keeps that
 * array, so a click can map its list position back to the same JSON object. A click starts Movie
 * with the current activity's extras, then the movie's url, name, description and img under MOVIE,
 * NAME, DESCRIPTION and IMG.
 */
package com.quadeDor;

import android.content.Intent;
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
 * Lists the catalogue's movies. Picking one opens its Movie page with the activation extras kept.
 */
public class TabFragment2 extends ListFragment {
    JSONArray movies;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movies = Tab_packages.catalogue(getActivity()).optJSONArray("movies");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < movies.length(); i++) {
            names.add(movies.optJSONObject(i).optString("name"));
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        JSONObject movie = movies.optJSONObject(position);
        Intent i = new Intent(getActivity(), Movie.class);
        // The incoming extras are copied first, so a MOVIE or NAME already in the incoming Intent
        // is overwritten by this movie's values.
        i.putExtras(getActivity().getIntent());
        i.putExtra("MOVIE", movie.optString("url"));
        i.putExtra("NAME", movie.optString("name"));
        i.putExtra("DESCRIPTION", movie.optString("description"));
        i.putExtra("IMG", movie.optString("img"));
        startActivity(i);
    }
}
