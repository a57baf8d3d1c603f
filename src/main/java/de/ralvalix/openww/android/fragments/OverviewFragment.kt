/*
 * Shows the overview figures in a list rebuilt from the activity-shared user view model's overview
 * result each time a result arrives. The observer is set up when the view is created.
 * onViewCreated then runs the base class's login check, shows the spinner and asks for a refresh,
 * and a swipe asks again. Every answer, success or failure, stops the spinner.
 */
package de.ralvalix.openww.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.OverviewAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentOverviewBinding
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The first screen after login: the user's figures from the server, refreshed by a swipe.
 */
class OverviewFragment : AbstractFragment(true) {

    /**
     * Scoped to the activity, so an earlier overview result still held there reaches the observer
     * as soon as it is registered and shows before the refresh answers.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private lateinit var binding: FragmentOverviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOverviewBinding.inflate(inflater, container, false)
        binding.overviewSwipeRefresh.setOnRefreshListener { userViewModel.refreshOverview() }
        userViewModel.overview.observe(viewLifecycleOwner) { response ->
            binding.overviewSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> binding.overviewList.adapter = OverviewAdapter(requireContext(), response.value)
                is Response.Failure -> Reporter.reportException(R.string.error_overview, response.exception, requireContext())
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A swipe sets the spinner itself, but this first load is not started by a swipe, so the
        // spinner is switched on here by hand.
        binding.overviewSwipeRefresh.isRefreshing = true
        userViewModel.refreshOverview()
    }
}
