/*
 * Hosts the main screen: a navigation host fragment is linked to the bottom navigation view, and
 * the app bar is shown and made the action bar only when the app_name string equals "UTME APP".
 * While that bar is in use, its options menu sends the invite item to shareApp, which shares a
 * text message carrying a Play Store link. It sends the WhatsApp item to openWhatsappGroup, which
 * opens a group link from resources in WhatsApp.
 */
package com.selraria.postutme.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavHost
import androidx.navigation.ui.setupWithNavController
import com.brimatel.postutmeoau.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selraria.postutme.ResourceIds
import com.selraria.postutme.share.ShareLinkProvider

class Home : AppCompatActivity() {



    private fun shareApp() {
        // A plain-text ACTION_SEND started without a chooser; trimIndent drops the shared leading
        // indent and the first and last blank lines of the message.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT, """
     Hi, I am using the FYB App to prepare for UTME/POST UTME 
     Download the app now to score 300+ in UTME/POST UTME
     Click this link to download ${ShareLinkProvider.INSTANCE.getPlayStoreLink(packageName)}
     """.trimIndent()
            )
            type = "text/plain"
        }

        startActivity(sendIntent)
    }

    fun openWhatsappGroup() {
        val sendIntent = Intent("android.intent.action.VIEW")
        sendIntent.data = Uri.parse(this.applicationContext.resources.getString(R.string.whatsapp_group_one))
        // Limits the view intent to the WhatsApp package instead of letting any app that handles
        // the link open it.
        sendIntent.setPackage("com.whatsapp")
        startActivity(sendIntent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home)


            // Only the UTME app shows the toolbar
        if(this.resources.getString(R.string.app_name) == "UTME APP"){
            findViewById<AppBarLayout>(ResourceIds.home_app_bar).visibility = View.VISIBLE
            val toolBar = findViewById<Toolbar>(ResourceIds.home_tool_bar)
            // Making the toolbar the action bar is what lets onCreateOptionsMenu place its items
            // on it.
            setSupportActionBar(toolBar)
        }
        else{
            findViewById<AppBarLayout>(ResourceIds.home_app_bar).visibility = View.GONE
        }

        // The as cast throws if the fragment is not found or is not a NavHost.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.home_navHost_fragment) as NavHost

        val navController = navHostFragment.navController

        findViewById<BottomNavigationView>(ResourceIds.home_nav_view).also {
            // Keeps the selected bottom item in step with the current destination and navigates
            // when an item is tapped.
            it.setupWithNavController(navController)
        }


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home_top_bar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Handle item selection
        when (menuItem.itemId) {
            R.id.home_top_bar_menu_invite_friends-> {
                shareApp()
                true
            }
            R.id.home_top_bar_menu_join_whatsapp_1->{
                openWhatsappGroup()
                true
            }

            else -> {}
        }
        // True for every item, including ones not matched above.
        return true
    }

}
