/*
 * Routes four listener interfaces (Facebook Graph JSON completion, Volley string responses, a
 * reactive item consumer and NestedScrollView scroll changes) to screens, dialogs and view models
 * through one class. Each constructor stores a target and a numeric kind. accept, onResponse and
 * onScrollChange switch on that kind, cast the target back to its class and run the body meant for
 * it. onCompleted ignores the kind and treats the target as a FacebookLoginHelper. The state
 * shared with targets lives in their own fields: loading flags, page counters, first-clip flags
 * and LiveData. The order in which these are checked and set decides whether a second fetch or
 * playback can start.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.exhibitor.ProductVideoActions;
import app.exhibitor.ProductVideoCallbacks;
import app.exhibitor.ProductVideoTasks;
import network.NetworkUtils;
import app.screens.ContentFragment;
import app.session.SessionDetailActions;
import app.session.SessionDetailCallbacks;
import app.session.SessionDetailTasks;
import app.social.FacebookLoginHelper;
import app.util.UiUtils;
import app.dorterex.BoothDetailDialog;
import app.dorterex.BoothListDialog;
import app.dorterex.DorteRexViewMoreFragment;
import app.welcome.WelcomeVideoActions;
import app.welcome.WelcomeVideoCallbacks;
import app.welcome.WelcomeVideoTasks;


import com.android.volley.Response;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.torritra.hrtech.R;
import com.torritra.models.chat.ChatUserResponse;
import com.torritra.models.chat.SendMessageResponse;
import com.torritra.models.common.Success;
import com.torritra.ui.activity.WelcomeVideoActivity;
import com.torritra.ui.activity.weldetec.ProductVideoActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;
import com.torritra.viewmodels.ChatUsersViewModel;
import com.torritra.viewmodels.chat.SendMessagesViewModel;
import com.torritra.viewmodels.event_list.EventListViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import app.event.CallbackTargetOne;
import app.event.CallbackTargetTwo;
import app.event.ActionCallback;
import app.event.FragmentInjectable;
import app.event.PeopleListFragment;
import app.event.LoadMoreRunnable;
import app.event.PageLoadRunnable;








import binding.FragmentVirtualBoothViewMoreBinding;

import app.ui.JsonParser;





import org.json.JSONException;
import org.json.JSONObject;


import app.data.ChatUsersRepository;
import app.data.EventListRepository;
import app.data.ExhibitorDetailFragment;

import reactive.ItemConsumer;


/**
 * One instance can be handed to any of the four registration points, but only the method matching
 * its kind runs the intended body. Called through a method meant for another kind, the instance
 * falls into that method's default branch, or into onCompleted's unconditional cast, and fails
 * with ClassCastException because the target's class differs.
 */
public final class DispatchListener implements GraphRequest.GraphJSONObjectCallback, Response.Listener<String>, ItemConsumer, NestedScrollView.OnScrollChangeListener {
    // Selects which callback body runs for the wrapped target.
    public final int kind;
    /**
     * Held as Object and cast back in every branch, so its runtime class must be the one its
     * constructor accepted for the stored kind.
     */
    public final Object target;

    /**
     * Every constructor only records the target and a fixed kind code. The codes in use run from
     * 12 to 29 with 26 unassigned, and no two constructors share a code, so the kind alone
     * identifies the target class.
     */
    public DispatchListener(PeopleListFragment peopleListFragment) {
        this.kind = 20;
        this.target = peopleListFragment;
    }

    public DispatchListener(ContentFragment contentFragment) {
        this.kind = 16;
        this.target = contentFragment;
    }

    public DispatchListener(WelcomeVideoActivity welcomeVideoActivity) {
        this.kind = 13;
        this.target = welcomeVideoActivity;
    }

    public DispatchListener(ProductVideoActivity productVideoActivity) {
        this.kind = 14;
        this.target = productVideoActivity;
    }

    /**
     * Kind 15 has no case label; onResponse reaches it through its default branch.
     */
    public DispatchListener(SessionDetailActivity sessionDetailActivity) {
        this.kind = 15;
        this.target = sessionDetailActivity;
    }

    public DispatchListener(ChatUsersViewModel chatUsersViewModel) {
        this.kind = 27;
        this.target = chatUsersViewModel;
    }

    public DispatchListener(SendMessagesViewModel sendMessagesViewModel) {
        this.kind = 28;
        this.target = sendMessagesViewModel;
    }

