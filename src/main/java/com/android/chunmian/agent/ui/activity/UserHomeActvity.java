/*
 * User home screen that shows the user's name and a menu list, and offers logout behind a
 * confirmation dialog. setUserName and showMenus are the public entry points for filling the view,
 * and the presenter is created through createPresenter. A result callback is registered for LOGOUT
 * from onCreate until onDestroy. Views are bound to the annotated fields, and the two click
 * methods are wired to the back icon and the logout button.
 */
package com.android.chunmian.agent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.data.EventTags;
import com.android.chunmian.agent.data.UserHomeEntity;
import com.android.chunmian.agent.presenter.UserHomePresenter;
import com.android.chunmian.agent.ui.dialog.ConfirmDialogBuilder;
import com.android.chunmian.agent.ui.menu.MenuAdapter;
import com.lorrora.android.toolkit.util.CollectionUtils;
import com.lorrora.android.toolkit.util.DialogUtils;
import com.lorrora.android.uitoolkit.notify.center.NotifyCenter;
import com.lorrora.android.uitoolkit.notify.center.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class UserHomeActvity extends BaseActivity {

    @BindView(R.id.tv_user)
    TextView tvUser;

    @BindView(R.id.lv_labels)
    ListView labelList;

    @BindView(R.id.tv_btn_logout)
    TextView btnLogout;

    @BindView(R.id.vs_error)
    ViewStub vsError;

    private MenuAdapter adapter;

    /**
     * Single list owned by this activity and handed to the adapter. showMenus refills it in place
     * rather than replacing it, so the adapter keeps working on the same object.
     */
    private List<UserHomeEntity.MenusBean> menus;

    private ResultListener<Object> dataListener = new UserHomeResultCallback(this);

    public static void start(Context context) {
        Intent intent = new Intent(context, UserHomeActvity.class);
        context.startActivity(intent);
    }

    public void setUserName(String name) {
        tvUser.setText(name);
    }

    /**
     * An empty list only reveals the error stub and leaves any menus already shown on screen.
     * Otherwise the first call creates and attaches the adapter, and later calls just notify it of
     * the new contents.
     */
    public void showMenus(List<UserHomeEntity.MenusBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            vsError.setVisibility(View.VISIBLE);
        } else {
            // Clearing before addAll makes a second delivery replace the items instead of
            // appending duplicates.
            menus.clear();
            menus.addAll(list);
            if (adapter == null) {
                adapter = new MenuAdapter(this, menus);
                labelList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.icon_back)
    void clickFinish() {
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return createUserHomePresenter();
    }

    public UserHomePresenter createUserHomePresenter() {
        return new UserHomePresenter(this);
    }

    @OnClick(R.id.tv_btn_logout)
    void logout() {
        // The labels are swapped relative to the roles: the positive button reads cancel and gets
        // the dismiss listener, while the negative button reads confirm and gets the confirm
        // listener.
        DialogUtils.show(this, new ConfirmDialogBuilder()
                .withContext(this)
                .withShowNegative(true)
                .withMessage("您确定退出登录吗")
                .withPositiveText("取消")
                .withNegativeText("确定")
                .withPositiveListener(new DismissDialogListener(this))
                .withNegativeListener(new UserHomeConfirmListener(this))
                .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        // Created here so it exists before any showMenus call uses it.
        menus = new ArrayList<>();
        // Listens for LOGOUT. The unregister in onDestroy must stay paired with this call so the
        // listener never outlives the activity.
        NotifyCenter.getInstance().register(EventTags.LOGOUT, dataListener);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        NotifyCenter.getInstance().unregister(dataListener);
    }

}
