package fragments

import app.event.BaseFragment

/**
 * The list of users the user chats with; its attendee rows carry the user's id in userId rather than _id (ClickActionListener code 9).
 */
class ChatUsersFragment : BaseFragment()
