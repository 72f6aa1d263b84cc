/*
 * Shows a toolbar screen whose help text is an HTML string resource, chosen by a boolean in the
 * fragment arguments. It also keeps a lazily created lookup of views by id over the inflated
 * layout, and empties that lookup when the view is destroyed.
 */
package com.lanteza

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.`R$1`

import java.util.HashMap

class ChallengeFaqFragment : ToolbarFragment() {

    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        try {
            if (this@ChallengeFaqFragment.viewCache == null) {
                this@ChallengeFaqFragment.viewCache = HashMap()
            }

            // A stored null counts as a miss, so an id that is not found in the layout is searched
            // again on every call.
            var view: View? = this@ChallengeFaqFragment.viewCache!![id]
            if (view == null) {
                // If there is no view yet, or it has been torn down, there is nothing to search,
                // so null is returned and nothing is cached.
                val v = this@ChallengeFaqFragment.view ?: return null

                view = v.findViewById(id)
                this@ChallengeFaqFragment.viewCache!![id] = view
            }

            return view
        } catch (ex: NetworkException8) {
            return null
        }

    }

    fun clearCache() {
        if (this@ChallengeFaqFragment.viewCache != null) {
            this@ChallengeFaqFragment.viewCache!!.clear()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_challenge_faq, container, false)

        val text = v.findViewById<TextView>(R.id.text_challenge_faq_description) as TextView

        val args = arguments
        if (args != null) {
            // getBoolean returns false when the key is absent, which selects the second string;
            // with no arguments bundle at all, the text keeps what the layout defines.
            val isRspType = args.getBoolean(`R$1`.startsWith(3, ""))
            val textId: Int
            if (isRspType) {
                textId = R.string.securenow_challenge_faq_RSA
            } else {
                textId = R.string.securenow_challenge_faq_SN
            }
            // Html.fromHtml turns the markup in the string resource into styled text.
            text.text =
                Html.fromHtml(getString(textId))
        }

        setTitleRes(R.string.securenow_title_id_verification)
        initToolbar(v, true)

        return v
    }

    override fun onDestroyView() {
        try {
            super.onDestroyView()
            // Clearing after the view is gone stops findCachedView from returning views of the
            // destroyed layout.
            clearCache()
        } catch (ex: NetworkException8) {
        }

    }

    companion object {
        const val TAG = ""
    }
}
