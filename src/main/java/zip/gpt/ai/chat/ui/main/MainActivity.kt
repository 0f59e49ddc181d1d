/*
 * Hosts the main screen. onCreate inflates the view binding, takes the NavController from the nav
 * host fragment, and hands settings LiveData, drawer buttons, the menu and premium buttons, and
 * destination changes to separate listener objects. Back presses first close an open start drawer,
 * may then be consumed on createChat, and otherwise fall through to default handling. Each resume
 * re-reads the ad-free status to show or hide the premium entry points and swap the support label.
 */
package zip.gpt.ai.chat.ui.main

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.chat.AdsHelper
import app.premium.PremiumManager
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import zip.gpt.ai.chat.R
import ti.DrawerButtonListener
import ti.DrawerItemClickListener
import ti.LimitLabelUpdater
import ti.NavDestinationListener
import ti.SettingsViewModel
import ti.ThemeModeApplier
import zip.gpt.ai.chat.databinding.ActivityMainBinding
import zip.gpt.ai.chat.ui.settings.FunctionObserver

class MainActivity : AppCompatActivity() {

    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    lateinit var navController: NavController
    lateinit var viewBinding: ActivityMainBinding
    private val viewModel by viewModel<SettingsViewModel>()
    /**
     * The SharedPreferences instance is looked up in Koin only when this lazy's value is first
     * read, and that first lookup runs under a lock.
     */
    private val sharedPreferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SharedPreferences>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The cast fails at startup if the layout has no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Both observers are bound to this activity's lifecycle, so they get updates only while it
        // is started and are removed on destroy.
        viewModel.limitLiveData.observe(this, FunctionObserver(LimitLabelUpdater(this)))
        viewModel.themeLiveData.observe(this, FunctionObserver(ThemeModeApplier.instance))

        with(viewBinding.leftDrawer) {
            // Each drawer button gets its own listener, built from the drawer binding (the
            // receiver of the with block) and this activity.
            listOf(premium, customerSupport, rate, share, privacy, termsUse, settings).forEach { button ->
                button.setOnClickListener(DrawerItemClickListener(this, this@MainActivity))
            }
        }

        actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            viewBinding.layoutMain,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        viewBinding.layoutMain.addDrawerListener(actionBarDrawerToggle)
        // The toggle is synced after it is registered, so the indicator matches the drawer's
        // current open or closed state.
        actionBarDrawerToggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewBinding.btnMenu.setOnClickListener(DrawerButtonListener(viewBinding.layoutMain))
        viewBinding.btnPremium.setOnClickListener(PremiumClickListener(this))

        navController.addOnDestinationChangedListener(NavDestinationListener(this))
    }

    override fun onBackPressed() {
        // An open drawer takes priority, and closing it uses up the press.
        if (viewBinding.layoutMain.isDrawerOpen(GravityCompat.START)) {
            viewBinding.layoutMain.closeDrawer(GravityCompat.START)
            return
        }

        val currentDestination = navController.currentDestination?.id
        // On createChat only, a true result from the SDK's rate/exit flow consumes the press, so
        // neither the navigation stack nor the activity is popped.
        if ((currentDestination == R.id.createChat) && PremiumManager.instance.onBackPressed(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        val title: TextView?
        val isAdFree = AdsHelper.isAdFree()
        val visibility = if (isAdFree) View.GONE else View.VISIBLE
        viewBinding.btnPremium.visibility = visibility
        title = viewBinding.leftDrawer.tvCustomerSupport
        // When the user is ad-free, both premium entry points are hidden and the support item uses
        // the VIP label.
        if (isAdFree) {
            viewBinding.leftDrawer.premium.visibility = View.GONE
            title.setText(getString(R.string.vip_customer_support))
        } else {
            viewBinding.leftDrawer.premium.visibility = View.VISIBLE
            title.setText(getString(R.string.customer_support))
        }
    }

    internal companion object {
        const val defaultFlags = 0
    }
}
