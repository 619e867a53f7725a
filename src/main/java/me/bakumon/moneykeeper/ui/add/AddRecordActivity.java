/*
 * saveRecord reads the form and rejects an amount that does not parse or is not above zero. It
 * rounds the amount to two decimals and passes it to storeRecord. storeRecord reads the JSON array
 * text kept under KEY_RECORDS in the PREFS_NAME preferences, appends one object and writes the
 * whole array back with commit. Only a write that reports success lets the page pop itself with
 * ADD_RECORD_SUCCESS; any failure leaves the page open with the input as typed.
 */
package me.bakumon.moneykeeper.ui.add;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarel.earnmoney.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

import me.drakeet.floo.Floo;

/**
 * Adds one bookkeeping record (expense or income, amount, note). After saving, the page closes
 * and hands ADD_RECORD_SUCCESS back through Floo's stack to the page below it.
 */
public class AddRecordActivity extends AppCompatActivity {

    /** The stack result of a saved record. */
    public static final int ADD_RECORD_SUCCESS = 1001;

    /**
     * Records are read from and written to the preferences file of this name, so renaming it
     * starts reading an empty list.
     */
    public static final String PREFS_NAME = "money_keeper_records";
    /**
     * The whole record list lives under this one key as a single JSON array string, rewritten on
     * every save.
     */
    public static final String KEY_RECORDS = "records";

    public RadioGroup typeGroup;
    public EditText amountInput;
    public EditText remarkInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_record_layout);
        typeGroup = findViewById(R.id.add_record_type);
        amountInput = findViewById(R.id.add_record_amount);
        remarkInput = findViewById(R.id.add_record_remark);
        findViewById(R.id.add_record_back).setOnClickListener(v -> finish());
        findViewById(R.id.add_record_save).setOnClickListener(v -> saveRecord());
    }

    public void saveRecord() {
        String amountText = amountInput.getText().toString().trim();
        BigDecimal amount;
        try {
            // BigDecimal throws NumberFormatException for an empty or non-numeric string, so blank
            // input ends in the null branch; exponent forms such as "1e2" parse as 100.
            amount = new BigDecimal(amountText);
        } catch (NumberFormatException e) {
            amount = null;
        }
        // Zero in any form, such as "0.00", has signum 0 and is rejected just like a negative
        // amount.
        if (amount == null || amount.signum() <= 0) {
            Toast.makeText(this, R.string.add_record_amount_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // Any other checked id, including -1 when nothing is checked, is stored as type 0.
        boolean income = typeGroup.getCheckedRadioButtonId() == R.id.add_record_income;
        String remark = remarkInput.getText().toString().trim();
        // HALF_UP turns "12.345" into "12.35", and "1e2" becomes "100.00"; toPlainString keeps the
        // stored text free of exponent notation.
        if (!storeRecord(this, income ? 1 : 0, amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), remark)) {
            Toast.makeText(this, R.string.add_record_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, R.string.add_record_saved, Toast.LENGTH_SHORT).show();
        Floo.stack(this)
                .popCount(1)
                .result(ADD_RECORD_SUCCESS)
                .start();
    }

    /** Appends a record (type 0 expense, 1 income) to the stored list. */
    public static boolean storeRecord(Context context, int type, String amount, String remark) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            String stored = prefs.getString(KEY_RECORDS, "");
            // A missing or empty value starts a new array; stored text that is not a JSON array
            // throws JSONException, so nothing is written.
            JSONArray records = TextUtils.isEmpty(stored) ? new JSONArray() : new JSONArray(stored);
            JSONObject record = new JSONObject();
            record.put("type", type);
            record.put("amount", amount);
            record.put("remark", remark);
            record.put("time", System.currentTimeMillis());
            records.put(record);
            // commit writes synchronously and returns whether the write succeeded, which is the
            // value saveRecord checks.
            return prefs.edit().putString(KEY_RECORDS, records.toString()).commit();
        } catch (JSONException e) {
            return false;
        }
    }
}
