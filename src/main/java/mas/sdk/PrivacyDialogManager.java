package mas.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import cricketscore.livecricket.livescoreforcricketall.R;

/**
 * Asks the player's age in a dialog that shows the GDPR and CCPA texts.
 */
public class PrivacyDialogManager {
    private static final PrivacyDialogManager instance = new PrivacyDialogManager();

    public interface AgeCallback {
        void onAgeSelected(int age);
    }

    public static PrivacyDialogManager getInstance() {
        return instance;
    }

    /**
     * The field holds the saved age when one is given. OK passes the number typed, or 0 when the
     * field is empty or not a number.
     */
    public void showAgeDialog(Activity activity, String age, String gdprTc, String ccpa, AgeCallback callback) {
        EditText ageField = new EditText(activity);
        ageField.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (age != null) {
            ageField.setText(age);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.age_dialog_title)
                .setMessage(gdprTc + "\n\n" + ccpa)
                .setView(ageField)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int selected;
                    try {
                        selected = Integer.parseInt(ageField.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        selected = 0;
                    }
                    callback.onAgeSelected(selected);
                })
                .show();
    }
}
