/*
 * Edits one member address in seven text fields and hands it to MktAddressPresenter, which answers
 * through the View methods here. When the zip code field loses focus, the presenter is asked for
 * that zip's cities. The spinner lists those cities plus an extra last entry, and the presenter
 * decides whether the typed city field shows. The address to edit arrives as an Intent extra. When
 * the presenter calls finishWithResult, the address list and a position go back as the activity
 * result.
 */
package com.garrinia.marketplace.purchase.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.ws.model.MemberAddress;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The marketplace's address form: a new address, or the one passed in to edit; the city is picked
 * among those of the zip code, or typed when it is not among them.
 */
public class MktAddressActivity extends ToolbarBaseActivity implements MktAddress.View {

    public static final String EXTRA_ADDRESS = "EXTRA_ADDRESS";
    public static final String RESULT_ADDRESSES = "RESULT_ADDRESSES";
    public static final String RESULT_POSITION = "RESULT_POSITION";

    /**
     * Filled by the Dagger subcomponent in onCreate. It must be injected before the listeners can
     * fire and before attachView.
     */
    public MktAddressPresenter presenter;

    /** The address edited, null when a new one is made. */
    public MemberAddress editedAddress;

    /** In the order the validator numbers them: name, first name, last name, address, zip, city, phone. */
    public EditText[] fields;
    public Spinner citySpinner;
    public View progressView;

    /**
     * A null address leaves the extra out, so onCreate reads null and the form opens empty as a
     * new address.
     */
    public static Intent createIntent(Context context, MemberAddress address) {
        Intent intent = new Intent(context, MktAddressActivity.class);
        if (address != null) {
            intent.putExtra(EXTRA_ADDRESS, address);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkt_address);
        // The module holds the activity through a WeakReference, so objects built from it do not
        // keep a finished activity reachable.
        MarketplaceComponentProvider.requireComponent()
                .addressSubComponent(new AddressModule(new WeakReference<>(this)))
                .inject(this);

        fields = new EditText[]{
                findViewById(R.id.mkt_address_name_input),
                findViewById(R.id.mkt_address_firstname_input),
                findViewById(R.id.mkt_address_lastname_input),
                findViewById(R.id.mkt_address_address_input),
                findViewById(R.id.mkt_address_zipcode_input),
                findViewById(R.id.mkt_address_city_input),
                findViewById(R.id.mkt_address_phone_input)};
        citySpinner = findViewById(R.id.mkt_address_city_spn);
        progressView = findViewById(R.id.mkt_address_progress);
        Button saveButton = findViewById(R.id.mkt_address_save_btn);
        // The address is read when the button is tapped. The second argument is true only for a
        // new address, which tells the presenter to save rather than update.
        saveButton.setOnClickListener(v -> presenter.saveAddress(readAddress(), editedAddress == null));
        // fields[4] is the zip code field. The lookup runs with whatever text it holds, even
        // empty, each time it loses focus.
        fields[4].setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                presenter.loadCitiesByZipCode(fields[4].getText().toString());
            }
        });

        // Null when the intent carries no address; in that case the fields stay empty and the
        // new-address tracking is sent instead.
        editedAddress = getIntent().getParcelableExtra(EXTRA_ADDRESS);
        if (editedAddress != null) {
            fields[0].setText(editedAddress.addressName);
            fields[1].setText(editedAddress.firstName);
            fields[2].setText(editedAddress.lastName);
            fields[3].setText(editedAddress.address1);
            fields[4].setText(editedAddress.zipCode);
            fields[5].setText(editedAddress.city);
            fields[6].setText(editedAddress.telephone);
        } else {
            presenter.trackAddNewAddressClick();
        }
        // Attached last, after the fields are found and filled; onDestroy detaches it.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /** The form's fields over the edited address (its sequence and the fields the form lacks kept). */
    public final MkpMemberAddress readAddress() {
        // Example: editing an address with sequence 3 gives a new object with sequence 3, the
        // edited address's address2, floor, countryId and addressType, and the seven fields as
        // typed. For a new address those five fields keep their defaults.
        MkpMemberAddress address = new MkpMemberAddress();
        if (editedAddress != null) {
            address.sequence = editedAddress.sequence;
            address.address2 = editedAddress.address2;
            address.floor = editedAddress.floor;
            address.countryId = editedAddress.countryId;
            address.addressType = editedAddress.addressType;
        }
        address.addressName = fields[0].getText().toString();
        address.firstName = fields[1].getText().toString();
        address.lastName = fields[2].getText().toString();
        address.address1 = fields[3].getText().toString();
        address.zipCode = fields[4].getText().toString();
        address.city = fields[5].getText().toString();
        address.telephone = fields[6].getText().toString();
        return address;
    }

    @Override
    public void showErrorDialog() {
        // The presenter clears the fields' errors through this before sending the address.
        for (EditText field : fields) {
            // Clears the error on every field, including the city field when it is hidden.
            field.setError(null);
        }
    }

    @Override
    public void showFieldError(int field, String message) {
        // field indexes fields in the order listed there, so a value outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException. The field with the error also takes focus.
        fields[field].setError(message);
        fields[field].requestFocus();
    }

    @Override
    public void setOtherCity(String city) {
        // fields[5] is the typed city field.
        fields[5].setText(city);
    }

    @Override
    public void hideOtherCity() {
        fields[5].setVisibility(View.GONE);
    }

    @Override
    public void showOtherCity() {
        fields[5].setVisibility(View.VISIBLE);
    }

    @Override
    public void setCities(List<String> cities) {
        // A fresh list, so the extra label from getOtherCityLabel is added last even when cities
        // is null or empty. For example, two cities give three options, with the label at position
        // 2.
        List<String> options = new ArrayList<>();
        if (cities != null) {
            options.addAll(cities);
        }
        options.add(presenter.getOtherCityLabel());
        citySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options));
        citySpinner.setVisibility(View.VISIBLE);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passing the option count with the position lets the presenter tell the last
                // (label) entry from a real city. With three options, position 2 is the label. The
                // listener keeps this call's options list.
                presenter.updateCityField(options.size(), position, options.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void finishWithResult(int returnAction, List<MkpMemberAddress> addresses, int position) {
        Intent data = new Intent();
        // Copied into an ArrayList because putParcelableArrayListExtra takes an ArrayList.
        data.putParcelableArrayListExtra(RESULT_ADDRESSES, new ArrayList<>(addresses));
        data.putExtra(RESULT_POSITION, position);
        // RESULT_OK, with the list under RESULT_ADDRESSES and the index under RESULT_POSITION.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showAddressBook() {
        // Here this only hides the progress view.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void setLoading(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
