/*
 * Checks the protocol the app's HTTP stack applies to requests and replies. The first test reads
 * the headers and parameters the stub saw, before and after login. The second drives
 * BaseCallback's handling of other codes to show which codes toast. The third uses a local capture
 * server to show two things: RequestEncryptFactory folds the query or form parameters, plus a
 * time, into one encrypted json field, and ResponseDecryptInterceptor unwraps replies.
 */
package com.android.chunmian.agent.interceptor;

import android.app.Application;
import android.os.Looper;

import com.android.chunmian.agent.TestSupport;
import com.android.chunmian.agent.api.UserApi;
import com.android.chunmian.agent.callback.BaseCallback;
import com.android.chunmian.agent.data.UserHomeEntity;
import com.android.chunmian.agent.manager.RetrofitServiceManager;
import com.lorrora.android.encrypt.EncryptUtils;
import com.lorrora.android.toolkit.network.CodeDataMsg;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubApiServer;

import static com.android.chunmian.agent.TestSupport.toast;
import static com.android.chunmian.agent.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    private StubApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void requestsCarryClientHeadersAndOneEncryptedJsonValue() throws Exception {
        UserApi api = RetrofitServiceManager.getService();
        api.sendSmsCode("13800000002").execute();
        Map<String, String> headers = server.lastHeaders();
        assertEquals("1.0.0", headers.get("version"));
        assertEquals("Android", headers.get("device"));
        assertEquals("chunmian", headers.get("channel"));
        assertEquals("CM", headers.get("fromapp"));
        assertEquals("1000", headers.get("version_code"));
        assertTrue(headers.get("screen").contains("*"));
        assertTrue(headers.containsKey("device_id") && headers.containsKey("wifi-mac"));
        // No authorization header is sent before a token is saved.
        assertNull(headers.get("authorization"));
        assertEquals("13800000002", server.lastParams().get("mobile"));
        // time is in epoch seconds and must be within a minute of the test's clock.
        long time = Long.parseLong((String) server.lastParams().get("time"));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - time) < 60);

        String token = TestSupport.loginAs("13800000002");
        CodeDataMsg<UserHomeEntity> home = api.getUserHome().execute().body();
        // Once loginAs has saved the token, requests carry it as Bearer authorization and still
        // add time.
        assertEquals("Bearer " + token, server.lastHeaders().get("authorization"));
        assertTrue(server.lastParams().containsKey("time"));
        assertEquals("李四", home.getData().getUserInfo().getTruename());
    }

    /**
     * Keeps the raw content of a success reply, so a null field shows the success path never ran.
     */
    private static class Recording extends BaseCallback<Object> {
        String success;

        Recording() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onSuccess(String rawContent, CodeDataMsg<Object> msg) {
            success = rawContent;
        }
    }

    @Test
    public void onlyNegativeCodesAreToasted() {
        Recording callback = new Recording();
        // The stub rejects the two-digit number; its message is toasted and onSuccess is never
        // called.
        RetrofitServiceManager.getService().sendSmsCode("12").enqueue(callback);
        waitFor(() -> toast() != null);
        assertEquals("请输入正确的手机号", toast());
        assertNull(callback.success);

        ShadowToast.reset();
        CodeDataMsg<Object> msg = new com.google.gson.Gson().fromJson("{\"code\":\"0\",\"message\":\"m\"}", CodeDataMsg.class);
        // Of the four codes, only -5 toasts the message m. 0, 3 and the non-numeric abc stay
        // silent.
        callback.dispatchOtherCode("", "0", msg);
        callback.dispatchOtherCode("", "3", msg);
        callback.dispatchOtherCode("", "abc", msg);
        assertNull(toast());
        callback.dispatchOtherCode("", "-5", msg);
        assertEquals("m", toast());
    }

    @Test
    public void repliesAreDecryptedAndTextThatIsNoCiphertextIsKept() throws Exception {
        String[] reply = new String[1];
        String[] seen = new String[1];
        // Port 0 picks a free port. The handler records the raw query for GET and the body
        // otherwise, then answers with whatever reply[0] holds.
        HttpServer capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen[0] = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery() : body;
            byte[] bytes = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        capture.start();
        try {
            String url = "http://127.0.0.1:" + capture.getAddress().getPort() + "/x";
            // A bare client with only the decrypt interceptor, wrapped by the factory, tests these
            // two layers without the app's headers.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ResponseDecryptInterceptor()).build();
            RequestEncryptFactory factory = new RequestEncryptFactory(client);

            reply[0] = new JSONObject().put("json", EncryptUtils.encrypt(app, "{\"code\":\"200\"}")).toString();
            assertEquals("{\"code\":\"200\"}", factory.newCall(new Request.Builder().url(url + "?a=1&b=2").build()).execute().body().string());
            // The GET's a and b leave the visible query, which now starts with json=.
            assertTrue(seen[0].startsWith("json=") && !seen[0].contains("a=1"));
            // Dropping the five characters of json= and URL-decoding leaves ciphertext that
            // decrypts to JSON holding a, b and time.
            JSONObject sent = new JSONObject(EncryptUtils.decrypt(app, URLDecoder.decode(seen[0].substring(5), "UTF-8")));
            assertEquals("1", sent.getString("a"));
            assertEquals("2", sent.getString("b"));
            assertTrue(sent.has("time"));

            reply[0] = "{\"json\":\"not ciphertext\"}";
            FormBody form = new FormBody.Builder().add("mobile", "13800000002").build();
            // For a POST, the form fields are replaced in the same way. A json value that does not
            // decrypt comes back as its plain string.
            assertEquals("not ciphertext", factory.newCall(new Request.Builder().url(url).post(form).build()).execute().body().string());
            assertFalse(seen[0].contains("mobile"));
            sent = new JSONObject(EncryptUtils.decrypt(app, URLDecoder.decode(seen[0].substring(5), "UTF-8")));
            assertEquals("13800000002", sent.getString("mobile"));

            reply[0] = "plain text";
            // A reply that is not JSON passes through unchanged.
            assertEquals("plain text", factory.newCall(new Request.Builder().url(url).build()).execute().body().string());
        } finally {
            capture.stop(0);
        }
        // Runs any main-looper tasks queued during the test before it ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
