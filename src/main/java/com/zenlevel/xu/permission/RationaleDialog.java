/*
 * Shows a dialog explaining why permissions are needed, listing their readable names one per line,
 * and routes the user's choice back to the pending permission request.
 */
package com.zenlevel.xu.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zenlevel.xu.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * <p>Authorization Rationale dialog box.</p>
 */
public final class RationaleDialog implements Rationale<List<String>> {


    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor requestExecutor) {
        // Permission.transformText supplies the readable names, which are joined with newlines and
        // formatted into the rationale string resource.
        final String message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        // setCancelable(false) blocks back-press and outside touches, so the request ends only
        // through one of the two buttons.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The resume button continues the pending request, while the negative
                        // button cancels it instead.
                        requestExecutor.execute();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestExecutor.cancel();
                    }
                })
                .show();
    }
}
