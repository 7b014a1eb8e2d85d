/*
 * Displays the contact rows: the view model publishes a phone and email pair, and each value
 * builds a new ContactUsAdapter whose taps come back to this fragment. Through the
 * OnContactClickListener callbacks, a tap is passed to ExternalIntents to start a call or an
 * email. Injection runs in the init block, so the injected fields are set before any lifecycle
 * callback reads them.
 */
package org.valnoria.fir.ux.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.databinding.FragmentAboutBinding
import org.valnoria.fir.inject.Injector
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory

class ContactUsFragment : Fragment(), ContactUsAdapter.OnContactClickListener {
    private lateinit var binding: FragmentAboutBinding

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy creation means the view model is first fetched in onActivityCreated, after
     * viewModelFactory has been injected in init.
     */
    private val contactUsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(ContactUsViewModel::class.java) }

    companion object {
        val TAG: String = ContactUsFragment::class.java.simpleName
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }

    init {
        Injector.get().inject(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.aboutRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is loaded before the observer is attached, so the observer receives the
        // latest value when it starts.
        contactUsViewModel.init()
        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not get duplicate observers.
        contactUsViewModel.contactUsData.observe(viewLifecycleOwner, Observer {
            it?.apply {
                setAdapter(it.first, it.second)
            }
        })
    }

    override fun onPhoneClick(phone: String) {
        // If the fragment is not attached, context is null and the tap is dropped.
        context?.let {
            externalIntents.makeCall(it, phone)
        }
    }

    override fun onEmailClick(email: String) {
        context?.let {
            externalIntents.sendEmail(it, email)
        }
    }

    /**
     * Every emission replaces the adapter, which also resets its one-time focus request.
     */
    private fun setAdapter(phone: String, email: String) {
        val aboutAdapter = ContactUsAdapter(phone, email)
        aboutAdapter.setOnContactClickListener(this)
        binding.aboutRecyclerView.adapter = aboutAdapter
    }
}
