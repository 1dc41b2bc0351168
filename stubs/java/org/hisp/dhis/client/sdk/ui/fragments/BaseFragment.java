// Stand-in for the DHIS2 SDK UI's BaseFragment: the base of the form section fragments.
package org.hisp.dhis.client.sdk.ui.fragments;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
