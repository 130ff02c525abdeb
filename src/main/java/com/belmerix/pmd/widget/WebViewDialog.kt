/*
 * A full-screen dialog fragment that shows a web page under a toolbar carrying the given title,
 * with a back control that dismisses it. The url and title are stored in the arguments and read
 * from them on each access. The page is loaded with the WebView cache cleared once the view
 * exists.
 */
package com.belmerix.pmd.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.DialogFragment
import com.belmerix.pmd.R
import com.belmerix.pmd.databinding.DialogWebviewBinding

class WebViewDialog() : DialogFragment(), View.OnClickListener {

    /**
     * The url and title go into the arguments, so the fragment manager can recreate the dialog,
     * after a rotation or a process restore, with the same page.
     */
    constructor(context: Context, url: String, title: String) : this() {
        arguments = Bundle().apply {
            putString(URL, url)
            putString(TITLE, title)
        }
    }

    /**
     * requireArguments throws if the fragment was built with the no-argument constructor and no
     * arguments were set.
     */
    private val url: String get() = requireArguments().getString(URL).orEmpty()
    private val title: String get() = requireArguments().getString(TITLE).orEmpty()

    private lateinit var binding :DialogWebviewBinding
    private var isCancel: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWebviewBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replacing the default dialog here applies the full-screen theme, and the view from
        // onCreateView becomes its content.
        return Dialog(requireActivity(), R.style.FullScreenDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initParam()
    }

    private fun initParam() {
    }

    private fun initView() {
        binding.textWebViewToolbarTitle.text = title
        binding.constraintWebViewToolbarBack.setOnClickListener(this)
        binding.wbDialogWebView.clearCache(true)
        binding.wbDialogWebView.loadUrl(url)
        binding.wbDialogWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    /**
     * Reaches the live dialog only when one exists; before that, the value is kept in isCancel
     * alone.
     */
    fun setCanceledOnTouchOutside(isCancel: Boolean) {
        this.isCancel = isCancel
        this.dialog?.setCanceledOnTouchOutside(this.isCancel)
    }

    override fun onClick(v: View?) {
        dismiss()
    }

    companion object {
        const val TAG: String = "WebViewDialog"
        private const val URL = "url"
        private const val TITLE = "title"
    }
}
