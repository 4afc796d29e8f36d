/*
 * An activity that wires its submit button to a check of two fields. The listener walks both
 * fields, so every empty one gets its own error, and only when none was empty does it show a long
 * toast built from the signed_up format string.
 */
package com.telveria.components.activity.form;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telveria.components.R;

/**
 * Sign-up form with a name and an email. Empty fields are marked with an error; a filled form is
 * confirmed with a message that names the user.
 */
public class FormSignUp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_sign_up);

        final EditText nameField = (EditText) findViewById(R.id.et_name);
        final EditText emailField = (EditText) findViewById(R.id.et_email);
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared by any empty field but never reset, and the loop does not
                // stop early, so both errors can show after one tap.
                boolean filled = true;
                for (EditText field : new EditText[]{nameField, emailField}) {
                    // trim makes a field holding only spaces count as empty.
                    if (field.getText().toString().trim().isEmpty()) {
                        field.setError(getString(R.string.required));
                        filled = false;
                    }
                }
                if (filled) {
                    String name = nameField.getText().toString().trim();
                    // signed_up is a format string, and the trimmed name fills its argument.
                    Toast.makeText(FormSignUp.this, getString(R.string.signed_up, name), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
