/*
 * Holds the surveys screen's back button, its no-surveys message, the pull-to-refresh layout and
 * the shimmer list of surveys. inflate delegates to DataBindingUtil and passes on the caller's
 * attach choice. bind builds the binding over an existing root with the default component. Both
 * paths read the same layout ids.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.widget.ShimmerRecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/activity_general_survey: the surveys list.
 */
public class GeneralSurveyBinding extends LayoutBinding {
    public final ImageView backButton;
    public final TextView tvNoSurveys;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ShimmerRecyclerView rvSurveys;

    /**
     * findViewById returns null for an id that root does not contain, and the field keeps that
     * null.
     */
    public GeneralSurveyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        backButton = root.findViewById(R.id.backButton);
        tvNoSurveys = root.findViewById(R.id.tvNoSurveys);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        rvSurveys = root.findViewById(R.id.rvSurveys);
    }

    public static GeneralSurveyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_general_survey, parent, attachToParent);
    }

    public static GeneralSurveyBinding bind(View view) {
        return new GeneralSurveyBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
