/*
 * A single swipe-to-refresh listener shared by eight screens. Each constructor records its screen
 * object with a distinct kind code, and onRefresh dispatches on that code. Each branch resets
 * state on that screen and starts its reload, except case 5, which leaves both to resetState.
 * Every branch also turns off the SwipeRefreshLayout spinner. Beyond the target and kind, the
 * listener keeps no state of its own; all refresh state lives on the screen objects it changes
 * directly.
 */
package survey.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contest.ui.ContestDetailFragment;
import app.contest.ui.SurveyPageFragment;
import app.event.ChatFragment;
import app.event.PageFragmentType;
import app.event.PagedListFragment;
import app.event.PeopleListFragment;
import app.event.ResultsFragment;

import bindings.ContestBinding;
import bindings.GeneralSurveyBinding;
import app.binding.SidebarBinding;

import callbacks.AppFragment;

import com.torritra.ui.activity.survey.GeneralSurveyActivity;

public final class SurveyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only the constructors set this, each together with a matching kind, so the cast onRefresh
     * picks by kind always fits the stored object.
     */
    public final Object target;
    // Selects which screen this listener refreshes.
    public final int kind;

    public SurveyRefreshListener(GeneralSurveyActivity target) {
        this.target = target;
        this.kind = 0;
    }

    public SurveyRefreshListener(PeopleListFragment target) {
        this.target = target;
        this.kind = 1;
    }

    public SurveyRefreshListener(ResultsFragment target) {
        this.target = target;
        this.kind = 3;
    }

    public SurveyRefreshListener(PagedListFragment target) {
        this.target = target;
        this.kind = 2;
    }

    public SurveyRefreshListener(ChatFragment target) {
        this.target = target;
        this.kind = 4;
    }

    public SurveyRefreshListener(ContestDetailFragment target) {
        this.target = target;
        this.kind = 6;
    }

    public SurveyRefreshListener(SurveyPageFragment target) {
        this.target = target;
        this.kind = 5;
    }

    /**
     * Code 7 has no case label; AppFragment is reached through the switch's default branch, and
     * any unlisted kind would also land there.
     */
    public SurveyRefreshListener(AppFragment target) {
        this.target = target;
        this.kind = 7;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = null;
        // Each branch checks target with Intrinsics.checkNotNullParameter, which throws if target
        // is null. Cases 3, 5 and 6 also null-check the binding or layout before stopping the
        // spinner.
        switch (this.kind) {
            case 0:
                // Unlike the other cases, this one stops the spinner before resetting state and
                // reloading.
                GeneralSurveyActivity generalSurveyActivity = (GeneralSurveyActivity) this.target;
                int i = GeneralSurveyActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(generalSurveyActivity, "this$0");
                ((GeneralSurveyBinding) generalSurveyActivity.getBinding()).swipeRefreshLayout.setRefreshing(false);
                // Page counters return to 0, hasMore becomes true and isFirstLoad is set, so
                // loadSurveys starts over from the beginning.
                generalSurveyActivity.hasMore = true;
                generalSurveyActivity.totalPages = 0;
                generalSurveyActivity.currentPage = 0;
                generalSurveyActivity.isFirstLoad = true;
                generalSurveyActivity.loadSurveys();
                return;
            case 1:
                PeopleListFragment peopleListFragment = (PeopleListFragment) this.target;
                int i2 = PeopleListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(peopleListFragment, "this$0");
                // The isEmpty guard only avoids a needless clear; the list ends up empty either
                // way.
                if (!peopleListFragment.peopleList.isEmpty()) {
                    peopleListFragment.peopleList.clear();
                }
                peopleListFragment.refreshList();
                // Search state is reset and reloaded only while the query is non-empty; with no
                // query, only refreshList runs after the list is cleared.
                if (peopleListFragment.searchQuery.length() > 0) {
                    peopleListFragment.currentPage = 0;
                    peopleListFragment.lastPage = 0;
                    peopleListFragment.searchResults.clear();
                    peopleListFragment.hasMore = false;
                    peopleListFragment.isLoading = false;
                    peopleListFragment.loadPeople(false);
                }
                peopleListFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
            case 2:
                PagedListFragment pagedListFragment = (PagedListFragment) this.target;
                String str = PagedListFragment.FRAGMENT_TAG;
                Intrinsics.checkNotNullParameter(pagedListFragment, "this$0");
                // Paging restarts at page 1 rather than 0, and the loading, searching and
                // refreshing flags are all cleared before loadData runs.
                pagedListFragment.page = 1;
                pagedListFragment.count = 0;
                pagedListFragment.isLoading = false;
                pagedListFragment.isSearching = false;
                pagedListFragment.isRefreshing = false;
                // This compares the static FRAGMENT_TAG, so the outcome is the same for every
                // instance. The branch only sets isPageFragment to true and never resets it, so an
                // earlier true value carries over into loadData.
                if (Intrinsics.areEqual(PagedListFragment.FRAGMENT_TAG, PageFragmentType.class.getSimpleName())) {
                    pagedListFragment.isPageFragment = true;
                }
                pagedListFragment.loadData(pagedListFragment.isPageFragment);
                pagedListFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
            case 3:
                ResultsFragment resultsFragment = (ResultsFragment) this.target;
                int i3 = ResultsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resultsFragment, "this$0");
                // Page and count are reset through setters, and the result list is emptied before
                // fetchResults, so the refreshed data starts from an empty list.
                resultsFragment.setPage(1);
                resultsFragment.setCount(0);
                resultsFragment.isLoading = false;
                resultsFragment.setHasMore(false);
                resultsFragment.getResults().clear();
                resultsFragment.fetchResults();
                // The binding may be null here, so the spinner is stopped only when both the
                // binding and its layout exist.
                SidebarBinding sidebarBinding = resultsFragment.binding;
                if (sidebarBinding != null) {
                    swipeRefreshLayout = sidebarBinding.swipeRefreshLayout;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            case 4:
                ChatFragment chatFragment = (ChatFragment) this.target;
                int i4 = ChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                // Chat paging restarts at page 1 and offset 0, with the messages emptied and
                // hasMore set true before any load.
                chatFragment.page = 1;
                chatFragment.offset = 0;
                chatFragment.messages.clear();
                chatFragment.isLoading = false;
                chatFragment.hasMore = true;
                // When currentFragmentTag equals PageFragmentType's simple name, only loadPage
                // runs; otherwise loadFirstPage is followed by loadLatest, in that order.
                if (Intrinsics.areEqual(chatFragment.currentFragmentTag, PageFragmentType.class.getSimpleName())) {
                    chatFragment.loadPage();
                } else {
                    chatFragment.loadFirstPage();
                    chatFragment.loadLatest();
                }
                chatFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
            case 5:
                SurveyPageFragment surveyPageFragment = (SurveyPageFragment) this.target;
                int i5 = SurveyPageFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(surveyPageFragment, "this$0");
                // All of this screen's state reset happens inside resetState; the listener itself
                // only stops the spinner, after checking the layout for null.
                surveyPageFragment.resetState();
                SwipeRefreshLayout swipeRefreshLayout2 = surveyPageFragment.getBinding().swipeRefreshLayout;
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout2.setRefreshing(false);
                    return;
                }
                return;
            case 6:
                ContestDetailFragment contestDetailFragment = (ContestDetailFragment) this.target;
                int i6 = ContestDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(contestDetailFragment, "this$0");
                // Page, offset and every cached collection, filter and sort order are reset before
                // reload is called.
                contestDetailFragment.page = 0;
                contestDetailFragment.offset = 0;
                contestDetailFragment.contests = null;
                contestDetailFragment.categories = null;
                contestDetailFragment.winners = null;
                contestDetailFragment.filter = null;
                contestDetailFragment.rounds = null;
                contestDetailFragment.entries = null;
                contestDetailFragment.tags = null;
                contestDetailFragment.sortOrder = null;
                contestDetailFragment.reload();
                // count is zeroed only after reload returns, so reload still sees the previous
                // count.
                contestDetailFragment.count = 0;
                // Same null-safe spinner stop as case 3, because the binding may be absent.
                ContestBinding contestBinding = contestDetailFragment.binding;
                if (contestBinding != null) {
                    swipeRefreshLayout = contestBinding.swipeRefreshLayout;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
            default:
                AppFragment appFragment = (AppFragment) this.target;
                int i7 = AppFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(appFragment, "this$0");
                // The next fetch restarts at page 1 with results and cursor cleared, reusing the
                // fragment's stored url and params.
                appFragment.page = 1;
                appFragment.results = null;
                appFragment.cursor = null;
                appFragment.fetch(appFragment.url, appFragment.params, false);
                // The spinner is switched off as soon as fetch returns.
                appFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }
}
