/*
 * Shows two red-packet entry pages in a pager driven by a tab bar: a luck-type page and an average
 * page. init looks up the views first, and then initData reads the SendPacketEntity from the
 * arguments, wires the adapter and the tabs, and picks the starting page from the entity's type.
 * On each tab selection the adapter copies the amount and count values from the page recorded in
 * tabPosition to the other page, and only then updates tabPosition, so the values carry across a
 * switch. When a type is given, the tab views are disabled, which keeps the user on the chosen
 * page.
 */
package com.calbeza.forum.fragment.chat;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.entity.packet.RedPacketMoneyNumEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.wedgit.NoScrollViewPager;
import com.miterix.utilslibrary.StringUtils;

public class sendGroupRedPacketFragment extends BaseFragment {

	private TabLayout tabLayout;
	private NoScrollViewPager vpContent;
    private SendRedPacketAdapter mPagerAdapter;
    /**
     * Index of the page last selected, starting at 0. setMoney reads it before onTabSelected
     * overwrites it, so during a switch it still names the page being left.
     */
    private int tabPosition;
	private SendPacketEntity entity;

	/**
	 * The arguments are expected to hold the entity under "red_packet_entity". initData reads it
	 * there, and getItem passes it on to both pages.
	 */
	public static sendGroupRedPacketFragment newInstance(Bundle extras) {
		sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
		fragment.setArguments(extras);
		return fragment;
	}

	@Override
	public int getLayoutID() {
		return R.layout.fragment_group_red_packet;
	}

	@Override
	protected void init() {
		initParam();
        initData();
	}



	private void initData() {
		// The type check further down dereferences entity, so arguments carrying the entity are
		// required.
		if (getArguments() != null) {
			entity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
		}
		mPagerAdapter = new SendRedPacketAdapter(getChildFragmentManager());
        vpContent.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 2 keeps the hidden page attached, so setMoney can read
        // from one page and write to the other.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setNoScroll(true, true);
        tabLayout.setupWithViewPager(vpContent);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This runs before tabPosition changes, so the copy goes from the old page to the
                // new one.
                mPagerAdapter.setMoney();
                tabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // An empty type opens page 0 and leaves the tabs usable. A type of "0" opens page 1, and
        // any other type opens page 0; both of these then lock the tabs. For example, type "0"
        // opens the "普通红包" page with no way to switch.
        if(StringUtils.isEmpty(entity.getType())){
            vpContent.setCurrentItem(0);
        }else{
            if("0".equals(entity.getType())){
                vpContent.setCurrentItem(1);
            }else{
                vpContent.setCurrentItem(0);
            }
            // Walks the tab bar's direct children and their children, setting each one unclickable
            // and disabled so that tapping a tab no longer changes the page.
            for (int j = 0; j < tabLayout.getChildCount(); j++) {
                for (int i = 0; i < ((ViewGroup) tabLayout.getChildAt(j)).getChildCount(); i++) {
                    ((ViewGroup) tabLayout.getChildAt(j)).getChildAt(i).setClickable(false);
                    ((ViewGroup) tabLayout.getChildAt(j)).getChildAt(i).setEnabled(false);
                }
            }
        }
	}





	private void initParam() {
		tabLayout = (TabLayout) getViewRoot().findViewById(R.id.tabLayout);
		vpContent = (NoScrollViewPager)getViewRoot().findViewById(R.id.vp_content);
	}


    /**
     * Holds two fixed pages and keeps each instance in a field, so that getItem reuses it and
     * setMoney can reach both.
     */
    class SendRedPacketAdapter extends FragmentStatePagerAdapter {
        private String[] mTitle = {"拼手气红包", "普通红包"};
        LuckRedPacketFragment luckRedPacketFragment;
		AverageRedPacketFragment averageRedPacketFragment;

        public SendRedPacketAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            // The bundle is built on every call, but it is only used the first time a page is
            // created.
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", entity);
            switch (position) {
                case 0: {
					if(luckRedPacketFragment==null){
						luckRedPacketFragment = LuckRedPacketFragment.newInstance(bundle);
					}
                    return luckRedPacketFragment;
                }
                case 1: {
					if(averageRedPacketFragment==null){
						averageRedPacketFragment = AverageRedPacketFragment.newInstance(bundle);
					}
                    return averageRedPacketFragment;
                }

                // getCount is 2, so only positions 0 and 1 occur, and this branch mirrors case 0.
                default: {
					if(luckRedPacketFragment==null){
						luckRedPacketFragment = LuckRedPacketFragment.newInstance(bundle);
					}
                    return luckRedPacketFragment;
                }
            }
        }

        /**
         * After the base adapter's own handling, the fragment is also removed in a separate
         * transaction on its own manager. The cached field still refers to it, so a later getItem
         * returns the same instance.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction fragmentTransaction = fragment.getFragmentManager()
                    .beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }

		/**
		 * Does nothing until both pages exist. Example: the user fills in page 0 and taps tab 1;
		 * tabPosition is still 0, so the luck page's values are written into the average page, and
		 * only then does tabPosition become 1.
		 */
		public void setMoney() {
        	if(luckRedPacketFragment==null||averageRedPacketFragment==null){
        		return;
			}
			if (tabPosition == 0) {
				RedPacketMoneyNumEntity currentMoneyAndNum = luckRedPacketFragment.getCurrentMoneyAndNum();
				averageRedPacketFragment.setCurrentMoneyAndNum(currentMoneyAndNum);
			} else {
				RedPacketMoneyNumEntity currentMoneyAndNum = averageRedPacketFragment.getCurrentMoneyAndNum();
				luckRedPacketFragment.setCurrentMoneyAndNum(currentMoneyAndNum);
			}
		}

        /**
         * Any exception from the base restore is caught and printed, so a failed restore leaves
         * the adapter without its saved state rather than ending the app.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
