// Stand-in for React Native's auto-linked package list: none are linked in this build.
package com.facebook.b1;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public f_2(p host) {
    }

    /** The auto-linked packages, a mutable list the app adds its own packages to. */
    public List<q> a() {
        return new ArrayList<>();
    }
}
