/*
 * Runs the app's startup work from Tinker's delegated onCreate. It publishes the application
 * context in AppContextHolder before anything else reads it, selects the API environment, and sets
 * up both Retrofit service managers against the v2 base URL. It then starts the third-party SDKs
 * and the image picker. DNS, patch and cookie setup come last, once networking and the environment
 * exist.
 */
package com.android.chunmian.agent;

import android.app.Application;
import android.content.Intent;
import android.webkit.CookieSyncManager;

import com.android.chunmian.agent.config.AgentConfig;
import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.helper.BackgroundExecutor;
import com.android.chunmian.agent.helper.CrashReportHelper;
import com.android.chunmian.agent.helper.EnvironmentHelper;
import com.android.chunmian.agent.helper.image.GlideImageLoader;
import com.android.chunmian.agent.helper.xg.XgPushRegistrar;
import com.android.chunmian.agent.manager.ApiServiceManager;
import com.android.chunmian.agent.manager.RetrofitServiceManager;
import com.android.chunmian.agent.cookie.CookieHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lorrora.android.alidns.AliDnsManager;
import com.lorrora.android.encrypt.EncryptManager;
import com.lorrora.android.tinkerhelper.app.BaseTinkerApplicationLike;
import com.lorrora.android.tinkerhelper.patch.PatchManager;
import com.lorrora.android.toolkit.common.ToolkitConfig;

public class AgentApplicationLike extends BaseTinkerApplicationLike {

    public AgentApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long appStartElapsedTime, long appStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, appStartElapsedTime, appStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Debug mode is pushed to the toolkit before any of the other setup below runs.
        ToolkitConfig.setDebugMode(AgentConfig.debugMode);
        Application application = getApplication();
        // Set before every other step here, because AgentConfig.initBlackBox and the encryption
        // and decryption helpers read this static field instead of taking a context, and the push
        // registration is handed it directly.
        AppContextHolder.appContext = application.getApplicationContext();
        // The cookie sync manager is created here, ahead of CookieHelper.setCookies at the end of
        // onCreate.
        CookieSyncManager.createInstance(AppContextHolder.appContext);
        initEnverment(application);
        initSdks(application);

        AliDnsManager.init(application, "");

        PatchManager.init(AppContextHolder.appContext, "");
        CookieHelper.setCookies(ApiUrls.shopBaseUrl);
    }

    /**
     * Order matters: the service managers receive ApiUrls.apiV2BaseUrl as it stands after the
     * environment is chosen. Each manager stores that URL once and uses it for every service it
     * creates later.
     */
    private void initEnverment(Application application) {
        if (AgentConfig.debugMode) {
            EnvironmentHelper.loadEnvironment(application.getApplicationContext());
        } else {
            EnvironmentHelper.useDefaultEnvironment();
        }
        RetrofitServiceManager.initialize(application.getApplicationContext(), ApiUrls.apiV2BaseUrl);
        ApiServiceManager.initialize(application.getApplicationContext(), ApiUrls.apiV2BaseUrl);
    }

    private void initSdks(Application application) {
        // The second argument is true in every non-production environment, so this call depends on
        // initEnverment having already run.
        EncryptManager.init(getApplication().getApplicationContext(), !EnvironmentHelper.isProductionEnvironment());
        BackgroundExecutor.submitFraudInit();
        // Fills AgentConfig.blackBox synchronously from the fraud SDK, separately from the
        // background task submitted on the line above.
        AgentConfig.initBlackBox();
        CrashReportHelper.init(application.getApplicationContext(), AgentConfig.getBlankValue(), AgentConfig.debugMode);
        XgPushRegistrar.initPush(AppContextHolder.appContext);
        initImagePicker();
    }

    /**
     * Configures the image picker with Glide as its image loader; the remaining values are fixed
     * switches and pixel sizes noted inline.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.a(new GlideImageLoader());
        //显示拍照按钮
        imagePicker.b(true);
        //是否多选
        imagePicker.a(false);
        //是否按矩形区域保存
        imagePicker.c(true);
        //选中数量限制
        imagePicker.a(1);
        imagePicker.a(com.lzy.imagepicker.view.d.RECTANGLE);
        //保存文件的宽度。单位像素
        imagePicker.d(800);
        //保存文件的高度。单位像素
        imagePicker.e(800);
        //裁剪框的宽度。单位像素
        imagePicker.b(1000);
        //裁剪框的高度。单位像素
        imagePicker.c(1000);
    }
}
