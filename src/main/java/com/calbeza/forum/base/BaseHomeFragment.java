/*
 * Base of main-tab pages. The tab's module is stored before the page is built and handed to
 * initSkin when setup finishes, ahead of the lazy-loading step of BaseLazyFragment. Subclasses
 * must supply cache clearing and both scroll-to-top variants. They can also release ad views their
 * list adapters hold through destoryNativeExpressADView.
 */
package com.calbeza.forum.base;

import android.view.ViewGroup;

import com.calbeza.forum.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.util.GDTUtils;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A page that can stand as a main tab: it gets the tab's configured {@link Module} through
 * {@link #setModule(Module)} and applies it in {@link #initSkin(Module)} once the page is built.
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {

    /**
     * Stays null if setModule is never called, and initSkin is then given null.
     */
    protected Module module;

    public void setModule(Module module) {
        this.module = module;
    }

    public Module getModule() {
        return module;
    }

    /** Applies the tab's look (title bar colours, title) from its module. */
    public void initSkin(Module module) {
    }

    public abstract void cleanCache();

    public abstract void fastScrollToTop();

    @Override
    public abstract void scrollToTop();

    @Override
    void afterInit() {
        // The skin goes on before super.afterInit, where a page that is not lazy, or already
        // visible, loads its data, so that first load sees the finished title bar.
        initSkin(module);
        super.afterInit();
    }

    /**
     * Releases the ad network's template views held by the adapter's ad modules.
     */
    protected void destoryNativeExpressADView(BaseQfDelegateAdapter adapter) {
        if (adapter == null || adapter.getAdapters() == null) {
            return;
        }
        for (QfModuleAdapter moduleAdapter : adapter.getAdapters()) {
            if (moduleAdapter instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter gdtAdapter = (InfoFlowGdtAdapter) moduleAdapter;
                if (gdtAdapter.getBindData() != null && gdtAdapter.getBindData().getViewGroup() != null) {
                    ViewGroup gdtView = gdtAdapter.getBindData().getViewGroup();
                    if (GDTUtils.isNativeExpressView(gdtView)) {
                        GDTUtils.destoryNativeExpressView(gdtView);
                        // Dropping the reference after release means a second call skips this
                        // module instead of touching the destroyed view.
                        gdtAdapter.getBindData().setViewGroup(null);
                    }
                }
            }
        }
    }
}
