/*
 * Reports which of a dialog's two buttons was pressed, passing the dialog and its which value.
 */
package com.app.freshcartz.buyer.ui.interfaces

import android.content.DialogInterface

interface DialogListener {
    fun onDialogPositiveClick(dialog: DialogInterface?, which: Int)

    fun onDialogNegativeClick(dialog: DialogInterface?, which: Int)
}
