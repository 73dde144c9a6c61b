/*
 * Supplies InputDialogFragment with a text field and validates its content. contentView inflates
 * the EditText, and input reads it back, rejecting empty text with an InputException that carries
 * a localized message. The class holds no state, so writing it to a Parcel stores nothing and
 * reading rebuilds an empty instance.
 */
package io.vina.screen.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import io.vina.R;
import io.vina.input.InputDialogFragment;
import io.vina.input.InputException;

public class AccountInputConfigurator implements InputDialogFragment.InputConfigurator, Parcelable {
  public AccountInputConfigurator() {
  }

  @NonNull
  @Override
  public View contentView(@NonNull final InputDialogFragment fragment,
      @NonNull final LayoutInflater inflater, @NonNull final ViewGroup container) {
    final EditText editText = (EditText) inflater.inflate(
        R.layout.input_account_generic_text, container, false);

    // Any editor action, whatever its id or event, calls fragment.apply() and is reported as
    // handled.
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        fragment.apply();
        return true;
      }
    });

    return editText;
  }

  @Override
  public String input(@NonNull InputDialogFragment fragment, @NonNull View contentView)
      throws InputException {
    CharSequence text = editText(contentView).getText();
    // TextUtils.isEmpty treats null and zero-length text alike; whitespace-only text passes and is
    // returned unchanged.
    if (TextUtils.isEmpty(text)) {
      throw new InputException(contentView.getResources()
          .getString(R.string.validation_must_not_be_empty));
    }
    return text.toString();
  }

  @Override
  public EditText editText(View contentView) {
    // contentView is the inflated EditText itself. View.findViewById also matches the view it is
    // called on, so this relies on the layout root carrying this id.
    return (EditText) contentView.findViewById(R.id.input_account_edit_text);
  }

  protected AccountInputConfigurator(Parcel in) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  public static final Parcelable.Creator<AccountInputConfigurator> CREATOR =
      new Parcelable.Creator<AccountInputConfigurator>() {
        @Override
        public AccountInputConfigurator createFromParcel(Parcel source) {
          return new AccountInputConfigurator(source);
        }

        @Override
        public AccountInputConfigurator[] newArray(int size) {
          return new AccountInputConfigurator[size];
        }
      };
}
