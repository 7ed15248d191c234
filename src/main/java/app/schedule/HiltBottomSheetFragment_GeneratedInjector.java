/*
 * Declares one method that takes a CommentEditDialog, so a component can supply that dialog's
 * injected members.
 */
package app.schedule;

/**
 * The injector of CommentEditDialog: HiltBottomSheetFragment casts its fragment's component to this on the first attach
 * and hands it the dialog. The fragment component implements it.
 */
public interface HiltBottomSheetFragment_GeneratedInjector {
    void injectHiltBottomSheetFragment(CommentEditDialog commentEditDialog);
}
