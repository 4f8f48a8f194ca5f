/*
 * Callback contract with two handlers, each given the dialog that triggered it.
 */
package com.app.freshcartz.buyer.data.forceupdate;

import android.content.DialogInterface;

public interface AppUpdateDialogListener {

	void onUpdateClick(DialogInterface dialog);

	void onSkipClick(DialogInterface dialog);
}
