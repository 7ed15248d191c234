/*
 * Hosts the chat fragment in chatContainer and passes it the CHAT_ID, TARGET_ID and CHAT_NAME
 * extras, any of which may be null.
 */
package com.torritra.ui.activity.chat

import android.os.Bundle
import app.base.BaseActivity
import app.gif.GifPickerFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityNewChatBinding

/**
 * A 1:1 chat, opened from an attendee, a speaker, a booth member, the user search or the inbox
 * with "TARGET_ID" and "CHAT_NAME" (and "CHAT_ID" for an existing conversation, which a start
 * from an attendee leaves empty). The chat itself is [GifPickerFragment]: its messages, the text
 * and GIF to send, and the menu that blocks the conversation or deletes the chat.
 */
class NewChatActivity : BaseActivity<ActivityNewChatBinding>("NewChatActivity") {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_new_chat)
        binding.imgBack.setOnClickListener { finish() }
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so chatFragment finds it as soon as
            // onCreate has returned.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.chatContainer,
                    GifPickerFragment.newInstance(
                        intent.getStringExtra("CHAT_ID"),
                        intent.getStringExtra("TARGET_ID"),
                        intent.getStringExtra("CHAT_NAME")
                    ),
                    GifPickerFragment.TAG
                )
                .commitNow()
        }
    }

    /** The chat shown. */
    fun chatFragment(): GifPickerFragment? =
        supportFragmentManager.findFragmentByTag(GifPickerFragment.TAG) as? GifPickerFragment
}