    /**
     * Kind 29 has no case label; accept reaches it through its default branch.
     */
    public DispatchListener(EventListViewModel eventListViewModel) {
        this.kind = 29;
        this.target = eventListViewModel;
    }

    public DispatchListener(BoothDetailDialog dorteRexDetailFragment) {
        this.kind = 17;
        this.target = dorteRexDetailFragment;
    }

    public DispatchListener(BoothListDialog dorteRexListFragment) {
        this.kind = 18;
        this.target = dorteRexListFragment;
    }

    public DispatchListener(DorteRexViewMoreFragment dorteRexViewMoreFragment) {
        this.kind = 19;
        this.target = dorteRexViewMoreFragment;
    }

    /**
     * This kind is never read, since onCompleted casts the target without switching.
     */
    public DispatchListener(FacebookLoginHelper facebookLoginHelper) {
        this.kind = 12;
        this.target = facebookLoginHelper;
    }

    public DispatchListener(CallbackTargetTwo callbackTargetTwo) {
        this.kind = 24;
        this.target = callbackTargetTwo;
    }

    public DispatchListener(ActionCallback actionCallback) {
        this.kind = 21;
        this.target = actionCallback;
    }

    public DispatchListener(FragmentInjectable fragmentInjectable) {
        this.kind = 23;
        this.target = fragmentInjectable;
    }

    public DispatchListener(CallbackTargetOne callbackTargetOne) {
        this.kind = 22;
        this.target = callbackTargetOne;
    }

    /**
     * Kind 25 is served by the default branch of onScrollChange.
     */
    public DispatchListener(JsonParser jsonParser) {
        this.kind = 25;
        this.target = jsonParser;
    }

