// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo, not served; its recorder and editor are native): a built-in
// colour filter, named as the app's filter table knows them.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {

    /** The no-filter entry comes first. */
    static final String[] NAMES = {"0_none", "good", "harvest", "elegance", "kc", "dreamy", "camomile", "sunny", "misty",
            "habana", "pink", "west", "waltz", "gray", "turkish", "funky", "tasty", "pld", "lzp", "dark", "happy",
            "cold", "frog", "print", "purple"};

    private final String name;

    PLBuiltinFilter(String name) {
        this.name = name;
    }

    static PLBuiltinFilter[] all() {
        PLBuiltinFilter[] filters = new PLBuiltinFilter[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            filters[i] = new PLBuiltinFilter(NAMES[i]);
        }
        return filters;
    }

    public String getName() {
        return name;
    }

    /** The filter's preview picture in the assets. */
    public String getAssetFilePath() {
        return "filters/" + name + "/thumb.png";
    }
}
