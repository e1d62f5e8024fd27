/*
 * Builds a grid of fixed district entries from three parallel arrays and opens JingDianList for
 * the tapped entry, passing its url and title. Nothing is fetched, so handleUiMessage has no work.
 * init does all the setup, and onItemClick reads back the list that init built.
 */
package com.app.beiboshop.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.app.beiboshop.R;
import com.app.beiboshop.activity.JingDianList;
import com.app.beiboshop.adapter.FuncitonAdapter;
import com.app.beiboshop.base.BaseFragment;
import com.app.beiboshop.domain.FunctionItem;

import java.util.ArrayList;
import java.util.List;

public class FragmentJingDian extends BaseFragment implements AdapterView.OnItemClickListener {
    GridView noScrollGridView;
    private FuncitonAdapter funcitonAdapter;
    /**
     * itemNames, itemRes and link are matched by index. The loop runs itemNames.length times, so
     * the other two arrays must be at least as long; all three hold 11 entries here.
     */
    private String[] itemNames = {"玄武区景点","高淳区景点","秦淮区景点","鼓楼区景点","雨花台景点","栖霞区景点","六合区景点","浦口区景点","江宁区景点","溧水区景点","建邺区景点"};
    private int[] itemRes = {R.mipmap.eat1,R.mipmap.eat2,R.mipmap.eat3,R.mipmap.eat4,R.mipmap.eat5,R.mipmap.eat_6,R.mipmap.eat_7,R.mipmap.eat_8,R.mipmap.eat_9,R.mipmap.eat_10,R.mipmap.eat_11};
    private String[] link = {"https://www.nanjingzu.com/xwjd/","https://www.nanjingzu.com/gcjd/","https://www.nanjingzu.com/qhjd/","https://www.nanjingzu.com/gljd/","https://www.nanjingzu.com/yhtjd/","https://www.nanjingzu.com/qxjd/","https://www.nanjingzu.com/lhjd/","https://www.nanjingzu.com/pkjd/","https://www.nanjingzu.com/jnjd/","https://www.nanjingzu.com/lsjd/","https://www.nanjingzu.com/jyjd/"};
    /**
     * Filled by init and never cleared, so calling init a second time would append duplicate
     * entries.
     */
    private List<FunctionItem> functionItems = new ArrayList<>();

    @Override
    public void handleUiMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jingdian;
    }

    @Override
    public void init() {
        // Looked up in the host activity's view tree, so the grid must already be attached when
        // init runs.
        noScrollGridView = getActivity().findViewById(R.id.noScrollGridView1);

        for (int i = 0; i < itemNames.length; i++) {
            FunctionItem functionItem = new FunctionItem();
            functionItem.setRes(itemRes[i]);
            functionItem.setTitle(itemNames[i]);
            functionItem.setUrl(link[i]);
            functionItem.setHttp(false);
            functionItems.add(functionItem);
        }

        funcitonAdapter = new FuncitonAdapter(getActivity(), functionItems);
        noScrollGridView.setAdapter(funcitonAdapter);
        noScrollGridView.setOnItemClickListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), JingDianList.class);
        // Uses position as an index into functionItems, the same list handed to the adapter.
        intent.putExtra("url", functionItems.get(position).getUrl());
        intent.putExtra("title", functionItems.get(position).getTitle());
        startActivity(intent);
    }
}
