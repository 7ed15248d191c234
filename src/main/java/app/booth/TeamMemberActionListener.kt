package app.booth

/**
 * The bookmark icon of the team members' rows once later pages are added (app.ui.ResponseObserver
 * kind 15 hands it to the adapter built for the first page): the same toggle as
 * [TeamMemberClickListener], for every row the adapter now holds.
 */
class TeamMemberActionListener(fragment: ExhibitorBoothFragment) : TeamMemberClickListener(fragment)
