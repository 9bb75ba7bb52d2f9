/*
 * Shows the environment list with the app's version name and code and an add button. The
 * constructor stores the formal and selected URLs in static fields that each row reads when it
 * inflates. A new dialog therefore changes these values for rows inflated later. loadUrls must run
 * before the dialog is used: it builds the items and only then finds the views and sets the
 * adapter and the add listener.
 */
package com.lorrora.android.uitoolkit.view.environment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrora.android.uitoolkit.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * @说明: 切换环境的dialog
 */
public class SwitchEnvironmentDialog extends Dialog {
    /**
     * Static and shared by every instance; SwitchEnvironmentLayout reads them through the getters.
     */
    private static String formalUrl;
    private static String selectedUrl;
    private ArrayList<EnvironmentItem> items;
    /**
     * Package-visible so that SaveUrlCallback can add a new URL and persist the whole set.
     */
    HashSet<String> savedUrls;
    private TextView addButton;
    private TextView versionCodeText;
    private TextView versionNameText;
    private ListView urlList;
    EnvironmentSelectListener selectListener;
    private EnvironmentAdapter adapter;

    public SwitchEnvironmentDialog(Context context, String formalUrl, String selectedUrl) {
        super(context, R.style.NormalDialogStyle);
        setContentView(R.layout.dialog_switch_environment);
        SwitchEnvironmentDialog.formalUrl = formalUrl;
        SwitchEnvironmentDialog.selectedUrl = selectedUrl;
    }

    public static String getFormalUrl() {
        return formalUrl;
    }

    public static String getSelectedUrl() {
        return selectedUrl;
    }

    private void initViews() {
        addButton = findViewById(R.id.add);
        versionCodeText = findViewById(R.id.version_code);
        versionNameText = findViewById(R.id.version_name);
        urlList = findViewById(R.id.list);
        // A lookup failure is only logged, and the version labels keep their layout text.
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionNameText.setText("当前版本:" + info.versionName);
            versionCodeText.setText("当前版本号:" + info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built on the list that loadUrls has just filled; the adapter keeps that list, not a
        // copy.
        adapter = new EnvironmentAdapter(this, getContext(), items);
        urlList.setAdapter(adapter);
        addButton.setOnClickListener(new AddClickListener(this));
    }

    public void setSelectListener(EnvironmentSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void loadUrls(ArrayList<EnvironmentItem> list) {
        // Copies the caller's list, so later changes to it do not reach the adapter; a null list
        // leaves only the saved URLs.
        items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        SharedPreferences preferences = getContext().getSharedPreferences("SwitchEnvironment", Context.MODE_PRIVATE);
        if (savedUrls != null) {
            savedUrls.clear();
        }
        // A copy: the set that getStringSet returns belongs to the preference store.
        savedUrls = new HashSet<>(preferences.getStringSet("EnvironmentHostUrl", new HashSet<String>()));
        if (savedUrls != null) {
            for (String url : savedUrls) {
                EnvironmentItem item = new EnvironmentItem(url, "1");
                // Each saved URL is inserted at index 0, so saved URLs come before the supplied
                // items, in reverse of the set's iteration order, which a HashSet does not fix.
                items.add(0, item);
            }
        }
        // Calling loadUrls again makes a new adapter and replaces the add listener.
        initViews();
    }
}
