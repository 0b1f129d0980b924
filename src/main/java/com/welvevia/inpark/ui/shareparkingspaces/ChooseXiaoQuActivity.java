/*
 * Screen that shows two fragment tabs in a ViewPager under a title bar, plus a current-location
 * row and a search entry. onCreate sets the layout, binds views, registers the activity and then
 * calls initView, which builds the pager and tabs and, only when the application holds a current
 * location, attaches the click, page and text listeners. Tapping search on the first tab reveals
 * an inline SearchView and forwards every text change to that tab's fragment through
 * OnSearchListener. On the second tab it opens SearchActivity instead.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.BaseFragment;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.ShareSpacePagerAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.fragment.sharespace.ChooseXiaoquFragment;
import com.welvevia.inpark.fragment.sharespace.NearByXiaoquFragment;
import com.welvevia.inpark.ui.SearchActivity;
import com.welvevia.inpark.utils.MyActivityManager;
import com.welvevia.inpark.widget.customview.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区地址.
 */
public class ChooseXiaoQuActivity extends BaseActivity {

    /**
     * Bound fields are package-private because the view binder assigns them directly; making them
     * private would break binding.
     */
    @BindView(R.id.current_location)
    TextView current_location;

    @BindView(R.id.current_location_rl)
    RelativeLayout current_location_rl;

    @BindView(R.id.share_tab_layout)
    TabLayout shareTabLayout;

    @BindView(R.id.share_viewpager)
    ViewPager shareViewPager;

    @BindView(R.id.space_search_view)
    SearchView space_searchView;

    @BindView(R.id.search_tv)
    TextView searchView;

    @BindView(R.id.choose_xiaoqu_search)
    RelativeLayout choose_xiaoqu_search;

    /**
     * Taken from MyApplication in onCreate; its current location decides whether initView installs
     * any listeners.
     */
    private MyApplication myApplication;

    /**
     * Set in initView to the first-tab fragment; it receives the inline search box text on every
     * change.
     */
    private OnSearchListener onSearchListener;

    /**
     * Used by the search and page listeners to show and hide the soft keyboard for the inline
     * search box.
     */
    private InputMethodManager imm;

    @Override protected void onCreate(
                    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_xiao_qu);
        myApplication=MyApplication.getInstance();
        setViewType(StateViews.TYPE_CONTENT);
        // Must come after setContentView so the ids exist, and before initView, which reads the
        // bound fields.
        ButterKnife.bind(this);
        MyActivityManager.getMyActivityManager().addActivity(this);
        // Fetched before initView because the listeners attached there call it.
        imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
    }

    @Override protected void reLoad() {

    }

    @Override protected View getTopBar() {
        // Title bar with a centered screen title, a back chevron on the left and a text button on
        // the right.
        return new T_Style_2_Factory.Builder(this).setCenterString(getResources().
                getString(R.string.choose_xiaoqu)).setLeftImgRes(R.drawable.back_chevron).
                setRightString("说明").setCallBack(new Style_2_Callback() {
            @Override public void leftClick() {
                // The left button just closes this screen.
                finish();
            }

            @Override public void rightClick(View view) {
                // The right button opens WebActivity with the url, title and an empty back_content
                // packed as serializable extras in one Bundle.
                Intent intent=new Intent(ChooseXiaoQuActivity.this, WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("url",
                        "http://app.example/client_new/help/shareExpalin.html");
                bundle.putSerializable("title", "共享说明");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }).build().getTitleView();
    }

    private void initView(){
        // List order fixes the page indexes: 0 is chooseXiaoquFragment and 1 is
        // nearByXiaoquFragment. The checks for 0 and 1 in the listeners below rely on this.
        List<BaseFragment> fragmentList=new ArrayList<>();
        ChooseXiaoquFragment chooseXiaoquFragment=ChooseXiaoquFragment.getFrgmentInstance();
        NearByXiaoquFragment nearByXiaoquFragment=NearByXiaoquFragment.getFrgmentInstance();
        fragmentList.add(chooseXiaoquFragment);
        fragmentList.add(nearByXiaoquFragment);
        onSearchListener=chooseXiaoquFragment;
        // Titles pair with fragmentList by position, so both arrays must keep the same order and
        // length.
        String[] mTilte=new String[]{"已开通小区","附近的小区"};
        ShareSpacePagerAdapter adapter=new ShareSpacePagerAdapter(getSupportFragmentManager
                (),fragmentList,mTilte);
        shareViewPager.setAdapter(adapter);
        // Builds the tabs from the adapter's pages, so the adapter has to be set first.
        shareTabLayout.setupWithViewPager(shareViewPager);
        // When there is no current location, none of the listeners below are attached, so the
        // location row, search button and text box have no handlers.
        if (myApplication.getCurrentLocation()!=null){
            current_location.setText(myApplication.getCurrentLocation().getName());
            current_location_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(ChooseXiaoQuActivity.this,ChooseXiaoquMapActivity.class);
                    startActivity(intent);
                }
            });
            choose_xiaoqu_search.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Page 0 swaps the plain search label for the inline SearchView, focuses its
                    // input and forces the keyboard open.
                    if (shareViewPager.getCurrentItem()==0){
                        searchView.setVisibility(View.GONE);
                        space_searchView.setVisibility(View.VISIBLE);
                        // The input is made focusable first so the following focus request can
                        // take effect.
                        space_searchView.getEtInput().setFocusable(true);
                        space_searchView.getEtInput().requestFocus();
                        imm.showSoftInput(space_searchView.getEtInput(),
                                InputMethodManager.SHOW_FORCED);
                    }else if (shareViewPager.getCurrentItem()==1){
                        Intent intent=new Intent(ChooseXiaoQuActivity.this,SearchActivity.class);
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }
                }
            });
            shareViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                @Override
                public void onPageSelected(int i) {
                    // Moving to page 1 hides the keyboard and restores the label. Returning to
                    // page 0 does not reopen the inline box until search is tapped again.
                    if (i==1){
                        imm.hideSoftInputFromWindow(space_searchView.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        searchView.setVisibility(View.VISIBLE);
                        space_searchView.setVisibility(View.GONE);
                    }
                }
            });
            space_searchView.getEtInput().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Passes the whole current text on every change, deletions included; typing
                    // "ab" then deleting once sends "a", "ab", then "a".
                    onSearchListener.onsearchLisrener(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }
    /**
     * Callback through which this activity pushes the inline search text to the first-tab fragment
     * assigned in initView.
     */
    public interface OnSearchListener {

        void onsearchLisrener(String editStr);

    }


}
