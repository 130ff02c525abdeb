/*
 * Combines the remark DAO and the app executors into one remark data source by delegation alone,
 * adding no logic of its own.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.dao.RemarkDao
import com.belmerix.bionimedatabase.source.IRemarkLocalDataSource
import com.belmerix.bionimeutils.excutor.IAppExecutors

class RemarkLocalDataSourceImpl(remarkDao: RemarkDao, appExecutors: IAppExecutors) : IRemarkLocalDataSource,
    RemarkDao by remarkDao, IAppExecutors by appExecutors
