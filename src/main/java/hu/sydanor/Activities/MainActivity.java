/*
 * Hosts the main screen: a toolbar with a custom title view, a navigation drawer fragment, and a
 * body container that shows one fragment at a time. Drawer selections come back through
 * onDrawerItemSelected and go to displayView. displayView sets the title from the
 * nav_drawer_labels array. It then either swaps in a ChatFragment carrying a chat name argument
 * or, for entry 13, logs out and returns to the splash screen. The toolbar menu button opens or
 * closes the drawer on the right edge.
 */
package hu.sydanor.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;

import hu.sydanor.Prefs.PreferenceManager;
import hu.sydanor.R;
import hu.sydanor.fragments.ChatFragment;
import hu.sydanor.fragments.FragmentDrawer;

public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_toolbarTitle)
    TextView toolbarTitle;
    /**
     * Drawer labels, indexed by position; displayView reads titles[position], so every position it
     * receives must fall within this array.
     */
    String[] titles;

    /**
     * Static field set in setUpViews; onOptionsItemSelected toggles its mDrawerLayout.
     */
    public static FragmentDrawer drawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before setUpViews, which dereferences mToolbar and toolbarTitle.
        ButterKnife.bind(this);
        setUpViews();

    }

    public void setUpViews() {

        // The activity title is cleared, and the action bar's own title and home icon are hidden,
        // so toolbarTitle, filled by displayView, is the visible heading.
        setTitle(null);
        setSupportActionBar(mToolbar);
        mToolbar.inflateMenu(R.menu.menu_main_activity);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // The drawer fragment is looked up by id in the inflated layout, so setContentView must
        // already have run. setUp hands it the drawer layout and the toolbar, and
        // setDrawerListener routes its selections back to this activity.
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);
        // Titles are loaded before displayView(1), which indexes them; position 1 is the entry
        // shown at start.
        titles = getResources().getStringArray(R.array.nav_drawer_labels);
        displayView(1);
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Toggles the drawer anchored to the right edge and reports the item as handled.
            case R.id.btnMyMenu: {
                if (drawerFragment.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerFragment.mDrawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerFragment.mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
            break;
            default:
                result = super.onOptionsItemSelected(item);
                break;

        }
        return result;
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    private void displayView(int position) {

        Fragment fragment = null;
        Bundle bundle=new Bundle();
        // The title is set first, even for the logout entry, so titles needs at least position+1
        // entries.
        setToolbarTitle(titles[position]);
        // Positions 0 to 12 each open a new ChatFragment with a different NameOfChat argument. Any
        // other position except 13 leaves fragment null, so only the title changes.
        switch (position) {

            case 0:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","Jordan");
                break;
            case 1:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","maser");
                break;
            case 2:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","emarat");
                break;

            case 3:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","ksa");
                break;

            case 4:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","lebnan");
                break;
            case 5:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","eraq");
                break;
            case 6:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","sorya");
                break;

            case 7:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","torkya");
                break;

            case 8:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","plas");
                break;
            case 9:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","sodan");
                break;
            case 10:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","qatar");
                break;
            case 11:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","majreb");
                break;
            case 12:
                fragment=new ChatFragment();
                bundle.putString("NameOfChat","bahren");
                break;


            case 13:

                // Clears stored preferences and the Facebook login session, then starts the splash
                // screen and finishes this activity so it is not left behind it.
                PreferenceManager.getInstance(this).clear();
                LoginManager.getInstance().logOut();
                Intent splashIntent = new Intent(getApplicationContext(), SplashScreenActivity.class);
                startActivity(splashIntent);
                MainActivity.this.finish();
                break;

            default:
                break;
        }

        if (fragment != null) {
            FragmentTransaction(bundle,fragment);
        }
    }

   /**
    * Replaces whatever fragment is in container_body with the given one. The arguments are
    * attached before commit, which only schedules the transaction, so the fragment already has
    * them when it is added.
    */
   public  void FragmentTransaction(Bundle bundle, Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_body, fragment);
        fragment.setArguments(bundle);
        fragmentTransaction.commit();

    }

}
