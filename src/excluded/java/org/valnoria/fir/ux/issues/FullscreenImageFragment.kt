/*
 * Shows an issue's image attachments full screen, in a horizontal list that snaps to one image per
 * swipe. The fragment reads the issue id, attachment list and start index from a
 * FullscreenImageViewModel scoped to the host activity, passes them to ImageAttachmentAdapter and
 * scrolls to the index. Resuming makes the window full screen and hides the toolbar, and a back
 * interrupt reverses both. The adapter loads String items directly and turns Long items into
 * attachment URLs under the remote-config base URL.
 */
package org.valnoria.fir.ux.issues

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_fullscreen_image.*
import org.valnoria.fir.GlideApp
import org.valnoria.fir.R
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.remoteconfig.RemoteConfigPrefs
import org.valnoria.fir.ui.fragment.MultiBaseFragment
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class FullscreenImageFragment : MultiBaseFragment() {

    @Inject
    lateinit var remoteconfigPrefs: RemoteConfigPrefs

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity, not the fragment, so the data comes from whatever
     * set it on the same activity. It throws if first read while detached.
     */
    private val fullscreenViewModel: FullscreenImageViewModel by lazy {
        activity?.let { ViewModelProviders.of(it, viewModelFactory).get(FullscreenImageViewModel::class.java) }
            ?: throw IllegalStateException("activity is required but was null")
    }
    private val imageAdapter by lazy {
        // The adapter is lazy so it is built on first use in onActivityCreated, when a context is
        // available.
        ImageAttachmentAdapter(context ?: throw IllegalStateException("context is required but was null"), remoteconfigPrefs.firApiBaseUrl).apply {
            // Tapping any image closes the viewer, the same as the close button.
            onImageClick = {
                activity?.onBackPressed()
            }
        }
    }
    private val layoutResourceId: Int = R.layout.fragment_fullscreen_image
    private val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    init {
        Injector.get().inject(this)
    }

    override fun getLayoutResourceId(): Int = layoutResourceId

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        closeAction.setOnClickListener {
            activity?.onBackPressed()
        }

        imageRecyclerView.layoutManager = LinearLayoutManager(context ?: throw IllegalStateException("context is required but was null"), RecyclerView.HORIZONTAL, false)
        imageRecyclerView.adapter = imageAdapter
        // PagerSnapHelper makes the horizontal list behave as a pager, settling on a single image
        // after each fling.
        snapHelper.attachToRecyclerView(imageRecyclerView)

        fullscreenViewModel.infoLiveData.observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored, and the list keeps its current contents.
            it?.let {
                imageAdapter.setData(it.issueId, it.attachments)
                // The scroll runs after setItems, so the start index refers to the new list.
                imageRecyclerView.scrollToPosition(it.index)
            }
        })
    }

    override fun fragmentResumed() {
        super.fragmentResumed()
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setToolbarVisible(false)
    }

    /**
     * Fullscreen and the hidden toolbar are undone before delegating, so the previous screen gets
     * its chrome back whatever super returns.
     */
    override fun onBackInterrupt(): Boolean {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setToolbarVisible(true)
        return super.onBackInterrupt()
    }

    class ImageAttachmentAdapter(context: Context, private val baseUrl: String) : RecyclerViewDiffAdapter<Any, ImageAttachmentAdapter.SelectedImageViewHolder>() {

        var onImageClick = {}
        /**
         * Holds -1 until setData is first called.
         */
        var issueId: Long = -1L
            private set
        private val glide = GlideApp.with(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImageViewHolder = SelectedImageViewHolder(parent).apply {
            imageView.setOnClickListener {
                onImageClick.invoke()
            }
        }

        fun setData(issueId: Long, includedImages: List<Any>) {
            this.issueId = issueId
            setItems(includedImages)
        }

        /**
         * Identity and content both use plain equality, so a changed item counts as removed and
         * inserted rather than updated.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        override fun onBindViewHolder(holder: SelectedImageViewHolder, item: Any) {
            if (item is String) {
                glide.load(item)
                        .apply(RequestOptions.centerInsideTransform())
                        .into(holder.imageView)
            }
            else if(item is Long) {
                glide.load(baseUrl + "Issue/Attachment/" + item)
                        .apply(RequestOptions.centerInsideTransform())
                        .into(holder.imageView)
            }
        }

        /**
         * The item layout is inflated with attachToRoot false, because RecyclerView attaches item
         * views itself.
         */
        class SelectedImageViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fullscreen_imageview, parent, false)) {
            val imageView: ImageView = itemView.findViewById(R.id.imageView)
        }
    }
}
