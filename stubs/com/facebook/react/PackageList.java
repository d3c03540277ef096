// Stand-in for React Native's PackageList, the auto-linked package list: none are linked in this build.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
    public PackageList(ReactNativeHost host) {
    }

    /** The auto-linked packages, a mutable list the app adds its own packages to. */
    public List<ReactPackage> getPackages() {
        // Always empty; the real list holds the auto-linked packages.
        return new ArrayList<>();
    }
}
