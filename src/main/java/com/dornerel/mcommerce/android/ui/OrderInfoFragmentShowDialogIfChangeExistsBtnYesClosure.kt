/*
 * Stateless yes-button listener shared as a single object; clicking it only dismisses the dialog.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal object OrderInfoFragmentShowDialogIfChangeExistsBtnYesClosure : DialogInterface.OnClickListener{

        override fun onClick(di: DialogInterface,which : Int) {
            di.dismiss()
        }
    }
