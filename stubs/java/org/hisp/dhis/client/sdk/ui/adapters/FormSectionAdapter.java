// Stand-in for the DHIS2 SDK UI's FormSectionAdapter: the pages of a form, one fragment per
// section, for a ViewPager.
package org.hisp.dhis.client.sdk.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FormSectionAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public FormSectionAdapter(FragmentManager fragmentManager) {
        // The default behaviour tells each page through setUserVisibleHint when it is shown.
        super(fragmentManager);
    }

    public void addSection(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
