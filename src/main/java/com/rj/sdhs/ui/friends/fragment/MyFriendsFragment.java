/*
 * Shows the user's friends grouped by class. On setup it asks the presenter for the class list and
 * prepares a divided vertical list. When success delivers a List<MyFriends>, one tappable chip per
 * class is built in the flex box. The first chip starts selected and its classX members fill the
 * list, and tapping a chip highlights it and loads its members. Tapping a member row opens
 * HomePageActivity with that member's userid, subject to the role check in onItemClick.
 */
package com.rj.sdhs.ui.friends.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseFragment;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ScreenUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.FragmentMyFriendsBinding;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.friends.adapter.MyFriendsAdapter;
import com.rj.sdhs.ui.friends.model.MyFriends;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's result callback (success/fail) and as the member list's row click
 * listener.
 */
public class MyFriendsFragment extends BaseFragment<FindFriendsPresenter, FragmentMyFriendsBinding> implements IPresenter , BaseQuickAdapter.OnItemClickListener {
    /**
     * Its data is replaced wholesale by setData with the selected class's classX, so row positions
     * refer to the class shown last.
     */
    private MyFriendsAdapter mMyFriendsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_friends;
    }

    @Override
    protected void initialize() {
        mPresenter.classFriList();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(getContext(), R.color.c8c8c8));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).paint(paint).build());
        // Starts empty; rows appear only once a class chip selects a classX list.
        mMyFriendsAdapter = new MyFriendsAdapter(R.layout.item_find_friends, new ArrayList<>());
        binding.recyclerView.setAdapter(mMyFriendsAdapter);
        mMyFriendsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void success(int type, Object object) {
        // The type code is not checked, so any success payload is treated as the class list; a
        // null or empty list leaves the chips and rows untouched.
        List<MyFriends> myFriendsList = (List<MyFriends>) object;
        if (myFriendsList != null && !myFriendsList.isEmpty()) {
            handClass(myFriendsList);
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    /**
     * Each chip carries its class id as a tag so the click handler can tell chips apart. Sizes go
     * through ScreenUtil.dp2px: a fixed 35dp height, 19dp side padding, and 10dp left and bottom
     * margins.
     */
    private void handClass(List<MyFriends> myFriendsList) {
        for (int i = 0; i < myFriendsList.size(); i++) {
            MyFriends myFriends = myFriendsList.get(i);
            TextView textView = new TextView(getContext());
            textView.setEnabled(true);
            textView.setClickable(true);
            textView.setTag(myFriends.id);
            textView.setText(myFriends.class_name);
            textView.setTextColor(CompatUtil.getColor(getContext(), R.color.g323232));
            textView.setPadding(ScreenUtil.dp2px(getContext(), 19), 0, ScreenUtil.dp2px(getContext(), 19), 0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(getContext(), 35));
            layoutParams.setMargins(ScreenUtil.dp2px(getContext(), 10), 0, 0, ScreenUtil.dp2px(getContext(), 10));
            // Index 0 is the default selection: for classes [A, B, C], chip A is highlighted and
            // A.classX is listed while B and C start unselected.
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.drawable_class_select);
                textView.setTextColor(CompatUtil.getColor(getContext(), R.color.da0023));
                mMyFriendsAdapter.setData(myFriends.classX);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_class_unselect);
                textView.setTextColor(CompatUtil.getColor(getContext(), R.color.g333333));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setTextColor(CompatUtil.getColor(getContext(), R.color.da0023));
                    textView.setBackgroundResource(R.drawable.drawable_class_select);
                    mMyFriendsAdapter.setData(myFriends.classX);
                    // Walks every chip and resets those whose tag differs from the tapped class
                    // id; the tapped chip was styled just above. With chips A, B, C and B tapped,
                    // A and C are reset, and chips sharing B's id would be left as they are.
                    for (int i = 0; i < binding.flexBoxLayout.getChildCount(); i++) {
                        TextView childAt = (TextView) binding.flexBoxLayout.getChildAt(i);
                        if (!childAt.getTag().equals(myFriends.id)) {
                            childAt.setTextColor(CompatUtil.getColor(getContext(), R.color.g323232));
                            childAt.setBackgroundResource(R.drawable.drawable_class_unselect);
                        }
                    }
                }
            });

            binding.flexBoxLayout.addView(textView, layoutParams);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When ConstantsForUser.isStudent() returns false, a toast is shown and no page opens.
        if (!ConstantsForUser.isStudent()){
            ToastUtil.s("学员权限您暂未开通");
            return;
        }
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, the selected class's classX list, and that
        // entry's userid travels under the key "id".
        bundle.putString("id", mMyFriendsAdapter.getData().get(position).userid);
        IntentUtil.startActivityWithBundle(getActivity(), HomePageActivity.class, bundle, false);
    }
}
