/*
 * Shows the account tab as a vertical list. The inflated fragment_account layout supplies the
 * RecyclerView, which gets a linear layout manager and a DataSetAdapter built from the tab1title
 * string array with the tag "account".
 */
package com.pelsara.learnmarketing.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.adapter.DataSetAdapter;

public class AccountFragment extends Fragment {
    private RecyclerView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_account,container,false);
        initUI(v);
        return v;
    }

    private void initUI(View v) {
        listView = v.findViewById(R.id.accountView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        DataSetAdapter setAdapter = new DataSetAdapter(getActivity(),getResources().getStringArray(R.array.tab1title),"account");
        listView.setAdapter(setAdapter);
    }
}
