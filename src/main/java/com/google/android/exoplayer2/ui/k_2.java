/*
 * Dispatches clicks for many list adapters and one view holder through a single
 * View.OnClickListener type. Each constructor stores the target in i, the bound position in j and
 * a fixed kind code in h; onClick switches on h, casts i back to that type and runs the click
 * action for item j. The actions follow a few patterns: forwarding the item to a listener or
 * callback, toggling a flag and refreshing one row, single selection that clears every flag before
 * setting one and rebinds all rows, or showing a note dialog or navigating. The fields never
 * change after construction, so j must still index the target's list when the click arrives, or a
 * list lookup may fail.
 */
package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.schedule.AttendeeActionCallback;
import app.schedule.NoteDialogFragment;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.common.AppFragmentState;
import com.torritra.enumeration.NoteType;
import com.torritra.models.block.user.BlockedUsers;
import com.torritra.models.event_list.EventListItem;
import com.torritra.models.onboarding.Gender;
import com.torritra.models.onboarding.Timezone;
import com.torritra.models.survey.Option;
import com.torritra.ui.activity.ContestNavigationActivity;
import com.torritra.ui.activity.weldetec.WeldeTecActivity;
import com.torritra.ui.activity.feed.FeedDetailActivity;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.adapters.BlockedUsersAdapter;

import app.dorterex.ExhibitorProfileFragment;

import app.booth.ExhibitorBoothFragment;

import app.event.PeopleListFragment;

import app.survey.ui.OptionAdapter;

import app.timezone.AttendeeNoteAdapter;
import app.timezone.BookmarkAttendeeAdapter;
import app.timezone.GenderAdapter;
import app.timezone.PeopleNoteAdapter;
import app.timezone.SelectableAdapter;
import app.timezone.TimezoneAdapter;

import syvidex.MultiSelectAdapter;

import labels.LabelAdapter;
import com.torritra.analytics.AnalyticsTracker;
import navigation.FragmentNavigator;
import callbacks.SelectionCallback;
import eventlist.EventListAdapter;
import eventlist.ItemClickAdapter;
import weldetec.ExhibitorProductHolder;
import weldetec.ProductAdapter;

import java.util.List;

import org.json.JSONObject;

public final class k_2 implements View.OnClickListener {
    // Selects which kind of target the click is dispatched to.
    public final int h;
    // Adapter position the listener was bound to.
    public final int j;
    // Target the click is dispatched to.
    public final Object i;

    /**
     * Kind 12; unlike every other constructor, position comes first here, and the target is a view
     * holder rather than an adapter.
     */
    public k_2(int position, ExhibitorProductHolder exhibitorProductHolder) {
        this.h = 12;
        this.j = position;
        this.i = exhibitorProductHolder;
    }

    /**
     * Kind 14 has no case of its own in onClick; it is served by the default branch.
     */
    public k_2(LabelAdapter labelAdapter, int position) {
        this.h = 14;
        this.i = labelAdapter;
        this.j = position;
    }

    public k_2(OptionAdapter optionAdapter, int position) {
        this.h = 13;
        this.i = optionAdapter;
        this.j = position;
    }

    public k_2(ProductAdapter productAdapter, int position) {
        this.h = 11;
        this.i = productAdapter;
        this.j = position;
    }

    public k_2(BlockedUsersAdapter blockedUsersAdapter, int position) {
        this.h = 1;
        this.i = blockedUsersAdapter;
        this.j = position;
    }

    public k_2(BookmarkAttendeeAdapter bookmarkAttendeeAdapter, int position) {
        this.h = 2;
        this.i = bookmarkAttendeeAdapter;
        this.j = position;
    }

    public k_2(SelectableAdapter selectableAdapter, int position) {
        this.h = 3;
        this.i = selectableAdapter;
        this.j = position;
    }

    public k_2(AttendeeNoteAdapter attendeeNoteAdapter, int position) {
        this.h = 4;
        this.i = attendeeNoteAdapter;
        this.j = position;
    }

    public k_2(PeopleNoteAdapter peopleNoteAdapter, int position) {
        this.h = 5;
        this.i = peopleNoteAdapter;
        this.j = position;
    }

    public k_2(GenderAdapter genderAdapter, int position) {
        this.h = 6;
        this.i = genderAdapter;
        this.j = position;
    }

