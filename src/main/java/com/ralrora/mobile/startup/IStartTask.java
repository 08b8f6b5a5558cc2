/*
 * A startup step run by start(), holding a listener that subclasses may call.
 */
package com.ralrora.mobile.startup;

public abstract class IStartTask {

    protected IStartTaskListener mListener;

    public void regiserListener(IStartTaskListener l) {
        mListener = l;
    }

    public abstract void start();
}
