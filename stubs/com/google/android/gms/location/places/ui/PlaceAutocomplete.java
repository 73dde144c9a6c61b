// Stands in for com.google.android.gms.location.places.ui.PlaceAutocomplete (play-services-places,
// not served here): starts PlaceAutocompleteActivity, where the user enters a place, and reads the
// place or the error status from its result.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public final class PlaceAutocomplete {

    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    static final String EXTRA_ID = "com.google.android.gms.location.places.ui.ID";
    static final String EXTRA_NAME = "com.google.android.gms.location.places.ui.NAME";
    static final String EXTRA_ADDRESS = "com.google.android.gms.location.places.ui.ADDRESS";
    static final String EXTRA_STATUS = "com.google.android.gms.location.places.ui.STATUS";

    private PlaceAutocomplete() {
    }

    public static class IntentBuilder {

        /**
         * @param mode overlay or full screen; the picker here has one form for both
         */
        public IntentBuilder(int mode) {
        }

        public Intent build(Activity activity) {
            return new Intent(activity, PlaceAutocompleteActivity.class);
        }
    }

    /**
     * The place in a RESULT_OK result of the picker.
     */
    public static Place getPlace(Context context, Intent intent) {
        final String id = intent.getStringExtra(EXTRA_ID);
        final CharSequence name = intent.getCharSequenceExtra(EXTRA_NAME);
        final CharSequence address = intent.getCharSequenceExtra(EXTRA_ADDRESS);
        return new Place() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }
        };
    }

    /**
     * The status in a RESULT_ERROR result of the picker.
     */
    public static Status getStatus(Context context, Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }
}
