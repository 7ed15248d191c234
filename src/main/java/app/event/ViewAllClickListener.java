/*
 * Opens the view-all navigation screen in virtual booth mode when clicked. It passes the label as
 * the title, plus the category list and the section and sub-section ids captured at construction.
 * The label and category list must be non-null, while the two ids may be null.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.torritra.ui.activity.ViewAllNavigationActivity;

import java.util.ArrayList;

public final class ViewAllClickListener implements View.OnClickListener {
    public final FragmentInjectable host;
    public final String label;
    public final ArrayList categoryList;
    public final Integer subSectionId;
    public final Integer sectionId;

    public ViewAllClickListener(FragmentInjectable fragmentInjectable, String label, ArrayList categoryList, Integer subSectionId, Integer sectionId) {
        this.host = fragmentInjectable;
        this.label = label;
        this.categoryList = categoryList;
        this.subSectionId = subSectionId;
        this.sectionId = sectionId;
    }

    @Override
    public final void onClick(View view) {
        FragmentInjectable host = this.host;
        String label = this.label;
        ArrayList categoryList = this.categoryList;
        Integer subSectionId = this.subSectionId;
        Integer sectionId = this.sectionId;
        int sectionCode = FragmentInjectable.SECTION_CODE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(label, "$label");
        Intrinsics.checkNotNullParameter(categoryList, "$categoryList");
        // The host's context field builds the intent, and the host itself then starts the
        // activity.
        Intent intent = new Intent(host.context, ViewAllNavigationActivity.class);
        intent.putExtra("camefrom", FragmentInjectable.class.getSimpleName());
        intent.putExtra("TITLE", label);
        intent.putExtra("LOAD_FRAGMENT", "VIRTUAL_BOOTH");
        intent.putStringArrayListExtra("CategoryList", categoryList);
        // The Integer ids resolve to the Serializable overload of putExtra. They are stored as
        // boxed values that may be null, not as int extras.
        intent.putExtra("EVENT_SUB_SECTION_ID", subSectionId);
        intent.putExtra("EVENT_SECTION_ID", sectionId);
        host.startActivity(intent);
    }
}
