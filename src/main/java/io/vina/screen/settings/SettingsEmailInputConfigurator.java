/*
 * Supplies the view and the validation for a one-line email dialog run by InputDialogFragment.
 * contentView builds an EditText prefilled with the current value, and any editor action goes
 * straight to the fragment's apply. input reads the text back, rejecting empty or malformed text
 * with an InputException. The Parcelable members write and read only that prefill value.
 */
package io.vina.screen.settings;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import io.vina.R;
import io.vina.input.InputDialogFragment;
import io.vina.input.InputException;

import java.util.regex.Matcher;

class SettingsEmailInputConfigurator implements InputDialogFragment.InputConfigurator, Parcelable {
  private final String mCurrent;

  SettingsEmailInputConfigurator(final String current) {
    mCurrent = current;
  }

  /**
   * findViewById also matches the view it is called on. So this lookup works when it is given the
   * EditText that contentView returns as its root, provided that root carries this id.
   */
  @Override public EditText editText(final View view) {
    return (EditText) view.findViewById(R.id.input_settings_edit_text);
  }

  @Override @NonNull
  public View contentView(@NonNull final InputDialogFragment fragment,
                          @NonNull final LayoutInflater inflater,
                          @NonNull final ViewGroup container) {
    final EditText text = (EditText) inflater.inflate(R.layout.input_settings_email, container, false);
    // Every editor action, whatever its actionId or key event, triggers apply and is reported as
    // consumed.
    text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        fragment.apply();
        return true;
      }
    });
    text.setText(mCurrent);
    // Moves the cursor to the end of the prefilled text; skipped when there is no text.
    if(text.length() > 0) {
      text.setSelection(text.length());
    }
    return text;
  }

  @Override public String input(@NonNull final InputDialogFragment fragment, @NonNull final View view) throws InputException {
    final Editable input = editText(view).getText();
    if(TextUtils.isEmpty(input)) {
      throw new InputException(fragment.getString(R.string.validation_must_not_be_empty));
    }
    // matches() requires the whole text to fit the pattern. Text with a leading or trailing space
    // fails, and so does a domain part with no dot in it.
    final Matcher emailMatcher = Patterns.EMAIL_ADDRESS.matcher(input);
    if(!emailMatcher.matches()) {
      throw new InputException(fragment.getString(R.string.validation_email_not_valid));
    }
    return input.toString();
  }

  @Override public int describeContents() { return 0; }
  @Override public void writeToParcel(final Parcel dest, final int flags) { dest.writeString(mCurrent); }

  @SuppressWarnings("unused")
  public static final Creator<SettingsEmailInputConfigurator> CREATOR = new Creator<SettingsEmailInputConfigurator>() {
    @Override public SettingsEmailInputConfigurator createFromParcel(final Parcel source) { return new SettingsEmailInputConfigurator(source);}
    @Override public SettingsEmailInputConfigurator[] newArray(final int size) { return new SettingsEmailInputConfigurator[size]; }
  };

  /**
   * Reads back the single string in the same order writeToParcel wrote it. Adding a field means
   * changing both methods together.
   */
  protected SettingsEmailInputConfigurator(final Parcel source) { mCurrent = source.readString(); }
}
