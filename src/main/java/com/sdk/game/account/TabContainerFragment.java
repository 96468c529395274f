/*
 * Hosts three child fragments, created in the constructor, behind three tab buttons, and shows one
 * at a time in tabContentContainer. initViews registers the fragments in order with a visibility
 * flag each, then wires the buttons. Each button listener resets the indicators, lights its own
 * and calls showFragment. showFragment marks only the chosen index visible and commits one child
 * transaction per fragment, replacing the container with the chosen one and removing the rest.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.listener.OnFragmentJumpListener;

import java.util.ArrayList;
import java.util.Hashtable;

public class TabContainerFragment extends BaseFragment {
    public static String TAG = TabContainerFragment.class.getSimpleName();

    public TabContainerFragment(OnFragmentJumpListener listener) {
        super(listener);
        // Children are built once per container instance, so switching tabs reuses the same
        // fragment objects.
        firstTabFragment = EmptyFragment.newInstance(listener);
        secondTabFragment = GameGiftFragment.newInstance(listener);
        thirdTabFragment = MyCouponFragment.newInstance(listener);
    }

    public static TabContainerFragment newInstance(String initTabName, OnFragmentJumpListener listener) {
        Bundle args = new Bundle();

        // The initial tab name is stored under "child" only when it is non-null and non-empty.
        if (initTabName != null && !initTabName.isEmpty()) {
            args.putString("child", initTabName);
        }

        TabContainerFragment fragment = new TabContainerFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentCurrentGame, null, false);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        tabOneButton = view.findViewById(ResIds.tabOneButton);
        tabTwoButton = view.findViewById(ResIds.tabTwoButton);
        tabThreeButton = view.findViewById(ResIds.tabThreeButton);
        tabOneIndicator = view.findViewById(ResIds.tabOneIndicator);
        tabTwoIndicator = view.findViewById(ResIds.tabTwoIndicator);
        tabThreeIndicator = view.findViewById(ResIds.tabThreeIndicator);
        contentContainer = view.findViewById(ResIds.tabContentContainer);

        initFragments();

        tabOneButton.setOnClickListener(new TabOneClickListener(this));
        tabTwoButton.setOnClickListener(new TabTwoClickListener(this));
        tabThreeButton.setOnClickListener(new TabThreeClickListener(this));
    }

    /**
     * List order fixes the index used by fragmentVisibility (0 first tab, 1 second, 2 third); both
     * collections are cleared so a rebuilt view does not append duplicates.
     */
    private void initFragments(){
        fragments.clear();
        fragmentVisibility.clear();
        fragments.add(firstTabFragment);
        fragments.add(secondTabFragment);
        fragments.add(thirdTabFragment);

        for(int i=0; i<fragments.size();i++) {
            fragmentVisibility.put(i,false);
        }
    }

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Maps each fragment index, 0 to fragments.size()-1, to whether it should be shown.
     */
    Hashtable<Integer, Boolean> fragmentVisibility = new Hashtable<Integer, Boolean>();

    RelativeLayout tabOneButton;
    RelativeLayout tabTwoButton;
    RelativeLayout tabThreeButton;

    View tabOneIndicator;
    View tabTwoIndicator;
    View tabThreeIndicator;

    FrameLayout contentContainer;

    EmptyFragment firstTabFragment;
    GameGiftFragment secondTabFragment;
    MyCouponFragment thirdTabFragment;

    void showFragment(Fragment fragment) {
        // indexOf gives -1 for a fragment not in the list, in which case every flag becomes false
        // and all children are removed.
        int fragmentIndex = fragments.indexOf(fragment);
        for(int i=0;i<fragmentVisibility.size();i++) {
            if (i == fragmentIndex) {
                    fragmentVisibility.put(i,true);
            } else {
                    fragmentVisibility.put(i,false);
            }
        }
        // Example: tapping tab two sets flags false, true, false; transaction 0 removes the first
        // child, 1 replaces the container with the second, 2 removes the third, each committed on
        // its own.
        fragmentManager = getChildFragmentManager();
        for(int i=0;i < fragmentVisibility.size();i++) {
            transaction = fragmentManager.beginTransaction();
            // A null entry stops the loop, leaving later fragments as they were.
            if(fragments.get(i) == null) {
                break;
            } else {
                if (fragmentVisibility.get(i)) {
                    transaction.replace(ResIds.tabContentContainer, fragments.get(i));
                } else {
                    transaction.remove(fragments.get(i));
                }
            }
            transaction.commit();
        }
    }

    /**
     * Hides all three indicators; each tab listener calls this before showing its own.
     */
    final void resetIndicators() {
        tabOneIndicator.setVisibility(View.INVISIBLE);
        tabTwoIndicator.setVisibility(View.INVISIBLE);
        tabThreeIndicator.setVisibility(View.INVISIBLE);
    }

}
