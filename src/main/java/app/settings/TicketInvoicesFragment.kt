/*
 * Loads the ticket invoices for the profile section and shows them through observers on the
 * profile view model, while also requesting the state call from a second view model. onViewCreated
 * wires the filter button and starts the invoice request. It then attaches observers for invoices,
 * errors and the file download response, and finally triggers and observes the state call. Every
 * observer uses the view lifecycle owner, so each one stops when the view is destroyed.
 */
package app.settings

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.consumers.ProfileSectionsResultConsumer
import app.databinding.FragmentTicketAndInvoicesBinding
import app.mappers.TicketInvoiceErrorMapper
import app.mappers.TicketInvoiceMapper
import config.ApiEnvironment
import app.network.state.LoadingState
import app.observers.ErrorObserver
import io.reactivex.rxkotlin.addTo
import callbacks.ObserverCallback
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.statecall.StateCallRequest
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel

class TicketInvoicesFragment : HiltFragmentBaseL() {

    /**
     * Both view models are scoped to this fragment through the viewModels delegate and are created
     * on first access.
     */
    val profileViewModel : ProfileSectionsViewModel by viewModels()
    val stateCallViewModel: StateCallViewModel by viewModels()
    lateinit var binding : FragmentTicketAndInvoicesBinding
    /**
     * The JvmField fields are exposed to Java callers as plain public fields, without getters or
     * setters. The filter and sort values start empty.
     */
    @JvmField
    var invoiceResponse: TicketInvoiceResponse? = null
    @JvmField
    var filterValue : String = ""
    @JvmField
    var sortValue : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_ticket_and_invoices,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filterButton.setOnClickListener(com.google.android.exoplayer2.ui.e_2(this))

        // loads the ticket invoices and keeps the subscription in the view model's disposables
        val viewModel = profileViewModel
        // Emits LoadingState first, then the mapped API result. An error from the API or the
        // mapper becomes a result value instead of ending the stream. Work runs on the io
        // scheduler, results arrive on the main thread, and the subscription is added to the view
        // model's disposables.
        io.reactivex.internal.operators.observable.ObservableOnErrorReturn(
                io.reactivex.internal.operators.observable.ObservableMap(
                    viewModel.repository.apiService.getTicketInvoices().toObservable(),
                    TicketInvoiceMapper.INSTANCE
                ),
                TicketInvoiceErrorMapper.INSTANCE
            ).startWith(LoadingState.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileSectionsResultConsumer(viewModel, 2)).addTo(viewModel.compositeDisposable)

        profileViewModel.ticketInvoiceResponse.observe(viewLifecycleOwner, TicketInvoicesObserver(this, 0))
        profileViewModel.error.observe(viewLifecycleOwner , ErrorObserver(this))
        //file download url
        profileViewModel?.briefcaseDownloadResponse?.observe(viewLifecycleOwner ,
            ObserverCallback(this))

        // throws if the fragment is not attached
        requireContext()
        // The state call is sent with an empty payload, without a progress indicator, and for the
        // event id from ApiEnvironment.
        val request = Request<StateCallRequest>()
        request.payload = Payload()
        //fetching state call
        stateCallViewModel?.getStateCall(withProgress = false,
            hiltBaseEnvironment = ApiEnvironment.getEventId(),
            request = request
        )
        //state call response
        stateCallViewModel?.stateCallResponse?.observe(viewLifecycleOwner , TicketInvoicesObserver(this, 1))
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /** The context the download popup (e_2 kind 22) is built in: the fragment's own. */
    val hostContext: android.content.Context?
        get() = context
}
