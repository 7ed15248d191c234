/*
 * One-method callback that hands an AttendeeActionCallback to its implementer.
 */
package app.schedule;

public interface DismissListener {
   void onDismiss(AttendeeActionCallback attendeeActionCallback);
}
