/*
 * Callback a data container calls after its data changes.
 */
package com.ralrora.mobile.model;

public interface IDataListener {
    public void onDataChange();
}
