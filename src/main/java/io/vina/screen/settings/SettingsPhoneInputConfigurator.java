/*
 * Supplies the view and the validation for a phone-number dialog run by InputDialogFragment.
 * contentView inflates a layout, prefills its number field with the current value and sends any
 * editor action to apply. input checks the text with the phone number library against the device's
 * region and returns the text unchanged when it passes. Only the current value goes through the
 * Parcel.
 */
package io.vina.screen.settings;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import io.vina.R;
import io.vina.input.InputDialogFragment;
import io.vina.input.InputException;

import java.util.Locale;

public class SettingsPhoneInputConfigurator implements InputDialogFragment.InputConfigurator, Parcelable {
  private final String mCurrent;

  public SettingsPhoneInputConfigurator(final String current) {
    mCurrent = current;
  }

  @Override @NonNull
  public View contentView(@NonNull final InputDialogFragment fragment,
                          @NonNull final LayoutInflater inflater,
                          @NonNull final ViewGroup container) {
    // Unlike the email variant, the root here is a layout that contains the field. The field is
    // found as a child, and the whole layout is returned.
    final View view = inflater.inflate(R.layout.input_settings_phone, container, false);
    final EditText input = editText(view);
    input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        fragment.apply();
        return true;
      }
    });
    // No cursor placement follows, unlike the email variant.
    input.setText(mCurrent);
    return view;
  }

  @Override public EditText editText(final View view) {
    return (EditText) view.findViewById(R.id.input_settings_phone_number);
  }

  @Override public String input(@NonNull final InputDialogFragment fragment, @NonNull final View view) throws InputException {
    // Looks the field up by the same id that editText uses, so the two lookups must stay in step.
    final EditText input = (EditText) view.findViewById(R.id.input_settings_phone_number);
    final Editable text = input.getText();
    if(TextUtils.isEmpty(text)) {
      throw new InputException(fragment.getString(R.string.validation_must_not_be_empty));
    }
    // Uses the library's shared instance from getInstance, not an injected one.
    final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    try {
      // The default locale's country becomes the default region. With locale en_US the region is
      // US, so a number typed without a leading + is read as a US number, while one starting with
      // + is read by its own country code.
      final Phonenumber.PhoneNumber number = util.parse(text.toString(), Locale.getDefault().getCountry());
      if(!util.isValidNumber(number)) {
        final String locationName = Locale.getDefault().getDisplayCountry();
        throw new InputException(
            view.getContext().getApplicationContext().getString(R.string.validation_phone, locationName));
      }

    } catch(NumberParseException e) {
      // Parse failures, such as text that is not a number, surface with the library's own message.
      throw new InputException(e.getMessage());
    }
    // Returns what the user typed, not a normalized form of the parsed number.
    return text.toString();
  }

  @Override public int describeContents() { return 0; }
  @Override public void writeToParcel(final Parcel dest, final int flags) { dest.writeString(mCurrent); }

  @SuppressWarnings("unused")
  public static final Creator<SettingsPhoneInputConfigurator> CREATOR = new Creator<SettingsPhoneInputConfigurator>() {
    @Override public SettingsPhoneInputConfigurator createFromParcel(final Parcel source) { return new SettingsPhoneInputConfigurator(source);}
    @Override public SettingsPhoneInputConfigurator[] newArray(final int size) { return new SettingsPhoneInputConfigurator[size]; }
  };

  protected SettingsPhoneInputConfigurator(final Parcel source) { mCurrent = source.readString(); }
}
