/*
 * Loads and shows the user's notifications and marks them all read. The list call's states go to
 * ViewModelStateObserver, and the screen reacts through LiveData observers on the two view models,
 * which hide the spinner, toggle the empty screen and rebuild the adapter. A successful mark-read
 * triggers a fresh load. Every subscription sits in one CompositeDisposable that is emptied when
 * the view goes.
 */
package event

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.viewmodel.dispatch.ViewModelStateObserver
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentNoticeBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.notification.NotificationItem
import com.torritra.viewmodels.notification.NotificationMarkReadViewModel
import com.torritra.viewmodels.notification.NotificationViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import usecase.NotificationUseCase
import viewmodel.ViewModelFactoryProvider

/**
 * Notifications: the first page of the user's notifications (the kept ones while the
 * call runs, ViewModelStateObserver kind 8 stores the answer), and "mark all read". A failed
 * call shows SOMETHING_WENT_WRONG (CallbackDispatcher kind 16).
 */
class NoticeFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNoticeBinding

    /**
     * The provider's factory is used when it returns one; otherwise the fragment's default factory
     * builds the view model.
     */
    private val notificationViewModel: NotificationViewModel by viewModels(
        factoryProducer = { ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory }
    )
    private val markReadViewModel: NotificationMarkReadViewModel by viewModels(
        factoryProducer = { ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory }
    )

    private val disposables = CompositeDisposable()

    /**
     * Read by loadNotifications for every request body; with these values the payload is page 1
     * and limit 20.
     */
    var page = 1
    val limit = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtMarkAllRead.text = getString(R.string.MARK_ALL_READ)
        binding.txtMarkAllRead.setOnClickListener { markAllRead() }

        notificationViewModel.notificationResponse.observe(viewLifecycleOwner) { response ->
            binding.progressBar.visibility = View.GONE
            // Empty means an error or no data object. A success whose notification list is empty
            // keeps the empty screen hidden and shows an empty list.
            val empty = response?.error != null || response?.success?.data == null
            binding.emptyScreen.root.visibility = if (empty) View.VISIBLE else View.GONE
            binding.emptyScreen.tvTitle.text = getString(R.string.NOTIFICATIONS)
            showNotifications(response?.success?.data?.notifications.orEmpty())
        }
        notificationViewModel.error.observe(viewLifecycleOwner) { error ->
            binding.progressBar.visibility = View.GONE
            // A null error still hides the spinner but reports nothing.
            if (error != null) CallbackDispatcher(this).accept(false)
        }
        // A failed mark-read reports through CallbackDispatcher; a success reloads the list so
        // that the new read state shows.
        markReadViewModel.markReadResponse.observe(viewLifecycleOwner) { response ->
            if (response?.error != null) CallbackDispatcher(this).accept(false) else loadNotifications()
        }

        binding.rvNotifications.layoutManager = LinearLayoutManager(requireContext())
        loadNotifications()
    }

    /** The notifications, page by page; the kept answer shows first while the call runs. */
    fun loadNotifications() {
        binding.progressBar.visibility = View.VISIBLE
        val useCase = notificationViewModel.notificationUseCase
        val request = Request(Payload<Any>(mapOf("page" to page, "limit" to limit)))
        // startWith emits Loading first. onErrorReturn turns a failure into a Failed state, so the
        // stream completes instead of erroring. The call runs on the io scheduler and the states
        // arrive on the main thread.
        disposables.add(
            useCase.api.notifications(request)
                .toObservable()
                .map<NotificationUseCase.State> { NotificationUseCase.State.Loaded(it) }
                .onErrorReturn { NotificationUseCase.State.Failed(it) }
                .startWith(NotificationUseCase.State.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelStateObserver(notificationViewModel))
        )
    }

    /** The notifications, title over message; an unread one in bold. */
    fun showNotifications(items: List<NotificationItem>) {
        // Each call replaces the adapter with a new one over the given list, so every reload
        // rebuilds every row.
        binding.rvNotifications.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

            override fun getItemCount() = items.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // simple_list_item_2 is the platform's two-line row holding text1 and text2, so
                // both lookups find a view.
                val title = holder.itemView.findViewById<TextView>(android.R.id.text1)!!
                title.text = items[position].title
                // isRead equal to 1 gives normal weight; any other value gives bold.
                title.setTypeface(null, if (items[position].isRead == 1) Typeface.NORMAL else Typeface.BOLD)
                holder.itemView.findViewById<TextView>(android.R.id.text2)!!.text = items[position].message
            }
        }
    }

    /** Marks every notification read (no notificationId: all of them). */
    fun markAllRead() {
        markReadViewModel.loading.value = true
        disposables.add(
            markReadViewModel.notificationMarkReadUseCase.api.markRead(Request(Payload<Any>(emptyMap<String, Any>())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    markReadViewModel.loading.value = false
                    // Setting the value directly works because observeOn delivers this on the main
                    // thread; the observer set in onViewCreated then acts on it.
                    markReadViewModel.markReadResponse.value = response
                }, { CallbackDispatcher(this).accept(false) })
        )
    }

    override fun onDestroyView() {
        // clear disposes the pending calls but keeps the container usable, so a recreated view can
        // add new ones. Without it, a late answer would reach the destroyed view's binding.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        val TAG: String = NoticeFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): NoticeFragment = NoticeFragment()
    }
}
