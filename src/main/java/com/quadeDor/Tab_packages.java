/*
 * Lists package names from the bundled catalogue. A click starts Enter again with the current
 * extras plus PACKAGE set to that package's name, which makes Enter use the channel adapter.
 * catalogue parses res/raw/catalogue.json on every call, and Tab_channel and TabFragment2 read the
 * catalogue through it as well.
 */
package com.quadeDor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists the catalogue's packages. Picking one opens Enter again for that package, with the
 * activation extras kept.
 */
public class Tab_packages extends ListFragment {
    JSONArray packages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packages = catalogue(getActivity()).optJSONArray("packages");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < packages.length(); i++) {
            names.add(packages.optJSONObject(i).optString("name"));
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent i = new Intent(getActivity(), Enter.class);
        i.putExtras(getActivity().getIntent());
        i.putExtra("PACKAGE", packages.optJSONObject(position).optString("name"));
        startActivity(i);
    }

    /** The packages and movies that ship in res/raw/catalogue.json. */
    static JSONObject catalogue(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.catalogue)) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // stream as one token; an empty file makes next() throw NoSuchElementException, which
            // this catch does not cover.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // Read and parse failures are turned into an unchecked exception, so callers need no
            // try block.
            throw new IllegalStateException(e);
        }
    }
}
