/*
 * Records a vote for one answer of the poll shown at a row. When that poll is live, it stores the
 * tapped answer as YES and every other answer as NO in the poll's selectedOptions map, switches
 * off the result display, submits the vote through the adapter's callback and asks the adapter to
 * redraw that row. The poll counts as live if its pollStatus matches the ACTION_LIVE string or,
 * failing that, if its sessionPollStatusType does; both checks are skipped when
 * settings.isSessionPoll is true. Nothing happens when polls is null or empty, position is out of
 * range, the poll is not live, or it has no options.
 */
package app.timezone;

import android.view.View;

import com.torritra.hrtech.R;
import com.torritra.models.dorteRex.GetOptionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import app.feed.ListItemAccessor;
import app.feed.PollStatusChecker;
import kotlin.ranges.IntRange;

public final class PollOptionClickListener implements View.OnClickListener {
    /**
     * Its polls list and each poll's selectedOptions map are changed in place.
     */
    public final PollOptionAdapter adapter;
    /**
     * Index of the poll in adapter.polls; checked against its size before any use.
     */
    public final int position;
    /**
     * Not read here except to be passed unchanged to submitVote.
     */
    public final List options;
    /**
     * Index of the tapped answer in the poll's option list; not range-checked, so it must be valid
     * for that list.
     */
    public final int optionIndex;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GetOptionItem chosenItem;
        GetOptionItem keyItem;
        PollOptionAdapter pollOptionAdapter = this.adapter;
        int position = this.position;
        int optionIndex = this.optionIndex;
        List options = this.options;
        // The first check uses getPollStatus; if it matches, the method returns here whether or
        // not a vote was sent, so the session status below is never consulted.
        if (!pollOptionAdapter.settings.isSessionPoll) {
            Collection polls = pollOptionAdapter.polls;
            if (!(polls == null || polls.isEmpty()) && position < pollOptionAdapter.polls.size()) {
                String pollStatus = pollOptionAdapter.polls.get(position).getPollStatus();
                if (PollStatusChecker.matchesStatus(pollOptionAdapter.context, R.string.ACTION_LIVE, pollStatus)) {
                    Collection option = pollOptionAdapter.polls.get(position).getOption();
                    if (!(option == null || option.isEmpty())) {
                        // The result display is switched off by storing the localized NO_CAPS
                        // string, not a boolean.
                        pollOptionAdapter.polls.get(position).setShowPollReuslt(pollOptionAdapter.context.getResources().getString(R.string.NO_CAPS));
                        ArrayList<GetOptionItem> optionList = pollOptionAdapter.polls.get(position).getOption();
                        // getIndices gives 0 to size-1; the list is non-empty here, so the loop
                        // body runs at least once.
                        IntRange range = optionList == null ? null : CollectionsKt.getIndices(optionList);
                        int index = range.getFirst();
                        int last = range.getLast();
                        // Mark the chosen option YES and every other option NO
                        if (index <= last) {
                            while (true) {
                                int next = index + 1;
                                String id = ((GetOptionItem) ListItemAccessor.getItemAt(pollOptionAdapter.polls.get(position), index)).getId();
                                ArrayList<GetOptionItem> currentOptions = pollOptionAdapter.polls.get(position).getOption();
                                // Options are matched by id, not by index, so every option sharing
                                // the tapped id is marked YES; with ids 7, 8, 9 and optionIndex 1,
                                // selectedOptions ends as 7=NO, 8=YES, 9=NO.
                                if (Objects.equals(id, (currentOptions != null && (chosenItem = currentOptions.get(optionIndex)) != null) ? chosenItem.getId() : null)) {
                                    HashMap<String, String> selectedOptions = pollOptionAdapter.polls.get(position).getSelectedOptions();
                                    // A poll without a selectedOptions map gets no marks, but the
                                    // vote is still submitted.
                                    if (selectedOptions != null) {
                                        ArrayList<GetOptionItem> keyOptions = pollOptionAdapter.polls.get(position).getOption();
                                        // The key is the option id as a string; a null item or id
                                        // becomes the text "null" through String.valueOf.
                                        String key = String.valueOf((keyOptions == null || (keyItem = keyOptions.get(index)) == null) ? null : keyItem.getId());
                                        String value = pollOptionAdapter.context.getString(R.string.YES_CAPS);
                                        selectedOptions.put(key, value);
                                    }
                                } else {
                                    HashMap<String, String> selectedOptions = pollOptionAdapter.polls.get(position).getSelectedOptions();
                                    if (selectedOptions != null) {
                                        ArrayList<GetOptionItem> keyOptions = pollOptionAdapter.polls.get(position).getOption();
                                        String key = String.valueOf((keyOptions == null || (keyItem = keyOptions.get(index)) == null) ? null : keyItem.getId());
                                        String value = pollOptionAdapter.context.getString(R.string.NO_CAPS);
                                        selectedOptions.put(key, value);
                                    }
                                }
                                if (index == last) {
                                    break;
                                }
                                index = next;
                            }
                        }
                        String pollId = String.valueOf(pollOptionAdapter.polls.get(position).getPollId());
                        String optionId = String.valueOf(((GetOptionItem) ListItemAccessor.getItemAt(pollOptionAdapter.polls.get(position), optionIndex)).getId());
                        // The poll id and option id are sent as strings, with empty strings in the
                        // third and fifth places.
                        pollOptionAdapter.callback.submitVote(pollId, optionId, "", options, "");
                        // Rebinds only the one row, with no payload.
                        pollOptionAdapter.notifyItemRangeChanged(position, 1, null);
                    }
                    return;
                }
            }
        }
        // Reached when the first check did not return, which for a non-session poll means the list
        // was empty, position was out of range, or pollStatus was not live.
        if (pollOptionAdapter.settings.isSessionPoll) {
            return;
        }
        Collection polls = pollOptionAdapter.polls;
        if (polls == null || polls.isEmpty()) {
            return;
        }
        if (position < pollOptionAdapter.polls.size()) {
            // Repeats the steps above, but keyed on getSessionPollStatusType instead of
            // getPollStatus.
            String sessionPollStatusType = pollOptionAdapter.polls.get(position).getSessionPollStatusType();
            if (PollStatusChecker.matchesStatus(pollOptionAdapter.context, R.string.ACTION_LIVE, sessionPollStatusType)) {
                Collection option = pollOptionAdapter.polls.get(position).getOption();
                if (!(option == null || option.isEmpty())) {
                    pollOptionAdapter.polls.get(position).setShowPollReuslt(pollOptionAdapter.context.getResources().getString(R.string.NO_CAPS));
                    ArrayList<GetOptionItem> optionList = pollOptionAdapter.polls.get(position).getOption();
                    IntRange range = optionList == null ? null : CollectionsKt.getIndices(optionList);
                    int index = range.getFirst();
                    int last = range.getLast();
                    // Mark the chosen option YES and every other option NO
                    if (index <= last) {
                        while (true) {
                            int next = index + 1;
                            String id = ((GetOptionItem) ListItemAccessor.getItemAt(pollOptionAdapter.polls.get(position), index)).getId();
                            ArrayList<GetOptionItem> currentOptions = pollOptionAdapter.polls.get(position).getOption();
                            // Same id match as in the first block, giving the same YES and NO
                            // marks.
                            if (Objects.equals(id, (currentOptions != null && (chosenItem = currentOptions.get(optionIndex)) != null) ? chosenItem.getId() : null)) {
                                HashMap<String, String> selectedOptions = pollOptionAdapter.polls.get(position).getSelectedOptions();
                                if (selectedOptions != null) {
                                    ArrayList<GetOptionItem> keyOptions = pollOptionAdapter.polls.get(position).getOption();
                                    String key = String.valueOf((keyOptions == null || (keyItem = keyOptions.get(index)) == null) ? null : keyItem.getId());
                                    String value = pollOptionAdapter.context.getString(R.string.YES_CAPS);
                                    selectedOptions.put(key, value);
                                }
                            } else {
                                HashMap<String, String> selectedOptions = pollOptionAdapter.polls.get(position).getSelectedOptions();
                                if (selectedOptions != null) {
                                    ArrayList<GetOptionItem> keyOptions = pollOptionAdapter.polls.get(position).getOption();
                                    String key = String.valueOf((keyOptions == null || (keyItem = keyOptions.get(index)) == null) ? null : keyItem.getId());
                                    String value = pollOptionAdapter.context.getString(R.string.NO_CAPS);
                                    selectedOptions.put(key, value);
                                }
                            }
                            if (index == last) {
                                break;
                            }
                            index = next;
                        }
                    }
                    String pollId = String.valueOf(pollOptionAdapter.polls.get(position).getPollId());
                    String optionId = String.valueOf(((GetOptionItem) ListItemAccessor.getItemAt(pollOptionAdapter.polls.get(position), optionIndex)).getId());
                    pollOptionAdapter.callback.submitVote(pollId, optionId, "", options, "");
                    pollOptionAdapter.notifyItemRangeChanged(position, 1, null);
                }
            }
        }
    }

    /**
     * Each instance captures one row and one answer index.
     */
    public PollOptionClickListener(PollOptionAdapter pollOptionAdapter, int position, int optionIndex, List options) {
        this.adapter = pollOptionAdapter;
        this.position = position;
        this.optionIndex = optionIndex;
        this.options = options;
    }
}
