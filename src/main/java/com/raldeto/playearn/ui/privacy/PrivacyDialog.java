/*
 * Shows a consent dialog that cannot be cancelled, whose body text carries three tappable links to
 * the user, privacy and settle policy screens. show inflates the layout, styles the links through
 * applyClickableLinks and wires two buttons: decline only reports an event and shows a message,
 * leaving the dialog open, while agree closes it and calls AgreeCallback.onAgree. Events go to
 * xl0.c().a under fixed names.
 */
package com.raldeto.playearn.ui.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.xl0;
import com.raldeto.playearn.R;

public class PrivacyDialog {


    public void show(Activity activity, AgreeCallback callback) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.privacyDialog);
        View dialogView = View.inflate(activity, R.layout.dialog_privacy_policy, null);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        applyClickableLinks(activity, tvContent);
        xl0.c().a("privacy_policy_show");
        dialogBuilder.setView(dialogView);
        // With cancel disabled, back and outside taps cannot close the dialog, so agreeing is the
        // only way out.
        dialogBuilder.setCancelable(false);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> {
            xl0.c().a("privacy_policy_dis_agree");
            bn0.a("请务必同意服务协议和隐私政策，否则无法使用本产品！");
        });
        dialogView.findViewById(R.id.agree).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, which in SplashActivity starts
            // MainActivity and finishes the host activity.
            dialog.dismiss();
            xl0.c().a("privacy_policy_agree");
            callback.onAgree();
        });
    }


    public final void applyClickableLinks(Activity activity, TextView textView) {

        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        String privacyStr = activity.getResources().getString(R.string.privacy_policy);

        // Each marker is six characters long including its brackets, which is where the + 6 below
        // comes from; a marker at index 10, for example, gets a span from 10 to 16, end exclusive.
        // All three must appear in the string resource, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start.
        int userSPStart = privacyStr.indexOf("《用户协议》");
        int privacySPStart = privacyStr.indexOf("《隐私政策》");
        int settleSPStart = privacyStr.indexOf("《结算协议》");

        spBuilder.append(privacyStr);

        NoLineClickableSpan userSP = new NoLineClickableSpan(Color.parseColor("#50D8A6")) {
            @Override
            public void onClick(@NonNull View widget) {
                activity.startActivity(new Intent(activity, UserPrivacyActivity.class));
            }
        };

        NoLineClickableSpan privacySP = new NoLineClickableSpan(Color.parseColor("#50D8A6")) {
            @Override
            public void onClick(@NonNull View widget) {
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
            }
        };

        NoLineClickableSpan settleSP = new NoLineClickableSpan(Color.parseColor("#50D8A6")) {
            @Override
            public void onClick(@NonNull View widget) {
                activity.startActivity(new Intent(activity, SettlePrivacyActivity.class));
            }
        };


        spBuilder.setSpan(userSP, userSPStart, userSPStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(privacySP, privacySPStart, privacySPStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(settleSP, settleSPStart, settleSPStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spBuilder);

        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the colored
        // links would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spBuilder);


    }

    public interface AgreeCallback {
        void onAgree();
    }
}
