// Stand-in for Umeng verify, the carrier one-click sign-in (com.umeng.umsdk:umverify, not served; a sign-in service): a layout of the app's for the sign-in page.
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {

    private UMAuthRegisterXmlConfig() {
    }

    public static class Builder {

        /**
         * The layout and delegate are ignored here, so onViewCreated is never called; in the Umeng
         * SDK the layout is added to the sign-in page.
         */
        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}