    @Override
    public void accept(Object obj) {
        // The emitted value depends on the kind. The fragment and dialog kinds receive a Boolean
        // whose value is never read. The three view-model kinds receive a sealed Result that is
        // tested with instanceof.
        switch (this.kind) {
            case 16:
                // Any emission, true or false, shows the generic error text in an alert dialog
                // with a null title over the host activity. requireActivity throws
                // IllegalStateException if the fragment is not attached.
                ContentFragment contentFragment = (ContentFragment) this.target;
                Boolean contentResult = (Boolean) obj;
                ContentFragment.Companion contentCompanion = ContentFragment.Companion;
                Intrinsics.checkNotNullParameter(contentFragment, "this$0");
                contentFragment.requireActivity();
                UiUtils uiUtils = UiUtils.INSTANCE;
                FragmentActivity contentActivity = contentFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(contentActivity, "requireActivity()");
                String contentMessage = contentFragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(contentMessage, "getString(R.string.SOMETHING_WENT_WRONG)");
                uiUtils.showAlertDialog(contentActivity, null, contentMessage);
                return;
            case 17:
                // Reports the same generic error, but as a snackbar on the activity window's decor
                // view. The remaining numeric and boolean arguments go to the helper unchanged.
                BoothDetailDialog detailFragment = (BoothDetailDialog) this.target;
                Boolean detailResult = (Boolean) obj;
                BoothDetailDialog.Companion detailCompanion = BoothDetailDialog.Companion;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                FragmentActivity detailActivity = detailFragment.requireActivity();
                UiUtils detailUiUtils = UiUtils.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(detailActivity, "it1");
                String detailMessage = detailFragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(detailMessage, "getString(R.string.SOMETHING_WENT_WRONG)");
                UiUtils.showSnackbarWithDefaults(detailUiUtils, detailActivity, detailMessage, (ViewGroup) detailFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            case 19:
                DorteRexViewMoreFragment viewMoreFragment = (DorteRexViewMoreFragment) this.target;
                Boolean viewMoreResult = (Boolean) obj;
                DorteRexViewMoreFragment.Companion viewMoreCompanion = DorteRexViewMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(viewMoreFragment, "this$0");
                // The binding is a late-initialized property. Reading it before it is assigned
                // throws UninitializedPropertyAccessException; the following throw is never
                // reached.
                FragmentVirtualBoothViewMoreBinding viewMoreBinding = viewMoreFragment.fragmentDorteRexViewMoreBinding;
                if (viewMoreBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewMoreBinding");
                    throw null;
                }
                // The view-more button is re-enabled before the error is shown, so another tap is
                // possible after the failure.
                viewMoreBinding.viewMoreButton.setEnabled(true);
                FragmentActivity viewMoreActivity = viewMoreFragment.requireActivity();
                UiUtils viewMoreUiUtils = UiUtils.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(viewMoreActivity, "it1");
                String viewMoreMessage = viewMoreFragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(viewMoreMessage, "getString(R.string.SOMETHING_WENT_WRONG)");
                UiUtils.showSnackbarWithDefaults(viewMoreUiUtils, viewMoreActivity, viewMoreMessage, (ViewGroup) viewMoreFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            case 20:
                PeopleListFragment peopleListFragment = (PeopleListFragment) this.target;
                Boolean peopleResult = (Boolean) obj;
                int peopleCompanionId = PeopleListFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(peopleListFragment, "this$0");
                peopleListFragment.requireActivity();
                return;
            case 23:
                FragmentInjectable fragmentInjectable = (FragmentInjectable) this.target;
                Boolean injectableResult = (Boolean) obj;
                int injectableCompanionId = FragmentInjectable.COMPANION_ID;
                Intrinsics.checkNotNullParameter(fragmentInjectable, "this$0");
                fragmentInjectable.requireActivity();
                return;
            case 27:
                ChatUsersViewModel chatUsersViewModel = (ChatUsersViewModel) this.target;
                ChatUsersRepository.Result chatResult = (ChatUsersRepository.Result) obj;
                Intrinsics.checkNotNullParameter(chatUsersViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(chatResult, "it");
                // Loading only raises the loading flag. Neither the Loaded nor the Failed branch
                // here writes getLoading().
                if (chatResult instanceof ChatUsersRepository.Result.Loading) {
                    chatUsersViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                }
                if (chatResult instanceof ChatUsersRepository.Result.Loaded) {
                    // If getChatUsers() returns null, the loaded response is dropped. A Loaded
                    // response whose success part is null sets the LiveData to null rather than
                    // skipping the update.
                    MutableLiveData chatUserLiveData = chatUsersViewModel.getChatUsers();
                    if (chatUserLiveData != null) {
                        Success<ChatUserResponse> success = ((ChatUsersRepository.Result.Loaded) chatResult).response.getSuccess();
                        chatUserLiveData.setValue(success != null ? success.getData() : null);
                    }
                    return;
                }
                // Builds an Error from the throwable. An HttpException with status 404 gives code
                // "404" plus its HTTP message. Any other Exception gives an empty code plus the
                // exception's own message. A Throwable that is not an Exception keeps the
                // constructor's values. The Error is set on getError() on every Failed path.
                if (chatResult instanceof ChatUsersRepository.Result.Failed) {
                    Throwable chatThrowable = ((ChatUsersRepository.Result.Failed) chatResult).error;
                    com.torritra.models.error.Error chatError = new com.torritra.models.error.Error(null, null, 3, null);
                    if (chatThrowable instanceof HttpException) {
                        chatError.setCode(String.valueOf(((HttpException) chatThrowable).code()));
                        chatError.setMessage(((HttpException) chatThrowable).message());
                    } else if (chatThrowable instanceof Exception) {
                        chatError.setCode("");
                        chatError.setMessage(((ChatUsersRepository.Result.Failed) chatResult).error.getMessage());
                    }
                    chatUsersViewModel.getError().setValue(chatError);
                    return;
                }
                // Result subtypes other than these three change nothing.
                return;
            case 28:
                SendMessagesViewModel sendMessagesViewModel = (SendMessagesViewModel) this.target;
                ExhibitorDetailFragment.Result sendResult = (ExhibitorDetailFragment.Result) obj;
                Intrinsics.checkNotNullParameter(sendMessagesViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(sendResult, "it");
                // Same three-way handling as the chat users case.
                if (sendResult instanceof ExhibitorDetailFragment.Result.Loading) {
                    sendMessagesViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                }
                if (sendResult instanceof ExhibitorDetailFragment.Result.Loaded) {
                    // Unlike the chat case, there is no null check on the LiveData, so a null
                    // return would throw NullPointerException on setValue.
                    MutableLiveData sendMessageLiveData = sendMessagesViewModel.getSendMessage();
                    Success<SendMessageResponse> sendSuccess = ((ExhibitorDetailFragment.Result.Loaded) sendResult).response.getSuccess();
                    sendMessageLiveData.setValue(sendSuccess != null ? sendSuccess.getData() : null);
                    return;
                }
                // Error mapping matches the chat case: HTTP status as text with its message, or an
                // empty code with the exception message.
                if (sendResult instanceof ExhibitorDetailFragment.Result.Failed) {
                    Throwable sendThrowable = ((ExhibitorDetailFragment.Result.Failed) sendResult).error;
                    com.torritra.models.error.Error sendError = new com.torritra.models.error.Error(null, null, 3, null);
                    if (sendThrowable instanceof HttpException) {
                        sendError.setCode(String.valueOf(((HttpException) sendThrowable).code()));
                        sendError.setMessage(((HttpException) sendThrowable).message());
                    } else if (sendThrowable instanceof Exception) {
                        sendError.setCode("");
                        sendError.setMessage(((ExhibitorDetailFragment.Result.Failed) sendResult).error.getMessage());
                    }
                    sendMessagesViewModel.getError().setValue(sendError);
                    return;
                }
                return;
            default:
                // Reached for kind 29 and for any kind without its own label, so the target must
                // be an EventListViewModel. There is no Loading branch: any result other than
                // Loaded or Failed reaches the final return with no LiveData written.
                EventListViewModel eventListViewModel = (EventListViewModel) this.target;
                EventListRepository.Result eventResult = (EventListRepository.Result) obj;
                Intrinsics.checkNotNullParameter(eventListViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(eventResult, "it");
                if (eventResult instanceof EventListRepository.Result.Loaded) {
                    // The whole response object is published, not just its success data as in the
                    // two cases above.
                    eventListViewModel.getEventListResponse().setValue(((EventListRepository.Result.Loaded) eventResult).response);
                    return;
                }
                if (eventResult instanceof EventListRepository.Result.Failed) {
                    Throwable eventThrowable = ((EventListRepository.Result.Failed) eventResult).error;
                    com.torritra.models.error.Error eventError = new com.torritra.models.error.Error(null, null, 3, null);
                    if (eventThrowable instanceof HttpException) {
                        eventError.setCode(String.valueOf(((HttpException) eventThrowable).code()));
                        eventError.setMessage(((HttpException) eventThrowable).message());
                    } else if (eventThrowable instanceof Exception) {
                        eventError.setCode("");
                        eventError.setMessage(((EventListRepository.Result.Failed) eventResult).error.getMessage());
                    }
                    eventListViewModel.getError().setValue(eventError);
                    return;
                }
                return;
        }
    }

    @Override
    public void onResponse(String obj) {
        // Each branch parses the body as a JSON object and runs the same logic on a different
        // activity type with its own runnables. The selector numbers passed to those runnables are
        // not the same across the branches.
        switch (this.kind) {
            case 13:
                WelcomeVideoActivity welcomeVideoActivity = (WelcomeVideoActivity) this.target;
                String str = (String) obj;
                int welcomeCompanionId = WelcomeVideoActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(welcomeVideoActivity, "this$0");
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // Taken when next_live_clip is absent, since has() is tested first. With
                    // org.json, a key holding JSON null returns JSONObject.NULL, not null. That
                    // case therefore goes on to getJSONObject, which throws JSONException and
                    // lands in the catch block.
                    if (!jSONObject.has("next_live_clip") || jSONObject.get("next_live_clip") == null) {
                        // View work is posted through runOnUiThread because views may only be
                        // touched on the main thread. The task runs at once if this callback is
                        // already on that thread.
                        welcomeVideoActivity.runOnUiThread(new WelcomeVideoTasks(welcomeVideoActivity, 0));
                    } else if (jSONObject.getJSONObject("next_live_clip") != null) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("next_live_clip");
                        // Without an id, nothing happens: no runnable is posted and no clip plays.
                        if (jSONObject2.has("id")) {
                            // The clip id is appended to a fixed player URL prefix; for example,
                            // id 12345 yields the prefix followed directly by 12345.
                            String videoUrl = Intrinsics.stringPlus("https://player.vimeo.com/video/", jSONObject2.getString("id"));
                            // isFirstClip makes playback one-shot. The first response carrying an
                            // id clears the flag and starts the clip, and later responses with an
                            // id are ignored while the flag stays false.
                            if (welcomeVideoActivity.isFirstClip) {
                                welcomeVideoActivity.isFirstClip = false;
                                welcomeVideoActivity.playLiveClip(videoUrl);
                            }
                        }
                    } else {
                        welcomeVideoActivity.runOnUiThread(new WelcomeVideoActions(welcomeVideoActivity, 0));
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a non-object value under next_live_clip, prints the stack
                    // trace and posts the failure runnable on the UI thread. No clip is started.
                    e.printStackTrace();
                    welcomeVideoActivity.runOnUiThread(new WelcomeVideoCallbacks(welcomeVideoActivity, 1));
                }
                return;
            case 14:
                // Same flow as kind 13, applied to the product video activity and its runnables.
                ProductVideoActivity productVideoActivity = (ProductVideoActivity) this.target;
                String str2 = (String) obj;
                int productCompanionId = ProductVideoActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(productVideoActivity, "this$0");
                try {
                    JSONObject jSONObject3 = new JSONObject(str2);
                    if (!jSONObject3.has("next_live_clip") || jSONObject3.get("next_live_clip") == null) {
                        productVideoActivity.runOnUiThread(new ProductVideoTasks(productVideoActivity, 0));
                    } else if (jSONObject3.getJSONObject("next_live_clip") != null) {
                        JSONObject jSONObject4 = jSONObject3.getJSONObject("next_live_clip");
                        if (jSONObject4.has("id")) {
                            String videoUrl2 = Intrinsics.stringPlus("https://player.vimeo.com/video/", jSONObject4.getString("id"));
                            if (productVideoActivity.isFirstClip) {
                                productVideoActivity.isFirstClip = false;
                                productVideoActivity.playLiveClip(videoUrl2);
                            }
                        }
                    } else {
                        productVideoActivity.runOnUiThread(new ProductVideoActions(productVideoActivity, 0));
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    productVideoActivity.runOnUiThread(new ProductVideoCallbacks(productVideoActivity, 1));
                }
                return;
            default:
                // Kind 15 and any unlabeled kind get the same flow for the session activity. The
                // missing-clip path passes 2 to its runnable, where the other two screens pass 0.
                SessionDetailActivity sessionDetailActivity = (SessionDetailActivity) this.target;
                String str3 = (String) obj;
                int sessionCompanionId = SessionDetailActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(sessionDetailActivity, "this$0");
                try {
                    JSONObject jSONObject5 = new JSONObject(str3);
                    if (!jSONObject5.has("next_live_clip") || jSONObject5.get("next_live_clip") == null) {
                        sessionDetailActivity.runOnUiThread(new SessionDetailTasks(sessionDetailActivity, 2));
                    } else if (jSONObject5.getJSONObject("next_live_clip") != null) {
                        JSONObject jSONObject6 = jSONObject5.getJSONObject("next_live_clip");
                        if (jSONObject6.has("id")) {
                            String videoUrl3 = Intrinsics.stringPlus("https://player.vimeo.com/video/", jSONObject6.getString("id"));
                            if (sessionDetailActivity.isFirstClip) {
                                sessionDetailActivity.isFirstClip = false;
                                sessionDetailActivity.playLiveClip(videoUrl3);
                            }
                        }
                    } else {
                        sessionDetailActivity.runOnUiThread(new SessionDetailActions(sessionDetailActivity, 0));
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    sessionDetailActivity.runOnUiThread(new SessionDetailCallbacks(sessionDetailActivity, 1));
                }
                return;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the kind 24 branch reads this flag.
        boolean shouldLoadMore = false;
        // Runs on every scroll step. Four of the five branches first apply a near-bottom test on
        // the scroll view before touching the target's state.
        switch (this.kind) {
            case 18:
                BoothListDialog dorteRexListFragment = (BoothListDialog) this.target;
                BoothListDialog.Companion boothListCompanion = BoothListDialog.Companion;
                Intrinsics.checkNotNullParameter(dorteRexListFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedScrollView, "v");
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                    int measuredHeight = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight();
                    nestedScrollView.getMeasuredHeight();
                    return;
                }
                return;
            case 21:
                ActionCallback actionCallback = (ActionCallback) this.target;
                int actionCompanionId = ActionCallback.COMPANION_ID;
                Intrinsics.checkNotNullParameter(actionCallback, "this$0");
                Intrinsics.checkNotNullParameter(nestedScrollView, "v");
                // Proceeds only when the last child exists and the motion is downward away from
                // the top. scrollY must also reach ScrollMetrics.lastChildHeight(v, 1) minus the
                // viewport's measured height. For example, if that call returns 3000 for an 800 px
                // tall view, a downward scroll to 2200 or beyond qualifies.
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && scrollY >= ScrollMetrics.lastChildHeight(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY && scrollY > 0) {
                    RecyclerView.LayoutManager actionLayoutManager = actionCallback.layoutManager;
                    if (actionLayoutManager != null) {
                        // Item counts come from the RecyclerView's layout manager, not the scroll
                        // view, and are stored in the target's fields.
                        actionCallback.visibleItemCount = actionLayoutManager.getChildCount();
                        RecyclerView.LayoutManager actionLayoutManager2 = actionCallback.layoutManager;
                        // checkNotNull throws NullPointerException if the layout manager became
                        // null between the two reads.
                        Intrinsics.checkNotNull(actionLayoutManager2);
                        actionCallback.totalItemCount = actionLayoutManager2.getItemCount();
                        LinearLayoutManager linearLayoutManager = actionCallback.layoutManager;
                        Intrinsics.checkNotNull(linearLayoutManager);
                        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                        // Loads when the visible rows reach the end of the adapter data; for
                        // example, 5 visible children starting at position 15 with 20 items gives
                        // 5 + 15 >= 20. isLoading blocks a second request while set, and hasMore
                        // stops paging once it is false.
                        if (!actionCallback.isLoading && actionCallback.visibleItemCount + firstVisible >= actionCallback.totalItemCount && !actionCallback.isLoading && actionCallback.hasMore) {
                            // The flag and page are updated before fetchNextPage, so scroll events
                            // arriving during the request fail the isLoading test; for example,
                            // page 2 becomes 3 before the fetch starts.
                            actionCallback.isLoading = true;
                            actionCallback.page++;
                            actionCallback.fetchNextPage();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 22:
                CallbackTargetOne callbackTargetOne = (CallbackTargetOne) this.target;
                String tag = CallbackTargetOne.TAG;
                Intrinsics.checkNotNullParameter(callbackTargetOne, "this$0");
                // Applies different gates from the other pagination branches. There is no scrollY
                // > 0 test and no layout-manager count. Instead the list must not be ended, the
                // network must be reachable through the host activity, and no load may already be
                // in progress.
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && scrollY >= ScrollMetrics.lastChildHeight(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY && !callbackTargetOne.isListEnded && NetworkUtils.isNetworkAvailable(callbackTargetOne.hostActivity) && !callbackTargetOne.isLoadingMore) {
                    // isLoadingMore is raised at once, before the delayed load, so scroll events
                    // during the next 500 ms cannot queue another LoadMoreRunnable.
                    callbackTargetOne.isLoadingMore = true;
                    // 0 is View.VISIBLE, so the progress bar shows while the delayed load waits.
                    callbackTargetOne.getBinding().progressBar.setVisibility(0);
                    // Posted on the main looper with a 500 ms delay; the runnable, not this
                    // method, carries out the load.
                    new Handler(Looper.getMainLooper()).postDelayed(new LoadMoreRunnable(callbackTargetOne, 1), 500L);
                    return;
                }
                return;
            case 24:
                CallbackTargetTwo callbackTargetTwo = (CallbackTargetTwo) this.target;
                int targetTwoCompanionId = CallbackTargetTwo.COMPANION_ID;
                Intrinsics.checkNotNullParameter(callbackTargetTwo, "this$0");
                Intrinsics.checkNotNullParameter(nestedScrollView, "v");
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && scrollY >= ScrollMetrics.lastChildHeight(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY && scrollY > 0) {
                    RecyclerView.LayoutManager targetTwoLayoutManager = callbackTargetTwo.layoutManager;
                    if (targetTwoLayoutManager != null) {
                        callbackTargetTwo.visibleItemCount = targetTwoLayoutManager.getChildCount();
                        RecyclerView.LayoutManager targetTwoLayoutManager2 = callbackTargetTwo.layoutManager;
                        // Unlike kinds 21 and 25, this branch falls back to 0 when the re-read
                        // layout manager is null instead of throwing through checkNotNull.
                        callbackTargetTwo.totalItemCount = targetTwoLayoutManager2 == null ? 0 : targetTwoLayoutManager2.getItemCount();
                        LinearLayoutManager linearLayoutManager2 = callbackTargetTwo.layoutManager;
                        int firstVisible2 = linearLayoutManager2 == null ? 0 : linearLayoutManager2.findFirstVisibleItemPosition();
                        // Same end-of-list test as kind 21. The decision is held in shouldLoadMore
                        // and acted on below.
                        if (!callbackTargetTwo.isLoading && callbackTargetTwo.visibleItemCount + firstVisible2 >= callbackTargetTwo.totalItemCount && !callbackTargetTwo.isLoading && callbackTargetTwo.hasMore) {
                            shouldLoadMore = true;
                        }
                        if (shouldLoadMore) {
                            callbackTargetTwo.isLoading = true;
                            callbackTargetTwo.page++;
                            // Here the next page goes through a PageLoadRunnable posted 500 ms
                            // later rather than a direct call. Because isLoading and page are
                            // already updated, further scroll events in that window fail the
                            // isLoading test.
                            new Handler(Looper.getMainLooper()).postDelayed(new PageLoadRunnable(callbackTargetTwo, 2), 500L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kind 25 and any unlabeled kind run the same pagination as kind 21 on a
                // JsonParser target, calling fetchNextPage directly.
                JsonParser jsonParser = (JsonParser) this.target;
                int parserCompanionId = JsonParser.COMPANION_ID;
                Intrinsics.checkNotNullParameter(jsonParser, "this$0");
                Intrinsics.checkNotNullParameter(nestedScrollView, "v");
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && scrollY >= ScrollMetrics.lastChildHeight(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY && scrollY > 0) {
                    RecyclerView.LayoutManager parserLayoutManager = jsonParser.layoutManager;
                    if (parserLayoutManager != null) {
                        jsonParser.visibleItemCount = parserLayoutManager.getChildCount();
                        RecyclerView.LayoutManager parserLayoutManager2 = jsonParser.layoutManager;
                        Intrinsics.checkNotNull(parserLayoutManager2);
                        jsonParser.totalItemCount = parserLayoutManager2.getItemCount();
                        LinearLayoutManager linearLayoutManager3 = jsonParser.layoutManager;
                        Intrinsics.checkNotNull(linearLayoutManager3);
                        int firstVisible3 = linearLayoutManager3.findFirstVisibleItemPosition();
                        if (!jsonParser.isLoading && jsonParser.visibleItemCount + firstVisible3 >= jsonParser.totalItemCount && !jsonParser.isLoading && jsonParser.hasMore) {
                            jsonParser.isLoading = true;
                            jsonParser.page++;
                            jsonParser.fetchNextPage();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        FacebookLoginHelper loginHelper = (FacebookLoginHelper) this.target;
        Intrinsics.checkNotNullParameter(loginHelper, "this$0");
        // A null getError() marks success. Otherwise the listener's onFailure runs with no details
        // passed.
        if (graphResponse.getError() == null) {
            try {
                JSONObject jSONObject2 = graphResponse.getJSONObject();
                // id, first_name and last_name are required. getString throws JSONException if any
                // is missing, and the catch below then calls neither onLoginSuccess nor onFailure.
                String string = jSONObject2.getString("id");
                String string2 = jSONObject2.getString("first_name");
                String string3 = jSONObject2.getString("last_name");
                // email and gender are optional; a missing key yields an empty string, so
                // onLoginSuccess gets a string for both.
                String string4 = jSONObject2.has("email") ? jSONObject2.getString("email") : "";
                String string5 = jSONObject2.has("gender") ? jSONObject2.getString("gender") : "";
                FacebookLoginHelper.LoginListener listener = loginHelper.loginListener;
                // loginListener must be assigned before the request completes; checkNotNull throws
                // NullPointerException when it is null.
                Intrinsics.checkNotNull(listener);
                Intrinsics.checkNotNullExpressionValue(string, "socialMediaUniqueId");
                Intrinsics.checkNotNullExpressionValue(string2, "firstName");
                Intrinsics.checkNotNullExpressionValue(string3, "lastName");
                Intrinsics.checkNotNullExpressionValue(string4, "email");
                Intrinsics.checkNotNullExpressionValue(string5, "gender");
                listener.onLoginSuccess(string, string2, string3, string4, string5);
            } catch (JSONException e) {
                // Only the stack trace is printed on this path; no listener callback follows.
                e.printStackTrace();
            }
        } else {
            FacebookLoginHelper.LoginListener failureListener = loginHelper.loginListener;
            // The same non-null requirement on loginListener applies to the failure path.
            Intrinsics.checkNotNull(failureListener);
            failureListener.onFailure();
        }
    }

}
