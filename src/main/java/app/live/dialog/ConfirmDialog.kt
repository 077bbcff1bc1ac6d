/*
 * Builds and immediately shows a warning-layout dialog with a message and yes/no buttons, using
 * one of four constructors. They differ in whether touch-outside and back cancelling are set,
 * whether the no button is shown, and whether the yes label is replaced. Every constructor
 * inflates the binding, wraps it in a new Dialog, shows it, then fills in text and listeners. The
 * dialog is kept in a field so dismissDialog can close it later.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DialogWarningBinding

class ConfirmDialog {

    lateinit var binding: DialogWarningBinding
    var dialog : Dialog? = null
    /**
     * Single-button variant: the no button is hidden. cancelable must be non-null, because the !!
     * throws otherwise. With true, touch outside and back close the dialog, and yes closes it too.
     * With false, the dialog stays open after yes until dismissDialog is called.
     */
    constructor(mContext: Context, text : String?, cancelable: Boolean?, confirmClickListener : () -> Unit) {
        binding = DialogWarningBinding.inflate(LayoutInflater.from(mContext))
        dialog = Dialog(mContext)
        dialog?.setContentView(binding.root)
        if(cancelable!!) {
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        } else {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
        }
        // The transparent window background lets the inflated layout's own background show instead
        // of the default window frame.
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        binding.apply {
            textView2.text = text
            yesButton.setOnClickListener {
                confirmClickListener.invoke()
                // cancelable is a smart-cast Boolean here because of the earlier !! check.
                if(cancelable) dialog?.dismiss()
            }
            noButton.visibility = View.GONE
        }
    }

    /**
     * Two-button variant with the same cancelable rules; the no button runs its callback and
     * always dismisses, whatever cancelable is.
     */
    constructor(mContext: Context, text : String?, cancelable: Boolean?, confirmClickListener : () -> Unit, cancelClickListener : () -> Unit) {
        binding = DialogWarningBinding.inflate(LayoutInflater.from(mContext))
        dialog = Dialog(mContext)
        dialog?.setContentView(binding.root)
        if(cancelable!!) {
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        } else {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
        }
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        binding.apply {
            textView2.text = text
            yesButton.setOnClickListener {
                confirmClickListener.invoke()
                if(cancelable) dialog?.dismiss()
            }
            noButton.setOnClickListener {
                cancelClickListener.invoke()
                dialog?.dismiss()
            }
        }
    }

    /**
     * Works like the next constructor but replaces the yes label with yesText. It leaves the
     * Dialog's default cancel settings untouched, and both buttons dismiss after their callbacks.
     */
    constructor(mContext: Context, text : String?, yesText: String?, confirmClickListener : () -> Unit, cancelClickListener : () -> Unit) {
        binding = DialogWarningBinding.inflate(LayoutInflater.from(mContext))
        dialog = Dialog(mContext)
        dialog?.setContentView(binding.root)
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        binding.apply {
            textView2.text = text
            yesButton.text = yesText
            yesButton.setOnClickListener {
                confirmClickListener.invoke()
                dialog?.dismiss()
            }
            noButton.setOnClickListener {
                cancelClickListener.invoke()
                dialog?.dismiss()
            }
        }
    }

    constructor(mContext: Context, text : String?, confirmClickListener : () -> Unit, cancelClickListener : () -> Unit) {
        binding = DialogWarningBinding.inflate(LayoutInflater.from(mContext))
        dialog = Dialog(mContext)
        dialog?.setContentView(binding.root)
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        binding.apply {
            textView2.text = text
            yesButton.setOnClickListener {
                confirmClickListener.invoke()
                dialog?.dismiss()
            }
            noButton.setOnClickListener {
                cancelClickListener.invoke()
                dialog?.dismiss()
            }
        }
    }



    /**
     * Closes the dialog only when one was built and is still on screen, so a call after a button
     * has already dismissed it does nothing.
     */
    fun dismissDialog() {
        if(dialog != null) {
            if(dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }
    }
}
