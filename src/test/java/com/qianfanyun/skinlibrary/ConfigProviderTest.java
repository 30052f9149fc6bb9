/*
 * Checks ConfigProvider, the singleton that parses the app's layout config. It covers the shipped
 * bottom-tab modules, lookup of a module by type, deep copying of a module, and replacement of the
 * config by an app_config.json inside a downloaded skin archive. All tests share the one instance
 * from getInstance. The skin test therefore deletes its archive and reloads resources in a finally
 * block, so later tests get the shipped config again.
 */
package com.qianfanyun.skinlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ConfigProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reduces the modules to their type strings in order, so a whole tab bar can be compared with
     * one assertEquals.
     */
    private static List<String> tabTypes(List<Module> modules) {
        List<String> types = new ArrayList<>();
        for (Module module : modules) {
            types.add(module.getType());
        }
        return types;
    }

    @Test
    public void shippedConfigGivesTheBottomTabs() {
        ConfigProvider provider = ConfigProvider.getInstance(context);
        List<Module> modules = provider.getConfig().getLayout_setting().getModules();

        assertEquals(List.of("dynamic", "community", "publish", "message", "my"), tabTypes(modules));
        assertEquals(1, modules.get(2).getPublish().getType());
        assertEquals(3, modules.get(2).getPublish().getPublish_list().size());
        assertEquals("我的", provider.getModuleByType("my").getTab_name());
        // A type with no module is expected to give null rather than throw.
        assertNull(provider.getModuleByType("quanzi"));
    }

    @Test
    public void cloneLeavesTheSharedModuleUntouched() {
        Module shared = ConfigProvider.getInstance(context).getModuleByType("my");
        // The copy's nested center object and bar_color array are both changed afterwards. The
        // shared module must keep its values, so clone has to copy both deeply, while plain flags
        // must still match.
        Module copy = shared.clone();
        copy.getCenter().setTitle("changed");
        copy.getBar_color()[0] = "#000000";

        assertEquals("我", shared.getCenter().getTitle());
        assertEquals("#FFFFFF", shared.getBar_color()[0]);
        assertEquals(shared.isShow_publish(), copy.isShow_publish());
    }

    @Test
    public void downloadedSkinReplacesTheConfigUntilItIsDeleted() throws IOException {
        ConfigProvider provider = ConfigProvider.getInstance(context);
        // Writes a zip at the path SkinApkManager uses. It holds only assets/app_config.json, with
        // two modules: quanzi and my.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(SkinApkManager.getApkPath(context)))) {
            zip.putNextEntry(new ZipEntry("assets/app_config.json"));
            zip.write("{\"layout_setting\":{\"modules\":[{\"type\":\"quanzi\",\"tab_name\":\"本地圈\"},{\"type\":\"my\"}]}}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        try {
            ResourcesHelper.loadResource(context);

            assertEquals(List.of("quanzi", "my"), tabTypes(provider.getConfig().getLayout_setting().getModules()));
            // While the skin's config is active, getOldConfig is expected to keep the shipped
            // five-module config.
            assertEquals(5, provider.getOldConfig().getLayout_setting().getModules().size());
        } finally {
            SkinApkManager.deleteApk(context);
            ResourcesHelper.loadResource(context);
        }
        assertEquals(5, provider.getConfig().getLayout_setting().getModules().size());
    }
}
