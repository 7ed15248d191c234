/*
 * Forwards a click from any view to a stored ConstraintLayout by calling its performClick, so the
 * layout's own click handling runs as if it had been tapped.
 */
package app.feed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritra.ui.activity.feed.FeedDetailActivity;

import app.contest.ui.ContestDetailFragment;

public final class ClickForwarder implements View.OnClickListener {
    /**
     * Both branches of onClick call the same performClick, so 0 and any other value give the same
     * result.
     */
    public final int kind;
    public final ConstraintLayout layout;

    public ClickForwarder(ConstraintLayout constraintLayout, int kind) {
        this.kind = kind;
        this.layout = constraintLayout;
    }

    // Passes the click on to the wrapped layout
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ConstraintLayout constraintLayout = this.layout;
        switch (kind) {
            case 0:
                int marker0 = FeedDetailActivity.companionMarker;
                constraintLayout.performClick();
                return;
            default:
                int marker1 = ContestDetailFragment.companionMarker;
                constraintLayout.performClick();
                return;
        }
    }
}
