package org.valnoria.mobile.about.ux.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.valnoria.mobile.about.AboutDeviceUtil
import org.valnoria.mobile.about.CommonLibrary
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.adapter.AboutAdapter
import org.valnoria.mobile.about.data.Library
import org.valnoria.mobile.about.data.NonNullPair
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.util.DrawableUtil
import org.valnoria.mobile.about.ux.about.tv.AboutTvPrivacyTermsActivity
import org.valnoria.mobile.about.ux.acknowledgements.AboutLibrariesActivity
import org.valnoria.mobile.about.ux.acknowledgements.tv.AboutTvLibrariesActivity

class AboutFragment : Fragment(), AboutAdapter.OnAboutClickListener {
    /**
     * Created lazily and scoped to this fragment; it is first touched in onActivityCreated, after
     * the fragment is attached.
     */
    private val aboutViewModel: AboutViewModel by lazy {
        ViewModelProviders.of(this).get(AboutViewModel::class.java)
    }

    /**
     * Lazy because requireContext throws before attach; it is only read when the info menu item is
     * picked.
     */
    private val aboutPrefs: AboutPrefs by lazy {
        AboutPrefs(requireContext())
    }

    /**
     * Required value; bindArguments throws if the bundle lacks ARG_LOGO_RES_ID.
     */
    private var logoResId: Int = 0

    /**
     * A value of 0 means no tint: newInstance stores 0 for a null tint, and initLogo skips tinting
     * on 0.
     */
    private var logoTintColor: Int = 0

    private var copyrightArg: String? = null

    private var privacyArg: Privacy? = null

    private var termsArg: Terms? = null

    /**
     * Must be set by bindArguments before onAcknowledgementsClick reads it; the adapter that
     * triggers that click is only created after bindArguments has run.
     */
    private lateinit var aboutCommonLibraries: ArrayList<CommonLibrary>

    private lateinit var aboutCustomLibraries: ArrayList<Library>

    /**
     * These counters are never reset and only grow while a DevModeListener is set.
     */
    private var devCount = 0

    private var devLongCount = 0

    private var devModeListener: DevModeListener? = null

    private lateinit var aboutRecyclerView: RecyclerView

    private lateinit var aboutLogo: ImageView

    private lateinit var aboutCopyright: TextView

    init {
        // Without this the fragment never receives onCreateOptionsMenu or onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        aboutRecyclerView = view.findViewById(R.id.aboutRecyclerView)
        aboutLogo = view.findViewById(R.id.aboutLogo)
        aboutCopyright = view.findViewById(R.id.aboutCopyright)

        aboutRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The theme is checked only on first creation and not again when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            validateTheme(requireActivity().theme)
        }

        val args = arguments ?: throw IllegalStateException(
            "Missing arguments bundle for about fragment. Please use newInstance() to instantiate this fragment..."
        )

        bindArguments(args)
        initLogo()
        aboutViewModel.initLegal(privacyArg, termsArg, copyrightArg)

        // Observers are attached after initLegal, and they are tied to viewLifecycleOwner so they
        // stop when the view is destroyed.
        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        aboutViewModel.copyright.observe(viewLifecycleOwner, Observer {
            // When the pair's first element is non-null, it is formatted as text into
            // R.string.about_iri_copyright. Otherwise the second element is shown as it is.
            it?.let { (resId, text) ->
                aboutCopyright.text =
                    resId?.let { id -> getString(R.string.about_iri_copyright, "$id") } ?: text
            }
        })

