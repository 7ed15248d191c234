/*
 * Click listener for a survey list row that reports the tapped item to the adapter's listener. It
 * keeps the adapter, the item bound at construction and the row's view holder; on click it reads
 * the holder's current adapter position and calls adapter.listener.onItemClick with the item and
 * that position. All three mode branches do the same work.
 */
package app.survey.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.survey.GeneralSurveyListItem;

public final class SurveyItemClickListener implements View.OnClickListener {
    public final int mode;
    public final GeneralSurveyAdapter adapter;
    /**
     * Captured when the listener is built, so after the list changes it can differ from the item
     * now at the holder's position.
     */
    public final GeneralSurveyListItem generalSurveyItem;
    /**
     * Used only to read the position at click time rather than storing it at bind time.
     */
    public final GeneralSurveyAdapter.SurveyViewHolder viewHolder;

    public SurveyItemClickListener(GeneralSurveyAdapter generalSurveyAdapter, GeneralSurveyListItem generalSurveyListItem, GeneralSurveyAdapter.SurveyViewHolder surveyViewHolder, int mode) {
        this.mode = mode;
        this.adapter = generalSurveyAdapter;
        this.generalSurveyItem = generalSurveyListItem;
        this.viewHolder = surveyViewHolder;
    }

    // Every mode forwards the clicked survey item and its position to the adapter's listener.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GeneralSurveyAdapter generalSurveyAdapter = this.adapter;
                GeneralSurveyListItem generalSurveyListItem = this.generalSurveyItem;
                RecyclerView.ViewHolder holder = this.viewHolder;
                // Each field is checked for null first, and a null throws before the listener is
                // called.
                Intrinsics.checkNotNullParameter(generalSurveyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(generalSurveyListItem, "$generalSurveyItem");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1), for example after
                // the row was removed but before the next layout, and that -1 is passed on as is;
                // a null listener throws here.
                generalSurveyAdapter.listener.onItemClick(generalSurveyListItem, holder.getAdapterPosition());
                return;
            case 1:
                GeneralSurveyAdapter generalSurveyAdapter2 = this.adapter;
                GeneralSurveyListItem generalSurveyListItem2 = this.generalSurveyItem;
                RecyclerView.ViewHolder holder2 = this.viewHolder;
                Intrinsics.checkNotNullParameter(generalSurveyAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(generalSurveyListItem2, "$generalSurveyItem");
                Intrinsics.checkNotNullParameter(holder2, "this$1");
                generalSurveyAdapter2.listener.onItemClick(generalSurveyListItem2, holder2.getAdapterPosition());
                return;
            default:
                GeneralSurveyAdapter generalSurveyAdapter3 = this.adapter;
                GeneralSurveyListItem generalSurveyListItem3 = this.generalSurveyItem;
                RecyclerView.ViewHolder holder3 = this.viewHolder;
                Intrinsics.checkNotNullParameter(generalSurveyAdapter3, "this$0");
                Intrinsics.checkNotNullParameter(generalSurveyListItem3, "$generalSurveyItem");
                Intrinsics.checkNotNullParameter(holder3, "this$1");
                generalSurveyAdapter3.listener.onItemClick(generalSurveyListItem3, holder3.getAdapterPosition());
                return;
        }
    }
}
