// Stands in for com.google.android.gms.location.places.Place (play-services-places, not served
// here): a place the user picked.
package com.google.android.gms.location.places;

public interface Place {

    String getId();

    CharSequence getName();

    CharSequence getAddress();
}
