/*
 * One-method callback that hands a NoteDialogFragment to its implementer.
 */
package app.schedule;

public interface SelectListener {
   void onSelect(NoteDialogFragment noteDialogFragment);
}
