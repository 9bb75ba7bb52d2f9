/*
 * Exercises the in-app browser activity and the picture chooser under Robolectric, using shadow
 * WebView hooks in place of real page loading. The tests push progress and title callbacks through
 * the chrome client and send new intents that either load a URL or ask for a reload. They drive
 * back navigation across four cases: an ordinary history, a page carrying go_root, the partner
 * contract page and an empty history. An upload-scheme link is followed through the chooser, the
 * album's result and the upload to the stub server, ending in the JavaScript call the activity
 * loads back into the page. The last test checks that the camera option depends on the camera
 * permission.
 */
package com.android.chunmian.agent.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.TestSupport;
import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.helper.LinkRouter;
import com.android.chunmian.agent.ui.dialog.ConfirmDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.StubApiServer;

import static com.android.chunmian.agent.TestSupport.open;
import static com.android.chunmian.agent.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private StubApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Fetched before each test so the stub API server is running for the activity's network
        // calls, including the image upload.
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the intent shape the browser reads, with the address in the "web_url" extra.
     */
    private static Intent page(String url) {
        return new Intent().putExtra("web_url", url);
    }

    @Test
    public void browserShowsThePageWithProgressAndTitleAndTakesNewIntents() {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page("http://127.0.0.1/a")).setup();
        WebViewActivity web = controller.get();
        assertEquals("http://127.0.0.1/a", shadowOf(web.webview).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(web.webview).getWebChromeClient();
        // At 40 the progress bar shows that value at full opacity; at 100 it is faded out to zero
        // alpha.
        chrome.onProgressChanged(web.webview, 40);
        assertEquals(40, web.progressTextView.getProgress());
        assertEquals(1f, web.progressTextView.getAlpha(), 0f);
        chrome.onProgressChanged(web.webview, 100);
        assertEquals(0f, web.progressTextView.getAlpha(), 0f);
        // The page title reported by the chrome client replaces the text of the title view.
        chrome.onReceivedTitle(web.webview, "合同详情");
        assertEquals("合同详情", ((TextView) web.findViewById(R.id.webview_title)).getText().toString());

        // A new intent with "web_url" loads that address in the same WebView; one carrying
        // key_need_reload "1" reloads instead.
        controller.newIntent(page("http://127.0.0.1/b"));
        assertEquals("http://127.0.0.1/b", shadowOf(web.webview).getLastLoadedUrl());
        controller.newIntent(new Intent().putExtra("key_need_reload", "1"));
        assertEquals(1, shadowOf(web.webview).getReloadInvocations());
        // performClick returns true only when a click listener ran, so this checks that the back
        // button is wired and then that it closes the activity.
        assertTrue(web.getWindow().getDecorView().findViewById(R.id.btn_back).performClick());
        assertTrue(web.isFinishing());
    }

    @Test
    public void backFollowsTheRootAndContractRules() {
        WebViewActivity plain = open(WebViewActivity.class, page("http://127.0.0.1/list"));
        // Three history entries, with the current page reported as the detail page: back steps the
        // WebView back once and keeps the activity open.
        shadowOf(plain.webview).pushEntryToHistory("http://127.0.0.1/list");
        shadowOf(plain.webview).pushEntryToHistory("http://127.0.0.1/detail");
        shadowOf(plain.webview).pushEntryToHistory("http://127.0.0.1/detail#more");
        shadowOf(plain.webview).getWebViewClient().onPageStarted(plain.webview, "http://127.0.0.1/detail", null);
        plain.clickGoBack(null);
        assertEquals(1, shadowOf(plain.webview).getGoBackInvocations());
        assertFalse(plain.isFinishing());
        // The second child of the title bar is the close text, which finishes the activity without
        // another goBack.
        TextView close = (TextView) ((ViewGroup) plain.findViewById(R.id.main_title_bar)).getChildAt(1);
        assertEquals("关闭", close.getText().toString());
        assertTrue(close.performClick());
        assertEquals(1, shadowOf(plain.webview).getGoBackInvocations());
        assertTrue(plain.isFinishing());

        // When the started page carries go_root=1, back skips the WebView history and finishes the
        // activity.
        WebViewActivity root = open(WebViewActivity.class, page("http://127.0.0.1/list"));
        shadowOf(root.webview).pushEntryToHistory("http://127.0.0.1/list");
        shadowOf(root.webview).pushEntryToHistory("http://127.0.0.1/home?go_root=1");
        shadowOf(root.webview).getWebViewClient().onPageStarted(root.webview, "http://127.0.0.1/home?go_root=1", null);
        root.clickGoBack(null);
        assertEquals(0, shadowOf(root.webview).getGoBackInvocations());
        assertTrue(root.isFinishing());

        // On the partner contract page, back reloads the contract URL itself instead of stepping
        // back from the sign fragment.
        WebViewActivity contract = open(WebViewActivity.class, page(ApiUrls.partnerContractUrl));
        shadowOf(contract.webview).pushEntryToHistory(ApiUrls.partnerContractUrl);
        shadowOf(contract.webview).pushEntryToHistory(ApiUrls.partnerContractUrl + "#/sign");
        contract.clickGoBack(null);
        assertFalse(contract.isFinishing());
        assertEquals(ApiUrls.partnerContractUrl, shadowOf(contract.webview).getLastLoadedUrl());

        // With no history, back finishes the activity; an intent without "web_url" is finishing
        // right after it opens.
        WebViewActivity noHistory = open(WebViewActivity.class, page("http://127.0.0.1/only"));
        noHistory.clickGoBack(null);
        assertTrue(noHistory.isFinishing());
        assertTrue(open(WebViewActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void pickedImageIsUploadedAndHandedToThePage() throws Exception {
        WebViewActivity web = open(WebViewActivity.class, page("http://127.0.0.1/form"));
        // openLink returns true for the handled app scheme, and the upload link starts the chooser
        // for result with request code 1000.
        assertTrue(LinkRouter.openLink(web, "chunmianbroker://uploadImage"));
        ShadowActivity.IntentForResult choose = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(1000, choose.requestCode);
        SelectPicWayActivity chooser = open(SelectPicWayActivity.class, choose.intent);
        chooser.findViewById(R.id.album_view).performClick();
        ShadowActivity.IntentForResult album = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), album.intent.getComponent().getClassName());

        // A five-byte temporary file is the picked photo; its size, 5, is expected back in the
        // JavaScript call.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The album answers with result code 1004 and the picked items under "extra_result_items";
        // the chooser then finishes with RESULT_OK.
        shadowOf(chooser).receiveResult(album.intent, 1004, new Intent().putExtra("extra_result_items", items));
        assertTrue(chooser.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // Passes the chooser's result to the browser as the answer to request 1000, which starts
        // the upload.
        shadowOf(web).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The upload is asynchronous, so the test polls for a javascript: call to _vm.uploadImage;
        // String.valueOf turns a null URL into "null" so the check does not throw.
        waitFor(() -> String.valueOf(shadowOf(web.webview).getLastLoadedUrl()).startsWith("javascript:_vm.uploadImage("));
        String js = shadowOf(web.webview).getLastLoadedUrl();
        // The call carries the file name, its size as a quoted string and the URL-encoded loopback
        // address of the stub server.
        assertTrue(js, js.contains("photo") && js.contains("\"5\""));
        assertTrue(js, js.contains(android.net.Uri.encode("http://127.0.0.1:")));
    }

    @Test
    public void cameraNeedsItsPermissionOtherwiseTheDialogOffersTheAlbum() {
        // Without the camera permission, the camera option opens a confirm dialog; its positive
        // button opens the album instead, with request code 2.
        SelectPicWayActivity chooser = open(SelectPicWayActivity.class, new Intent());
        chooser.findViewById(R.id.camera_view).performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("您没有开启摄像头权限", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(2, shadowOf(chooser).getNextStartedActivityForResult().requestCode);

        // Once the permission is granted, the camera starts for result with request code 1 and a
        // true TAKE extra.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        chooser.findViewById(R.id.camera_view).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(1, camera.requestCode);
        assertTrue(camera.intent.getBooleanExtra("TAKE", false));

        // Cancel finishes the chooser without starting anything.
        chooser.findViewById(R.id.cancel_view).performClick();
        assertTrue(chooser.isFinishing());
    }
}
