// Stand-in for the Places SDK 2.x (com.google.android.libraries.places:places; Maven Central serves
// only 6.x, which lacks this API): the search screen: the typed text is looked up with the device's Geocoder and the picked
// address is returned with its position.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {

    private final List<Address> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(results.get(position)));
        query.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query);
        root.addView(list);
        setContentView(root);

        String initialQuery = getIntent().getStringExtra(Autocomplete.EXTRA_QUERY);
        if (initialQuery != null && !initialQuery.isEmpty()) {
            query.setText(initialQuery);
            search(initialQuery);
        }
    }

    private void search(String text) {
        results.clear();
        adapter.clear();
        if (Geocoder.isPresent()) {
            try {
                // The device Geocoder, at most five matches, stands in for Places predictions; a
                // failure just leaves the list empty, with no error result as from the SDK.
                List<Address> found = new Geocoder(this).getFromLocationName(text, 5);
                if (found != null) {
                    results.addAll(found);
                }
            } catch (IOException e) {
                // No geocoding service is reachable: the list stays empty.
            }
        }
        for (Address address : results) {
            adapter.add(addressLine(address));
        }
    }

    private static String addressLine(Address address) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (line.length() > 0) {
                line.append(", ");
            }
            line.append(address.getAddressLine(i));
        }
        return line.toString();
    }

    private void pick(Address address) {
        // Mode and requested fields are never read: the place always has address and position,
        // whereas the SDK fills only the fields asked for.
        Place place = new Place(addressLine(address), new LatLng(address.getLatitude(), address.getLongitude()));
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        finish();
    }
}
