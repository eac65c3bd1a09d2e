package app.ui.wait

import android.app.Dialog
import android.content.Context

class ConfirmDialog(context: Context) : Dialog(context)
