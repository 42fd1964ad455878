/*
 * Hosts the main screen: a fragment container, a bottom bar of four tabs (home, class, my,
 * recommend), a message button with a numeric badge, and a double-press back exit. A tab click is
 * forwarded to the presenter, and the visible switch lives in the show*Fragment methods of
 * MainView. Each of those resets all four tabs to their idle icon and colour, then highlights its
 * own tab. It then creates its fragment once and swaps it into R.id.fragment_home through Helper.
 * Either broadcast action registered in initView drops the cached home fragment, so a fresh one is
 * built and shown. The presenter comes from the loader built in onCreateLoader.
 */
package com.velmedex.project.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmedex.project.R;
import com.velmedex.project.base.BaseMvpActivity;
import com.velmedex.project.customview.BadgeView;
import com.velmedex.project.mvp.fragment.ClassFragment;
import com.velmedex.project.mvp.fragment.HomeFragment;
import com.velmedex.project.mvp.fragment.MyFragment;
import com.velmedex.project.mvp.fragment.RecommendFragment;
import com.velmedex.project.mvp.presenter.MainPresenter;
import com.velmedex.project.mvp.view.MainView;
import com.velmedex.project.util.Helper;
import com.velmedex.project.util.PresenterFactory;
import com.velmedex.project.util.PresenterLoder;

import java.util.Random;

public class MainActivity extends BaseMvpActivity<MainPresenter, MainView> implements MainView {
    @BindView(R.id.fragment_home)
    RelativeLayout fragmentHome;
    @BindView(R.id.home_btn_bar_iv)
    ImageView homeBtnBarIv;
    @BindView(R.id.home_btn_bar_tv)
    TextView homeBtnBarTv;
    @BindView(R.id.home_btn_bar_ll)
    LinearLayout homeBtnBarLl;
    @BindView(R.id.class_btn_bar_iv)
    ImageView classBtnBarIv;
    @BindView(R.id.class_btn_bar_tv)
    TextView classBtnBarTv;
    @BindView(R.id.class_btn_bar_ll)
    LinearLayout classBtnBarLl;
    @BindView(R.id.my_btn_bar_iv)
    ImageView myBtnBarIv;
    @BindView(R.id.my_btn_bar_tv)
    TextView myBtnBarTv;
    @BindView(R.id.my_btn_bar_ll)
    LinearLayout myBtnBarLl;
    @BindView(R.id.recommend_btn_bar_iv)
    ImageView recommendBtnBarIv;
    @BindView(R.id.recommend_btn_bar_tv)
    TextView recommendBtnBarTv;
    @BindView(R.id.recommend_btn_bar_ll)
    LinearLayout recommendBtnBarLl;
    @BindView(R.id.btn_msg)
    Button btnMsg;
    private HomeFragment homeFragment;
    private ClassFragment classFragment;
    private MyFragment myFragment;
    private RecommendFragment recommendFragment;
    private BadgeView badgeMsg;// 消息条数
    //设置双击退出的事件点
    private long temp;
    //收藏点赞接收消息
    public static final String DIANZHAN = "MyFragmentdianzhan";
    /**
     * Both action strings are registered in initView and checked in getBroadcast, and either one
     * triggers the same home refresh.
     */
    public static final String SHOUCHANG = "MyFragmentshouchang";

    @Override
    protected int getResourcesId() {
        return R.layout.activity_main;
    }

    //--------------------初始化控件和数据-------------------------------------------------------------------
    @Override
    protected void initView() {
        //初始化数据
        presenter.initData();
        //注册广播
        addAction(DIANZHAN);
        addAction(SHOUCHANG);
        //消息数字
        badgeMsg = remind(btnMsg);
    }

    @Override
    protected void addOnClickListener() {

    }

    //--------------------数据消息-------------------------------------------------------------------
    public BadgeView remind(View v) {
        // nextInt(20) gives 0 to 19, and % 11 + 10 maps that to 10 through 20. For example, 3
        // gives 13, 10 gives 20 and 15 gives 14.
        int randomNum = new Random().nextInt(20);
        String num = String.valueOf(randomNum % 11 + 10);
        // The badge is attached to the passed view, and the returned instance is kept in badgeMsg
        // so that a click on the recommend tab can hide it.
        BadgeView badge = new BadgeView(this, v);
        badge.setText(num);// 设置要显示的内容
        badge.setBadgePosition(2); // 设置显示位置
        badge.setTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(Color.RED);
        badge.setTextSize(12);
        badge.setBadgeMargin(60, 10);// 设置偏移
        badge.show();
        return badge;
    }

    //--------------------接收广播-------------------------------------------------------------------
    @Override
    protected void getBroadcast(Context context, Intent intent) {
        //接受收藏点赞数据
        if (DIANZHAN.equals(intent.getAction()) || SHOUCHANG.equals(intent.getAction())) {
            //刷新数据
            homeFragment = null;
            // With homeFragment nulled, showHomeFragment builds a new HomeFragment. It also
            // switches the bottom bar to the home tab, whatever tab was showing before.
            showHomeFragment();
        }
    }

