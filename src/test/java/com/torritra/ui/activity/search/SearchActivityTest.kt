package com.torritra.ui.activity.search

import android.view.View
import android.widget.EditText
import com.torritra.hrtech.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.homeIdleUntil
import testsupport.openHome
import testsupport.homeTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun searchFromTheHomeToolbarFindsPeopleByName() {
        val server = startServer()
        try {
            val home = openHome(server)
            home.findViewById<View>(R.id.imgSearch)!!.performClick()
            val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            search.findViewById<EditText>(R.id.etSearch)!!.setText("len")
            homeIdleUntil { "Lena Fischer" in homeTexts(search.findViewById(R.id.frameResults)!!) }
        } finally {
            server.stop()
        }
    }
}
