package com.branevel.sbzj.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment whose layout is given by setContentView; a fragment that builds its own view in
 * onCreateView keeps that view, so its ids stay findable through getView().
 */
public class BasePlmFragment extends Fragment {

    private int layoutResID;

    public void setContentView(int layoutResID) {
        this.layoutResID = layoutResID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutResID == 0 ? null : inflater.inflate(layoutResID, container, false);
    }

    public void showProgressMum() {
        if (getActivity() instanceof BaseLwsActivity) {
            ((BaseLwsActivity) getActivity()).showProgressMum();
        }
    }

    public void hideProgressMum() {
        if (getActivity() instanceof BaseLwsActivity) {
            ((BaseLwsActivity) getActivity()).hideProgressMum();
        }
    }
}