    public k_2(TimezoneAdapter timezoneAdapter, int position) {
        this.h = 7;
        this.i = timezoneAdapter;
        this.j = position;
    }

    public k_2(MultiSelectAdapter multiSelectAdapter, int position) {
        this.h = 8;
        this.i = multiSelectAdapter;
        this.j = position;
    }

    public k_2(ItemClickAdapter itemClickAdapter, int position) {
        this.h = 9;
        this.i = itemClickAdapter;
        this.j = position;
    }

    public k_2(EventListAdapter eventListAdapter, int position) {
        this.h = 10;
        this.i = eventListAdapter;
        this.j = position;
    }

    @Override
    public final void onClick(View view) {
        // Any Throwable is rethrown unchanged, including the checked JSONException that
        // JSONObject.put declares in the bookmark case, so onClick keeps the listener's signature
        // without a throws clause.
        try {
            // Shared flag, false at the start of every click; kinds 2 and 3 use it.
            boolean nonEmpty = false;
            switch (this.h) {
                // Kind 1: a null list or a null entry at j makes the click do nothing; otherwise
                // the listener gets the entry, its position and UNBLOCK.
                case 1: {
                    BlockedUsersAdapter blockedUsersAdapter = (BlockedUsersAdapter) this.i;
                    int position = this.j;
                    int id = BlockedUsersAdapter.BlockedUsersAdapterConstants.ID;
                    // Throws at once if the stored target is null; the same guard opens every case
                    // below.
                    Intrinsics.checkNotNullParameter(blockedUsersAdapter, "this$0");
                    List<BlockedUsers> list = blockedUsersAdapter.blockedUsers;
                    if (list != null) {
                        BlockedUsers blockedUsers = list.get(position);
                        if (blockedUsers != null) {
                            blockedUsersAdapter.listener.onAction(blockedUsers, position, BlockedUsersAdapter.ActionType.UNBLOCK);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Kind 2 toggles the bookmark on attendee j, tells the screen's listener or
                // callback and refreshes only that row. It logs an analytics event only when a
                // bookmark is added, never on removal.
                case 2: {
                    BookmarkAttendeeAdapter bookmarkAttendeeAdapter = (BookmarkAttendeeAdapter) this.i;
                    int position = this.j;
                    Intrinsics.checkNotNullParameter(bookmarkAttendeeAdapter, "this$0");
                    // areEqual with Boolean.TRUE treats a null isBookmark as not bookmarked, so
                    // such an attendee takes the add branch below.
                    if (Intrinsics.areEqual(bookmarkAttendeeAdapter.attendees.get(position).isBookmark(), Boolean.TRUE)) {
                        // The three named screens are matched by simple class name and report the
                        // user id to bookmarkListener; every other screen uses attendeeCallback
                        // with getIds instead.
                        if (Intrinsics.areEqual(bookmarkAttendeeAdapter.screenName, PeopleListFragment.class.getSimpleName())) {
                            // The first argument true tells the listener the attendee was
                            // bookmarked before this click, so this is a removal.
                            bookmarkAttendeeAdapter.bookmarkListener.onBookmarkToggled(true, String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getUserId()), position);
                            bookmarkAttendeeAdapter.attendees.get(position).setBookmark(Boolean.FALSE);
                            // The flag is flipped before the refresh so the rebound row shows the
                            // new state; a range of one item at position redraws just this row.
                            bookmarkAttendeeAdapter.notifyItemRangeChanged(position, 1, (Object) null);
                        } else if (Intrinsics.areEqual(bookmarkAttendeeAdapter.screenName, ExhibitorProfileFragment.class.getSimpleName())) {
                            bookmarkAttendeeAdapter.bookmarkListener.onBookmarkToggled(true, String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getUserId()), position);
                            bookmarkAttendeeAdapter.attendees.get(position).setBookmark(Boolean.FALSE);
                            bookmarkAttendeeAdapter.notifyItemRangeChanged(position, 1, (Object) null);
                        } else if (Intrinsics.areEqual(bookmarkAttendeeAdapter.screenName, ExhibitorBoothFragment.class.getSimpleName())) {
                            bookmarkAttendeeAdapter.bookmarkListener.onBookmarkToggled(true, String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getUserId()), position);
                            bookmarkAttendeeAdapter.attendees.get(position).setBookmark(Boolean.FALSE);
                            bookmarkAttendeeAdapter.notifyItemRangeChanged(position, 1, (Object) null);
                        } else {
                            // The callback may be null; the local flag still flips and the row
                            // still refreshes even when no callback is set.
                            AttendeeActionCallback attendeeActionCallback = bookmarkAttendeeAdapter.attendeeCallback;
                            if (attendeeActionCallback != null) {
                                attendeeActionCallback.removeBookmark(String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getIds()), true, position);
                            }
                            bookmarkAttendeeAdapter.attendees.get(position).setBookmark(Boolean.FALSE);
                            bookmarkAttendeeAdapter.notifyItemRangeChanged(position, 1, (Object) null);
                        }
                    } else {
                        // Add branch: recipientId keeps the same id that is reported, for the
                        // analytics event below.
                        String recipientId = "";
                        if (Intrinsics.areEqual(bookmarkAttendeeAdapter.screenName, PeopleListFragment.class.getSimpleName())) {
                            recipientId = String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getUserId());
                            bookmarkAttendeeAdapter.bookmarkListener.onBookmarkToggled(false, String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getUserId()), position);
                            bookmarkAttendeeAdapter.attendees.get(position).setBookmark(Boolean.TRUE);
                            bookmarkAttendeeAdapter.notifyItemRangeChanged(position, 1, (Object) null);
                        } else if (Intrinsics.areEqual(bookmarkAttendeeAdapter.screenName, ExhibitorProfileFragment.class.getSimpleName())) {
                            recipientId = String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getUserId());
                            bookmarkAttendeeAdapter.bookmarkListener.onBookmarkToggled(false, String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getUserId()), position);
                            bookmarkAttendeeAdapter.attendees.get(position).setBookmark(Boolean.TRUE);
                            bookmarkAttendeeAdapter.notifyItemRangeChanged(position, 1, (Object) null);
                        } else if (Intrinsics.areEqual(bookmarkAttendeeAdapter.screenName, ExhibitorBoothFragment.class.getSimpleName())) {
                            recipientId = String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getUserId());
                            bookmarkAttendeeAdapter.bookmarkListener.onBookmarkToggled(false, String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getUserId()), position);
                            bookmarkAttendeeAdapter.attendees.get(position).setBookmark(Boolean.TRUE);
                            bookmarkAttendeeAdapter.notifyItemRangeChanged(position, 1, (Object) null);
                        } else {
                            recipientId = String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getIds());
                            AttendeeActionCallback attendeeActionCallback = bookmarkAttendeeAdapter.attendeeCallback;
                            if (attendeeActionCallback != null) {
                                attendeeActionCallback.addBookmark(String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getIds()), true, position);
                            }
                            bookmarkAttendeeAdapter.attendees.get(position).setBookmark(Boolean.TRUE);
                            bookmarkAttendeeAdapter.notifyItemRangeChanged(position, 1, (Object) null);
                        }
                        // Builds the display name from the non-empty parts: first "Ana" and last
                        // "Lee" give "Ana Lee"; first "Ana" with a null or empty last name gives
                        // "Ana"; both missing leave the empty string.
                        String recipientName = "";
                        if (bookmarkAttendeeAdapter.attendees.get(position).getFirstName() != null) {
                            String firstName = bookmarkAttendeeAdapter.attendees.get(position).getFirstName();
                            if ((firstName == null || firstName.length() <= 0) ? false : true) {
                                recipientName = String.valueOf(bookmarkAttendeeAdapter.attendees.get(position).getFirstName());
                            }
                        }
                        if (bookmarkAttendeeAdapter.attendees.get(position).getLastName() != null) {
                            String lastName = bookmarkAttendeeAdapter.attendees.get(position).getLastName();
                            if (lastName != null && lastName.length() > 0) {
                                nonEmpty = true;
                            }
                            if (nonEmpty) {
                                recipientName = recipientName + " " + bookmarkAttendeeAdapter.attendees.get(position).getLastName();
                            }
                        }
                        // The Bundle stays empty; the event's data travels in the JSON properties.
                        Bundle bundle = new Bundle();
                        JSONObject properties = new JSONObject();
                        properties.put("recipient attendee id", recipientId);
                        properties.put("recipient attendee name", recipientName);
                        properties.put("type", "attendee");
                        // Both exhibitor screens count as "virtual booth"; the people list and
                        // every other screen count as "people".
                        if (Intrinsics.areEqual(bookmarkAttendeeAdapter.screenName, ExhibitorProfileFragment.class.getSimpleName())) {
                            properties.put("source", "virtual booth");
                        } else if (Intrinsics.areEqual(bookmarkAttendeeAdapter.screenName, ExhibitorBoothFragment.class.getSimpleName())) {
                            properties.put("source", "virtual booth");
                        } else {
                            properties.put("source", "people");
                        }
                        // Logs "bookmark people" in the AMPLITUDE mode with this adapter's simple
                        // class name; if one of the puts above had thrown, the catch would already
                        // have rethrown it and nothing is logged.
                        new AnalyticsTracker(10).logEvent(bookmarkAttendeeAdapter.context, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "bookmark people", BookmarkAttendeeAdapter.class.getSimpleName(), bundle, properties);
                        return;
                    }
                    return;
                }
                // Kind 3: multi-select toggle. The row is flipped and refreshed first, then
                // selectedPositions and the listener are updated from the new state.
                case 3: {
                    SelectableAdapter selectableAdapter = (SelectableAdapter) this.i;
                    int position = this.j;
                    Intrinsics.checkNotNullParameter(selectableAdapter, "this$0");
                    selectableAdapter.items.get(position).setSelected(!selectableAdapter.items.get(position).isSelected());
                    selectableAdapter.notifyItemRangeChanged(position, 1, (Object) null);
                    if (selectableAdapter.items.get(position).isSelected()) {
                        selectableAdapter.selectedPositions.add(Integer.valueOf(position));
                        // The listener gets the count after the change: with two positions held,
                        // selecting a third reports 3 with "ADD".
                        selectableAdapter.selectionListener.onSelectionChanged(selectableAdapter.selectedPositions.size(), "ADD");
                        return;
                    }
                    if (String.valueOf(selectableAdapter.selectedPositions.size()).length() > 0) {
                        nonEmpty = true;
                    }
                    if (nonEmpty) {
                        // Boxing with Integer.valueOf removes the entry equal to position; on a
                        // List, an int argument would remove by index instead.
                        selectableAdapter.selectedPositions.remove(Integer.valueOf(position));
                    }
                    // Reports the count after removal, e.g. 2 with "REMOVE" when three were held.
                    selectableAdapter.selectionListener.onSelectionChanged(selectableAdapter.selectedPositions.size(), "REMOVE");
                    return;
                }
                // Kind 4 opens a note dialog for attendee j with the ATTENDEE note type, on the
                // fragment manager of the hosting activity.
                case 4: {
                    AttendeeNoteAdapter attendeeNoteAdapter = (AttendeeNoteAdapter) this.i;
                    int position = this.j;
                    int id = AttendeeNoteAdapter.AttendeeNoteAdapterConstants.ID;
                    Intrinsics.checkNotNullParameter(attendeeNoteAdapter, "this$0");
                    DialogFragment noteDialogFragment = new NoteDialogFragment(String.valueOf(attendeeNoteAdapter.attendees.get(position).getId()), NoteType.ATTENDEE.toString(), null, 4);
                    Context context = attendeeNoteAdapter.context;
                    if (context instanceof FeedDetailActivity) {
                        FragmentManager supportFragmentManager = ((FeedDetailActivity) context).getSupportFragmentManager();
                        NoteDialogFragment companion = NoteDialogFragment.COMPANION;
                        noteDialogFragment.show(supportFragmentManager, NoteDialogFragment.TAG);
                        return;
                    }
                    // A context that is not a FeedDetailActivity must be a MainActivity; any other
                    // type makes this cast throw ClassCastException.
                    FragmentManager supportFragmentManager = ((MainActivity) context).getSupportFragmentManager();
                    NoteDialogFragment companion = NoteDialogFragment.COMPANION;
                    noteDialogFragment.show(supportFragmentManager, NoteDialogFragment.TAG);
                    return;
                }
                // Kind 5: the same note dialog for person j, shown from one of three activity
                // types.
                case 5: {
                    PeopleNoteAdapter peopleNoteAdapter = (PeopleNoteAdapter) this.i;
                    int position = this.j;
                    int id = PeopleNoteAdapter.PeopleNoteAdapterConstants.ID;
                    Intrinsics.checkNotNullParameter(peopleNoteAdapter, "this$0");
                    DialogFragment noteDialogFragment = new NoteDialogFragment(String.valueOf(peopleNoteAdapter.people.get(position).getId()), NoteType.ATTENDEE.toString(), null, 4);
                    Activity activity = peopleNoteAdapter.activity;
                    if (activity instanceof FeedDetailActivity) {
                        FragmentManager supportFragmentManager = ((FeedDetailActivity) activity).getSupportFragmentManager();
                        NoteDialogFragment companion = NoteDialogFragment.COMPANION;
                        noteDialogFragment.show(supportFragmentManager, NoteDialogFragment.TAG);
                        return;
                    } else if (activity instanceof ContestNavigationActivity) {
                        FragmentManager supportFragmentManager = ((ContestNavigationActivity) activity).getSupportFragmentManager();
                        NoteDialogFragment companion = NoteDialogFragment.COMPANION;
                        noteDialogFragment.show(supportFragmentManager, NoteDialogFragment.TAG);
                        return;
                    } else if (activity instanceof MainActivity) {
                        FragmentManager supportFragmentManager = ((MainActivity) activity).getSupportFragmentManager();
                        NoteDialogFragment companion = NoteDialogFragment.COMPANION;
                        noteDialogFragment.show(supportFragmentManager, NoteDialogFragment.TAG);
                        return;
                    } else {
                        // Any other activity, or a null one since instanceof is false for null,
                        // shows nothing.
                        return;
                    }
                }
                // Kind 6: single selection. Clearing every flag before setting one leaves exactly
                // one gender selected, and notifyDataSetChanged rebinds all rows because the
                // previously selected row may be anywhere.
                case 6: {
                    GenderAdapter genderAdapter = (GenderAdapter) this.i;
                    int position = this.j;
                    Intrinsics.checkNotNullParameter(genderAdapter, "this$0");
                    for (Gender gender : genderAdapter.genders) {
                        gender.setSelected(false);
                    }
                    genderAdapter.genders.get(position).setSelected(true);
                    // The callback receives the gender's name, not the object.
                    genderAdapter.onGenderSelected.invoke(genderAdapter.genders.get(position).getName());
                    genderAdapter.notifyDataSetChanged();
                    return;
                }
                // Kind 7: the same single selection over the filtered list, so j indexes the
                // filtered list, not the full one.
                case 7: {
                    TimezoneAdapter timezoneAdapter = (TimezoneAdapter) this.i;
                    int position = this.j;
                    Intrinsics.checkNotNullParameter(timezoneAdapter, "this$0");
                    for (Timezone timezone : timezoneAdapter.getFilteredArrayList()) {
                        timezone.setSelected(Boolean.FALSE);
                    }
                    timezoneAdapter.getFilteredArrayList().get(position).setSelected(Boolean.TRUE);
                    SelectionCallback callback = timezoneAdapter.getOnTimezoneSelected();
                    Object selectedTimezone = timezoneAdapter.getFilteredArrayList().get(position);
                    // Throws if the entry at j is null, before the callback runs.
                    Intrinsics.checkNotNullExpressionValue(selectedTimezone, "filteredArrayList[position]");
                    callback.invoke(selectedTimezone);
                    timezoneAdapter.notifyDataSetChanged();
                    return;
                }
                // Kind 8: single selection that keeps state.selectedCount in step with the flags;
                // a disabled adapter ignores the click.
                case 8: {
                    MultiSelectAdapter multiSelectAdapter = (MultiSelectAdapter) this.i;
                    int position = this.j;
                    int id = MultiSelectAdapter.MultiSelectAdapterConstants.ID;
                    Intrinsics.checkNotNullParameter(multiSelectAdapter, "this$0");
                    if (!multiSelectAdapter.disabled) {
                        int size = multiSelectAdapter.options.size();
                        if (size > 0) {
                            // Visits indexes 0 to size-1, or none when there are no options,
                            // clearing each selected option and decrementing the count once for
                            // it.
                            int index = 0;
                            while (true) {
                                int next = index + 1;
                                if (multiSelectAdapter.options.get(index).isSelected()) {
                                    multiSelectAdapter.options.get(index).setSelected(false);
                                    multiSelectAdapter.state.selectedCount--;
                                }
                                if (next >= size) {
                                    break;
                                }
                                index = next;
                            }
                        }
                        // Example: count 1 with option 0 selected, click option 2: the loop drops
                        // it to 0, this makes it 1. Clicking the option that is already selected
                        // also ends at 1, since it is cleared and then selected again.
                        multiSelectAdapter.state.selectedCount++;
                        multiSelectAdapter.options.get(position).setSelected(true);
                        multiSelectAdapter.notifyDataSetChanged();
                        multiSelectAdapter.listener.onSelectionCountChanged(multiSelectAdapter.state.selectedCount);
                        return;
                    }
                    return;
                }
                // Kind 9 forwards item j unchanged to onItemClick.
                case 9: {
                    ItemClickAdapter itemClickAdapter = (ItemClickAdapter) this.i;
                    int position = this.j;
                    int id = ItemClickAdapter.ItemClickAdapterConstants.ID;
                    Intrinsics.checkNotNullParameter(itemClickAdapter, "this$0");
                    itemClickAdapter.onItemClick.invoke(itemClickAdapter.items.get(position));
                    return;
                }
                // Kind 10: a null list or a null event at j makes the click do nothing.
                case 10: {
                    EventListAdapter eventListAdapter = (EventListAdapter) this.i;
                    int position = this.j;
                    int id = EventListAdapter.EventListAdapterConstants.ID;
                    Intrinsics.checkNotNullParameter(eventListAdapter, "this$0");
                    List<EventListItem> list = eventListAdapter.events;
                    if (list != null) {
                        EventListItem eventListItem = list.get(position);
                        if (eventListItem != null) {
                            eventListAdapter.onEventClick.invoke(eventListItem);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Kind 11 passes only the position to the listener, not the product.
                case 11: {
                    ProductAdapter productAdapter = (ProductAdapter) this.i;
                    int position = this.j;
                    Intrinsics.checkNotNullParameter(productAdapter, "this$0");
                    productAdapter.listener.onProductClick(position);
                    return;
                }
                case 12: {
                    int position = this.j;
                    ExhibitorProductHolder exhibitorProductHolder = (ExhibitorProductHolder) this.i;
                    Intrinsics.checkNotNullParameter(exhibitorProductHolder, "this$0");
                    // Opens the add-product state with EC_IMAGE_ADD false and the product with its
                    // position. activity must be an WeldeTecActivity; if its navigator is
                    // null, nothing happens.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("EC_IMAGE_ADD", false);
                    bundle.putInt("EC_PRODUCT_POSITION", position);
                    // The product comes from the holder's field, not from a list, and must be
                    // Serializable to go into the Bundle.
                    bundle.putSerializable("EC_PRODUCT_ITEM", exhibitorProductHolder.product);
                    FragmentNavigator fragmentNavigator = ((WeldeTecActivity) exhibitorProductHolder.activity).fragmentNavigator;
                    if (fragmentNavigator != null) {
                        fragmentNavigator.navigate(AppFragmentState.EXHIBITOR_CENTRAL_ADD_PRODUCT, bundle, true);
                        return;
                    }
                    return;
                }
                // Kind 13: the same single-selection pattern as kind 6, but the callback receives
                // the whole Option.
                case 13: {
                    OptionAdapter optionAdapter = (OptionAdapter) this.i;
                    int position = this.j;
                    Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                    for (Option option : optionAdapter.options) {
                        option.setSelected(false);
                    }
                    optionAdapter.options.get(position).setSelected(true);
                    optionAdapter.onOptionSelected.invoke(optionAdapter.options.get(position));
                    optionAdapter.notifyDataSetChanged();
                    return;
                }
                // Kind 14 lands here, as would any unmatched code, so i must be a LabelAdapter for
                // the cast to pass. The listener gets only the label text of entry j.
                default: {
                    LabelAdapter labelAdapter = (LabelAdapter) this.i;
                    int position = this.j;
                    Intrinsics.checkNotNullParameter(labelAdapter, "this$0");
                    labelAdapter.listener.onLabelSelected(labelAdapter.labels.get(position).getLabel());
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws; the throw keyword here only satisfies the compiler's flow
            // analysis, so the original exception type reaches the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
