// Stand-in for React Native's application that has a host (its name, l_2, is the one the app calls).
package com.facebook.b1;

public interface l_2 {
    p a();
}