    //--------------------获取presenter实例-------------------------------------------------------------------
    @Override
    public Loader<MainPresenter> onCreateLoader(int id, Bundle args) {
        // The loader builds the MainPresenter through this factory, and the activity never
        // constructs it directly.
        return new PresenterLoder<MainPresenter>(this, new PresenterFactory<MainPresenter>() {
            @Override
            public MainPresenter create() {
                return new MainPresenter();
            }
        });
    }

    //--------------------标题栏-------------------------------------------------------------------
    @Override
    public void initTitle() {
    }

    @Override
    public void gotoActivity(Class<?> tClass, boolean isFinish) {

    }

    //--------------------点击事件-------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.home_btn_bar_ll, R.id.class_btn_bar_ll, R.id.my_btn_bar_ll, R.id.recommend_btn_bar_ll})
    public void onViewClicked(View view) {
        // Tab clicks are only forwarded to the presenter here; icon, colour and fragment changes
        // happen in the show*Fragment methods below.
        switch (view.getId()) {
            case R.id.home_btn_bar_ll:
                presenter.showHomeFragment();
                break;
            case R.id.class_btn_bar_ll:
                presenter.showClassFragment();
                break;
            case R.id.my_btn_bar_ll:
                presenter.showMyFragment();
                break;
            case R.id.recommend_btn_bar_ll:
                presenter.showRecommendFragment();
                // Opening the recommend tab hides the message badge, and no method in this class
                // shows it again.
                badgeMsg.hide();
                break;
        }
    }

    @Override
    public void showHomeFragment() {
        // initBottom must run first, because it resets every tab to idle and the next two lines
        // then mark this tab as selected. In the reverse order the highlight would be undone.
        initBottom();
        homeBtnBarIv.setImageResource(R.mipmap.home_home_c);
        homeBtnBarTv.setTextColor(getResources().getColor(R.color.af8463c));
        // The fragment is created on first use and reused afterwards, so switching back to home
        // keeps the same instance unless getBroadcast has cleared it.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        Helper.changeFragment(this, R.id.fragment_home, homeFragment, 0);
    }

    @Override
    public void showClassFragment() {
        initBottom();
        classBtnBarIv.setImageResource(R.mipmap.home_classification_p);
        classBtnBarTv.setTextColor(getResources().getColor(R.color.af8463c));
        // This uses the same lazy creation as the home tab. Nothing in this class clears
        // classFragment, so one instance serves for the activity's lifetime.
        if (classFragment == null) {
            classFragment = new ClassFragment();
        }
        Helper.changeFragment(this, R.id.fragment_home, classFragment, 0);
    }

    @Override
    public void showMyFragment() {
        initBottom();
        myBtnBarIv.setImageResource(R.mipmap.home_my_p);
        myBtnBarTv.setTextColor(getResources().getColor(R.color.af8463c));
        if (myFragment == null) {
            myFragment = new MyFragment();
        }
        Helper.changeFragment(this, R.id.fragment_home, myFragment, 0);
    }

    @Override
    public void showRecommendFragment() {
        initBottom();
        recommendBtnBarIv.setImageResource(R.mipmap.home_recommend_p);
        recommendBtnBarTv.setTextColor(getResources().getColor(R.color.af8463c));
        if (recommendFragment == null) {
            recommendFragment = new RecommendFragment();
        }
        Helper.changeFragment(this, R.id.fragment_home, recommendFragment, 0);
    }

    /**
     * Sets every tab to its idle icon and a333333 text. Each show method then overrides its own
     * tab with the af8463c colour and its selected icon.
     */
    private void initBottom() {
        homeBtnBarIv.setImageResource(R.mipmap.home_home_p);
        classBtnBarIv.setImageResource(R.mipmap.home_classification_c);
        myBtnBarIv.setImageResource(R.mipmap.home_my_c);
        recommendBtnBarIv.setImageResource(R.mipmap.home_recommend_c);

        homeBtnBarTv.setTextColor(getResources().getColor(R.color.a333333));
        classBtnBarTv.setTextColor(getResources().getColor(R.color.a333333));
        myBtnBarTv.setTextColor(getResources().getColor(R.color.a333333));
        recommendBtnBarTv.setTextColor(getResources().getColor(R.color.a333333));
    }

    @Override
    public void onBackPressed() {//监听系统返回键,判断两次点击的时间
        // temp starts at 0, so the first press always falls into the else branch. A second press
        // within 2000 ms, for example 1500 ms later, exits. A press 2500 ms later only restarts
        // the window and shows the toast again.
        if ((System.currentTimeMillis() - temp) < 2000) {
            super.onBackPressed();
            finish();
        } else {
            temp = System.currentTimeMillis();
            Helper.showToast("再按一次退出");
        }
    }
}
