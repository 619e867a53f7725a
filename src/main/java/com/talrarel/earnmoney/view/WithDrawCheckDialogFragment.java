/*
 * Phone check before withdrawal. onAttach makes the host the listener when it implements
 * PhoneCheckListener. initView wires cancel to dismiss, and confirm to check the trimmed input,
 * toast on a bad number, or pass a good one on and then dismiss.
 */
package com.talrarel.earnmoney.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.talrarel.earnmoney.R;

/**
 * Asks for the phone number before a withdrawal; a valid one goes to the host's
 * PhoneCheckListener.
 */
public class WithDrawCheckDialogFragment extends BaseDialogFragment {

    public interface PhoneCheckListener {
        void checkPhoneNumberSuccess(String phoneNumber);
    }

    public PhoneCheckListener phoneCheckListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Other hosts leave the listener null; a valid number then only closes the dialog.
        if (context instanceof PhoneCheckListener) {
            phoneCheckListener = (PhoneCheckListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_check;
    }

    @Override
    public void initView() {
        View view = getView();
        if (view == null) {
            return;
        }
        EditText phone = view.findViewById(R.id.withdraw_check_phone);
        view.findViewById(R.id.withdraw_check_cancel).setOnClickListener(v -> onDismiss());
        view.findViewById(R.id.withdraw_check_confirm).setOnClickListener(v -> {
            // trim drops only leading and trailing spaces; spaces inside the number remain and
            // fail the check.
            String number = phone.getText().toString().trim();
            // Needs exactly eleven digits starting with 1, so ten or twelve digits, a leading "+",
            // or any other first digit is rejected.
            if (!number.matches("1\\d{10}")) {
                Toast.makeText(getContext(), R.string.ads_withdraw_check_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            if (phoneCheckListener != null) {
                phoneCheckListener.checkPhoneNumberSuccess(number);
            }
            // Dismissing after the callback closes the dialog whether or not a listener was set.
            onDismiss();
        });
    }
}
