/*
 * Base for data holders that keep weakly referenced listeners and fill their data in initData.
 */
package com.ralrora.mobile.model;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class DataContainer {
    
    protected List<WeakReference<IDataListener>> mListenerList = new ArrayList<WeakReference<IDataListener>>();
    
    public abstract void initData();
    
}
