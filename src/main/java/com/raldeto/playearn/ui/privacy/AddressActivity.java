/*
 * Shows four editable text fields filled from the object vl0.c() returns, and on save builds a new
 * gf0 from the trimmed field text, hands it to vl0.a, shows a message through bn0.a and closes the
 * screen. The gf0 members d, a, b and c pair with editName, editCell, editAddress and editAddress2
 * both when filling and when saving, so changing the order on one side means changing it on the
 * other.
 */
package com.raldeto.playearn.ui.privacy;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.gf0;
import com.bytedance.bdtracker.vl0;
import com.raldeto.playearn.R;
import com.raldeto.playearn.ui.base.BaseActivity;

public class AddressActivity extends BaseActivity {

    public EditText editName;
    public EditText editCell;
    public EditText editAddress;
    public EditText editAddress2;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_info);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("联系地址");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        editName = findViewById(R.id.et_name);
        editCell = findViewById(R.id.et_cell);
        editAddress = findViewById(R.id.et_addr);
        editAddress2 = findViewById(R.id.et_addr2);
        Button btnSave = findViewById(R.id.btn_save);
        gf0 addressInfo = vl0.c();
        // A null result leaves all four fields empty.
        if (addressInfo != null) {
            editName.setText(addressInfo.d());
            editCell.setText(addressInfo.a());
            editAddress.setText(addressInfo.b());
            editAddress2.setText(addressInfo.c());
        }

        // Each save creates a fresh gf0 rather than changing the loaded one, and the trim means a
        // field holding only spaces is saved as an empty string.
        btnSave.setOnClickListener(v -> {
            gf0 info = new gf0();
            info.d(editName.getText().toString().trim());
            info.a(editCell.getText().toString().trim());
            info.b(editAddress.getText().toString().trim());
            info.c(editAddress2.getText().toString().trim());
            vl0.a(info);
            bn0.a("保存成功");
            onBackPressed();
        });
    }
}
