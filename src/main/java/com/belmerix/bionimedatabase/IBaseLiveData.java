/*
 * Declares the one read-only LiveData of result entities that IDatabaseManager inherits.
 */
package com.belmerix.bionimedatabase;

import androidx.lifecycle.LiveData;

import com.belmerix.bionimedatabase.data.model.ResultEntity;

import java.util.List;

public interface IBaseLiveData {

    LiveData<List<ResultEntity>> getAllResult();
}
