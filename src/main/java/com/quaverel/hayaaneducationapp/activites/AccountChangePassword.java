/*
 * Lets a signed-in user change their password. Tapping the update button trims the three fields
 * and checks them in order, stopping at the first problem. Only when all checks pass does
 * ResetSenddata post the email, old password and new password to the server. A progress dialog
 * covers the request, and the server's message or the Volley error is shown as a toast.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountChangePassword extends AppCompatActivity {
    Toolbar toolbar;
    EditText etoldpass,etnewpass,etconfirmpass;
    TextView btn_updatepass;
    /**
     * Written by the button handler and read later by getParams, so they must be set before the
     * request is queued.
     */
    String EtOldPass,EtNewpass,EtConfirmPass;

    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        toolbar=findViewById(R.id.toolbar);
        etoldpass=findViewById(R.id.old_password);
        etnewpass=findViewById(R.id.newpass);
        etconfirmpass=findViewById(R.id.confirmpass);
        btn_updatepass=findViewById(R.id.btn_updatepass);
        sessionManager = new SessionManager(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_updatepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means a field holding only spaces counts as empty.
                EtOldPass=etoldpass.getText().toString().trim();
                EtNewpass=etnewpass.getText().toString().trim();
                EtConfirmPass=etconfirmpass.getText().toString().trim();

                // Only one field is flagged per tap: the first empty one, in the order old, new,
                // confirm, gets the error text and the focus.
                if (EtOldPass.isEmpty()) {
                    etoldpass.setError(getString(R.string.enter_password));
                    etoldpass.requestFocus();
                } else if (EtNewpass.isEmpty()) {
                    etnewpass.setError(getString(R.string.enter_password));
                    etnewpass.requestFocus();
                } else if (EtConfirmPass.isEmpty()) {
                    etconfirmpass.setError(getString(R.string.enter_password));
                    etconfirmpass.requestFocus();
                } else if (!(EtNewpass.equals(EtConfirmPass))) {
                    Toast.makeText(AccountChangePassword.this, R.string.email_not_match, Toast.LENGTH_SHORT).show();
                }else {
                    ResetSenddata();
                }
            }
        });

    }

    /**
     * Posts the password change; the dialog stays up until one of the two Volley callbacks runs.
     */
    void ResetSenddata() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://academy.example/new/api/change_password",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("AppResChangePAss", ">>>" + response);
                        // The dialog is dismissed before parsing, so a malformed body still
                        // dismisses it.
                        pDialog.dismiss();
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // A body without a "message" key makes getString throw; the catch only
                            // logs it, so the user sees no toast.
                            Toast.makeText(AccountChangePassword.this, responseObject.getString("message"), Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error.getMessage() can be null for some Volley errors, in which case the toast
                // shows no text.
                Toast.makeText(AccountChangePassword.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The account is named by the email saved in the session, not by anything typed on
                // this screen.
                params.put("email", sessionManager.getStoreString("email"));
                params.put("old_password", EtOldPass);
                params.put("new_password", EtNewpass);

                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

}