        // Each emission builds a new adapter. The pair is read as (privacy, term), while
        // setAdapter takes terms first.
        aboutViewModel.privacyTerms.observe(viewLifecycleOwner, Observer {
            it?.let { (privacy, term) ->
                setAdapter(term, privacy)
            }
        })
    }

    private fun initLogo() {
        aboutLogo.setImageResource(logoResId)

        // Listeners are set even without a DevModeListener; in that case taps do nothing and long
        // presses are not consumed.
        aboutLogo.setOnClickListener {
            onDevClick()
        }

        aboutLogo.setOnLongClickListener {
            onDevLongClick()
        }

        if (logoTintColor != 0) {
            ImageViewCompat.setImageTintList(aboutLogo, ColorStateList.valueOf(logoTintColor))
        }
    }

    // Throws if any of the given attributes can't be resolved in the theme
    private fun validateTheme(
        theme: Resources.Theme,
        attrs: List<Pair<Int, String>> = listOf(
            Pair(R.attr.aboutBackgroundColor, "aboutBackgroundColor"),
            Pair(R.attr.aboutCopyrightColor, "aboutCopyrightColor"),
            Pair(R.attr.aboutPopupTheme, "aboutPopupTheme"),
            Pair(R.attr.aboutSubtitleColor, "aboutSubtitleColor"),
            Pair(R.attr.aboutTitleColor, "aboutTitleColor"),
            Pair(R.attr.aboutToolbarTheme, "aboutToolbarTheme")
        )
    ) {
        val typedValue = TypedValue()
        // resolveAttribute returns false for an attribute the theme can't resolve, so filterNot
        // keeps only the missing ones. The same TypedValue is reused because its contents are
        // ignored.
        val missingAttrs = attrs.filterNot { theme.resolveAttribute(it.first!!, typedValue, true) }

        when {
            missingAttrs.isNotEmpty() -> {
                // Only the first missing attribute is named, even if several are absent.
                throw Resources.NotFoundException(
                    """Couldn't find attribute "${missingAttrs.first().second}" in theme"""
                )
            }
            else -> return
        }
    }

    /**
     * Taps made before a listener is set are not counted, since onDevClick only counts while one
     * exists.
     */
    fun setDevModeListener(devModeListener: DevModeListener) {
        this.devModeListener = devModeListener
    }

    // Receives the running count of taps and long presses on the logo
    interface DevModeListener {
        fun onClick(count: Int)
        /**
         * The return value becomes the result of the logo's long-click listener, deciding whether
         * the press is consumed.
         */
        fun onLongClick(count: Int): Boolean
    }

    override fun onTermsClick(terms: Terms) {
        // When the fragment is detached, context is null and the click is ignored. On TV the URL
        // opens in an in-app activity; elsewhere an ACTION_VIEW intent is used, which throws
        // ActivityNotFoundException if no app can handle it.
        context?.let {
            startActivity(
                if (AboutDeviceUtil.isTv(it))
                    AboutTvPrivacyTermsActivity.getIntent(it, terms.url)
                else
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(terms.url)
                    )
            )
        }
    }

    /**
     * Uses the same routing as onTermsClick, but with the privacy URL.
     */
    override fun onPrivacyClick(privacy: Privacy) {
        context?.let {
            startActivity(
                if (AboutDeviceUtil.isTv(it))
                    AboutTvPrivacyTermsActivity.getIntent(it, privacy.url)
                else
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(privacy.url)
                    )
            )
        }
    }

    override fun onAcknowledgementsClick() {
        context?.let {
            // Both branches attach the same extras: common libraries as a parcelable list and
            // custom libraries as a Serializable ArrayList.
            val intent = if (AboutDeviceUtil.isTv(it)) {
                Intent(it, AboutTvLibrariesActivity::class.java).apply {
                    putParcelableArrayListExtra("EXTRA_COMMON_LIBRARIES", aboutCommonLibraries)
                    putExtra("EXTRA_CUSTOM_LIBRARIES", aboutCustomLibraries)
                }
            } else {
                Intent(it, AboutLibrariesActivity::class.java).apply {
                    putParcelableArrayListExtra("EXTRA_COMMON_LIBRARIES", aboutCommonLibraries)
                    putExtra("EXTRA_CUSTOM_LIBRARIES", aboutCustomLibraries)
                }
            }
            startActivity(intent)
        }
    }

    private fun setAdapter(terms: Terms, privacy: Privacy) {
        val aboutAdapter = AboutAdapter(terms, privacy)
        // Registering this fragment routes the adapter's terms, privacy and acknowledgement clicks
        // back to the overrides above.
        aboutAdapter.setOnAboutClickListener(this)
        aboutRecyclerView.adapter = aboutAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.about_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // Menu icons are tinted with the theme's aboutMenuIconsTint; nothing is tinted if the
        // context or the menu is null.
        context?.let {
            if (menu != null) {
                DrawableUtil.tintAllMenuIconsForTheme(it, menu, R.attr.aboutMenuIconsTint)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.about_info -> {
                // OK only dismisses the dialog. Copy reads the ID again and puts it on the
                // clipboard under the app_id label.
                AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.app_id)
                    .setMessage(aboutPrefs.getAppInstanceId())
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .setNegativeButton(R.string.copy) { _, _ ->
                        val clipboard =
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText(getString(R.string.app_id), aboutPrefs.getAppInstanceId())
                        clipboard.setPrimaryClip(clip)
                    }
                    .show()
                return true
            }
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun onDevClick() {
        devModeListener?.let {
            // The count is raised before the callback, so the first tap reports 1.
            devCount++
            it.onClick(devCount)
        }
    }

    private fun onDevLongClick(): Boolean {
        devModeListener?.let {
            devLongCount++
            return it.onLongClick(devLongCount)
        }

        // Returning false without a listener leaves the long press unconsumed.
        return false
    }

    private fun bindArguments(bundle: Bundle) {
        bundle.run {
            if (containsKey(ARG_LOGO_RES_ID)) {
                this@AboutFragment.logoResId = bundle.getInt(ARG_LOGO_RES_ID)
            } else {
                throw IllegalStateException("Required Bundle value with key 'ARG_LOGO_RES_ID' was not found for 'logoResId'")
            }

            if (containsKey(ARG_LOGO_TINT)) {
                this@AboutFragment.logoTintColor = bundle.getInt(ARG_LOGO_TINT)
            }

            if (containsKey(ARG_COPYRIGHT)) {
                this@AboutFragment.copyrightArg = bundle.getString(ARG_COPYRIGHT)
            }

            if (containsKey(ARG_PRIVACY)) {
                // as? yields null when the stored value is missing or of another type.
                this@AboutFragment.privacyArg = bundle.getSerializable(ARG_PRIVACY) as? Privacy
            }

            if (containsKey(ARG_TERMS)) {
                this@AboutFragment.termsArg = bundle.getSerializable(ARG_TERMS) as? Terms
            }

            if (containsKey(ARG_ABOUT_COMMON_LIBRARIES)) {
                // Throws NullPointerException if the key is present but holds a null list.
                this@AboutFragment.aboutCommonLibraries = bundle.getParcelableArrayList(ARG_ABOUT_COMMON_LIBRARIES)!!
            } else {
                throw IllegalStateException("Required Bundle value with key 'ARG_ABOUT_COMMON_LIBRARIES' was not found for 'aboutCommonLibraries'")
            }

            if (containsKey(ARG_ABOUT_CUSTOM_LIBRARIES)) {
                this@AboutFragment.aboutCustomLibraries = bundle.getSerializable(ARG_ABOUT_CUSTOM_LIBRARIES) as ArrayList<Library>
            } else {
                throw IllegalStateException("Required Bundle value with key 'ARG_ABOUT_CUSTOM_LIBRARIES' was not found for 'aboutCustomLibraries'")
            }
        }
    }

    /**
     * Setters return the builder itself so calls can be chained. The add methods append, keeping
     * duplicates.
     */
    class Builder(@DrawableRes private val logoResId: Int = R.drawable.img_church_logo_eng) {
        private var copyright: String? = null

        private var privacy: Privacy? = null

        private var terms: Terms? = null

        private var logoTint: Int? = null

        private val commonLibraries = arrayListOf<CommonLibrary>()

        private val customLibraries = arrayListOf<Library>()

        /**
         * Privacy and terms can only be set as a pair.
         */
        fun setPrivacyAndTerms(privacy: Privacy, terms: Terms) = this.apply {
            this.privacy = privacy
            this.terms = terms
        }

        fun setLogoTint(@ColorInt tint: Int) = this.apply {
            this.logoTint = tint
        }

        fun setCopyright(copyright: String) = this.apply {
            this.copyright = copyright
        }

        fun addCommonLibrary(vararg commonLibraries: CommonLibrary) = this.apply {
            this.commonLibraries.addAll(commonLibraries)
        }

        fun addCustomLibrary(vararg customLibraries: Library) = this.apply {
            this.customLibraries.addAll(customLibraries)
        }

        /**
         * Any value that was never set is passed on as null; the library lists are passed on as
         * possibly empty.
         */
        fun build(): AboutFragment =
            newInstance(copyright, logoResId, logoTint, privacy, terms, commonLibraries, customLibraries)
    }

    companion object {
        val TAG: String = AboutFragment::class.java.simpleName

        /**
         * These keys are shared by newInstance, which writes them, and bindArguments, which reads
         * them.
         */
        private const val ARG_LOGO_RES_ID = "ARG_LOGO_RES_ID"

        private const val ARG_LOGO_TINT = "ARG_LOGO_TINT"

        private const val ARG_COPYRIGHT = "ARG_COPYRIGHT"

        private const val ARG_PRIVACY = "ARG_PRIVACY"

        private const val ARG_TERMS = "ARG_TERMS"

        private const val ARG_ABOUT_CUSTOM_LIBRARIES = "ARG_ABOUT_CUSTOM_LIBRARIES"

        private const val ARG_ABOUT_COMMON_LIBRARIES = "ARG_ABOUT_COMMON_LIBRARIES"

        fun newInstance(
            copyright: String?,
            @DrawableRes logoResId: Int,
            @ColorInt logoTint: Int?,
            privacy: Privacy?,
            terms: Terms?,
            commonLibraries: ArrayList<CommonLibrary>,
            customLibraries: ArrayList<Library>
        ): AboutFragment = AboutFragment().apply {
            // Every key is written, including those whose value is null.
            this.arguments = Bundle().apply {
                putString(ARG_COPYRIGHT, copyright)
                putInt(ARG_LOGO_RES_ID, logoResId)
                // A null tint becomes 0. For example, setLogoTint never called leads to 0 here,
                // and initLogo then leaves the logo untinted.
                putInt(ARG_LOGO_TINT, logoTint ?: 0)
                putSerializable(ARG_PRIVACY, privacy)
                putSerializable(ARG_TERMS, terms)
                putParcelableArrayList(ARG_ABOUT_COMMON_LIBRARIES, commonLibraries)
                putSerializable(ARG_ABOUT_CUSTOM_LIBRARIES, customLibraries)
            }
        }
    }
}
