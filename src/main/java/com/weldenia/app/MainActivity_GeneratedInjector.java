/*
 * The generated activity component implements this so Hilt_MainActivity.inject can set
 * MainActivity's members.
 */
package com.weldenia.app;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
