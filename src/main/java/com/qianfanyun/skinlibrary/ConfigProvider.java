/*
 * Loads the config from the skin package's zip entry when there is a valid one, and from the
 * bundled asset otherwise. It keeps a single instance created lazily with double-checked locking.
 * reload moves the current config to oldConfig and reads again, so callers can compare the config
 * before and after a new skin arrives. Only reload is synchronized; getConfig and getOldConfig
 * read the fields directly.
 */
package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds the app's layout config (bottom tabs and their modules, base and other settings). It is
 * read from the skin package the server last sent (its assets/app_config.json) and, when there is
 * none or it cannot be read, from the app_config.json shipped in the app's assets. reload reads it
 * again after a new skin package arrives; the config in force before that stays available as the
 * old config.
 */
public class ConfigProvider {

    public static final String CONFIG_FILE = "app_config.json";
    private static final String SKIN_CONFIG_ENTRY = "assets/" + CONFIG_FILE;

    /**
     * Declared volatile so that double-checked locking never hands out a half-built provider.
     */
    private static volatile ConfigProvider instance;

    private Config config;
    private Config oldConfig;

    public static ConfigProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigProvider.class) {
                if (instance == null) {
                    // The provider is filled in before it is published to instance, so no thread
                    // can reach it while its config is still unset.
                    ConfigProvider provider = new ConfigProvider();
                    provider.config = read(context.getApplicationContext());
                    // Right after creation, the old and the current config are the same object.
                    provider.oldConfig = provider.config;
                    instance = provider;
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The config that was in force before the last reload; the current one if there was none.
     */
    public Config getOldConfig() {
        return oldConfig;
    }

    /**
     * The first bottom-tab module of this type, or null when no tab has it.
     */
    public Module getModuleByType(String type) {
        // type must not be null, because it is the receiver of equals.
        List<Module> modules = config.getLayout_setting() == null ? null : config.getLayout_setting().getModules();
        if (modules != null) {
            for (Module module : modules) {
                // The first matching module wins; later modules of the same type are never
                // returned.
                if (type.equals(module.getType())) {
                    return module;
                }
            }
        }
        return null;
    }

    /**
     * Reads the config again (after a skin package was downloaded or deleted).
     */
    public synchronized void reload(Context context) {
        // oldConfig is set before reading. If read throws, config keeps its value and oldConfig
        // now equals it.
        oldConfig = config;
        config = read(context.getApplicationContext());
    }

    private static Config read(Context context) {
        // The skin package path comes from SkinApkManager. Any problem with that package falls
        // through to the bundled asset.
        Config skinConfig = readSkinConfig(new File(SkinApkManager.getApkPath(context)));
        if (skinConfig != null) {
            return skinConfig;
        }
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            return JSON.parseObject(readAll(in), Config.class);
        } catch (IOException e) {
            // A missing or unreadable bundled asset is fatal, because there is nothing else to
            // fall back to.
            throw new IllegalStateException("the app's " + CONFIG_FILE + " cannot be read", e);
        }
    }

    private static Config readSkinConfig(File skinApk) {
        // Returns false both for a path that does not exist and for a directory.
        if (!skinApk.isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(skinApk)) {
            ZipEntry entry = zip.getEntry(SKIN_CONFIG_ENTRY);
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                Config config = JSON.parseObject(readAll(in), Config.class);
                // A parsed skin config without layout_setting is rejected, so the bundled config
                // is used instead.
                return config != null && config.getLayout_setting() != null ? config : null;
            }
        } catch (Exception e) {
            // Any failure, such as a corrupt zip or bad JSON, is logged and treated as "no skin
            // config" instead of being thrown.
            e.printStackTrace();
            return null;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // The bytes are decoded as UTF-8 only after the whole stream has been read, so a
        // multi-byte character split across two buffer reads still decodes correctly.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
