/*
 * Collects bank account details in a form, fills the bank name from a routing number lookup while
 * the user types, and posts every field as a plain-text multipart part. onCreate binds the views
 * and wires the routing watcher and the save button. Both network paths run asynchronously through
 * Retrofit's enqueue and report problems in a long toast. The activity closes itself only when the
 * save answer reports success.
 */
package com.lanletia.ui.fragments.onboarding.deposit_form;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.PrimaryInstitution;
import com.lanletia.models.SuccessResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The direct-deposit onboarding form: a complete nine-digit routing number looks up its bank,
 * whose name fills the bank field; save sends the form to the server.
 */
public class DirectDepositFormActivity extends AppCompatActivity {

    /**
     * Bound once in onCreate and read later by the network callbacks, so none of them may be used
     * before onCreate has run.
     */
    private EditText etAccountName, etAccountNumber, etRoutingNumber, etBankName, etSsn;
    private RadioGroup rgAccountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_deposit_form);
        etAccountName = findViewById(R.id.et_account_name);
        etAccountNumber = findViewById(R.id.et_account_number);
        etRoutingNumber = findViewById(R.id.et_routing_number);
        etBankName = findViewById(R.id.et_bank_name);
        etSsn = findViewById(R.id.et_ssn);
        rgAccountType = findViewById(R.id.rg_account_type);

        etRoutingNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is tested. Any edit that leaves exactly nine characters starts a
                // new lookup, e.g. replacing one digit of a full number. Text of eight or ten
                // characters starts none and leaves the bank field as it was.
                if (s.length() == 9) getPrimaryInstitution(s.toString());
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(view -> saveForm());
    }

    private void getPrimaryInstitution(String routingNumber) {
        RetrofitRequest.getInstance(this).getApi().getPrimaryInstitution(routingNumber).enqueue(new Callback<PrimaryInstitution>() {
            @Override
            public void onResponse(Call<PrimaryInstitution> call, Response<PrimaryInstitution> res) {
                // All three checks must pass: an HTTP 2xx status, a parsed body, and the body's
                // own success flag. In every other case the bank field is cleared, so a name found
                // for an earlier number is not kept for an unknown one.
                if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    etBankName.setText(res.body().getInstitutionName());
                } else {
                    etBankName.setText("");
                    showMsg(getString(R.string.direct_deposit_unknown_routing_number));
                }
            }

            @Override
            public void onFailure(Call<PrimaryInstitution> call, Throwable t) {
                // A transport failure leaves the bank field unchanged and shows only the
                // exception's message, which may be null.
                showMsg(t.getMessage());
            }
        });
    }

    private void saveForm() {
        // Any checked id other than rb_savings counts as checking, including -1 when no button is
        // checked.
        String accountType = rgAccountType.getCheckedRadioButtonId() == R.id.rb_savings ? "savings" : "checking";
        // The arguments are positional, so their order must match saveDirectDepositForm's
        // parameters. The user id comes from the locally stored user, which must exist, and the
        // final argument is passed as null.
        RetrofitRequest.getInstance(this).getApi().saveDirectDepositForm(
                part(etAccountName.getText().toString()),
                part(etAccountNumber.getText().toString()),
                part(accountType),
                part(etRoutingNumber.getText().toString()),
                part(etBankName.getText().toString()),
                part(etSsn.getText().toString()),
                part("alumni_staffing"),
                part(AppController.getInstance().getDBAccess().getUser().getUserID()),
                null).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    finish();
                } else {
                    // A body that parsed but is not successful supplies its own message. Without a
                    // body, the error body is parsed through RetrofitRequest and its MESSAGE entry
                    // is shown.
                    showMsg(res.body() != null ? res.body().getMessage()
                            : RetrofitRequest.getInstance(DirectDepositFormActivity.this).getErrorMsg(res.errorBody()).get(RetrofitRequest.MESSAGE));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                showMsg(t.getMessage());
            }
        });
    }

    /**
     * Wraps one form value as a text/plain request body, the form every field of the save call
     * takes.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
