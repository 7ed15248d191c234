package schedule;

/**
 * The optimised build's name for an injector of a screen that this program does not have: no base
 * casts to it, so it asks the fragment component for nothing.
 */
public interface ScheduleContract14 {
}
