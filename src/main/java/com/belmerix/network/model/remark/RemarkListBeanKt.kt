package com.belmerix.network.model.remark
