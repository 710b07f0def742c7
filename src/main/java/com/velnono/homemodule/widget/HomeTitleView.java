/*
 * A horizontal title bar that inflates layout_home_title into itself and wires its parts. The city
 * label opens the city picker. The customer and map areas forward to an optional
 * HomeTitleCallback. The search text and the search button both notify an optional
 * SearchPageListener and then start HouseSearchActivity. The clear icon empties the search text. A
 * TextWatcher shows the clear icon only for real input, so the placeholder prompt never shows it.
 * The context given to the constructor must be an Activity, because the click handlers cast it to
 * one. Every click handler ends by recording the click for analytics.
 */
package com.velnono.homemodule.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velnono.homemodule.R;
import com.velnono.homemodule.ui.HouseSearchActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.StringUtils2;
import router.NavigationHelper;

public class HomeTitleView extends LinearLayout {
    public TextView cityText;

    public TextView searchText;//搜索内容
    public HomeTitleCallback callback;
    public SearchPageListener searchPageListener;

    public HomeTitleView(Context context) {
        super(context);
        init(context);
    }

    public HomeTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(HORIZONTAL);

        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // below search this view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_title, this);
        cityText = v.findViewById(R.id.tvHomeCityName);

        // 设置默认显示上海
        cityText.setText("上海");
        // The constructor's context is captured here and later cast to Activity.
        cityText.setOnClickListener(v1 -> handleCityClick(context, v1));

        LinearLayout llCustomer = v.findViewById(R.id.llCustomer);

        llCustomer.setOnClickListener(v12 -> handleCustomerClick(v12));

        View mapLayout = v.findViewById(R.id.flSearchMap);
        mapLayout.setOnClickListener(v13 -> handleMapClick(v13));

        searchText = v.findViewById(R.id.tvSearchContent);
        // The prompt is set as real text rather than as a hint. The search handlers compare
        // against it so it is never sent as a query. It is set before the watcher is attached, so
        // the clear icon's first visibility comes from the layout.
        searchText.setText("您想住在哪儿？");
        searchText.setOnClickListener(v14 -> handleSearchClick(context, v14));

        TextView btnSearch = v.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(v15 -> handleSearchButtonClick(context, v15));

        ImageView clearButton = v.findViewById(R.id.ivDelSearch);
        clearButton.setOnClickListener(v16 -> handleClearClick(v16));

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only for text that passes isValidString and is not the
                // placeholder. Otherwise it is hidden.
                if (StringUtils2.isValidString(s.toString())) {
                    // This compares the untrimmed text, while the search handlers compare trimmed
                    // text.
                    if ("您想住在哪儿？".equals(s.toString())) {
                        clearButton.setVisibility(GONE);
                    } else {
                        clearButton.setVisibility(VISIBLE);
                    }
                } else {
                    clearButton.setVisibility(GONE);
                }
            }
        });
    }

    public void setCityName(String city) {
        if (cityText != null) {
            cityText.setText(city);
        }
    }

    public void setSearchText(String text) {
        if (searchText != null) {
            searchText.setText(text);
        }
    }

    public void setCallBack(HomeTitleCallback callBack) {
        this.callback = callBack;
    }

    /**
     * The placeholder prompt is not filtered out here, so it comes back trimmed when nothing else
     * has been set.
     */
    public String getSearchContent(){
        if(searchText != null){
            return searchText.getText().toString().trim();
        }
        return "";
    }

    public interface SearchPageListener {
        void onGoSearchPage();
    }

    public void setOnGoSearchPageInterface(SearchPageListener listener) {
        searchPageListener = listener;
    }

    @SensorsDataInstrumented
    public static void handleCityClick(Context context, View v) {
        // open the city picker
        Bundle bundle = new Bundle();
        // Starts the picker route with an empty bundle and request code 1, so the result returns
        // to that Activity's onActivityResult.
        NavigationHelper.INSTANCE
                .startForResultWithBundle((Activity) context, "/main/pick_city", bundle, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void handleCustomerClick(View v) {
        if (callback != null) {
            callback.onCustomerClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void handleMapClick(View v) {
        if (callback != null) {
            callback.onMapClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The listener is notified before the search screen starts. The current text goes along as
     * searchContent, untrimmed, only when its trimmed form differs from the prompt. source is
     * always "1".
     */
    @SensorsDataInstrumented
    private void handleSearchClick(Context context, View v) {
        if (searchPageListener != null) {
            searchPageListener.onGoSearchPage();
        }

        Intent intent = new Intent(context, HouseSearchActivity.class);
        if (searchText.getText() != null && !searchText.getText().toString().trim().equals("您想住在哪儿？")) {
            intent.putExtra("searchContent", searchText.getText().toString());
        }
        intent.putExtra("source", "1");
        ((Activity) context).startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Performs the same steps as handleSearchClick, including the prompt check and the fixed
     * source "1".
     */
    @SensorsDataInstrumented
    private void handleSearchButtonClick(Context context, View v) {
        if (searchPageListener != null) {
            searchPageListener.onGoSearchPage();
        }

        Intent intent = new Intent(context, HouseSearchActivity.class);
        if (searchText.getText() != null && !searchText.getText().toString().trim().equals("您想住在哪儿？")) {
            intent.putExtra("searchContent", searchText.getText().toString());
        }
        intent.putExtra("source", "1");
        ((Activity) context).startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void handleClearClick(View v) {
        //点击删除按钮后清空文本
        searchText.setText("");

        if (callback != null) {
            callback.onClearClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Each method is optional to handle: the caller skips it when no callback is set.
     */
    public interface HomeTitleCallback {
        public void onClearClick();

        public void onMapClick();

        public void onCustomerClick();
    }
}
