package com.lorrora.android.uitoolkit.view.environment;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrora.android.uitoolkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SwitchEnvironmentDialogTest {

    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void addedUrlsAreSavedOnceAndListedFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        ArrayList<EnvironmentItem> given = new ArrayList<>();
        given.add(new EnvironmentItem("https://api.example/api/v2/", "2"));
        SwitchEnvironmentDialog dialog = new SwitchEnvironmentDialog(activity, "https://api.example/api/v2/", "http://dev7.apitest.example/api/v3/");
        dialog.setSelectListener((type, url) -> chosen.add(type + " " + url));
        dialog.loadUrls(given);

        for (int i = 0; i < 2; i++) {
            dialog.findViewById(R.id.add).performClick();
            EnvironmentInputDialog input = (EnvironmentInputDialog) ShadowDialog.getLatestDialog();
            input.inputEditText.setText("7");
            input.findViewById(R.id.confirm_switch).performClick();
        }
        dialog.findViewById(R.id.add).performClick();
        EnvironmentInputDialog full = (EnvironmentInputDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) full.findViewById(R.id.radioBt)).setChecked(true);
        full.inputEditText.setText("http://127.0.0.1/api/v2/");
        full.findViewById(R.id.confirm_switch).performClick();
        assertEquals("1 http://dev7.apitest.example/api/v3/", chosen.get(0));
        assertEquals(3, chosen.size());

        SwitchEnvironmentDialog reopened = new SwitchEnvironmentDialog(activity, "https://api.example/api/v2/", "http://dev7.apitest.example/api/v3/");
        reopened.loadUrls(given);
        ListView list = reopened.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        List<String> saved = new ArrayList<>();
        saved.add(row(list, 0, R.id.content));
        saved.add(row(list, 1, R.id.content));
        assertEquals(true, saved.contains("http://dev7.apitest.example/api/v3/       选中"));
        assertEquals(true, saved.contains("http://127.0.0.1/api/v2/"));
        assertEquals("正式环境", row(list, 2, R.id.title));
        assertEquals("https://api.example/api/v2/", row(list, 2, R.id.content));
        // loading again keeps the saved URLs
        reopened.loadUrls(given);
        assertEquals(3, list.getAdapter().getCount());
    }
}
