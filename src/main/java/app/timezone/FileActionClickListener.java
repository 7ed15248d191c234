/*
 * Handles a tap on one entry of a popup for a single file row, choosing the behaviour from
 * actionType, which is fixed at construction. The open actions log an analytics event, then build
 * a brochure address from Store.baseUrl, the event id and the file name and pass it to
 * SnackbarHelper.fileUtils.openFile. The briefcase actions set the file's inBriefcase flag and
 * report the change to the adapter's fileSelectionListener. Every action reads its file from
 * adapter.sessionFiles when adapter.sourceScreen is "SessionDetailActivity" and from adapter.files
 * otherwise, indexed by position, and each path ends by dismissing popupWindow.
 */
package app.timezone;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.di.Store;
import com.torritra.enumeration.FileFormatEnum;
import com.torritra.models.session.MultipleFileItemDetail;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import com.torritra.analytics.AnalyticsTracker;
import config.ApiEnvironment;
import app.util.SnackbarHelper;
import app.dorterex.ExhibitorProfileFragment;

/**
 * Holds references to the adapter and the popup and reads the adapter's lists only when clicked,
 * so it acts on their contents at click time rather than at construction.
 */
public final class FileActionClickListener implements View.OnClickListener {
    /**
     * Not validated; any int is accepted, and values outside 0 to 2 take the default branch of the
     * switch.
     */
    public final int actionType;
    /**
     * Supplies everything the click needs: sourceScreen, both file lists, typeId, context and
     * fileSelectionListener.
     */
    public final BoothCallback adapter;
    /**
     * Must be a valid index, at click time, into whichever list sourceScreen selects, because
     * List.get is called with it directly.
     */
    public final int position;
    /**
     * Dismissed as the last step of every branch, including when nothing was opened because the
     * file name was null or empty.
     */
    public final PopupWindow popupWindow;

