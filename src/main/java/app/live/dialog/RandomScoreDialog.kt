/*
 * Shows a modal dialog that counts up a randomly chosen score and asks the user to confirm or
 * decline, reporting the answer through onConfirm. The constructor shows the dialog, picks a start
 * value and posts the Runnable r, which raises the shown number on every 100 ms tick for ten
 * ticks. Back and outside touches are blocked, so only the yes or no button closes it.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import app.ui.binding.ConfirmSaveDialogBinding

class RandomScoreDialog(context: Context, private val onConfirm: ((isConfirm: Boolean) -> Unit)) {

    var binding: ConfirmSaveDialogBinding
    private var random = 0
    /**
     * Handler() binds to the constructing thread's Looper, so the dialog must be built on a thread
     * that has one, normally the main thread.
     */
    private val handler  = Handler()
    private var count = 0
    // Counts the shown score up one step every 100 ms, ten times
    val r: Runnable = object : Runnable {
        override fun run() {
            // The first run shows random before incrementing it. A start of 80 therefore shows 80
            // through 89, stops on the eleventh run, and leaves random at 90.
            if (count<10) {
                count++
                binding.score.setText("" + (random++))
                handler.postDelayed(this, 100)
            } else {
                handler.removeCallbacks(this)
            }
        }
    }
    init {
        binding = ConfirmSaveDialogBinding.inflate(LayoutInflater.from(context))
        val confirmSaveDialog = Dialog(context)
        confirmSaveDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        confirmSaveDialog.setCanceledOnTouchOutside(false)
        confirmSaveDialog.setContentView(binding.root)
        // Consuming every key event keeps the back key from closing the dialog.
        confirmSaveDialog.setOnKeyListener { _, _, _ ->  return@setOnKeyListener true }
        confirmSaveDialog.show()

        // Math.random() * 16 truncates to 0 through 15, so the start is 75 to 90 and the last
        // shown value is 84 to 99.
        random = (Math.random() * 16).toInt() + 75
        handler.postDelayed(r, 100)

        binding.yesButton.setOnClickListener {
            onConfirm.invoke(true)
            confirmSaveDialog.dismiss()
        }
        binding.noButton.setOnClickListener {
            onConfirm.invoke(false)
            confirmSaveDialog.dismiss()
        }
    }
}
