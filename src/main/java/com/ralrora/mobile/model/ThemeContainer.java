/*
 * A singleton container that is created on first use. Its initData loads nothing and only notifies
 * each live registered listener, pruning references that have been cleared. Listeners are held
 * weakly, so the container never keeps one alive.
 */
package com.ralrora.mobile.model;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class ThemeContainer extends DataContainer {
    
    private static ThemeContainer mDataContainer;
    
    public static ThemeContainer getInstance(){
        if(mDataContainer==null)
            mDataContainer = new ThemeContainer();
        return mDataContainer;
    }
    
    /**
     * No duplicate check is made: registering twice means two onDataChange calls per notification.
     */
    public void registerListener(IDataListener listener){
        mListenerList.add(new WeakReference<IDataListener>(listener));
    }
    
    public void unRegisterListener(IDataListener listener){
        Iterator<WeakReference<IDataListener>> itr = mListenerList.iterator();
        while(itr.hasNext()){
            WeakReference<IDataListener> item = itr.next();
            // The match is by identity and removes every entry for this listener.
            if(item.get() == listener)
                itr.remove();
        }
    }
    
    public void initData(){
        callback();
    }
    
    private void callback(){
        // Cleared references are removed while iterating, so the list shrinks as listeners are
        // collected.
        if(mListenerList!=null){
            Iterator<WeakReference<IDataListener>> itr = mListenerList.iterator();
            while(itr.hasNext()){
                WeakReference<IDataListener> item = itr.next();
                if(item.get()==null)
                    itr.remove();
                else
                    item.get().onDataChange();
            }
        }
    }
    
    
}