    /**
     * Each branch copies the fields to locals and ends with return, so exactly one action runs per
     * click; branches 0 and 2 contain the same code.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 and 2 open the file, 1 removes it from the briefcase, anything else adds it
        switch (this.actionType) {
            case 0: {
                BoothCallback adapter = this.adapter;
                int position = this.position;
                PopupWindow popupWindow = this.popupWindow;
                // The event is logged before the file name is checked, so a tap on a file with a
                // missing or empty name is still recorded; ACTION and TYPE are the same whatever
                // the file's format or source screen.
                Bundle bundle = new Bundle();
                bundle.putString("ACTION", AnalyticsEnum.TorritraAnalyticsActionEnum.PDFDOWNLOAD.toString());
                bundle.putString("TYPE", AnalyticsEnum.TorritraAnalyticsTypeEnum.EXHIBITOR.toString());
                bundle.putString("TYPE_ID", adapter.typeId);
                if (Objects.equals(adapter.sourceScreen, "SessionDetailActivity")) {
                    List<MultipleFileItemDetail> sessionFiles = adapter.sessionFiles;
                    MultipleFileItemDetail detail;
                    String downloadFile = null;
                    // In the session list both the list and its entry may be null; in either case
                    // DOWNLOAD_FILE is stored as null rather than left out.
                    if (sessionFiles != null && (detail = sessionFiles.get(position)) != null) {
                        downloadFile = detail.getFilename();
                    }
                    bundle.putString("DOWNLOAD_FILE", downloadFile);
                } else {
                    // The exhibitor list is read with no null checks, so its entry at position
                    // must exist.
                    bundle.putString("DOWNLOAD_FILE", adapter.files.get(position).getFilename());
                }
                // Passes the mode constant, an empty string, the simple name of
                // ExhibitorProfileFragment as the screen, the bundle, and an empty JSONObject; the
                // screen name is the same even when the click comes from SessionDetailActivity.
                new AnalyticsTracker(10).track(adapter.context, AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(), "", ExhibitorProfileFragment.class.getSimpleName(), bundle, new JSONObject());
                if (Objects.equals(adapter.sourceScreen, "SessionDetailActivity")) {
                    MultipleFileItemDetail firstDetail = adapter.sessionFiles.get(position);
                    // Opening goes ahead only when the session entry and its filename are both
                    // non-null; otherwise control skips straight to dismissing the popup.
                    if ((firstDetail == null ? null : firstDetail.getFilename()) != null) {
                        MultipleFileItemDetail nameDetail = adapter.sessionFiles.get(position);
                        String filename;
                        if (nameDetail == null) {
                            filename = null;
                        } else {
                            filename = nameDetail.getFilename();
                        }
                        // An empty filename also opens nothing.
                        if (filename.length() > 0) {
                            // baseUrl is joined with no separator, so it must already end with
                            // one; with baseUrl X/, event id 42 and filename a.pdf the result is
                            // X/brochure/42/a.pdf.
                            StringBuilder sb = new StringBuilder();
                            Store store = Store.INSTANCE;
                            sb.append(Store.baseUrl);
                            sb.append("brochure/");
                            sb.append(ApiEnvironment.getEventId());
                            sb.append('/');
                            MultipleFileItemDetail urlDetail = adapter.sessionFiles.get(position);
                            String urlFilename;
                            if (urlDetail == null) {
                                urlFilename = null;
                            } else {
                                urlFilename = urlDetail.getFilename();
                            }
                            sb.append((Object) urlFilename);
                            String fileUrl = sb.toString();
                            MultipleFileItemDetail formatDetail = adapter.sessionFiles.get(position);
                            String format;
                            if (formatDetail == null) {
                                format = null;
                            } else {
                                format = formatDetail.getFormat();
                            }
                            // PDFs are opened through the Google Drive viewer
                            if (Objects.equals(format, FileFormatEnum.PDF.toString())) {
                                // For a PDF the same brochure path is rebuilt after the viewer
                                // prefix, so the example becomes the viewer address followed by
                                // X/brochure/42/a.pdf as its url parameter; other formats keep the
                                // direct address.
                                StringBuilder viewerUrl = new StringBuilder();
                                viewerUrl.append("https://drive.google.com/viewerng/viewer?embedded=true&url=");
                                viewerUrl.append(Store.baseUrl);
                                viewerUrl.append("brochure/");
                                viewerUrl.append(ApiEnvironment.getEventId());
                                viewerUrl.append('/');
                                MultipleFileItemDetail viewerDetail = adapter.sessionFiles.get(position);
                                String viewerFilename = null;
                                if (viewerDetail != null) {
                                    viewerFilename = viewerDetail.getFilename();
                                }
                                viewerUrl.append((Object) viewerFilename);
                                fileUrl = viewerUrl.toString();
                            }
                            // Writes the final address to standard output just before it is
                            // opened.
                            System.out.println("File Path => " + fileUrl);
                            // The direct and the viewer address go through the same openFile call
                            // with the adapter's context.
                            SnackbarHelper.fileUtils.openFile(adapter.context, fileUrl);
                        }
                    }
                } else if (adapter.files.get(position).getFilename() != null) {
                    // Exhibitor branch: same address rule as the session branch, but entries of
                    // files are assumed non-null and the filename is fetched again at each use.
                    String filename = adapter.files.get(position).getFilename();
                    if (filename.length() > 0) {
                        Store store = Store.INSTANCE;
                        String baseUrl = Store.baseUrl;
                        StringBuilder sb = new StringBuilder();
                        sb.append(baseUrl);
                        sb.append("brochure/");
                        sb.append(ApiEnvironment.getEventId());
                        sb.append('/');
                        sb.append(adapter.files.get(position).getFilename());
                        // Replaced below only when getFormat equals the string form of the PDF
                        // enum; any other value, including null, keeps this direct address.
                        String fileUrl = sb.toString();
                        // PDFs are opened through the Google Drive viewer
                        if (Objects.equals(adapter.files.get(position).getFormat(), FileFormatEnum.PDF.toString())) {
                            StringBuilder viewerUrl = new StringBuilder();
                            viewerUrl.append("https://drive.google.com/viewerng/viewer?embedded=true&url=");
                            viewerUrl.append(Store.baseUrl);
                            viewerUrl.append("brochure/");
                            viewerUrl.append(ApiEnvironment.getEventId());
                            viewerUrl.append('/');
                            viewerUrl.append(adapter.files.get(position).getFilename());
                            fileUrl = viewerUrl.toString();
                        }
                        System.out.println("File Path => " + fileUrl);
                        SnackbarHelper.fileUtils.openFile(adapter.context, fileUrl);
                    }
                }
                // Reached whether or not a file was opened.
                popupWindow.dismiss();
                return;
            }
            // Marks the file as out of the briefcase in the model first and then informs the
            // listener, so the flag changes even when no listener is set.
            case 1: {
                BoothCallback adapter = this.adapter;
                int position = this.position;
                PopupWindow popupWindow = this.popupWindow;
                if (Objects.equals(adapter.sourceScreen, "SessionDetailActivity")) {
                    // A null session entry skips the flag update, but the listener is still
                    // called, with null for both filename and real filename.
                    MultipleFileItemDetail detail = adapter.sessionFiles.get(position);
                    if (detail != null) {
                        detail.setInBriefcase("NO");
                    }
                    BoothCallback.FileSelectionListener fileSelectionListener = adapter.fileSelectionListener;
                    if (fileSelectionListener != null) {
                        String action = "REMOVE";
                        MultipleFileItemDetail nameDetail = adapter.sessionFiles.get(position);
                        String filename;
                        if (nameDetail == null) {
                            filename = null;
                        } else {
                            filename = nameDetail.getFilename();
                        }
                        MultipleFileItemDetail realNameDetail = adapter.sessionFiles.get(position);
                        String realFilename = null;
                        if (realNameDetail != null) {
                            realFilename = realNameDetail.getRealFilename();
                        }
                        // Arguments are the action, the stored filename, the real filename and the
                        // row position.
                        fileSelectionListener.onBriefcaseChanged(action, filename, realFilename, position);
                    }
                } else {
                    // Exhibitor entries must be non-null here; their real name comes from
                    // getReal_filename, whereas session entries use getRealFilename.
                    adapter.files.get(position).setInBriefcase("NO");
                    BoothCallback.FileSelectionListener fileSelectionListener = adapter.fileSelectionListener;
                    if (fileSelectionListener != null) {
                        String action = "REMOVE";
                        String filename = adapter.files.get(position).getFilename();
                        String realFilename = adapter.files.get(position).getReal_filename();
                        fileSelectionListener.onBriefcaseChanged(action, filename, realFilename, position);
                    }
                }
                // The popup closes only after the listener call has returned.
                popupWindow.dismiss();
                return;
            }
            // Same as case 0: the same analytics event, the same address rules and the same
            // dismissal; a change to one open path has to be repeated in the other.
            case 2: {
                BoothCallback adapter = this.adapter;
                int position = this.position;
                PopupWindow popupWindow = this.popupWindow;
                Bundle bundle = new Bundle();
                bundle.putString("ACTION", AnalyticsEnum.TorritraAnalyticsActionEnum.PDFDOWNLOAD.toString());
                bundle.putString("TYPE", AnalyticsEnum.TorritraAnalyticsTypeEnum.EXHIBITOR.toString());
                bundle.putString("TYPE_ID", adapter.typeId);
                if (Objects.equals(adapter.sourceScreen, "SessionDetailActivity")) {
                    List<MultipleFileItemDetail> sessionFiles = adapter.sessionFiles;
                    MultipleFileItemDetail detail;
                    String downloadFile = null;
                    if (sessionFiles != null && (detail = sessionFiles.get(position)) != null) {
                        downloadFile = detail.getFilename();
                    }
                    bundle.putString("DOWNLOAD_FILE", downloadFile);
                } else {
                    bundle.putString("DOWNLOAD_FILE", adapter.files.get(position).getFilename());
                }
                new AnalyticsTracker(10).track(adapter.context, AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(), "", ExhibitorProfileFragment.class.getSimpleName(), bundle, new JSONObject());
                if (Objects.equals(adapter.sourceScreen, "SessionDetailActivity")) {
                    MultipleFileItemDetail firstDetail = adapter.sessionFiles.get(position);
                    // As in case 0, a null entry or filename skips opening, but the analytics
                    // event above has already been sent.
                    if ((firstDetail == null ? null : firstDetail.getFilename()) != null) {
                        MultipleFileItemDetail nameDetail = adapter.sessionFiles.get(position);
                        String filename;
                        if (nameDetail == null) {
                            filename = null;
                        } else {
                            filename = nameDetail.getFilename();
                        }
                        if (filename.length() > 0) {
                            StringBuilder sb = new StringBuilder();
                            Store store = Store.INSTANCE;
                            sb.append(Store.baseUrl);
                            sb.append("brochure/");
                            sb.append(ApiEnvironment.getEventId());
                            sb.append('/');
                            MultipleFileItemDetail urlDetail = adapter.sessionFiles.get(position);
                            String urlFilename;
                            if (urlDetail == null) {
                                urlFilename = null;
                            } else {
                                urlFilename = urlDetail.getFilename();
                            }
                            sb.append((Object) urlFilename);
                            String fileUrl = sb.toString();
                            MultipleFileItemDetail formatDetail = adapter.sessionFiles.get(position);
                            String format;
                            if (formatDetail == null) {
                                format = null;
                            } else {
                                format = formatDetail.getFormat();
                            }
                            // PDFs are opened through the Google Drive viewer
                            if (Objects.equals(format, FileFormatEnum.PDF.toString())) {
                                StringBuilder viewerUrl = new StringBuilder();
                                viewerUrl.append("https://drive.google.com/viewerng/viewer?embedded=true&url=");
                                viewerUrl.append(Store.baseUrl);
                                viewerUrl.append("brochure/");
                                viewerUrl.append(ApiEnvironment.getEventId());
                                viewerUrl.append('/');
                                MultipleFileItemDetail viewerDetail = adapter.sessionFiles.get(position);
                                String viewerFilename = null;
                                if (viewerDetail != null) {
                                    viewerFilename = viewerDetail.getFilename();
                                }
                                viewerUrl.append((Object) viewerFilename);
                                fileUrl = viewerUrl.toString();
                            }
                            System.out.println("File Path => " + fileUrl);
                            SnackbarHelper.fileUtils.openFile(adapter.context, fileUrl);
                        }
                    }
                } else if (adapter.files.get(position).getFilename() != null) {
                    String filename = adapter.files.get(position).getFilename();
                    if (filename.length() > 0) {
                        Store store = Store.INSTANCE;
                        String baseUrl = Store.baseUrl;
                        StringBuilder sb = new StringBuilder();
                        sb.append(baseUrl);
                        sb.append("brochure/");
                        sb.append(ApiEnvironment.getEventId());
                        sb.append('/');
                        sb.append(adapter.files.get(position).getFilename());
                        String fileUrl = sb.toString();
                        // PDFs are opened through the Google Drive viewer
                        if (Objects.equals(adapter.files.get(position).getFormat(), FileFormatEnum.PDF.toString())) {
                            StringBuilder viewerUrl = new StringBuilder();
                            viewerUrl.append("https://drive.google.com/viewerng/viewer?embedded=true&url=");
                            viewerUrl.append(Store.baseUrl);
                            viewerUrl.append("brochure/");
                            viewerUrl.append(ApiEnvironment.getEventId());
                            viewerUrl.append('/');
                            viewerUrl.append(adapter.files.get(position).getFilename());
                            fileUrl = viewerUrl.toString();
                        }
                        System.out.println("File Path => " + fileUrl);
                        SnackbarHelper.fileUtils.openFile(adapter.context, fileUrl);
                    }
                }
                popupWindow.dismiss();
                return;
            }
            // Mirrors case 1 with the flag set to YES and the action ADD; the same null rules
            // apply to session entries.
            default: {
                BoothCallback adapter = this.adapter;
                int position = this.position;
                PopupWindow popupWindow = this.popupWindow;
                if (Objects.equals(adapter.sourceScreen, "SessionDetailActivity")) {
                    MultipleFileItemDetail detail = adapter.sessionFiles.get(position);
                    if (detail != null) {
                        detail.setInBriefcase("YES");
                    }
                    BoothCallback.FileSelectionListener fileSelectionListener = adapter.fileSelectionListener;
                    if (fileSelectionListener != null) {
                        String action = "ADD";
                        MultipleFileItemDetail nameDetail = adapter.sessionFiles.get(position);
                        String filename;
                        if (nameDetail == null) {
                            filename = null;
                        } else {
                            filename = nameDetail.getFilename();
                        }
                        MultipleFileItemDetail realNameDetail = adapter.sessionFiles.get(position);
                        String realFilename = null;
                        if (realNameDetail != null) {
                            realFilename = realNameDetail.getRealFilename();
                        }
                        fileSelectionListener.onBriefcaseChanged(action, filename, realFilename, position);
                    }
                } else {
                    // The exhibitor entry is updated before the listener call, so a listener that
                    // reads adapter.files already sees YES.
                    adapter.files.get(position).setInBriefcase("YES");
                    BoothCallback.FileSelectionListener fileSelectionListener = adapter.fileSelectionListener;
                    if (fileSelectionListener != null) {
                        String action = "ADD";
                        String filename = adapter.files.get(position).getFilename();
                        String realFilename = adapter.files.get(position).getReal_filename();
                        fileSelectionListener.onBriefcaseChanged(action, filename, realFilename, position);
                    }
                }
                popupWindow.dismiss();
                return;
            }
        }
    }

    /**
     * Takes the adapter, the row position, the popup to close and the action code.
     */
    public FileActionClickListener(BoothCallback boothCallback, int position, PopupWindow popupWindow, int actionType) {
        this.actionType = actionType;
        this.adapter = boothCallback;
        this.position = position;
        this.popupWindow = popupWindow;
    }
}
