/*
 * Handles two kinds of result for an ExhibitorProfileFragment. As an RxJava consumer it treats the
 * event as a failure: it re-enables the bookmark container unless isLoading is set, then shows the
 * generic error snackbar. As a Volley listener it parses the response text as JSON and reads the
 * next_live_clip entry. From that entry it either builds a player URL and plays it once, or posts
 * a runnable to the UI thread that loads a player, shows a placeholder, or hides the web view.
 */
package app.dorterex;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.torritra.hrtech.R;

import binding.FragmentVirtualBoothViewProfileBinding;
import app.util.SnackbarHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileVolleyListener implements io.reactivex.functions.Consumer, Response.Listener {
    public final ExhibitorProfileFragment fragment;

    /**
     * The int argument is not stored.
     */
    public ProfileVolleyListener(ExhibitorProfileFragment exhibitorProfileFragment, int i) {
        this.fragment = exhibitorProfileFragment;
    }

    @Override  // gh.c_2
    public final void accept(Object obj) {
        ExhibitorProfileFragment this_apply = (ExhibitorProfileFragment) this.fragment;
        Boolean throwable = (Boolean) obj;
        ExhibitorProfileFragment.Companion companionVar = ExhibitorProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(this_apply, "this$0");

        if (!this_apply.isLoading) {
            FragmentVirtualBoothViewProfileBinding binding = this_apply.fragmentDorteRexViewProfileBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                throw null;
            }
            binding.bookmarkContainer.setEnabled(true);
        }

        Activity activity = this_apply.requireActivity();
        SnackbarHelper.show(
                SnackbarHelper.instance,
                activity,
                this_apply.getString(R.string.SOMETHING_WENT_WRONG),
                (ViewGroup) this_apply.requireActivity().getWindow().getDecorView(),
                3000, false, false, 48);
    }

    @Override  // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ExhibitorProfileFragment this_apply = (ExhibitorProfileFragment) this.fragment;
        String videoresponse = (String) obj;
        ExhibitorProfileFragment.Companion companionVar = ExhibitorProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(this_apply, "this$0");
        try {
            JSONObject jSONObject = new JSONObject(videoresponse);
            // With no next_live_clip key, control goes to ShowVideoPlaceholderRunnable. If the
            // value is not a JSON object, getJSONObject throws and control goes to the catch
            // block.
            if (jSONObject.has("next_live_clip") && jSONObject.get("next_live_clip") != null) {
                if (jSONObject.getJSONObject("next_live_clip") != null) {
                    JSONObject jSONObject2 = jSONObject.getJSONObject("next_live_clip");
                    // Without an id, nothing happens: no video plays and no runnable is posted.
                    if (jSONObject2.has("id")) {
                        StringBuilder sb = new StringBuilder();
                        String id = jSONObject2.getString("id");
                        // For an id of "123", the URL is the fixed player prefix followed by 123.
                        sb.append("https://player.vimeo.com/video/");
                        sb.append(id);
                        String videoUrl = sb.toString();
                        // autoPlayPending is cleared before playVideo, so only the first
                        // qualifying response plays; later ones build the URL and drop it.
                        if (this_apply.autoPlayPending) {
                            this_apply.autoPlayPending = false;
                            this_apply.playVideo(videoUrl);
                        }
                    }
                } else {
                    // getActivity is null once the fragment is detached, so in that case the
                    // runnable is skipped rather than posted.
                    Activity activity = this_apply.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new LoadYoutubePlayerRunnable(this_apply, 2));
                    }
                }
            } else {
                Activity activity2 = this_apply.getActivity();
                if (activity2 != null) {
                    activity2.runOnUiThread(new ShowVideoPlaceholderRunnable(this_apply, 0));
                }
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            Activity activity3 = this_apply.getActivity();
            if (activity3 != null) {
                activity3.runOnUiThread(new HideWebViewRunnable(this_apply, 1));
            }
        }
    }
}
