/*
 * Runs one of several actions on an ExhibitorProfileFragment's views, chosen by the int mode fixed
 * at construction. Mode 0 enables the action button. Mode 1 swaps the video thumbnail and play
 * button for the video container and, if the fragment is visible, sizes the web view and container
 * to a 16:9 box, stores animations, a Handler and a HideWebViewRunnable on the fragment, and
 * configures the WebView. Unless the fragment is cancelled or its resolved video URL is empty,
 * mode 1 then loads a player page built by substituting a JSON config into the Youtube.html asset.
 * Mode 2 and any other value hide the loading views and show the content, and each binding access
 * re-reads the fragment's field and throws an uninitialized-property exception if it is null.
 */
package app.dorterex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.hrtech.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import binding.FragmentVirtualBoothViewProfileBinding;
import kotlin.text.StringsKt;
import web.FullscreenWebChromeClient;

/**
 * Works on the same fragment fields as HideWebViewRunnable: mode 1 here writes slideDownAnimation
 * and hideOverlayRunnable, and HideWebViewRunnable mode 0 reads the animation back when it hides
 * the overlay.
 */
public final class LoadYoutubePlayerRunnable implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 have their own cases, while 3 and any other value fall
     * to the default branch, which matches mode 2.
     */
    public final int mode;
    /**
     * Fragment whose binding, visibility, context and fields are read and written when run
     * executes; nothing is taken from it at construction besides the reference.
     */
    public final ExhibitorProfileFragment fragment;

    public LoadYoutubePlayerRunnable(ExhibitorProfileFragment exhibitorProfileFragment, int i) {
        this.mode = i;
        // Both switch branches assign the same fragment reference, so the stored fragment does not
        // depend on the mode; only run branches on it.
        switch (i) {
            case 2:
            case 3:
                this.fragment = exhibitorProfileFragment;
                return;
            default:
                this.fragment = exhibitorProfileFragment;
                return;
        }
    }

    @Override
    public final void run() {
        // Declared before the switch so mode 1's finally block can see it; it stays null when the
        // asset fails to open, and the finally block then skips closing.
        BufferedReader bufferedReader = null;
        switch (this.mode) {
            // Mode 0 only re-enables the action button; it changes nothing else and needs the
            // binding to be set.
            case 0:
                ExhibitorProfileFragment this$0 = this.fragment;
                ExhibitorProfileFragment.Companion companion = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = this$0.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding != null) {
                    fragmentDorteRexViewProfileBinding.actionButton.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
            // Mode 1 first switches the video area from the placeholder to the player container,
            // and this happens even when the fragment is not visible.
            case 1:
                ExhibitorProfileFragment this$02 = this.fragment;
                ExhibitorProfileFragment.Companion companion2 = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding2 = this$02.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding2 != null) {
                    fragmentDorteRexViewProfileBinding2.videoThumbnail.setVisibility(8);
                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding3 = this$02.fragmentDorteRexViewProfileBinding;
                    if (fragmentDorteRexViewProfileBinding3 != null) {
                        fragmentDorteRexViewProfileBinding3.videoPlayButton.setVisibility(8);
                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding4 = this$02.fragmentDorteRexViewProfileBinding;
                        if (fragmentDorteRexViewProfileBinding4 != null) {
                            // 0 is View.VISIBLE; the two GONE calls above remove the thumbnail and
                            // play button before the container appears.
                            fragmentDorteRexViewProfileBinding4.videoContainer.setVisibility(0);
                            // When the fragment is not visible, every step below is skipped: no
                            // sizing, no WebView setup and no page load, leaving only the
                            // visibility swap above.
                            if (this$02.isVisible()) {
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                // requireActivity throws IllegalStateException if the fragment has
                                // no activity; widthPixels then holds the display width reported
                                // by getMetrics for the default display.
                                this$02.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding5 = this$02.fragmentDorteRexViewProfileBinding;
                                if (fragmentDorteRexViewProfileBinding5 != null) {
                                    // 16:9 player height for the screen width
                                    fragmentDorteRexViewProfileBinding5.webView.getLayoutParams().height = (int) (((double) displayMetrics.widthPixels) * 0.5625d);
                                    // The container gets the same truncated height as the web
                                    // view; for example a 1080-pixel-wide display gives 1080 ×
                                    // 0.5625 = 607.5, cast to 607 for both.
                                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding6 = this$02.fragmentDorteRexViewProfileBinding;
                                    if (fragmentDorteRexViewProfileBinding6 != null) {
                                        fragmentDorteRexViewProfileBinding6.videoContainer.getLayoutParams().height = (int) (((double) displayMetrics.widthPixels) * 0.5625d);
                                        // Loads slide_up_fast and slide_down_fast from resources
                                        // into the fragment; they are recreated on every visible
                                        // run of mode 1, replacing earlier instances.
                                        this$02.slideUpAnimation = AnimationUtils.loadAnimation(this$02.getContext(), R.anim.slide_up_fast);
                                        this$02.slideDownAnimation = AnimationUtils.loadAnimation(this$02.getContext(), R.anim.slide_down_fast);
                                        // Handler() with no argument binds to the Looper of the
                                        // calling thread and throws if that thread has none, so
                                        // mode 1 must run on a Looper thread such as the main
                                        // thread.
                                        this$02.handler = new Handler();
                                        // The overlay-hiding action is stored on the fragment
                                        // together with the handler; this method creates it but
                                        // does not post it.
                                        this$02.hideOverlayRunnable = new HideWebViewRunnable(this$02, 0);
                                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding7 = this$02.fragmentDorteRexViewProfileBinding;
                                        if (fragmentDorteRexViewProfileBinding7 != null) {
                                            fragmentDorteRexViewProfileBinding7.webView.setWebViewClient(new CustomWebViewClient(this$02));
                                            FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding8 = this$02.fragmentDorteRexViewProfileBinding;
                                            if (fragmentDorteRexViewProfileBinding8 != null) {
                                                // With this false, media in the page may start
                                                // playing without a user gesture on the web view.
                                                fragmentDorteRexViewProfileBinding8.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                                                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding9 = this$02.fragmentDorteRexViewProfileBinding;
                                                if (fragmentDorteRexViewProfileBinding9 != null) {
                                                    // Black background so any area of the web view not
                                                    // painted by the page shows black behind the player.
                                                    fragmentDorteRexViewProfileBinding9.webView.setBackgroundColor(Color.parseColor("#000000"));
                                                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding10 = this$02.fragmentDorteRexViewProfileBinding;
                                                    if (fragmentDorteRexViewProfileBinding10 != null) {
                                                        fragmentDorteRexViewProfileBinding10.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                                                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding11 = this$02.fragmentDorteRexViewProfileBinding;
                                                        if (fragmentDorteRexViewProfileBinding11 != null) {
                                                            // The web view is taken from the binding once and
                                                            // reused for the chrome client, while the later
                                                            // settings calls read the binding again.
                                                            WebView webView = fragmentDorteRexViewProfileBinding11.webView;
                                                            Activity activity = this$02.getHostActivity();
                                                            if (this$02.fragmentDorteRexViewProfileBinding != null) {
                                                                // The chrome client is constructed with the activity
                                                                // returned by getHostActivity, not with the fragment
                                                                // itself.
                                                                webView.setWebChromeClient(new FullscreenWebChromeClient(activity));
                                                                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding12 = this$02.fragmentDorteRexViewProfileBinding;
                                                                if (fragmentDorteRexViewProfileBinding12 != null) {
                                                                    fragmentDorteRexViewProfileBinding12.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                                                                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding13 = this$02.fragmentDorteRexViewProfileBinding;
                                                                    if (fragmentDorteRexViewProfileBinding13 != null) {
                                                                        // JavaScript must be on for any script in the page
                                                                        // to run; the config below names callbacks such as
                                                                        // onReady and onPlayerError as strings, which only
                                                                        // script on the page can act on.
                                                                        fragmentDorteRexViewProfileBinding13.webView.getSettings().setJavaScriptEnabled(true);
                                                                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding14 = this$02.fragmentDorteRexViewProfileBinding;
                                                                        if (fragmentDorteRexViewProfileBinding14 != null) {
                                                                            // 2 is WebSettings.LOAD_NO_CACHE: the page and its
                                                                            // resources are loaded from the network each time,
                                                                            // never from the WebView cache.
                                                                            fragmentDorteRexViewProfileBinding14.webView.getSettings().setCacheMode(2);
                                                                            FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding15 = this$02.fragmentDorteRexViewProfileBinding;
                                                                            if (fragmentDorteRexViewProfileBinding15 != null) {
                                                                                // Zoom is turned off both as built-in controls and
                                                                                // as a supported gesture, so the player keeps its
                                                                                // fixed size.
                                                                                fragmentDorteRexViewProfileBinding15.webView.getSettings().setBuiltInZoomControls(false);
                                                                                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding16 = this$02.fragmentDorteRexViewProfileBinding;
                                                                                if (fragmentDorteRexViewProfileBinding16 != null) {
                                                                                    fragmentDorteRexViewProfileBinding16.webView.getSettings().setSupportZoom(false);
                                                                                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding17 = this$02.fragmentDorteRexViewProfileBinding;
                                                                                    if (fragmentDorteRexViewProfileBinding17 != null) {
                                                                                        // Overview mode together with a wide viewport lets
                                                                                        // the page lay out at its own viewport width and be
                                                                                        // scaled to fit the 16:9 web view.
                                                                                        fragmentDorteRexViewProfileBinding17.webView.getSettings().setLoadWithOverviewMode(true);
                                                                                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding18 = this$02.fragmentDorteRexViewProfileBinding;
                                                                                        if (fragmentDorteRexViewProfileBinding18 != null) {
                                                                                            fragmentDorteRexViewProfileBinding18.webView.getSettings().setUseWideViewPort(true);
                                                                                            // The page is loaded only if the fragment is not
                                                                                            // cancelled and resolvedVideoUrl is non-empty;
                                                                                            // otherwise the WebView stays configured but nothing
                                                                                            // is loaded into it.
                                                                                            if (!this$02.cancelled && this$02.resolvedVideoUrl.length() > 0) {
                                                                                                // The resolved value is placed into the config as
                                                                                                // the videoId exactly as stored, apart from
                                                                                                // escaping; no part of it is parsed or extracted
                                                                                                // here.
                                                                                                String videoId = this$02.resolvedVideoUrl;
                                                                                                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding19 = this$02.fragmentDorteRexViewProfileBinding;
                                                                                                if (fragmentDorteRexViewProfileBinding19 != null) {
                                                                                                    WebView webView2 = fragmentDorteRexViewProfileBinding19.webView;
                                                                                                    // The host context supplies the AssetManager used to
                                                                                                    // read the template below.
                                                                                                    Context context = this$02.getHostContext();
                                                                                                    // Cannot fail here, since the length check above
                                                                                                    // already dereferenced videoId.
                                                                                                    Intrinsics.checkNotNullParameter(videoId, "video_id");
                                                                                                    // Escape the id so it cannot break out of the JSON string or the page script
                                                                                                    String escapedVideoId = videoId.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003c");
                                                                                                    StringBuilder playerConfig = new StringBuilder("{\"videoId\": \"");
                                                                                                    // Only the escaped text is appended; the unescaped
                                                                                                    // videoId never enters the JSON.
                                                                                                    playerConfig.append(escapedVideoId);
                                                                                                    playerConfig.append("\",");
                                                                                                    // 100% width and height make the player take the
                                                                                                    // full size of its page, which the web view fixes at
                                                                                                    // the 16:9 height set above.
                                                                                                    playerConfig.append("\"width\": \"100%\",\"height\": \"100%\",");
                                                                                                    // Handlers are given as name strings because JSON
                                                                                                    // cannot carry functions; the error event maps to
                                                                                                    // the name onPlayerError, not onError.
                                                                                                    playerConfig.append("\"events\": {\"onReady\": \"onReady\",\"onStateChange\": \"onStateChange\",\"onPlaybackQualityChange\": \"onPlaybackQualityChange\",\"onError\":\"onPlayerError\"},");
                                                                                                    // YouTube IFrame player parameters: controls 0 hides
                                                                                                    // the player controls, playsinline 1 plays inside
                                                                                                    // the page instead of fullscreen, iv_load_policy 3
                                                                                                    // turns off annotations, cc_load_policy 1 shows
                                                                                                    // captions, and start 0 begins at the start of the
                                                                                                    // video.
                                                                                                    playerConfig.append("\"playerVars\": {\"cc_load_policy\": 1,\"iv_load_policy\": 3,\"controls\": 0,\"playsinline\": 1,\"autohide\": 1,\"showinfo\": 0,\"rel\": 0,\"modestbranding\":1,\"start\":0  }");
                                                                                                    playerConfig.append("}");
                                                                                                    // The finished config is one JSON object with
                                                                                                    // videoId, width, height, events and playerVars, and
                                                                                                    // no trailing comma after playerVars.
                                                                                                    String playerJson = playerConfig.toString();
                                                                                                    // Read the player page template from the assets
                                                                                                    String html = null;
                                                                                                    try {
                                                                                                        StringBuilder fileString = new StringBuilder();
                                                                                                        // Youtube.html is read from the app's assets; if it
                                                                                                        // is missing, open throws IOException, which the
                                                                                                        // catch below logs.
                                                                                                        InputStream open = context.getAssets().open("Youtube.html");
                                                                                                        Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(name)");
                                                                                                        bufferedReader = new BufferedReader(new InputStreamReader(open));
                                                                                                        // Lines are joined with a newline between them and
                                                                                                        // none after the last; readLine drops \r and \n, so
                                                                                                        // a template "a\r\nb\n" is rebuilt as "a\nb".
                                                                                                        boolean firstLine = true;
                                                                                                        while (true) {
                                                                                                            String readLine = bufferedReader.readLine();
                                                                                                            // readLine returns null only at end of stream, which
                                                                                                            // ends the loop; an empty line comes back as "" and
                                                                                                            // is kept.
                                                                                                            if (readLine == null) {
                                                                                                                break;
                                                                                                            }
                                                                                                            if (firstLine) {
                                                                                                                firstLine = false;
                                                                                                            } else {
                                                                                                                fileString.append('\n');
                                                                                                            }
                                                                                                            fileString.append(readLine);
                                                                                                        }
                                                                                                        // An empty asset yields the empty string, not null,
                                                                                                        // so it passes the checkNotNull below and is loaded
                                                                                                        // as an empty page.
                                                                                                        html = fileString.toString();
                                                                                                    } catch (IOException e) {
                                                                                                        // The exception is only logged; html stays null and
                                                                                                        // control continues to the finally block and then to
                                                                                                        // checkNotNull.
                                                                                                        Log.e("Responsive", Intrinsics.stringPlus("Error opening asset ", "Youtube.html"));
                                                                                                    } finally {
                                                                                                        // Closes the reader, and with it the asset stream,
                                                                                                        // on both the success and failure paths; a failure
                                                                                                        // to close is logged and does not affect the html
                                                                                                        // already read.
                                                                                                        if (bufferedReader != null) {
                                                                                                            try {
                                                                                                                bufferedReader.close();
                                                                                                            } catch (IOException e) {
                                                                                                                Log.e("Responsive", Intrinsics.stringPlus("Error closing asset ", "Youtube.html"));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // A failed read reaches this point with html null,
                                                                                                    // so checkNotNull throws and run ends without
                                                                                                    // loading a page.
                                                                                                    Intrinsics.checkNotNull(html);
                                                                                                    webView2.loadDataWithBaseURL("https://youtube.com/", StringsKt.replace(html, "%@", playerJson, false), "text/html", "UTF-8", null);
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                                                                    throw null;
                                                                                                }
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                return;
            // Mode 2 hides the loading view and overlay (8 is View.GONE) and then shows the
            // content layout (0 is View.VISIBLE).
            case 2:
                ExhibitorProfileFragment this$03 = this.fragment;
                ExhibitorProfileFragment.Companion companion3 = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding20 = this$03.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding20 != null) {
                    fragmentDorteRexViewProfileBinding20.loadingView.setVisibility(8);
                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding21 = this$03.fragmentDorteRexViewProfileBinding;
                    if (fragmentDorteRexViewProfileBinding21 != null) {
                        fragmentDorteRexViewProfileBinding21.loadingOverlay.setVisibility(8);
                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding22 = this$03.fragmentDorteRexViewProfileBinding;
                        if (fragmentDorteRexViewProfileBinding22 != null) {
                            fragmentDorteRexViewProfileBinding22.contentLayout.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                return;
            // Mode 3 and any other unlisted value repeat the mode-2 steps exactly.
            default:
                ExhibitorProfileFragment this$04 = this.fragment;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding23 = this$04.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding23 != null) {
                    fragmentDorteRexViewProfileBinding23.loadingView.setVisibility(8);
                    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding24 = this$04.fragmentDorteRexViewProfileBinding;
                    if (fragmentDorteRexViewProfileBinding24 != null) {
                        fragmentDorteRexViewProfileBinding24.loadingOverlay.setVisibility(8);
                        FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding25 = this$04.fragmentDorteRexViewProfileBinding;
                        if (fragmentDorteRexViewProfileBinding25 != null) {
                            fragmentDorteRexViewProfileBinding25.contentLayout.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                return;
        }
    }
}
