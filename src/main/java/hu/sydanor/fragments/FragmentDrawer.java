package hu.sydanor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import hu.sydanor.Adapter.NavigationDrawerAdapter;
import hu.sydanor.Modles.NavDrawerItemModel;
import hu.sydanor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer at the right edge: one row per nav_drawer_labels entry. A tap on a row tells the
 * listener its position and closes the drawer; the adapter's own click moves the highlight.
 */
public class FragmentDrawer extends Fragment {
    public DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // An ArrayList, as the adapter's delete needs a list that supports remove.
        List<NavDrawerItemModel> data = new ArrayList<>();
        for (String title : getResources().getStringArray(R.array.nav_drawer_labels)) {
            data.add(new NavDrawerItemModel(title));
        }
        recyclerView.setAdapter(new NavigationDrawerAdapter(getActivity(), data));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    drawerListener.onDrawerItemSelected(child, rv.getChildAdapterPosition(child));
                    mDrawerLayout.closeDrawer(containerView);
                }
                // The touch goes on to the row, whose click moves the highlight.
                return false;
            }
        });
        return recyclerView;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
    }

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }
}
