// Stands in for the place picker activity of play-services-places (not served here): the user
// types the place's name and address; OK returns that place (its id derived from what was
// entered), an empty name returns RESULT_ERROR with a Status, back returns RESULT_CANCELED.
package com.google.android.gms.location.places.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.nio.charset.Charset;
import java.util.UUID;

public class PlaceAutocompleteActivity extends AppCompatActivity {

    private EditText name;
    private EditText address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Typed fields stand in for the Places widget, which searches Google's place data.
        name = new EditText(this);
        name.setHint("Place");
        name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        name.setSingleLine();

        address = new EditText(this);
        address.setHint("Address");
        address.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        address.setSingleLine();

        final Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithPlace();
            }
        });

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(name, params);
        root.addView(address, params);
        root.addView(ok, params);
        setContentView(root);
    }

    private void finishWithPlace() {
        final String placeName = name.getText().toString().trim();
        final String placeAddress = address.getText().toString().trim();
        if (placeName.isEmpty()) {
            setResult(PlaceAutocomplete.RESULT_ERROR, new Intent().putExtra(PlaceAutocomplete.EXTRA_STATUS,
                    new Status(CommonStatusCodes.ERROR, "No place entered")));
        } else {
            // Unlike Places, which returns the place's own id, this id is a name-based UUID of the
            // trimmed name, a newline and the address, so equal entries give equal ids.
            final String id = UUID.nameUUIDFromBytes(
                    (placeName + '\n' + placeAddress).getBytes(Charset.forName("UTF-8"))).toString();
            setResult(RESULT_OK, new Intent()
                    .putExtra(PlaceAutocomplete.EXTRA_ID, id)
                    .putExtra(PlaceAutocomplete.EXTRA_NAME, placeName)
                    .putExtra(PlaceAutocomplete.EXTRA_ADDRESS, placeAddress));
        }
        finish();
    }
}
